/*
 * An enum with a single constant, BASIC, and nothing else.
 */
package vw;

public	enum DensityType {
	BASIC
}
