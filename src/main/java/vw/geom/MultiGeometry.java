/*
 * An abstract Geometry subtype that declares no members of its own.
 */
package vw.geom;

public abstract class MultiGeometry extends Geometry {
}
