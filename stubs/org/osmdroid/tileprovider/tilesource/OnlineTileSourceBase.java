/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * a tile source keeps its name, zoom range, tile size, file ending and base URLs.
 */
package org.osmdroid.tileprovider.tilesource;

import org.osmdroid.ResourceProxy;

public abstract class OnlineTileSourceBase implements ITileSource {

	private final String mName;
	private final int mMinimumZoomLevel;
	private final int mMaximumZoomLevel;
	private final int mTileSizePixels;
	private final String mImageFilenameEnding;
	private final String[] mBaseUrls;

	public OnlineTileSourceBase(final String aName, final ResourceProxy.string aResourceId,
			final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
			final String aImageFilenameEnding, final String[] aBaseUrl) {
		mName = aName;
		mMinimumZoomLevel = aZoomMinLevel;
		mMaximumZoomLevel = aZoomMaxLevel;
		mTileSizePixels = aTileSizePixels;
		mImageFilenameEnding = aImageFilenameEnding;
		mBaseUrls = aBaseUrl;
	}

	@Override
	public String name() {
		return mName;
	}

	@Override
	public int getMinimumZoomLevel() {
		return mMinimumZoomLevel;
	}

	@Override
	public int getMaximumZoomLevel() {
		return mMaximumZoomLevel;
	}

	@Override
	public int getTileSizePixels() {
		return mTileSizePixels;
	}

	/**
	 * Always the first URL here; osmdroid picks one at random.
	 */
	public String getBaseUrl() {
		return mBaseUrls[0];
	}
}
