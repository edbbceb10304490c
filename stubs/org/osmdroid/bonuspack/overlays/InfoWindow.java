/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library.
 * An info window inflates its layout and, when opened, stands as a child view of the
 * MapView at a position; closing it removes that view.
 */
package org.osmdroid.bonuspack.overlays;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class InfoWindow {

	protected View mView;
	protected MapView mMapView;
	protected boolean mIsVisible;
	private boolean mCheckPopup;

	public InfoWindow(final int layoutResId, final MapView mapView) {
		mMapView = mapView;
		mView = LayoutInflater.from(mapView.getContext()).inflate(layoutResId, mapView, false);
		mView.setTag(this);
	}

	/** The fork's mark of an info window opened as a popup. */
	public void setmCheckPopup(final boolean checkPopup) {
		mCheckPopup = checkPopup;
	}

	public abstract void onOpen(Object item);

	/**
	 * Opens the window for the item at the position.
	 * @param alignment where the position stands on the window, 1 (top left) to 9 (bottom right)
	 */
	public void open(final Object object, final GeoPoint position, final int alignment, final int offsetX,
			final int offsetY) {
		close();
		onOpen(object);
		mMapView.addView(mView, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, position, alignment, offsetX, offsetY));
		mIsVisible = true;
	}

	public void close() {
		if (mIsVisible) {
			mIsVisible = false;
			mMapView.removeView(mView);
		}
	}

	public boolean isOpen() {
		return mIsVisible;
	}

	public static void closeAllInfoWindowsOn(final MapView mapView) {
		for (int i = mapView.getChildCount() - 1; i >= 0; i--) {
			final Object tag = mapView.getChildAt(i).getTag();
			if (tag instanceof InfoWindow) {
				((InfoWindow) tag).close();
			}
		}
	}
}
