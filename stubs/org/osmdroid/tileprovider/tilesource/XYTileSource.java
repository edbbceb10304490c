/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library: a z/x/y tile source.
 */
package org.osmdroid.tileprovider.tilesource;

import org.osmdroid.ResourceProxy;

public class XYTileSource extends OnlineTileSourceBase {

	public XYTileSource(final String aName, final ResourceProxy.string aResourceId, final int aZoomMinLevel,
			final int aZoomMaxLevel, final int aTileSizePixels, final String aImageFilenameEnding,
			final String[] aBaseUrl) {
		super(aName, aResourceId, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding,
				aBaseUrl);
	}
}
