/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library.
 * Web Mercator (EPSG:900913) at the MapView's zoom level and centre, in view pixels:
 * the world is tileSize * 2^zoom pixels wide and the centre is in the middle of the view.
 */
package org.osmdroid.views;

import android.graphics.Point;

import org.osmdroid.util.GeoPoint;

public class Projection {

	private static final double MAX_LATITUDE = 85.05112878;

	private final double mWorldSize;
	private final double mOffsetX;
	private final double mOffsetY;

	Projection(final MapView mapView) {
		mWorldSize = mapView.getTileSizePixels() * Math.pow(2, mapView.getZoomLevel());
		final GeoPoint center = mapView.getMapCenter();
		mOffsetX = worldX(center.getLongitude()) - mapView.getWidth() / 2.0;
		mOffsetY = worldY(center.getLatitude()) - mapView.getHeight() / 2.0;
	}

	private double worldX(final double longitude) {
		return (longitude + 180) / 360 * mWorldSize;
	}

	private double worldY(final double latitude) {
		final double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * mWorldSize;
	}

	public Point toPixels(final GeoPoint in, final Point reuse) {
		final Point out = reuse != null ? reuse : new Point();
		out.set((int) Math.round(worldX(in.getLongitude()) - mOffsetX),
				(int) Math.round(worldY(in.getLatitude()) - mOffsetY));
		return out;
	}

	public GeoPoint fromPixels(final int x, final int y) {
		final double longitude = (x + mOffsetX) / mWorldSize * 360 - 180;
		final double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + mOffsetY) / mWorldSize))));
		return new GeoPoint(latitude, longitude);
	}

	/** The map is neither rotated nor scaled between zoom levels here: the point stays. */
	public Point rotateAndScalePoint(final int x, final int y, final Point reuse) {
		final Point out = reuse != null ? reuse : new Point();
		out.set(x, y);
		return out;
	}
}
