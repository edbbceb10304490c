/*
 * Holds a grid's extent, origin, tile size and zoom range.
 */
package vw.source;

import vw.Coord;
import vw.Extent;
import vw.Size;

public class TileGrid {

	Extent extent;
	Coord origin;
	Size tileSize;
	int minZoom;
	int maxZoom;
	
}
