// The page checks, by the check name a checkpoint's desc gives (without the package prefix).
// Each test takes an element and the context of the run and returns null when the element passes,
// or the failed check id (as in Subgroups.json) with an optional message.
function Check() {
	this.tests = {
		"image.ImageAltCheck": function (el) {
			return el.hasAttribute("alt") ? null : { id: 1 };
		},
		"form.LabelCheck": function (el) {
			if (/^(hidden|submit|reset|button|image)$/.test(el.type) || el.getAttribute("aria-label")
					|| el.getAttribute("aria-labelledby") || el.title) {
				return null;
			}
			for (var i = 0; el.labels && i < el.labels.length; i++) {
				if (el.labels[i].textContent.trim()) {
					return null;
				}
			}
			return { id: 10 };
		},
		"document.TitleCheck": function () {
			return document.title.trim() ? null : { id: 20 };
		},
		"document.LanguageCheck": function (el) {
			return (el.getAttribute("lang") || "").trim() ? null : { id: 21 };
		},
		"visual.ColorContrastCheckAA": function (el) {
			return contrastCheck(el, 4.5, 3, 30);
		},
		"visual.ColorContrastCheckAAA": function (el) {
			return contrastCheck(el, 7, 4.5, 31);
		},
		// An element with a click handler that Tab never reached; the list is incomplete when
		// focus was trapped.
		"keyboard.KeyboardAccessCheck": function (el, ctx) {
			return el.hasAttribute("onclick") && !ctx.focusTrap && ctx.focusable.indexOf(el) < 0 ? { id: 40 } : null;
		},
		// The first Tab stop of a page with something to focus should be a skip link.
		"keyboard.SkipLinkCheck": function (el, ctx) {
			return !ctx.firstFocusable && !ctx.isFrame && ctx.focusable.length > 1 ? { id: 72 } : null;
		}
	};
}

/** Fails visible text whose contrast with its background is below the ratio for its size. */
function contrastCheck(el, normal, large, id) {
	var hasText = false;
	for (var n = el.firstChild; n; n = n.nextSibling) {
		hasText = hasText || (n.nodeType === 3 && n.nodeValue.trim() !== "");
	}
	if (!hasText || !iAccessUtil.isVisible(el)) {
		return null;
	}
	var style = getComputedStyle(el);
	var size = parseFloat(style.fontSize);
	var needed = size >= 24 || (size >= 18.66 && parseInt(style.fontWeight, 10) >= 700) ? large : normal;
	var ratio = colorValue.contrast(colorValue.parse(style.color), colorValue.background(el));
	return ratio < needed ? { id: id, message: "Contrast " + ratio.toFixed(2) + ":1, needs " + needed + ":1" } : null;
}
