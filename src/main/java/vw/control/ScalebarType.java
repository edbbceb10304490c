/*
 * An enum whose single constant, LINE, is the scalebar kind.
 */
package vw.control;

public enum ScalebarType {
	LINE
}
