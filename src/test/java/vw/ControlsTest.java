/*
 * Robolectric tests that open a map through MapTest, attach controls and press their views with
 * Touch. They check zoom levels, layout gravity, button visibility, overlays and the map view's
 * children. The row and button helpers walk the view tree the toolbar builds: the container's last
 * child, then its first child as the button row, then each button layout's first child as the
 * pressed image. They only find the right views while a Toolbar is the container's last child.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.robolectric.RobolectricTestRunner;

import vw.control.Distance;
import vw.control.Reset;
import vw.control.Scalebar;
import vw.control.ToolButton;
import vw.control.Toolbar;
import vw.control.Zoom;
import vw.control.ZoomIn;
import vw.control.ZoomOut;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

	/** The toolbar's row of button layouts, the last thing the app added to the container. */
	private static LinearLayout row(Map map) {
		ViewGroup c = map.getContainer();
		// With the map view at index 0 and one toolbar after it, getChildCount() - 1 is 1, so this
		// reads child 1's first child.
		return (LinearLayout) ((ViewGroup) c.getChildAt(c.getChildCount() - 1)).getChildAt(0);
	}

	/** The image view of the toolbar's i-th button (0 = menu). */
	static View button(Map map, int i) {
		// Index 1 is the first tool in the collection, because the menu takes index 0. MeasureTest
		// presses button 1 to start its only tool.
		return ((ViewGroup) row(map).getChildAt(i)).getChildAt(0);
	}

	@Test
	public void zoomButtonsZoomAndAreAligned() {
		Map map = MapTest.open();
		Zoom zoom = new Zoom(map, SiteAlignType.BOTTOM_RIGHT);
		// The zoom control's layout is child 1, after the map view at 0. As the asserts show, its
		// child 0 zooms in and its child 1 zooms out.
		RelativeLayout layout = (RelativeLayout) map.getContainer().getChildAt(1);
		MapView view = map.getMapView();
		int z = view.getZoomLevel();

		Touch.press(layout.getChildAt(0));
		assertEquals(z + 1, view.getZoomLevel());
		Touch.press(layout.getChildAt(1));
		assertEquals(z, view.getZoomLevel());

		// BOTTOM_RIGHT becomes both gravity bits combined. setAlign then changes the same layout's
		// gravity in place.
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, layout.getGravity());
		zoom.setAlign(SiteAlignType.CENTER_LEFT);
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT, layout.getGravity());
	}

	@Test
	public void toolbarMenuHidesAndShowsItsButtons() {
		Map map = MapTest.open();
		Collection<ToolButton> tools = new Collection<ToolButton>();
		tools.add(new ZoomIn(map));
		tools.add(new ZoomOut(map));
		Toolbar toolbar = new Toolbar(map, tools);
		LinearLayout row = row(map);
		MapView view = map.getMapView();
		int z = view.getZoomLevel();

		Touch.press(button(map, 1));
		assertEquals(z + 1, view.getZoomLevel());
		Touch.press(button(map, 2));
		assertEquals(z, view.getZoomLevel());

		// The menu button toggles. The first press leaves only the menu visible with both tools
		// GONE, and the second press shows all three again.
		Touch.press(button(map, 0));
		assertVisibility(row, View.VISIBLE, View.GONE, View.GONE);
		Touch.press(button(map, 0));
		assertVisibility(row, View.VISIBLE, View.VISIBLE, View.VISIBLE);

		toolbar.setCollapsed(true);
		assertVisibility(row, View.VISIBLE, View.GONE, View.GONE);
		toolbar.setCollapsed(false);
		// With collapsing turned off, setCollapsed(true) hides the menu button itself and leaves
		// the tools visible, the opposite of the collapsible case above.
		toolbar.setCollapsible(false);
		toolbar.setCollapsed(true);
		assertVisibility(row, View.GONE, View.VISIBLE, View.VISIBLE);

		toolbar.setVertical();
		assertEquals(LinearLayout.VERTICAL, row.getOrientation());
	}

	/**
	 * Compares each given visibility with the child at the same index and names that index in the
	 * failure message. Children beyond the given values are not checked.
	 */
	private static void assertVisibility(LinearLayout row, int... visibility) {
		for (int i = 0; i < visibility.length; i++) {
			assertEquals("button " + i, visibility[i], row.getChildAt(i).getVisibility());
		}
	}

	@Test
	public void resetRemovesTheMeasurement() {
		Map map = MapTest.open();
		Collection<ToolButton> tools = new Collection<ToolButton>();
		tools.add(new Distance(map));
		tools.add(new Reset(map));
		new Toolbar(map, tools);
		MapView view = map.getMapView();

		// Button 1 is Distance. Two taps draw one segment and the double tap ends the measurement,
		// leaving one overlay and one view on the map.
		Touch.press(button(map, 1));
		Touch.tap(view, 50, 50);
		Touch.tap(view, 150, 100);
		Touch.doubleTap(view, 150, 100);
		assertEquals(1, view.getOverlays().size());
		assertEquals(1, view.getChildCount());

		// Reset, button 2, clears both the overlays and the map view's children.
		Touch.press(button(map, 2));
		assertEquals(0, view.getOverlays().size());
		assertEquals(0, view.getChildCount());
	}

	@Test
	public void scalebarIsTheFirstOverlay() {
		// PHOTO_HYBRID already adds a tiles overlay. With two overlays in all, the scalebar at
		// index 0 shows that it was inserted ahead of that overlay rather than appended.
		Map map = MapTest.open(BasemapType.PHOTO_HYBRID, new MapOptions());
		new Scalebar(map);
		assertEquals(2, map.getMapView().getOverlays().size());
		assertTrue(map.getMapView().getOverlays().get(0) instanceof ScaleBarOverlay);
	}
}
