/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * keeps where the scale bar stands and its longest length.
 */
package org.osmdroid.views.overlay;

import android.content.Context;

/**
 * Nothing is drawn here, unlike osmdroid.
 */
public class ScaleBarOverlay extends Overlay {

	private int mOffsetX;
	private int mOffsetY;
	private float mMaxLength;

	public ScaleBarOverlay(final Context context) {
		super(context);
	}

	public void setScaleBarOffset(final int x, final int y) {
		mOffsetX = x;
		mOffsetY = y;
	}

	public void setMaxLength(final float maxLengthInCm) {
		mMaxLength = maxLengthInCm;
	}
}
