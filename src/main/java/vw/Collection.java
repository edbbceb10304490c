/*
 * Wraps an ArrayList; getArray returns the live list, not a copy.
 */
package vw;

import java.util.ArrayList;

public	class Collection<T> {
	private ArrayList<T> array = new ArrayList<T>();

	public	void add(T item) {
		array.add(item);
	}

	public	ArrayList<T> getArray() {
		return array;
	}
}
