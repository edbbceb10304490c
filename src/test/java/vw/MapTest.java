/*
 * Robolectric test of opening a Map. open builds an Activity, gives it a FrameLayout as content,
 * sets the basemap type on the options and constructs the Map with a test API key; tests elsewhere
 * in the package open their maps through it. The test checks that the map view is the container's
 * first child, the PHOTO tile source and the initial centre, and that a coordinate survives a
 * round trip through pixels.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/** Opens a map in an Activity's container, as an app does. */
	static Map open(BasemapType type, MapOptions options) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);
		options.setBasemapType(type);
		return new Map(activity, container, options, "TEST-KEY");
	}

	static Map open() {
		return open(BasemapType.GRAPHIC, new MapOptions());
	}

	@Test
	public void opensTheChosenBasemapAtTheInitialCentre() {
		MapOptions options = new MapOptions();
		CameraPosition init = new CameraPosition();
		init.setCenter(new Coord(126.9779, 37.5663));
		options.setInitPostion(init);
		Map map = open(BasemapType.PHOTO, options);

		assertSame(map.getMapView(), map.getContainer().getChildAt(0));
		OnlineTileSourceBase source = (OnlineTileSourceBase) map.getMapView().getTileProvider().getTileSource();
		assertEquals("PHOTO", source.name());
		assertEquals("http://xdworld.vworld.kr:8080/2d/Satellite/service/", source.getBaseUrl());
		GeoPoint center = map.getMapView().getMapCenter();
		assertEquals(37.5663, center.getLatitude(), 1e-9);
		assertEquals(126.9779, center.getLongitude(), 1e-9);

		// The 0.02-degree tolerance allows for rounding to whole pixels in the
		// coordinate-to-pixel-to-coordinate round trip.
		Coord back = map.pixelToCoord(map.coordToPixel(new Coord(127.5, 36.0)));
		assertEquals(127.5, back.getX(), 0.02);
		assertEquals(36.0, back.getY(), 0.02);
	}
}
