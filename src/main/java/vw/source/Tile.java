/*
 * Adds a WMS tile layer to the map. The constructor reads request settings from the given source
 * and builds a GetMap URL prefix ending in BBOX=, so the bounding box can be appended. It wraps
 * that prefix in a tile source on a WMS tile provider and adds a tiles overlay for it to the map.
 * The no-argument constructor builds an empty tile that only holds a tile source, as the preset
 * tiles use.
 */
package vw.source;

import android.R;
import android.util.Log;

import org.osmdroid.tileprovider.modules.WMSMapTileProviderBasic;
import org.osmdroid.tileprovider.modules.WMSTileSource;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.views.overlay.TilesOverlay;

import vw.Map;

public class Tile extends Source {

	private ITileSource tileSource;
	private WMSMapTileProviderBasic tileProvider;
	private R.array urls; //url
	private TileGrid tileGrid; // grid
	private OnlineTileSourceBase onlineTileSource; // XYZ
	private vw.source.Tile source; // 타일소스
	private Map map; // 맵

	public Tile(Map map, vw.source.Tile source) {

		this.source = source;
		this.map = map;

		tileProvider = new WMSMapTileProviderBasic(map.getMapView()
				.getContext());
		String transparent;
		
			// The source must be a TileWMS, otherwise this cast throws ClassCastException.
			TileWMS tileWMS=(TileWMS)source;

			if (tileWMS.isTransparent() == true) {
				transparent = "TRUE";
			} else {
				transparent = "FALSE";
			}

			String wmsSrc = null;

			// A non-empty params string replaces every generated parameter and is used as given.
			// Otherwise the query is built from the source's fields; with the defaults this
			// yields, for example, TRANSPARENT=TRUE and FORMAT=image/png.
			if (tileWMS.getParams() != null && !tileWMS.getParams().isEmpty()) {
				wmsSrc = tileWMS.getUrl() + "?" + tileWMS.getParams() + "&BBOX=";
			} else {
				wmsSrc = tileWMS.getUrl()
						+ "?SERVICE=WMS&REQUEST=GetMap&LAYERS="
						+ tileWMS.getLayers() + "&STYLES=" + tileWMS.getStyles()
						+ "&FORMAT=image/" + tileWMS.getFormat()
						+ "&WIDTH=256&HEIGHT=256&VERSION=" + tileWMS.getVersion()
						+ "&CRS=" + tileWMS.getCrs().code
						+ "&EXCEPTIONS=text/xml&TRANSPARENT=" + transparent
						+ "&APIKEY=" + tileWMS.getApiKey()
						+ "&DOMAIN=http://www.client.example&BBOX=";
			}

			Log.v("URL은 ", "URL : " + wmsSrc);
			
			tileSource = new WMSTileSource(tileWMS.getLayers(), null, 6, 18, 512, ".png", wmsSrc);
			tileProvider.setTileSource(tileSource);

			TilesOverlay tilesOverlay = new TilesOverlay(tileProvider, map.getMapView()
					.getContext());
			map.getMapView().setTileSource(
					map.getMapView().getTileProvider().getTileSource());
			// The tiles overlay is appended, so it draws above overlays already in the list.
			map.getMapView().getOverlays().add(tilesOverlay);
		

	}

	public Tile() {

	}

	public void setTile(OnlineTileSourceBase source) {
		this.tileSource = source;
	}

	public ITileSource getTile() {
		return tileSource;
	}

	public R.array getUrls() {
		return urls;
	}

	public void setUrls(R.array urls) {
		this.urls = urls;
	}

	public TileGrid getTileGrid() {
		return tileGrid;
	}

	public void setTileGrid(TileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	public ITileSource getTileSource() {
		return tileSource;
	}

	public void setTileSource(ITileSource tileSource) {
		this.tileSource = tileSource;
	}

	public OnlineTileSourceBase getOnlineTileSource() {
		return onlineTileSource;
	}

	public void setOnlineTileSource(OnlineTileSourceBase onlineTileSource) {
		this.onlineTileSource = onlineTileSource;
	}
}
