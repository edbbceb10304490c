/*
 * Stand-in for the multi-touch controller that VWorld's modified osmdroid 4 carries,
 * not the real library: only the call that vw makes on it.
 */
package org.metalev.multitouch.controller;

import android.view.MotionEvent;

public abstract class MultiTouchController<T> {

	public abstract boolean onTouchEvent(MotionEvent event);
}
