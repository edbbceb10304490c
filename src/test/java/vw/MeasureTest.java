package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.Vworld2DAPI.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;

import vw.control.Area;
import vw.control.Distance;
import vw.control.ToolButton;
import vw.control.Toolbar;
import vw.geom.Point;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

	/** Puts the tool in a toolbar on the map, as an app does, and touches it. */
	private static MapView start(Map map, ToolButton tool) {
		// With a single tool, it is button 1, after the menu at 0.
		Collection<ToolButton> tools = new Collection<ToolButton>();
		tools.add(tool);
		new Toolbar(map, tools);
		Touch.press(ControlsTest.button(map, 1));
		return map.getMapView();
	}

	/** The text of the info window that was opened last on the map. */
	static String popupText(MapView view) {
		// The info window is the MapView's last child. Its two texts are joined by one space.
		View window = view.getChildAt(view.getChildCount() - 1);
		return ((TextView) window.findViewById(R.id.bubble_description)).getText() + " "
				+ ((TextView) window.findViewById(R.id.bubble_subdescription)).getText();
	}

	static double metres(GeoPoint a, GeoPoint b) {
		return new Point(new Coord(a.getLongitude(), a.getLatitude()))
				.getDistanceToPoint(new Coord(b.getLongitude(), b.getLatitude()));
	}

	/** The area of the latitude-longitude rectangle between opposite corners, on the Mercator sphere. */
	static double earthArea(GeoPoint a, GeoPoint c) {
		// Area = r² · Δλ · (sin φ2 − sin φ1) with Δλ in radians, and abs makes corner order
		// irrelevant. For example, 1° by 1° at the equator gives about 1.239e10 m².
		double r = 6378137;
		return Math.abs(r * r * Math.toRadians(c.getLongitude() - a.getLongitude())
				* (Math.sin(Math.toRadians(c.getLatitude())) - Math.sin(Math.toRadians(a.getLatitude()))));
	}

	static double number(String text) {
		// For example, "1,234.5km" gives 1234.5, but a decimal comma would be dropped.
		return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
	}

	@Test
	public void distanceIsMetresOnTheEarth() {
		// Great-circle metres, allowing 3 km either way.
		double d = new Point(new Coord(126.9779, 37.5663)).getDistanceToPoint(new Coord(129.0750, 35.1798));
		assertEquals(325000, d, 3000);
	}

	@Test
	public void distanceToolDrawsRedLinesAndShowsTheTotal() {
		Map map = MapTest.open();
		MapView view = start(map, new Distance(map));
		// Three taps make two segments; the double tap ends the tool.
		Touch.tap(view, 40, 40);
		Touch.tap(view, 200, 60);
		Touch.tap(view, 120, 300);
		Touch.doubleTap(view, 120, 300);

		List<Overlay> lines = view.getOverlays();
		assertEquals(2, lines.size());
		double total = 0;
		for (Overlay o : lines) {
			Polyline line = (Polyline) o;
			assertEquals(android.graphics.Color.RED, line.getColor());
			total += metres(line.getPoints().get(0), line.getPoints().get(1));
		}
		String text = popupText(view);
		// Kilometres with one decimal, then whole hours at 4,000 and 20,000 metres per hour. For
		// example, 12,000 m at 4,000 m/h is 180 minutes, so 3 hours.
		assertTrue(text, text.contains(String.format("%,.1fkm", total / 1000)));
		assertTrue(text, text.contains(String.format("%d시간", (int) (total * 60 / 4000) / 60)));
		assertTrue(text, text.contains(String.format("%d시간", (int) (total * 60 / 20000) / 60)));
	}

	@Test
	public void areaToolGrowsOnePolygonAndShowsItsArea() {
		Map map = MapTest.open();
		MapView view = start(map, new Area(map));
		// two points make no area: the double tap only ends the tool
		Touch.tap(view, 50, 50);
		Touch.tap(view, 150, 50);
		Touch.doubleTap(view, 150, 50);
		assertEquals(0, view.getChildCount());

		// the square on a map with no other overlay: each tap replaces the polygon before
		map = MapTest.open();
		view = start(map, new Area(map));
		view.getController().setCenter(new GeoPoint(37.5663, 126.9779));
		int[][] square = { { 50, 50 }, { 150, 50 }, { 150, 150 }, { 50, 150 } };
		for (int[] p : square) {
			Touch.tap(view, p[0], p[1]);
		}
		assertEquals(1, view.getOverlays().size());
		assertEquals(4, ((Polygon) view.getOverlays().get(0)).getPoints().size());
		Touch.doubleTap(view, 50, 150);

		// the area on the earth, not the Mercator plane's
		List<GeoPoint> corners = ((Polygon) view.getOverlays().get(0)).getPoints();
		double km2 = earthArea(corners.get(0), corners.get(2)) / 1e6;
		String text = popupText(view);
		assertTrue(text, text.contains("총 면적"));
		// Must match the spherical area within 0.1%. The Mercator-plane area is about 1.6 times
		// larger at this latitude.
		assertEquals(km2, number(text), km2 / 1000);
	}
}
