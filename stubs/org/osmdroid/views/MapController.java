/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library: moves the map's centre.
 */
package org.osmdroid.views;

import org.osmdroid.util.GeoPoint;

public class MapController {

	private final MapView mMapView;

	public MapController(final MapView mapView) {
		mMapView = mapView;
	}

	public void setCenter(final GeoPoint point) {
		mMapView.mCenter = new GeoPoint(point.getLatitude(), point.getLongitude());
		mMapView.requestLayout();
		mMapView.invalidate();
	}
}
