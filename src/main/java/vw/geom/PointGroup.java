/*
 * An abstract GeometryXY subtype that declares no members of its own.
 */
package vw.geom;

public abstract class PointGroup extends GeometryXY {
}
