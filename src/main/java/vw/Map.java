/*
 * Wraps an osmdroid MapView. The constructor adds the view to the app's container at full size,
 * installs the basemap, centres the view if an initial position is set, and adds a tile layer for
 * each configured layer. Controls reach the view, container, activity and API key through the
 * getters. The projection methods convert between screen pixels and Coord, with x as longitude and
 * y as latitude.
 */
package vw;

import android.app.Activity;
import android.view.ViewGroup;

import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import vw.layer.Basemap;
import vw.layer.Sourced;

public	class Map {
	private Activity activity;
	public	ViewGroup container;
	private MapView mapView;
	private String serviceApiKey;

	public	Map() {
	}

	/**
	* 앱의 컨테이너에 지도를 만들고 MapOptions를 적용한다
	* @param activity 지도를 띄울 Activity
	* @param container 지도와 컨트롤을 담을 앱의 ViewGroup
	* @param options 배경지도, 초기 위치, 레이어
	* @param serviceApiKey VWorld API 인증키
	*/
	public	Map(Activity activity, ViewGroup container, MapOptions options, String serviceApiKey) {
		this.activity = activity;
		this.container = container;
		this.serviceApiKey = serviceApiKey;

		mapView = new MapView(activity);
		container.addView(mapView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		new Basemap(this, options.getBasemapType());
		if (options.getInitPostion() != null) {
			Coord center = options.getInitPostion().getCenter();
			// GeoPoint takes latitude first, so y goes before x: Coord(126.9779, 37.5663) becomes
			// latitude 37.5663, longitude 126.9779.
			mapView.getController().setCenter(new GeoPoint(center.getY(), center.getX()));
		}
		if (options.getLayers() != null) {
			for (Sourced layer : options.getLayers()) {
				// Each layer's source is cast to vw.source.Tile, so a layer with any other source
				// type throws ClassCastException.
				new vw.source.Tile(this, (vw.source.Tile) layer.getSource());
			}
		}
	}

	public	MapView getMapView() {
		return mapView;
	}

	public	Activity getActivity() {
		return activity;
	}

	public	ViewGroup getContainer() {
		return container;
	}

	public	String getserviceApiKey() {
		return serviceApiKey;
	}

	public	Coord pixelToCoord(Pixel pixel) {
		GeoPoint geoPoint = mapView.getProjection().fromPixels(pixel.getX(), pixel.getY());
		return new Coord(geoPoint.getLongitude(), geoPoint.getLatitude());
	}

	public	Pixel coordToPixel(Coord coord) {
		// Passing null as the reuse point makes osmdroid allocate a new Point for the result.
		android.graphics.Point point = mapView.getProjection().toPixels(new GeoPoint(coord.getY(), coord.getX()), null);
		Pixel pixel = new Pixel();
		pixel.setX(point.x);
		pixel.setY(point.y);
		return pixel;
	}

	public	void setTileSource(vw.source.Tile tile) {
		mapView.setTileSource(tile.getTileSource());
	}

	// 지도에 그려진 오버레이와 열린 정보창을 모두 지운다
	public	void clear() {
		mapView.getOverlays().clear();
		InfoWindow.closeAllInfoWindowsOn(mapView);
		mapView.invalidate();
	}
}
