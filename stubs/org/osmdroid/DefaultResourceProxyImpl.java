/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * its icons are not here, so every bitmap is a blank placeholder.
 */
package org.osmdroid;

import android.content.Context;
import android.graphics.Bitmap;

public class DefaultResourceProxyImpl implements ResourceProxy {

	private static final int PLACEHOLDER_SIZE = 48;

	public DefaultResourceProxyImpl(final Context pContext) {
	}

	@Override
	public Bitmap getBitmap(final bitmap pResId) {
		return Bitmap.createBitmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Bitmap.Config.ARGB_8888);
	}
}
