/*
 * Builds WMS tile sources for named thematic layers. The name constructor accepts four fixed layer
 * names. For each it configures a TileWMS with the same URL, version 1.3.0, the map's API key,
 * EPSG:900913, empty styles and transparency, then wraps it in a vw.source.Tile. It also shows a
 * toast and appends the name to the static layerNames. The Map-only constructor builds a source
 * for every recorded name in order, and initData forgets them all.
 */
package vw.layer;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import vw.CRS;
import vw.Map;
import vw.source.TileWMS;

public class Tile extends Sourced{
	
	private vw.source.Tile sourceTile;
	vw.source.Tile source;
	
	static ArrayList<String> layerNames = new ArrayList<String>();
	
	public Tile() {
		super();
	}
	
	public Tile(vw.source.Tile source) {
		super();
		this.source = source;
	}	
	
	/**
	 * Names match ignoring case, but the stored spelling is fixed, so "LT_C_ADSIDO" records
	 * "lt_c_adsido". An unrecognised name leaves sourceTile null, and a null name throws
	 * NullPointerException.
	 */
	public Tile(Map map, String name) {
		if(name.equalsIgnoreCase("lt_c_adsido")){
			TileWMS tileWMS = new TileWMS();
			tileWMS.setUrl("http://api.vworld.kr/req/wms");
			tileWMS.setVersion("1.3.0");
			tileWMS.setApiKey(map.getserviceApiKey());
			CRS crs = new CRS();
			crs.code = "EPSG:900913";
			tileWMS.setCrs(crs);
			tileWMS.setLayers("lt_c_adsido");
			tileWMS.setStyles("");
			tileWMS.setTransparent(true);
			this.sourceTile = new vw.source.Tile(map, tileWMS);
			
			Toast.makeText(map.getMapView().getContext(), "타일이미지-광역시도", Toast.LENGTH_LONG).show();
			new Group();
			name = tileWMS.getLayers();
			// Also records the layer name in Group's shared layerList for logging.
			Group.getLayer(name);
			// Duplicates are kept, so adding the same layer twice makes the Map-only constructor
			// build it twice.
			layerNames.add("lt_c_adsido");
		}else if(name.equalsIgnoreCase("LT_L_AISROUTEU")){
			TileWMS tileWMS = new TileWMS();
			tileWMS.setUrl("http://api.vworld.kr/req/wms");
			tileWMS.setVersion("1.3.0");
			tileWMS.setApiKey(map.getserviceApiKey());
			CRS crs = new CRS();
			crs.code = "EPSG:900913";
			tileWMS.setCrs(crs);
			tileWMS.setLayers("LT_L_AISROUTEU");
			tileWMS.setStyles("");
			tileWMS.setTransparent(true);
			this.sourceTile = new vw.source.Tile(map, tileWMS);
			
			Toast.makeText(map.getMapView().getContext(), "타일이미지-제한고도", Toast.LENGTH_LONG).show();
			new Group();
			name = tileWMS.getLayers();
			Group.getLayer(name);
			layerNames.add("LT_L_AISROUTEU");
		}else if(name.equalsIgnoreCase("LT_L_TOISDEPCNTAH")){
			TileWMS tileWMS = new TileWMS();
			tileWMS.setUrl("http://api.vworld.kr/req/wms");
			tileWMS.setVersion("1.3.0");
			tileWMS.setApiKey(map.getserviceApiKey());
			CRS crs = new CRS();
			crs.code = "EPSG:900913";
			tileWMS.setCrs(crs);
			tileWMS.setLayers("LT_L_TOISDEPCNTAH");
			tileWMS.setStyles("");
			tileWMS.setTransparent(true);
			this.sourceTile = new vw.source.Tile(map, tileWMS);
			
			Toast.makeText(map.getMapView().getContext(), "타일이미지-해안선", Toast.LENGTH_LONG).show();
			new Group();
			name = tileWMS.getLayers();
			Group.getLayer(name);
			layerNames.add("LT_L_TOISDEPCNTAH");
		}else if(name.equalsIgnoreCase("LT_L_AISPATH")){
			TileWMS tileWMS = new TileWMS();
			tileWMS.setUrl("http://api.vworld.kr/req/wms");
			tileWMS.setVersion("1.3.0");
			tileWMS.setApiKey(map.getserviceApiKey());
			CRS crs = new CRS();
			crs.code = "EPSG:900913";
			tileWMS.setCrs(crs);
			tileWMS.setLayers("LT_L_AISPATH");
			tileWMS.setStyles("");
			tileWMS.setTransparent(true);
			this.sourceTile = new vw.source.Tile(map, tileWMS);
			
			Toast.makeText(map.getMapView().getContext(), "타일이미지-항공로", Toast.LENGTH_LONG).show();
			new Group();
			name = tileWMS.getLayers();
			Group.getLayer(name);
			layerNames.add("LT_L_AISPATH");
		}
	}
	/**
	 * sourceTile ends up holding only the source built for the last name; with no recorded names,
	 * nothing is built.
	 */
	public Tile(Map map) {
		
		if(this.layerNames == null){
			return;
		}
		for(int i = 0; i < this.layerNames.size(); i++){
		if(this.layerNames.size() == 0){
			return;
		}
		
			TileWMS tileWMS = new TileWMS();
			tileWMS.setUrl("http://api.vworld.kr/req/wms");
			tileWMS.setVersion("1.3.0");
			tileWMS.setApiKey(map.getserviceApiKey());
			CRS crs = new CRS();
			crs.code = "EPSG:900913";
			tileWMS.setCrs(crs);
			tileWMS.setLayers(this.layerNames.get(i));
			tileWMS.setStyles("");
			tileWMS.setTransparent(true);
			
			Log.d("this.layerNames.get(i)", "this.layerNames.get(i) : " + this.layerNames.get(i));
			
			this.sourceTile = new vw.source.Tile(map, tileWMS);
		}	
	}
		
		@Override
		public vw.source.Tile getSource() {
			// Prefers a source passed to the constructor, falling back to the one built from a
			// layer name.
			return source != null ? source : sourceTile;
		}

		public static void initData(){
			layerNames = new ArrayList<String>();
		}
}
