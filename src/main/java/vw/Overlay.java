/*
 * A Feature that adds position, anchor, offset and visibility fields. The constructors either set
 * the map directly or pass the map, geometry and style to Feature.
 */
package vw;

import vw.geom.Geometry;
import vw.style.StyleGroup;

public	class Overlay extends Feature {
	Coord position;
	SiteAlignType anchor;
	Coord offset;
	boolean visible;
	
	public Overlay() {
	}
	
	public	Overlay(Map map) {
		this.map = map;
	}
	
	public	Overlay(Map map,Geometry geometry, StyleGroup style) {
		super(map, geometry, style);
	}
}
