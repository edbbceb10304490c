/*
 * The abstract root of the geometry types; it declares no members.
 */
package vw.geom;

public abstract class Geometry {
}
