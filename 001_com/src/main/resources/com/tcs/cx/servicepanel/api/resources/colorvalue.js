// Colour values and contrast ratios (WCAG 2 relative luminance).
var colorValue = {
	/** [r, g, b, a] from a computed colour such as "rgb(1, 2, 3)" or "rgba(1, 2, 3, 0.5)". */
	parse: function (css) {
		var m = /rgba?\(([\d.]+),\s*([\d.]+),\s*([\d.]+)(?:,\s*([\d.]+))?\)/.exec(css || "");
		if (!m) {
			return null;
		}
		return [+m[1], +m[2], +m[3], m[4] === undefined ? 1 : +m[4]];
	},

	luminance: function (rgb) {
		var c = rgb.slice(0, 3).map(function (v) {
			v = v / 255;
			return v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
		});
		return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
	},

	/** The ratio of the lighter to the darker colour, from 1 to 21. */
	contrast: function (fg, bg) {
		var l1 = this.luminance(fg), l2 = this.luminance(bg);
		return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
	},

	/**
	 * The background colour the element's text is seen on: the first opaque background of the
	 * element or its ancestors (white if none), with each translucent one below it blended over it.
	 */
	background: function (el) {
		for (; el && el.nodeType === 1; el = el.parentElement) {
			var bg = this.parse(getComputedStyle(el).backgroundColor);
			if (bg && bg[3] >= 1) {
				return bg;
			}
			if (bg && bg[3] > 0) {
				var under = this.background(el.parentElement);
				return [0, 1, 2].map(function (i) {
					return bg[i] * bg[3] + under[i] * (1 - bg[3]);
				}).concat([1]);
			}
		}
		return [255, 255, 255, 1];
	}
};
