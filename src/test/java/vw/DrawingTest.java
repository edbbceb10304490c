/*
 * Robolectric tests of LineString, MultiLineString, MultiPoint and MultiPolygon. Each starts a
 * drawing on an opened map, feeds it taps, double taps and long presses through Touch, and then
 * checks the osmdroid overlays left behind, their pixel positions, the latest toast and the
 * reported lengths. Drawing state is reached through static calls such as initData and the close
 * methods, so it outlives a single map. The all, assertAt and length helpers are shared with other
 * test classes.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;

import vw.geom.LineString;
import vw.geom.MultiLineString;
import vw.geom.MultiPoint;
import vw.geom.MultiPolygon;
import vw.style.Fill;
import vw.style.Icon;
import vw.style.Stroke;
import vw.style.StyleGroup;

/** Lines, points and polygons drawn by tapping the map. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

	/**
	 * Filters the overlays by runtime class, so subclasses match too. The result keeps the map's
	 * overlay order, which is drawing order.
	 */
	static <T> List<T> all(MapView view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Overlay overlay : view.getOverlays()) {
			if (type.isInstance(overlay)) {
				found.add(type.cast(overlay));
			}
		}
		return found;
	}

	static void assertAt(MapView view, GeoPoint point, int x, int y) {
		// Projects the stored point back to screen pixels. The one-pixel tolerance absorbs
		// rounding between the tap position and the stored latitude and longitude.
		Point p = view.getProjection().toPixels(point, null);
		assertEquals(x, p.x, 1);
		assertEquals(y, p.y, 1);
	}

	/** Metres along the polylines' segments. */
	private static double length(List<Polyline> lines) {
		double length = 0;
		for (Polyline line : lines) {
			// Reads only the first two points, since each drawn segment is its own two-point
			// Polyline. The sum uses the same vw.geom.Point distance so it can be compared with
			// getLength.
			GeoPoint s = line.getPoints().get(0), e = line.getPoints().get(1);
			length += new vw.geom.Point(new Coord(s.getLongitude(), s.getLatitude()))
					.getDistanceToPoint(new Coord(e.getLongitude(), e.getLatitude()));
		}
		return length;
	}

	@Test
	public void lineStringAddsASegmentPerTapUntilADoubleTap() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		LineString drawn = new LineString(map);
		// getPointByDistance starts the drawing in the given style. The first tap only records a
		// start point, so no polyline exists yet.
		drawn.getPointByDistance(new StyleGroup(new Stroke(new Color(255, 0, 0))));
		Touch.tap(view, 100, 100);
		assertEquals(0, all(view, Polyline.class).size());
		Touch.tap(view, 150, 120);
		Touch.tap(view, 200, 100);
		List<Polyline> lines = all(view, Polyline.class);
		// Three taps give two segments, one per tap after the first. The second segment runs from
		// (150,120) to (200,100) in opaque red, 0xFFFF0000.
		assertEquals(2, lines.size());
		assertEquals(0xFFFF0000, lines.get(1).getColor());
		assertAt(view, lines.get(1).getPoints().get(0), 150, 120);
		assertAt(view, lines.get(1).getPoints().get(1), 200, 100);

		// The double tap ends the drawing, so the later tap at (50,50) adds no segment.
		Touch.doubleTap(view, 200, 100);
		assertEquals("라인스트링 생성종료", getTextOfLatestToast());
		Touch.tap(view, 50, 50);
		assertEquals(2, all(view, Polyline.class).size());
		assertEquals(length(lines), drawn.getLength(), 1e-6);
		new LineString(map).getPointByDistance(new StyleGroup(new Stroke(new Color(255, 0, 0))));
		// Starting a second drawing leaves exactly one LineString.TestOverlay, so the ended
		// drawing's event overlay does not stay beside the new one.
		assertEquals(1, all(view, LineString.TestOverlay.class).size());
	}

	@Test
	public void lengthsAddUpTheSegments() {
		// The path 127 to 128 to 127 at latitude 37 goes one degree east and back. Its length is
		// twice the one-way distance, and two such lines in a MultiLineString sum to four times
		// it.
		Collection<Coord> points = new Collection<Coord>();
		points.add(new Coord(127, 37));
		points.add(new Coord(128, 37));
		points.add(new Coord(127, 37));
		double there = new vw.geom.Point(new Coord(127, 37)).getDistanceToPoint(new Coord(128, 37));
		ArrayList<LineString> lines = new ArrayList<LineString>();
		lines.add(new LineString(points));
		lines.add(new LineString(points));
		assertEquals(2 * there, lines.get(0).getLength(), 1e-6);
		assertEquals(4 * there, new MultiLineString(lines).getLength(), 1e-6);
	}

	@Test
	public void multiLineStringStartsANewLineOnALongPress() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		MultiLineString drawn = new MultiLineString(map);
		drawn.getPointByDistance(new StyleGroup(new Stroke(new Color(0, 0, 255))));
		Touch.tap(view, 100, 100);
		Touch.tap(view, 150, 100);
		// A long press ends the current line and asks by toast for a touch to begin another. The
		// next tap only sets the new line's start, so the polyline count stays at one.
		Touch.longPress(view, 150, 100);
		assertEquals("새로운 멀티라인 생성 시 지도 터치", getTextOfLatestToast());
		Touch.tap(view, 100, 200);
		assertEquals(1, all(view, Polyline.class).size());
		Touch.tap(view, 150, 200);
		List<Polyline> lines = all(view, Polyline.class);
		assertEquals(2, lines.size());
		assertAt(view, lines.get(1).getPoints().get(0), 100, 200);

		// Calling initData mid-drawing clears the static state. The following tap at (200,200)
		// then draws no segment, and the count stays at two.
		MultiLineString.initData();
		Touch.tap(view, 200, 200);
		assertEquals(2, all(view, Polyline.class).size());
		Touch.doubleTap(view, 200, 200);
		assertEquals("멀티라인스트링 생성종료", getTextOfLatestToast());
		Touch.tap(view, 250, 250);
		assertEquals(2, all(view, Polyline.class).size());
		assertEquals(length(lines), drawn.getLength(), 1e-6);
		new MultiLineString(map).getPointByDistance(new StyleGroup(new Stroke(new Color(0, 0, 255))));
		// As with LineString, a restarted drawing leaves a single MultiLineString.TestOverlay on
		// the map.
		assertEquals(1, all(view, MultiLineString.TestOverlay.class).size());
	}

	@Test
	public void multiPointPutsAMarkerAtEachTapUntilADoubleTap() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		// Each tap adds its own ItemizedIconOverlay holding one marker, so index 1 holds the
		// second tap's point.
		new MultiPoint(map).getMarker(new StyleGroup(new Icon()));
		Touch.tap(view, 100, 100);
		Touch.tap(view, 150, 200);
		List<ItemizedIconOverlay> markers = all(view, ItemizedIconOverlay.class);
		assertEquals(2, markers.size());
		assertAt(view, ((ItemizedIconOverlay<?>) markers.get(1)).getItem(0).getPoint(), 150, 200);

		Touch.doubleTap(view, 150, 200);
		assertEquals("멀티포인트 생성종료", getTextOfLatestToast());
		Touch.tap(view, 50, 50);
		assertEquals(2, all(view, ItemizedIconOverlay.class).size());
	}

	@Test
	public void multiPolygonNeedsThreePointsBeforeADoubleTapEndsIt() {
		// Resets the static polygon state first, because static fields outlive each map and each
		// test in the same JVM.
		MultiPolygon.initData();
		Map map = MapTest.open();
		MapView view = map.getMapView();
		new MultiPolygon(map).getArea(new StyleGroup(new Stroke(new Color(255, 0, 0)), new Fill()));
		Touch.tap(view, 100, 100);
		Touch.tap(view, 200, 100);
		// A double tap with only two points is refused with a toast and the drawing goes on. The
		// third tap then extends the same polygon to three points.
		Touch.doubleTap(view, 200, 100);
		assertEquals("세 점이상 그리세요.", getTextOfLatestToast());
		Touch.tap(view, 150, 200);
		List<Polygon> polygons = all(view, Polygon.class);
		Polygon last = polygons.get(polygons.size() - 1);
		assertEquals(3, last.getPoints().size());
		assertAt(view, last.getPoints().get(2), 150, 200);
		// The fill is opaque blue, 0xFF0000FF, although Fill was built without a colour, while the
		// stroke is red.
		assertEquals(0xFF0000FF, last.getFillColor());

		Touch.doubleTap(view, 150, 200);
		assertEquals("멀티폴리곤 생성종료", getTextOfLatestToast());
		Touch.tap(view, 50, 50);
		assertEquals(polygons.size(), all(view, Polygon.class).size());
	}

	@Test
	public void closeCallsEndTheDrawings() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		int before = view.getOverlays().size();
		new LineString(map).getPointByDistance(new StyleGroup(new Stroke(new Color(255, 0, 0))));
		// Each close call right after a start ends that drawing, so the three taps that follow
		// draw nothing.
		LineString.lineStringClose();
		taps(view);
		new MultiLineString(map).getPointByDistance(new StyleGroup(new Stroke(new Color(255, 0, 0))));
		MultiLineString.multiLineClose();
		taps(view);
		new MultiPoint(map).getMarker(new StyleGroup(new Icon()));
		MultiPoint.multiPointClose();
		taps(view);
		new MultiPolygon(map).getArea(new StyleGroup(new Stroke(new Color(255, 0, 0)), new Fill()));
		MultiPolygon.multiPolygonClose();
		taps(view);
		// only the four event overlays: a closed drawing takes the taps and draws nothing
		assertEquals(before + 4, view.getOverlays().size());
	}

	/**
	 * Three taps: enough for two segments, three markers or a three-point polygon if a drawing
	 * were still open.
	 */
	private static void taps(MapView view) {
		Touch.tap(view, 100, 100);
		Touch.tap(view, 150, 200);
		Touch.tap(view, 200, 100);
	}
}
