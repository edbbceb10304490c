/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library.
 * The MapView's overlays, drawn in order; a touch goes to the topmost overlay first
 * and stops at the first that takes it.
 */
package org.osmdroid.views.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.osmdroid.views.MapView;

public class OverlayManager extends AbstractList<Overlay> {

	private final CopyOnWriteArrayList<Overlay> mOverlayList = new CopyOnWriteArrayList<Overlay>();

	@Override
	public Overlay get(final int index) {
		return mOverlayList.get(index);
	}

	@Override
	public int size() {
		return mOverlayList.size();
	}

	@Override
	public void add(final int index, final Overlay element) {
		mOverlayList.add(index, element);
	}

	@Override
	public Overlay remove(final int index) {
		return mOverlayList.remove(index);
	}

	@Override
	public Overlay set(final int index, final Overlay element) {
		return mOverlayList.set(index, element);
	}

	/**
	 * Draws every overlay once, with shadow false, and skips none. Osmdroid's OverlayManager also
	 * draws its tiles overlay first and passes over disabled overlays.
	 */
	public void onDraw(final Canvas c, final MapView pMapView) {
		for (final Overlay overlay : mOverlayList) {
			overlay.draw(c, pMapView, false);
		}
	}

	private boolean topmostFirst(final Predicate<Overlay> handler) {
		final List<Overlay> overlays = new ArrayList<Overlay>(mOverlayList);
		Collections.reverse(overlays);
		for (final Overlay overlay : overlays) {
			if (handler.test(overlay)) {
				return true;
			}
		}
		return false;
	}

	public boolean onSingleTapConfirmed(final MotionEvent e, final MapView pMapView) {
		return topmostFirst(overlay -> overlay.onSingleTapConfirmed(e, pMapView));
	}

	public boolean onDoubleTap(final MotionEvent e, final MapView pMapView) {
		return topmostFirst(overlay -> overlay.onDoubleTap(e, pMapView));
	}

	public boolean onDoubleTapEvent(final MotionEvent e, final MapView pMapView) {
		return topmostFirst(overlay -> overlay.onDoubleTapEvent(e, pMapView));
	}

	public boolean onLongPress(final MotionEvent e, final MapView pMapView) {
		return topmostFirst(overlay -> overlay.onLongPress(e, pMapView));
	}
}
