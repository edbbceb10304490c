/*
 * Robolectric tests that draw the map onto an offscreen 480 by 800 bitmap canvas and read the
 * shadow canvas's record of what was painted. One test checks the circles that Circle.drawCircle
 * and vw.style.Circle draw at a fixed place. The other checks that ImageFile.drawPic's image,
 * fetched through a local PngServer acting as HTTP proxy, is painted at that place once it
 * arrives, without the first draw waiting for the download.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import vw.geom.Circle;
import vw.source.ImageFile;

/** Circles and a fetched picture painted on the map. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

	private static final GeoPoint PLACE = new GeoPoint(37.5663, 126.9779);

	private static Canvas canvas() {
		return new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
	}

	@Test
	public void circlesArePaintedAtTheirPlaces() {
		MapView view = MapTest.open().getMapView();
		Circle.drawCircle(view.getContext(), view, PLACE);
		Canvas canvas = canvas();
		view.draw(canvas);
		ShadowCanvas.CirclePaintHistoryEvent red = shadowOf(canvas).getDrawnCircle(0);
		Point at = view.getProjection().toPixels(PLACE, null);
		assertEquals(at.x, red.centerX, 0);
		assertEquals(at.y, red.centerY, 0);
		assertEquals(100, red.radius, 0);
		assertEquals(0xFFFF0000, red.paint.getColor());

		canvas = canvas();
		double lat = view.getMapCenter().getLatitude();
		vw.style.Circle data = new vw.style.Circle();
		data.setPointToDraw(PLACE);
		// Drawing the style circle straight onto a fresh canvas records two circles: the first has
		// radius 130 and the second is centred on the place's pixel.
		data.drawCircle(canvas, view, false);
		assertEquals(2, shadowOf(canvas).getCirclePaintHistoryCount());
		assertEquals(130, shadowOf(canvas).getDrawnCircle(0).radius, 0);
		assertEquals(at.x, shadowOf(canvas).getDrawnCircle(1).centerX, 0);
		assertEquals(at.y, shadowOf(canvas).getDrawnCircle(1).centerY, 0);
		// Compared with the latitude read before the draw, so drawing the style circle must not
		// move the map.
		assertEquals(lat, view.getMapCenter().getLatitude(), 1e-6);
	}

	@Test
	public void pictureOverlayPaintsTheFetchedImageAtItsPoint() throws Exception {
		// try-with-resources closes the server and clears the proxy properties even if an
		// assertion fails, so later HTTP requests are not routed to a stopped server.
		try (PngServer server = new PngServer(12, 34, 0xFF00FF00).asProxy()) {
			MapView view = MapTest.open().getMapView();
			ImageFile.drawPic(view.getContext(), view, PLACE);
			Canvas canvas = canvas();
			long start = System.currentTimeMillis();
			view.draw(canvas);
			// the draw does not wait for the download; the map is redrawn once the image is there
			assertTrue(System.currentTimeMillis() - start < 1500);
			// The flag is cleared after the first draw, so only an invalidation that comes from
			// the finished download counts.
			shadowOf(view).clearWasInvalidated();
			// Polls up to 100 times at 50 ms, about five seconds in all, running the main looper
			// each time so that a posted redraw takes effect.
			for (int i = 0; i < 100 && !shadowOf(view).wasInvalidated(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(shadowOf(view).wasInvalidated());
			canvas = canvas();
			view.draw(canvas);
			Point at = view.getProjection().toPixels(PLACE, null);
			String drawn = shadowOf(canvas).getDescription();
			// The shadow canvas describes each drawn bitmap with its position, which must match
			// the place's projected pixel.
			assertTrue(drawn, drawn.contains("at (" + at.x + "," + at.y + ")"));
		}
	}
}
