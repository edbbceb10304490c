/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library.
 * The placemarks of a KML document; buildOverlay makes a FolderOverlay of them:
 * a Marker for each Point, a Polyline for each LineString, a Polygon (its outer ring)
 * for each Polygon.
 */
package org.osmdroid.bonuspack.kml;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.FolderOverlay;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KmlFolder {

	private final NodeList mPlacemarks;

	KmlFolder() {
		this(null);
	}

	KmlFolder(final NodeList placemarks) {
		mPlacemarks = placemarks;
	}

	/**
	 * The style, styler and document are ignored here; osmbonuspack styles each overlay with them.
	 */
	public Overlay buildOverlay(final MapView map, final Style defaultStyle, final Styler styler,
			final KmlDocument kmlDocument) {
		final FolderOverlay folder = new FolderOverlay(map.getContext());
		for (int i = 0; mPlacemarks != null && i < mPlacemarks.getLength(); i++) {
			final Element placemark = (Element) mPlacemarks.item(i);
			if (placemark.getElementsByTagName("Point").getLength() > 0) {
				final Marker marker = new Marker(map);
				marker.setPosition(coordinates(placemark).get(0));
				folder.add(marker);
			} else if (placemark.getElementsByTagName("LineString").getLength() > 0) {
				final Polyline polyline = new Polyline(map.getContext());
				polyline.setPoints(coordinates(placemark));
				folder.add(polyline);
			} else if (placemark.getElementsByTagName("Polygon").getLength() > 0) {
				final Polygon polygon = new Polygon(map.getContext());
				polygon.setPoints(coordinates(placemark));
				folder.add(polygon);
			}
		}
		return folder;
	}

	/** The placemark's first "lon,lat[,alt]" list: a Polygon's outer ring comes first. */
	private static ArrayList<GeoPoint> coordinates(final Element placemark) {
		final ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
		final String text = placemark.getElementsByTagName("coordinates").item(0).getTextContent().trim();
		for (final String tuple : text.split("\\s+")) {
			final String[] values = tuple.split(",");
			points.add(new GeoPoint(Double.parseDouble(values[1]), Double.parseDouble(values[0])));
		}
		return points;
	}

	/** Styles the overlays of features; the stand-in applies none. */
	public interface Styler {
	}
}
