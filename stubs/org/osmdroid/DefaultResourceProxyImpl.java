/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * its icons are not here, so each bitmap is a plain placeholder image beside this file.
 */
package org.osmdroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class DefaultResourceProxyImpl implements ResourceProxy {

	/**
	 * The context is ignored here; osmdroid scales bitmaps by its density.
	 */
	public DefaultResourceProxyImpl(final Context pContext) {
	}

	@Override
	public Bitmap getBitmap(final bitmap pResId) {
		try (InputStream in = DefaultResourceProxyImpl.class.getResourceAsStream(pResId.name() + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
