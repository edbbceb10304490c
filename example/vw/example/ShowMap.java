/*
 * Runs MapActivity under Robolectric, then prints what the resulting Map holds: the tile source's
 * name and base URL, the centre and zoom, the class of each overlay, and a nested listing of the
 * container's child views. Nothing is asserted; the output is only printed.
 */
package vw.example;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs MapActivity under Robolectric and prints what its map shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowMap {

	@Test
	public void show() {
		// setup() drives the activity through create, start and resume, so onCreate has built the
		// map and its controls before they are read.
		MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
		MapView mapView = activity.map.getMapView();
		OnlineTileSourceBase source = (OnlineTileSourceBase) mapView.getTileProvider().getTileSource();
		System.out.println("tile source: " + source.name() + " " + source.getBaseUrl());
		System.out.println("centre: " + mapView.getMapCenter().getLatitude() + ", "
				+ mapView.getMapCenter().getLongitude() + " at zoom " + mapView.getZoomLevel());
		for (Overlay overlay : mapView.getOverlays()) {
			System.out.println("overlay: " + overlay.getClass().getSimpleName());
		}
		ViewGroup container = activity.map.getContainer();
		for (int i = 0; i < container.getChildCount(); i++) {
			System.out.println("in the container: " + describe(container.getChildAt(i)));
		}
	}

	private static String describe(View view) {
		StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
		// Nested groups print as Name[child, child]. A MapView prints by name only, so its own
		// children are not walked.
		if (view instanceof ViewGroup && !(view instanceof MapView)) {
			ViewGroup group = (ViewGroup) view;
			text.append('[');
			for (int i = 0; i < group.getChildCount(); i++) {
				text.append(i > 0 ? ", " : "").append(describe(group.getChildAt(i)));
			}
			text.append(']');
		}
		return text.toString();
	}
}
