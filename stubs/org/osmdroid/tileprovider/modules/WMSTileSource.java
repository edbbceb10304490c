/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * a WMS source whose base URL is a GetMap request that ends in "BBOX=".
 */
package org.osmdroid.tileprovider.modules;

import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

public class WMSTileSource extends OnlineTileSourceBase {

	public WMSTileSource(final String aName, final ResourceProxy.string aResourceId, final int aZoomMinLevel,
			final int aZoomMaxLevel, final int aTileSizePixels, final String aImageFilenameEnding,
			final String aBaseUrl) {
		super(aName, aResourceId, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding,
				new String[] { aBaseUrl });
	}
}
