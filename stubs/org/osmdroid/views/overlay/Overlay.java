/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library.
 * An overlay takes no touch unless it overrides the handler; the stand-in overlays
 * keep what they are given and paint nothing.
 */
package org.osmdroid.views.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;

public abstract class Overlay {

	public Overlay(final Context ctx) {
	}

	protected void draw(final Canvas c, final MapView osmv, final boolean shadow) {
	}

	public boolean onSingleTapConfirmed(final MotionEvent e, final MapView mapView) {
		return false;
	}

	public boolean onDoubleTap(final MotionEvent e, final MapView mapView) {
		return false;
	}

	public boolean onDoubleTapEvent(final MotionEvent e, final MapView mapView) {
		return false;
	}

	public boolean onLongPress(final MotionEvent e, final MapView mapView) {
		return false;
	}
}
