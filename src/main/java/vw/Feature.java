/*
 * Holds a feature's owning Map, its style, and either a Geometry or a single Coord, depending on
 * the constructor used. The other of those two stays null, and after the no-argument constructor
 * every field is null.
 */
package vw;

import vw.geom.Geometry;
import vw.style.StyleGroup;

public	class Feature {
	protected Map map;
	private String id;
	private Geometry geometry;
	private Coord coord;
	private StyleGroup style;

	public	Feature() {
	}

	public	Feature(Map map, Geometry geometry, StyleGroup style) {
		this.map = map;
		this.geometry = geometry;
		this.style = style;
	}

	public	Feature(Map map, Coord coord, StyleGroup style) {
		this.map = map;
		this.coord = coord;
		this.style = style;
	}

	public	void setId(String id) {
		this.id = id;
	}

	public	StyleGroup getStyle() {
		return style;
	}

	public	Geometry getGeometry() {
		return geometry;
	}

	public	Coord getCoord() {
		return coord;
	}
}
