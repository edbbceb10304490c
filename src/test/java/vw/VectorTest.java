/*
 * Exercises vw.layer.Vector and its helpers against stub overlays. Points with icons become
 * ItemizedIconOverlays once an image is fetched off the UI thread, lines become Polylines,
 * polygons become Polygons, a KML file becomes a FolderOverlay, and a Popup becomes an info-window
 * child view of the MapView. Results are read from the MapView's overlay list, whose order is the
 * order of adding. Coords are given as longitude then latitude, while GeoPoints are checked as
 * latitude then longitude.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.bonuspack.overlays.FolderOverlay;
import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;

import vw.geom.Line;
import vw.interaction.Draw;
import vw.popup.Popup;
import vw.style.Fill;
import vw.style.Icon;
import vw.style.Stroke;
import vw.style.StyleGroup;

@RunWith(RobolectricTestRunner.class)
public class VectorTest {

	/** A layer of the one feature; returns the overlay added last. */
	private static Overlay layer(Map map, Feature feature) {
		Features features = new Features();
		features.add(feature);
		// The overlay is read right after construction, so this helper suits only features whose
		// overlay is added at once, without a fetching thread.
		new vw.layer.Vector(map, new vw.source.Vector(features));
		List<Overlay> overlays = map.getMapView().getOverlays();
		return overlays.get(overlays.size() - 1);
	}

	/** Lets a fetching thread finish and the UI thread run what it hands over. */
	private static void await(List<Overlay> overlays, int before) throws InterruptedException {
		// The loop runs at most 100 rounds of 50 ms, about five seconds. Sleeping gives the worker
		// thread time, and idle runs what it has posted. On timeout the loop returns quietly, and
		// the caller's assertions fail instead.
		for (int i = 0; i < 100 && overlays.size() == before; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Bitmap marker(Overlay overlay) {
		// This throws ClassCastException unless the overlay is an icon overlay whose default
		// marker is a BitmapDrawable.
		return ((BitmapDrawable) ((ItemizedIconOverlay<?>) overlay).getDefaultMarker()).getBitmap();
	}

	private static void assertAt(double lat, double lon, GeoPoint point) {
		assertEquals(lat, point.getLatitude(), 1e-6);
		assertEquals(lon, point.getLongitude(), 1e-6);
	}

	@Test
	public void drawsIconMarkersLinesAndPolygons() throws Exception {
		Map map = MapTest.open();
		List<Overlay> overlays = map.getMapView().getOverlays();
		ItemizedIconOverlay<?> icons;
		// The server serves a 20x10 image in opaque red, given as ARGB.
		try (PngServer png = new PngServer(20, 10, 0xFFFF0000)) {
			Icon icon = new Icon(png.url("/pin.png"));
			icon.setRotation(90);
			Features features = new Features();
			features.add(new Feature(map, new Coord(127, 37), new StyleGroup(icon)));
			new vw.layer.Vector(map, new vw.source.Vector(features));
			// the icon is not fetched on the UI thread
			assertEquals(0, overlays.size());
			await(overlays, 0);
			// Index 0 holds because the map opened with no overlays, as the assertion above shows.
			icons = (ItemizedIconOverlay<?>) overlays.get(0);
		}
		assertEquals(1, icons.size());
		assertAt(37, 127, icons.getItem(0).getPoint());
		// the served 20x10 image, turned by 90 degrees
		assertEquals(10, marker(icons).getWidth());
		assertEquals(20, marker(icons).getHeight());

		Color red = new Color(255, 0, 0);
		Line line = new Line(new Coord(126, 36), new Coord(128, 38));
		Polyline polyline = (Polyline) layer(map, new Feature(map, line, new StyleGroup(new Stroke(red))));
		assertEquals(red.iColor, polyline.getColor());
		assertAt(36, 126, polyline.getPoints().get(0));
		assertAt(38, 128, polyline.getPoints().get(1));

		Collection<Coord> ring = new Collection<Coord>();
		ring.add(new Coord(126, 36));
		ring.add(new Coord(127, 38));
		ring.add(new Coord(128, 36));
		Color green = new Color(0, 255, 0, 128);
		Polygon polygon = (Polygon) layer(map, new Feature(map, new vw.geom.Polygon(ring),
				new StyleGroup(new Stroke(red), new Fill(green))));
		assertEquals(red.iColor, polygon.getStrokeColor());
		assertEquals(green.iColor, polygon.getFillColor());
		// The three-coord ring is passed on as three points, with no closing point added. The KML
		// ring below differs because it lists its first point again.
		assertEquals(3, polygon.getPoints().size());
		assertAt(38, 127, polygon.getPoints().get(1));

		// a drawer made with the map alone, its line and style set afterwards
		Draw draw = new Draw(map);
		draw.setGeometry(line);
		draw.setStyle(new StyleGroup(new Stroke(red)));
		// The overlay that onDraw adds is expected to be the last one in the list.
		draw.onDraw();
		assertEquals(red.iColor, ((Polyline) overlays.get(overlays.size() - 1)).getColor());
	}

	@Test
	public void iconWithoutSrcGetsTheDefaultMarker() {
		Map map = MapTest.open();
		Overlay overlay = layer(map, new Feature(map, new Coord(127, 37), new StyleGroup(new Icon())));
		// Read through layer(), which does not wait, an Icon without a source yields a 100x130
		// marker with no fetching thread.
		assertEquals(100, marker(overlay).getWidth());
		assertEquals(130, marker(overlay).getHeight());
	}

	@Test
	public void eachStyleGroupKeepsItsOwnKindAndFill() {
		Map map = MapTest.open();
		StyleGroup stroke = new StyleGroup(new Stroke(new Color(255, 0, 0)));
		// A second group with a Fill is built in between, to check that making it leaves the first
		// group unchanged, so that group must still give a Polyline.
		new StyleGroup(new Stroke(new Color(0, 0, 255)), new Fill());
		Line line = new Line(new Coord(126, 36), new Coord(128, 38));
		assertTrue(layer(map, new Feature(map, line, stroke)) instanceof Polyline);
		Fill fill = new Fill();
		assertSame(fill, new StyleGroup(new Icon(), fill).getFill());
	}

	@Test
	public void markerWithFillFetchesItsImageOnAThread() throws Exception {
		Map map = MapTest.open();
		List<Overlay> overlays = map.getMapView().getOverlays();
		int before = overlays.size();
		try (PngServer png = new PngServer(20, 10, 0xFFFF0000).asProxy()) {
			Features features = new Features();
			features.add(new Feature(map, new Coord(127, 37), new StyleGroup(new Icon(), new Fill())));
			// This runs anything already queued, so the looper is idle before the layer starts its
			// thread. The wait below then ends once the thread posts work.
			shadowOf(Looper.getMainLooper()).idle();
			new vw.layer.Vector(map, new vw.source.Vector(features));
			// the thread hands the image to the UI thread, which alone adds the overlay
			for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
				Thread.sleep(50);
			}
			// After a further 200 ms, with the looper still not run, the count must be unchanged,
			// because the thread itself adds nothing.
			Thread.sleep(200);
			assertEquals(before, overlays.size());
			await(overlays, before);
		}
		// The overlay is checked after the server has closed, because the image was already
		// fetched while the server was up.
		assertEquals(before + 1, overlays.size());
		ItemizedIconOverlay<?> icons = (ItemizedIconOverlay<?>) overlays.get(before);
		assertAt(37, 127, icons.getItem(0).getPoint());
		assertEquals(50, marker(icons).getWidth());
		assertEquals(60, marker(icons).getHeight());
	}

	@Test
	public void kmlPlacemarksBecomeAFolderOverlay() throws Exception {
		File kml = File.createTempFile("vector", ".kml");
		kml.deleteOnExit();
		Files.writeString(kml.toPath(), "<kml><Document>"
				+ "<Placemark><Point><coordinates>127,37</coordinates></Point></Placemark>"
				+ "<Placemark><LineString><coordinates>126,36 128,38</coordinates></LineString></Placemark>"
				+ "<Placemark><Polygon><outerBoundaryIs><LinearRing><coordinates>126,36 127,38 128,36 126,36"
				+ "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>");
		// the hybrid tiles overlay is there first: the KML goes beneath it
		Map map = MapTest.open(BasemapType.PHOTO_HYBRID, new MapOptions());
		vw.source.Vector source = new vw.source.Vector("XML");
		source.setUrl(kml.toURI().toString());
		new vw.layer.Vector(map, source);

		// Only the folder and the hybrid tiles overlay are present. The folder keeps the three
		// placemarks inside it, in document order.
		assertEquals(2, map.getMapView().getOverlays().size());
		List<Overlay> items = ((FolderOverlay) map.getMapView().getOverlays().get(0)).getItems();
		assertEquals(3, items.size());
		assertAt(37, 127, ((Marker) items.get(0)).getPosition());
		assertAt(38, 128, ((Polyline) items.get(1)).getPoints().get(1));
		// The polygon has four points because the KML ring repeats its first coordinate.
		assertEquals(4, ((Polygon) items.get(2)).getPoints().size());
		assertAt(38, 127, ((Polygon) items.get(2)).getPoints().get(1));
	}

	@Test
	public void popupShowsContentAtTheCoordUntilClosed() {
		Map map = MapTest.open();
		MapView view = map.getMapView();
		int before = view.getChildCount();
		Popup popup = new Popup(map);
		popup.show("Seoul <b>City Hall</b>", new Coord(126.9779, 37.5663));

		assertEquals(before + 1, view.getChildCount());
		View window = view.getChildAt(before);
		TextView text = window.findViewById(com.Vworld2DAPI.R.id.bubble_description);
		// The HTML in the content is rendered, so the bold tags do not appear in the text.
		assertEquals("Seoul City Hall", text.getText().toString());
		assertAt(37.5663, 126.9779, ((MapView.LayoutParams) window.getLayoutParams()).geoPoint);
		// The info window sets itself as its view's tag, which is how the test reaches it from the
		// child view.
		InfoWindow infoWindow = (InfoWindow) window.getTag();
		assertTrue(infoWindow.isOpen());

		popup.close();
		assertFalse(infoWindow.isOpen());
		assertEquals(before, view.getChildCount());
	}
}
