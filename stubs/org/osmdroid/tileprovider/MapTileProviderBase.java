/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * holds the tile source; tiles are not fetched.
 */
package org.osmdroid.tileprovider;

import org.osmdroid.tileprovider.tilesource.ITileSource;

public abstract class MapTileProviderBase {

	private ITileSource mTileSource;

	public ITileSource getTileSource() {
		return mTileSource;
	}

	public void setTileSource(final ITileSource pTileSource) {
		mTileSource = pTileSource;
	}
}
