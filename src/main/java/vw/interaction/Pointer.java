/*
 * Keeps the Map it was built with in a protected field.
 */
package vw.interaction;

import vw.Map;

public class Pointer {
	protected Map map;

	public Pointer(Map map) {
		this.map = map;
	}
}
