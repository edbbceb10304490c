/*
 * Robolectric test of vw.layer.Image. Markers placed by taps are kept in static state. allPoint
 * redraws each stored point as a new single-marker overlay, and selectPoint redraws only the
 * latest. After Image.initData, neither call adds anything.
 */
package vw;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.robolectric.RobolectricTestRunner;

import vw.layer.Image;
import vw.style.Icon;
import vw.style.StyleGroup;

/** An image layer's markers at the taps, then all of them or the last one again. */
@RunWith(RobolectricTestRunner.class)
public class ImageLayerTest {

	@Test
	public void imageLayerMarksTapsAndDrawsThemAgain() {
		// Clears the static point data, which outlives earlier tests, before the map is opened.
		Image.initData();
		Map map = MapTest.open();
		MapView view = map.getMapView();
		Image image = new Image(map);
		StyleGroup style = new StyleGroup(new Icon());
		image.getMarker(style);
		Touch.tap(view, 100, 100);
		Touch.tap(view, 200, 150);
		assertEquals(2, DrawingTest.all(view, ItemizedIconOverlay.class).size());

		// allPoint appends overlays 2 and 3, one per stored point in tap order, after the two
		// overlays the taps made.
		image.allPoint(style);
		List<ItemizedIconOverlay> all = DrawingTest.all(view, ItemizedIconOverlay.class);
		assertEquals(4, all.size());
		assertEquals(1, all.get(3).size());
		DrawingTest.assertAt(view, all.get(2).getItem(0).getPoint(), 100, 100);
		DrawingTest.assertAt(view, all.get(3).getItem(0).getPoint(), 200, 150);

		image.selectPoint(style);
		ItemizedIconOverlay<?> selected = last(view);
		assertEquals(1, selected.size());
		DrawingTest.assertAt(view, selected.getItem(0).getPoint(), 200, 150);

		// With the stored points cleared, both redraw calls have nothing to draw, so the overlay
		// count stays the same.
		Image.initData();
		int before = view.getOverlays().size();
		image.allPoint(style);
		image.selectPoint(style);
		assertEquals(before, view.getOverlays().size());
	}

	private static ItemizedIconOverlay<?> last(MapView view) {
		List<ItemizedIconOverlay> markers = DrawingTest.all(view, ItemizedIconOverlay.class);
		return markers.get(markers.size() - 1);
	}
}
