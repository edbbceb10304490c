/*
 * An enum with a single constant, NONE, and nothing else.
 */
package vw.style;

public enum ImageStretch {
	NONE
}
