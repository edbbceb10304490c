/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library:
 * the names of the library's bitmaps and strings.
 */
package org.osmdroid;

import android.graphics.Bitmap;

public interface ResourceProxy {

	enum string {
		vworld
	}

	enum bitmap {
		marker_default, marker_node, icon_area, icon_distance, icon_menu, icon_reset, icon_zoomin, icon_zoomout
	}

	Bitmap getBitmap(bitmap pResId);
}
