/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * hands single taps and long presses on the map to its receiver.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class MapEventsOverlay extends Overlay {

	private final MapEventsReceiver mReceiver;

	public MapEventsOverlay(final Context ctx, final MapEventsReceiver receiver) {
		super(ctx);
		mReceiver = receiver;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e, final MapView mapView) {
		return mReceiver.singleTapConfirmedHelper(e);
	}

	@Override
	public boolean onLongPress(final MotionEvent e, final MapView mapView) {
		return mReceiver.longPressHelper(e);
	}
}
