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
	var args = this.args;
	var ctx = { focusable: args[0] || [], firstFocusable: args[1], focusTrap: args[2], isFrame: args[7] };
	var names = args[3] || [];
	var tagChecks = JSON.parse(args[4] || "{}");
	var results = [];
	roots.forEach(function (root) {
		var all = [root].concat(Array.prototype.slice.call(root.getElementsByTagName("*")));
		all.forEach(function (el) {
			(tagChecks[el.tagName.toLowerCase()] || []).forEach(function (name) {
				var test = iAccessChecks.tests[name];
				var failed = test && names.indexOf(name) > -1 ? test(el, ctx) : null;
				if (failed) {
					results.push(iAccessUtil.finding(el, failed.id, failed.message, args[5], args[6]));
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
