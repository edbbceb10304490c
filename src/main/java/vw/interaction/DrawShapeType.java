/*
 * Lists three drawable shapes: a line string, a circle and a polygon.
 */
package vw.interaction;

public enum DrawShapeType {
	LINESTRING, CIRCLE, POLYGON
}
