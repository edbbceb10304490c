/*
 * Checks that tapping an armed RegularShape or SpecialShape draws a polygon centred on the tap,
 * and that the getAll call draws every stored shape again, by projecting each polygon's corners
 * back to screen pixels. Each test calls initData before opening the map and again at its end,
 * where a redraw must add nothing, so initData is expected to clear the stored shapes.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;

import vw.geom.RegularShape;
import vw.geom.SpecialShape;
import vw.style.Fill;
import vw.style.Stroke;
import vw.style.StyleGroup;

/** A square or a star around each tap, and all stored shapes drawn again. */
@RunWith(RobolectricTestRunner.class)
public class ShapesTest {

	/**
	 * Asserts that the polygon's corners lie on a circle around (x, y) and that each
	 * is chord times the radius from the one before.
	 */
	private static void assertAround(MapView view, Polygon polygon, int corners, double chord, int x, int y) {
		assertEquals(corners, polygon.getPoints().size());
		// The last corner sets the radius and serves as the previous corner of corner 0, so the
		// chord check also covers the closing side.
		Point last = view.getProjection().toPixels(polygon.getPoints().get(corners - 1), null);
		double radius = Math.hypot(last.x - x, last.y - y);
		// Without this, a polygon collapsed onto the tap would pass every later check with radius
		// 0.
		assertTrue(radius > 10);
		for (int i = 0; i < corners; i++) {
			Point p = view.getProjection().toPixels(polygon.getPoints().get(i), null);
			assertEquals(radius, Math.hypot(p.x - x, p.y - y), 2);
			assertEquals(chord * radius, Math.hypot(p.x - last.x, p.y - last.y), 3);
			last = p;
		}
	}

	private static StyleGroup style() {
		return new StyleGroup(new Stroke(new Color(255, 0, 0)), new Fill());
	}

	@Test
	public void regularShapeDrawsASquareAroundEachTap() {
		RegularShape.initData();
		Map map = MapTest.open();
		MapView view = map.getMapView();
		RegularShape shape = new RegularShape(map);
		shape.getArea(style());
		Touch.tap(view, 100, 100);
		Touch.tap(view, 200, 250);
		shape.getAllRegular(style());
		List<Polygon> polygons = DrawingTest.all(view, Polygon.class);
		assertEquals(4, polygons.size());
		for (int i = 0; i < 4; i++) {
			// Polygons come in draw order: two from the taps, then the same two redrawn, so even
			// indices belong to the first tap and odd ones to the second. Adjacent square corners
			// on a circle of radius r are r√2 apart.
			assertAround(view, polygons.get(i), 4, Math.sqrt(2), i % 2 == 0 ? 100 : 200, i % 2 == 0 ? 100 : 250);
		}

		RegularShape.initData();
		shape.getAllRegular(style());
		assertEquals(4, DrawingTest.all(view, Polygon.class).size());
	}

	@Test
	public void specialShapeDrawsAStarAroundEachTap() {
		SpecialShape.initData();
		Map map = MapTest.open();
		MapView view = map.getMapView();
		SpecialShape shape = new SpecialShape(map);
		shape.getArea(style());
		new SpecialShape(map).getArea(style());
		Touch.tap(view, 150, 150);
		shape.getAllSpecial(style());
		List<Polygon> polygons = DrawingTest.all(view, Polygon.class);
		assertEquals(2, polygons.size());
		for (Polygon star : polygons) {
			// Five corners, each the second one on from the last, span 144 degrees, giving chords
			// of 2r sin 72°, about 1.902r, which tells a star from a pentagon's 1.176r.
			assertAround(view, star, 5, 2 * Math.sin(Math.toRadians(72)), 150, 150);
		}

		SpecialShape.initData();
		shape.getAllSpecial(style());
		assertEquals(2, DrawingTest.all(view, Polygon.class).size());
	}
}
