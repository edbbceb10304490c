/*
 * A Geometry holding a start and an end Coord. Both are set once in the constructor and are only
 * read afterwards.
 */
package vw.geom;

import vw.Coord;

public class Line extends Geometry {
	private Coord start;
	private Coord end;

	public Line(Coord start, Coord end) {
		this.start = start;
		this.end = end;
	}

	public Coord getStart() {
		return start;
	}

	public Coord getEnd() {
		return end;
	}
}
