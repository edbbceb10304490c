/*
 * Stores one Color at construction and has no setter. getColor returns that same stored reference.
 */
package vw.style;

import vw.Color;

/**
 * 표준 Style
 * 윤곽선(Stroke) 색상
 *
 */
public class Stroke extends Style {
	Color color;

	public Stroke(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}
}
