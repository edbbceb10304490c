/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library: an item at a place.
 */
package org.osmdroid.views.overlay;

import org.osmdroid.util.GeoPoint;

public class OverlayItem {

	private final String mTitle;
	private final String mSnippet;
	private final GeoPoint mGeoPoint;

	public OverlayItem(final String aTitle, final String aSnippet, final GeoPoint aGeoPoint) {
		mTitle = aTitle;
		mSnippet = aSnippet;
		mGeoPoint = aGeoPoint;
	}

	public GeoPoint getPoint() {
		return mGeoPoint;
	}
}
