/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * keeps its tile provider; tiles are neither fetched nor painted.
 */
package org.osmdroid.views.overlay;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBase;

public class TilesOverlay extends Overlay {

	private final MapTileProviderBase mTileProvider;
	private int mLoadingBackgroundColor;

	public TilesOverlay(final MapTileProviderBase aTileProvider, final Context aContext) {
		super(aContext);
		mTileProvider = aTileProvider;
	}

	public MapTileProviderBase getTileProvider() {
		return mTileProvider;
	}

	public void setLoadingBackgroundColor(final int pLoadingBackgroundColor) {
		// Stored only, while osmdroid paints it under loading tiles.
		mLoadingBackgroundColor = pLoadingBackgroundColor;
	}
}
