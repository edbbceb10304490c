/*
 * Robolectric tests of the tile layers. Basemap swaps the map view's own tile source and, for the
 * hybrid type, adds a second tiles overlay. Tile adds WMS overlays by layer name, and layers set
 * in MapOptions appear once the map opens. Each check reads the base URL of an osmdroid
 * OnlineTileSourceBase, either the map view's or those of the TilesOverlay instances among its
 * overlays.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.TilesOverlay;
import org.robolectric.RobolectricTestRunner;

import vw.layer.Basemap;
import vw.layer.Sourced;
import vw.layer.Tile;
import vw.source.TileWMS;
import vw.source.WMTS;

@RunWith(RobolectricTestRunner.class)
public class LayerTest {

	/**
	 * The expected WMS base URL, with %s for the layer name. APIKEY is the key MapTest opens maps
	 * with, and the URL ends with an empty BBOX= parameter.
	 */
	private static final String WMS = "http://api.vworld.kr/req/wms?SERVICE=WMS&REQUEST=GetMap&LAYERS=%s"
			+ "&STYLES=&FORMAT=image/png&WIDTH=256&HEIGHT=256&VERSION=1.3.0&CRS=EPSG:900913"
			+ "&EXCEPTIONS=text/xml&TRANSPARENT=TRUE&APIKEY=TEST-KEY&DOMAIN=http://www.client.example&BBOX=";

	/** The base URLs of the tiles overlays on the map, in order. */
	private static List<String> tileUrls(Map map) {
		List<String> urls = new ArrayList<String>();
		for (Overlay overlay : map.getMapView().getOverlays()) {
			if (overlay instanceof TilesOverlay) {
				// The cast assumes every tiles overlay draws from an online source; any other
				// source type would throw ClassCastException here.
				urls.add(((OnlineTileSourceBase) ((TilesOverlay) overlay).getTileProvider().getTileSource()).getBaseUrl());
			}
		}
		return urls;
	}

	private static String baseUrl(Map map) {
		return ((OnlineTileSourceBase) map.getMapView().getTileProvider().getTileSource()).getBaseUrl();
	}

	@Test
	public void everyBasemapTypeShowsItsVWorldSource() {
		Map map = MapTest.open();
		String[][] expected = {
				{ "GRAPHIC", "http://xdworld.vworld.kr:8080/2d/Base/service/" },
				{ "GRAPHIC_GRAY", "http://xdworld.vworld.kr:8080/2d/gray/service/" },
				{ "GRAPHIC_NIGHT", "http://xdworld.vworld.kr:8080/2d/midnight/service/" },
				{ "PHOTO", "http://xdworld.vworld.kr:8080/2d/Satellite/service/" } };
		for (String[] type : expected) {
			// Each new Basemap on the same map replaces the view's tile source rather than
			// stacking another one.
			new Basemap(map, BasemapType.valueOf(type[0]));
			assertEquals(type[1], baseUrl(map));
		}

		// PHOTO_HYBRID uses the satellite tiles as the base and adds the hybrid tiles as one
		// overlay. Switching back to GRAPHIC removes that overlay again.
		new Basemap(map, BasemapType.PHOTO_HYBRID);
		assertEquals("http://xdworld.vworld.kr:8080/2d/Satellite/service/", baseUrl(map));
		assertEquals(List.of("http://xdworld.vworld.kr:8080/2d/Hybrid/service/"), tileUrls(map));

		new Basemap(map, BasemapType.GRAPHIC);
		assertTrue(tileUrls(map).isEmpty());
	}

	@Test
	public void namedWmsLayersAreAddedAndRecorded() {
		// Resets Tile's static record, which the no-argument Tile below reads, so layers from
		// other tests do not leak in.
		Tile.initData();
		Map map = MapTest.open();
		Tile adsido = new Tile(map, "lt_c_adsido");
		new Tile(map, "LT_L_AISPATH");
		// An unknown name adds no overlay, so only two URLs follow, in the order the layers were
		// added.
		new Tile(map, "no_such_layer");
		assertEquals(List.of(String.format(WMS, "lt_c_adsido"), String.format(WMS, "LT_L_AISPATH")), tileUrls(map));
		// the layer's source is the one that it built
		assertEquals(String.format(WMS, "lt_c_adsido"),
				((OnlineTileSourceBase) adsido.getSource().getTileSource()).getBaseUrl());

		// With no name, Tile re-adds the last layer that was added successfully, here
		// LT_L_AISPATH, as a fourth overlay.
		new Tile(map);
		assertEquals(4, tileUrls(map).size());
		assertEquals(String.format(WMS, "LT_L_AISPATH"), tileUrls(map).get(3));
	}

	@Test
	public void optionLayersAreOnTheOpenedMapAndParamsReplaceTheQuery() {
		// setParams replaces the query outright, so the URL holds only these parameters plus the
		// trailing BBOX=.
		TileWMS wms = new TileWMS();
		wms.setUrl("http://api.vworld.kr/req/wms");
		wms.setParams("SERVICE=WMS&LAYERS=lt_c_adsido");
		ArrayList<Sourced> layers = new ArrayList<Sourced>();
		layers.add(new Tile(wms));
		MapOptions options = new MapOptions();
		options.setLayers(layers);

		Map map = MapTest.open(BasemapType.GRAPHIC, options);
		assertEquals(List.of("http://api.vworld.kr/req/wms?SERVICE=WMS&LAYERS=lt_c_adsido&BBOX="), tileUrls(map));
		// The same params string also passes WMTS's checkParams.
		assertTrue(new WMTS().checkParams(wms.getParams()));
	}
}
