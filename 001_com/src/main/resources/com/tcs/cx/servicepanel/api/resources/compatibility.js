/*
 * Collector of the compatibility scan. getElementListFromScreen records the elements visible in
 * the current viewport with their page-absolute boxes, setFromElementList completes the record
 * and setDocument returns the element tree from body in the shape WebNode(Map) reads.
 */
window.compatibility = {
	seen : new Map(),

	box : function(el) {
		var r = el.getBoundingClientRect();
		return {x : r.left + window.pageXOffset, y : r.top + window.pageYOffset, width : r.width, height : r.height};
	},

	getElementListFromScreen : function() {
		var all = document.body.getElementsByTagName('*');
		for (var i = -1; i < all.length; i++) {
			var el = i < 0 ? document.body : all[i];
			var r = el.getBoundingClientRect();
			if (!this.seen.has(el) && r.width > 0 && r.height > 0 && r.bottom > 0 && r.right > 0
					&& r.top < window.innerHeight && r.left < window.innerWidth
					&& getComputedStyle(el).visibility !== 'hidden') {
				this.seen.set(el, this.box(el));
			}
		}
	},

	/* A page that fits the viewport was never scrolled through: collect it as it stands. */
	setFromElementList : function() {
		if (this.seen.size === 0) {
			this.getElementListFromScreen();
		}
	},

	node : function(el) {
		var box = this.seen.get(el) || this.box(el), cs = getComputedStyle(el), attributes = {}, text = '', children = [];
		for (var i = 0; i < el.attributes.length; i++) {
			attributes[el.attributes[i].name] = el.attributes[i].value;
		}
		for (var c = el.firstChild; c; c = c.nextSibling) {
			if (c.nodeType === 3) {
				text += c.nodeValue;
			} else if (c.nodeType === 1) {
				children.push(this.node(c));
			}
		}
		return {nodeName : el.nodeName, text : text.trim(), x : box.x, y : box.y, width : box.width, height : box.height,
			attributes : attributes, available : this.seen.has(el), children : children,
			style : {display : cs.display, visibility : cs.visibility, position : cs.position, fontSize : cs.fontSize, color : cs.color}};
	},

	setDocument : function() {
		return this.node(document.body);
	}
};
