/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * an overlay that holds other overlays.
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.Overlay;

public class FolderOverlay extends Overlay {

	private final List<Overlay> mOverlays = new ArrayList<Overlay>();

	public FolderOverlay(final Context ctx) {
		super(ctx);
	}

	public List<Overlay> getItems() {
		return mOverlays;
	}

	public boolean add(final Overlay item) {
		return mOverlays.add(item);
	}
}
