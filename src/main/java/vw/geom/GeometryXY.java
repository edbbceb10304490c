/*
 * An abstract Geometry subtype, extended by PointGroup, with no members.
 */
package vw.geom;

public abstract class GeometryXY extends Geometry {
}
