/*
 * Immutable box of an element: its x and y with width and height, set once in the constructor and
 * only read afterwards, since nothing sets them again.
 */
package com.tcs.cx.servicepanel.api.compatibility;

/**
 * The box of an element on the page.
 */
public class Position {

	private int x;
	private int y;
	private int width;
	private int height;

	public Position(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
