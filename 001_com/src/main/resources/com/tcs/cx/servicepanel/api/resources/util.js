// Helpers shared by the accessibility checks. The scripts are joined into one function body, so
// "arguments" here are the script arguments passed by the Java caller.
var scriptArgs = arguments;

var iAccessUtil = {
	/** The opening tag of an element, cut to 100 characters. */
	openTag: function (el) {
		var html = el.outerHTML || "";
		var end = html.indexOf(">");
		return html.substring(0, end > -1 && end < 100 ? end + 1 : 100);
	},

	/** A path such as body/div[2]/img[1], stopping at html, head, body or an element with an id. */
	identifier: function (el) {
		var tag = el.tagName.toLowerCase();
		if (/^(html|head|body)$/.test(tag)) {
			return tag;
		}
		if (el.id) {
			return tag + "[id('" + el.id + "')]";
		}
		var pos = 1;
		for (var s = el.previousElementSibling; s; s = s.previousElementSibling) {
			if (s.tagName === el.tagName) {
				pos++;
			}
		}
		return (el.parentElement ? this.identifier(el.parentElement) + "/" : "") + tag + "[" + pos + "]";
	},

	/** Whether the element takes up space on the page. */
	isVisible: function (el) {
		var rect = el.getBoundingClientRect();
		return rect.width > 0 && rect.height > 0 && getComputedStyle(el).visibility !== "hidden";
	},

	/** One finding in the form the Java scan reads. */
	finding: function (el, checkId, message, offsetX, offsetY) {
		var rect = el.getBoundingClientRect();
		var text = (el.textContent || "").replace(/\s+/g, " ").trim();
		var result = {
			checkId: checkId,
			source: this.openTag(el),
			elementName: el.tagName.toLowerCase(),
			elementContent: text ? text.substring(0, 100) : null,
			elementIdentifier: this.identifier(el),
			location: Math.round(rect.left + window.pageXOffset + (offsetX || 0)) + ","
				+ Math.round(rect.top + window.pageYOffset + (offsetY || 0)),
			size: Math.round(rect.width) + "," + Math.round(rect.height)
		};
		if (message) {
			result.message = message;
		}
		return result;
	}
};
