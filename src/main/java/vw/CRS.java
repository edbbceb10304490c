/*
 * Holds a coordinate reference system as one public code string.
 */
package vw;

public	class CRS {
	public	String code;
}
