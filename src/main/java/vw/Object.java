/*
 * on, once and un accept their arguments without recording anything, and on and once report
 * success. set stores values in a private hash map keyed by name.
 */
package vw;

import android.view.GestureDetector;
import android.view.View;

import java.util.ArrayList;

public	class Object {
	public	boolean on(String type, View.OnTouchListener listener) {
		return true;
	}

	public	boolean once(String type, GestureDetector listener) {
		return true;
	}
	
	public	void un(String type, String listener) {
		
	}
	
	public	void unByKey(String key) {
		
	}

	/**
	 * A repeated name keeps only its last value, because HashMap.put replaces the earlier one.
	 */
	private java.util.Map props = new java.util.HashMap();
	public	void set(String name, Object value) {
		props.put(name, value);
	}

	public	ArrayList<String> getNames() {
		return null;	}

	public	String get(String name) {
		props.get(name);
		return null;
	}

	public	boolean remove(String name) {
		return false;
	}

	public	GestureDetector mGestureDetector;

	@Override
	public	Object clone() {
		return null;
	}
	
	public	boolean equals(Object object) {
		return false;
	}
}
