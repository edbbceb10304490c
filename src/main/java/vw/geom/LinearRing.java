/*
 * An empty class outside the Geometry hierarchy, with no members.
 */
package vw.geom;

public class LinearRing {
}
