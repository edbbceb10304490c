/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * a polygon keeps its points and its stroke and fill.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Overlay;

public class Polygon extends Overlay {

	private List<GeoPoint> mPoints = new ArrayList<GeoPoint>();
	/**
	 * Stroke colour and width start at 0 in this stub, unlike the library's Polygon, which starts
	 * with a black outline of width 10.
	 */
	private int mStrokeColor;
	private float mStrokeWidth;
	private int mFillColor;

	public Polygon(final Context ctx) {
		super(ctx);
	}

	public int getStrokeColor() {
		return mStrokeColor;
	}

	public void setStrokeColor(final int color) {
		mStrokeColor = color;
	}

	public void setStrokeWidth(final float width) {
		mStrokeWidth = width;
	}

	public int getFillColor() {
		return mFillColor;
	}

	public void setFillColor(final int fillColor) {
		mFillColor = fillColor;
	}

	public List<GeoPoint> getPoints() {
		return mPoints;
	}

	public void setPoints(final List<GeoPoint> points) {
		mPoints = new ArrayList<GeoPoint>(points);
	}
}
