/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * a line keeps its points and colour.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Overlay;

public class Polyline extends Overlay {

	private List<GeoPoint> mPoints = new ArrayList<GeoPoint>();
	private int mColor;

	public Polyline(final Context ctx) {
		super(ctx);
	}

	public int getColor() {
		return mColor;
	}

	public void setColor(final int color) {
		mColor = color;
	}

	public List<GeoPoint> getPoints() {
		return mPoints;
	}

	public void setPoints(final List<GeoPoint> points) {
		mPoints = new ArrayList<GeoPoint>(points);
	}
}
