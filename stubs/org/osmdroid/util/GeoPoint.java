/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * a latitude and longitude in degrees.
 */
package org.osmdroid.util;

public class GeoPoint {

	private double mLatitude;
	private double mLongitude;

	public GeoPoint(final double aLatitude, final double aLongitude) {
		mLatitude = aLatitude;
		mLongitude = aLongitude;
	}

	/**
	 * The altitude is dropped here; osmdroid's GeoPoint keeps it.
	 */
	public GeoPoint(final int aLatitudeE6, final int aLongitudeE6, final int aAltitude) {
		this(aLatitudeE6 / 1E6, aLongitudeE6 / 1E6);
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	public void setLatitudeE6(final int aLatitudeE6) {
		mLatitude = aLatitudeE6 / 1E6;
	}

	public void setLongitudeE6(final int aLongitudeE6) {
		mLongitude = aLongitudeE6 / 1E6;
	}
}
