/*
 * Shows one info window at a coordinate, anchored to a marker that carries the built-in node icon.
 * show puts the content in the marker's snippet and opens a new window from the popup layout on
 * each call. close acts on the window from the most recent show, so it needs a prior show call.
 */
package vw.popup;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.Vworld2DAPI.R;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.MarkerInfoWindow;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.RotationGestureDetector;

import vw.Coord;
import vw.Map;
import vw.Overlay;

public class Popup extends Overlay {
	private InfoWindow infowindow;

	protected ResourceProxy mResourceProxy;
	private Marker popupMarker;
	String content;
	String title;

	RotationGestureDetector rotationGestureDetector;

	public Popup(Map map) {
		this.map = map;
		this.popupMarker = new Marker(map.getMapView());

		mResourceProxy = new DefaultResourceProxyImpl(map.getMapView()
				.getContext());

		Drawable nodeIcon = new BitmapDrawable(mResourceProxy
				.getBitmap(ResourceProxy.bitmap.marker_node));
		popupMarker.setIcon(nodeIcon);

	}
	
	public void show(String content, Coord point) {
		popupMarker
				.setSnippet(content);
		
		this.infowindow = new MarkerInfoWindow(R.layout.popup, map.getMapView());

		
		infowindow.setmCheckPopup(true);

		// Latitude comes from the coordinate's Y and longitude from X.
		infowindow.open(popupMarker, new GeoPoint(point.getY(), point.getX()), 1, 2, 2);
		
		
	}
	
	public void close() {
		this.infowindow.close();
	}

}
