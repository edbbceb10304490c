/*
 * An empty class that declares no fields or methods.
 */
package vw;

public	class CoordPixel {
}
