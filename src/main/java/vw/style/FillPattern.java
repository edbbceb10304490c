/*
 * An enum with a single fill pattern constant, SOLID.
 */
package vw.style;

public enum FillPattern {
	SOLID
}
