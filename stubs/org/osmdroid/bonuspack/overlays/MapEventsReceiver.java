/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * the fork hands the receiver the touch itself.
 */
package org.osmdroid.bonuspack.overlays;

import android.view.MotionEvent;

public interface MapEventsReceiver {

	boolean singleTapConfirmedHelper(MotionEvent e);

	boolean longPressHelper(MotionEvent e);
}
