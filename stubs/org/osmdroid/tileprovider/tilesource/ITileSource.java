/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library.
 */
package org.osmdroid.tileprovider.tilesource;

public interface ITileSource {

	String name();

	int getMinimumZoomLevel();

	int getMaximumZoomLevel();

	int getTileSizePixels();
}
