/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * the tile provider of a map or of a WMS tiles overlay; tiles are not fetched.
 */
package org.osmdroid.tileprovider.modules;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBase;

public class WMSMapTileProviderBasic extends MapTileProviderBase {

	public WMSMapTileProviderBasic(final Context pContext) {
	}
}
