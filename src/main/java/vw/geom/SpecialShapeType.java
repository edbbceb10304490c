/*
 * An enum with one constant, STAR, and no other members.
 */
package vw.geom;

public enum SpecialShapeType {
	STAR
}
