/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * a marker keeps its position, texts, rotation and icon.
 */
package org.osmdroid.bonuspack.overlays;

import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class Marker extends Overlay {

	private GeoPoint mPosition;
	private String mSnippet;
	private String mSubDescription;
	private float mBearing;
	private Drawable mIcon;

	/**
	 * This stub leaves the position and icon null until they are set, unlike the library's Marker,
	 * which starts with a default icon.
	 */
	public Marker(final MapView mapView) {
		super(mapView.getContext());
	}

	public GeoPoint getPosition() {
		return mPosition;
	}

	public void setPosition(final GeoPoint position) {
		mPosition = position;
	}

	public String getSnippet() {
		return mSnippet;
	}

	public void setSnippet(final String snippet) {
		mSnippet = snippet;
	}

	public String getSubDescription() {
		return mSubDescription;
	}

	public void setSubDescription(final String subDescription) {
		mSubDescription = subDescription;
	}

	public float getRotation() {
		return mBearing;
	}

	public void setRotation(final float rotation) {
		mBearing = rotation;
	}

	public void setIcon(final Drawable icon) {
		mIcon = icon;
	}
}
