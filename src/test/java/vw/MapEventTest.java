/*
 * Robolectric tests of MapEvent, which acts on later taps according to the method last called on
 * it: it measures, places a marker or popup, or recentres the map. Results are checked through the
 * overlays and child views it adds, through the Pixel that Map.coordToPixel returns, and through
 * MeasureTest's helpers for distances, areas and popup text.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;

import vw.popup.Popup;
import vw.style.Fill;
import vw.style.Icon;
import vw.style.Stroke;
import vw.style.StyleGroup;

@RunWith(RobolectricTestRunner.class)
public class MapEventTest {

	@Test
	public void measuresInMetresAndSquareMetres() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		// Fixing zoom 18 and the centre puts the tapped pixels at the same place on each run, a
		// few dozen metres apart.
		view.setZoom(18);
		view.getController().setCenter(new GeoPoint(37.5663, 126.9779));
		MapEvent event = new MapEvent(map);

		// getDistance draws its line in the stroke colour given here, whereas the toolbar's
		// Distance tool draws red.
		event.getDistance(new StyleGroup(new Stroke(Color.BLUE)));
		Touch.tap(view, 40, 40);
		Touch.tap(view, 200, 60);
		Touch.doubleTap(view, 200, 60);
		Polyline line = (Polyline) view.getOverlays().get(0);
		assertEquals(Color.BLUE.iColor, line.getColor());
		double metres = MeasureTest.metres(line.getPoints().get(0), line.getPoints().get(1));
		String text = MeasureTest.popupText(view);
		// The popup shows whole metres with a grouping separator, since %,d formats the truncated
		// distance in the same way.
		assertTrue(text, text.contains(String.format("%,dm", (int) metres)));

		// two points make no area: the double tap opens nothing
		event.getArea(new StyleGroup(new Stroke(Color.BLUE), new Fill(Color.BLUE)));
		Touch.tap(view, 50, 50);
		Touch.tap(view, 150, 50);
		Touch.doubleTap(view, 150, 50);
		// There is still one child, the distance popup, and no area popup beside it.
		assertEquals(1, view.getChildCount());

		// a decimal comma must not break the polygon's text
		Locale.setDefault(Locale.GERMANY);
		// The default locale is JVM-wide, so the finally block restores US even if a tap throws
		// and keeps later tests unaffected.
		try {
			event.getArea(new StyleGroup(new Stroke(Color.BLUE), new Fill(Color.BLUE)));
			int[][] square = { { 50, 50 }, { 150, 50 }, { 150, 150 }, { 50, 150 } };
			for (int[] p : square) {
				Touch.tap(view, p[0], p[1]);
			}
			Touch.doubleTap(view, 50, 150);
		} finally {
			Locale.setDefault(Locale.US);
		}
		List<Overlay> overlays = view.getOverlays();
		List<GeoPoint> corners = ((Polygon) overlays.get(overlays.size() - 1)).getPoints();
		// Corners 0 and 2 are opposite corners of the tapped square, so the earth-area formula
		// gives the expected square metres, within 1.
		double m2 = MeasureTest.earthArea(corners.get(0), corners.get(2));
		assertEquals(m2, MeasureTest.number(MeasureTest.popupText(view)), 1);
	}

	@Test
	public void markerPopupAndHomeComeAtTheNextTap() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		MapEvent event = new MapEvent(map);
		// touches handed on by MapEvent as the map's touch listener
		view.setOnTouchListener(event);

		// The marker appears at the first tap only. The second tap at (30,30) adds nothing,
		// leaving one overlay.
		event.getMarker(new StyleGroup(new Icon()));
		Touch.tap(view, 100, 120);
		Touch.tap(view, 30, 30);
		assertEquals(1, view.getOverlays().size());
		ItemizedIconOverlay<?> marker = (ItemizedIconOverlay<?>) view.getOverlays().get(0);
		assertAt(map, 100, 120, marker.getItem(0).getPoint());

		// popupText joins the description and subdescription with a space, so an empty
		// subdescription leaves "여기 " with a trailing space.
		event.getPopup(new Popup(map), "여기");
		Touch.tap(view, 60, 80);
		assertEquals("여기 ", MeasureTest.popupText(view));
		assertAt(map, 60, 80, ((MapView.LayoutParams) view.getChildAt(0).getLayoutParams()).geoPoint);

		// After getMap, the next tap recentres the map on a fixed point, checked to six decimals
		// whatever was tapped.
		event.getMap(map);
		Touch.tap(view, 10, 10);
		assertEquals(38.3049, view.getMapCenter().getLatitude(), 1e-6);
		assertEquals(127.1898, view.getMapCenter().getLongitude(), 1e-6);
	}

	private static void assertAt(Map map, int x, int y, GeoPoint point) {
		Pixel pixel = map.coordToPixel(new Coord(point.getLongitude(), point.getLatitude()));
		assertEquals(x, pixel.getX());
		assertEquals(y, pixel.getY());
	}
}
