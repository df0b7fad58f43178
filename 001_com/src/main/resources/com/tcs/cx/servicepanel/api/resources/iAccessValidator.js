// Runs the checks and returns the findings as JSON.
function iAccessValidator() {
	this.args = scriptArgs;
}

/**
 * Runs, on each element under the roots, the checks its tag is mapped to that are also in the list
 * of checks to run. Script arguments: focusable elements, first-focusable flag, focus-trap flag,
 * check names, tag to check names map (JSON), frame offsets x and y, isFrame.
 */
iAccessValidator.prototype.validateElements = function (roots) {
	var a = this.args;
	var ctx = { focusable: a[0] || [], firstFocusable: a[1], focusTrap: a[2], isFrame: a[7] };
	var names = a[3] || [];
	var tagChecks = JSON.parse(a[4] || "{}");
	var results = [];
	roots.forEach(function (root) {
		var all = [root].concat(Array.prototype.slice.call(root.getElementsByTagName("*")));
		all.forEach(function (el) {
			(tagChecks[el.tagName.toLowerCase()] || []).forEach(function (name) {
				var test = iAccessChecks.tests[name];
				var failed = test && names.indexOf(name) > -1 ? test(el, ctx) : null;
				if (failed) {
					results.push(iAccessUtil.finding(el, failed.id, failed.message, a[5], a[6]));
				}
			});
		});
	});
	return JSON.stringify(results);
};

/** A finding for a check the Java code ran on the element, with its messages. */
iAccessValidator.prototype.getFailedCheck = function (element, checkId, messages, offsetX, offsetY) {
	return iAccessUtil.finding(element, checkId, messages && messages.length ? messages.join("<br>") : null,
			offsetX, offsetY);
};
