/*
 * Switches the Map's tile source to a predefined basemap chosen by BasemapType, all inside the
 * constructor that takes a Map. For the four single-layer types the map is cleared first and then
 * given its tile source. For PHOTO_HYBRID the photo source is set, and a second, transparent tile
 * overlay carrying hybrid tiles is added on top of the MapView's overlays. The other constructors
 * set no map or type.
 */
package vw.layer;

import android.graphics.Color;

import java.util.Date;

import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.modules.WMSMapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.views.overlay.TilesOverlay;

import vw.BasemapType;
import vw.Map;
import vw.source.TileImage;

public class Basemap extends Tile{
	
	Map map;
	Date currentDate;
	BasemapType type;
	public String serviceApiKey;
	private WMSMapTileProviderBasic tileProvider;
	
	public Basemap() {
		super();
	}
	
	public Basemap(BasemapType type) {
	}
	
	public Basemap(Map map, BasemapType type) {
		this.map = map;
		this.type = type;
		if(type == BasemapType.GRAPHIC){
			if(BasemapType.PHOTO_HYBRID != null){
				this.map.clear();
			}
			this.map.setTileSource(TileImage.GRAPHIC);
		}else if(type == BasemapType.GRAPHIC_GRAY){
			if(BasemapType.PHOTO_HYBRID != null){
			this.map.clear();
			}
			this.map.setTileSource(TileImage.GRAPHIC_GRAY);
		}else if(type == BasemapType.GRAPHIC_NIGHT){
			if(BasemapType.PHOTO_HYBRID != null){
				this.map.clear();
			}
			this.map.setTileSource(TileImage.GRAPHIC_NIGHT);
		}else if(type == BasemapType.PHOTO){
			if(BasemapType.PHOTO_HYBRID != null){
				this.map.clear();
			}	
			this.map.setTileSource(TileImage.PHOTO);
		}else if(type == BasemapType.PHOTO_HYBRID){
			// photo base layer with the hybrid tiles laid over it as a transparent overlay
			this.map.setTileSource(TileImage.PHOTO);
			// Zoom levels 6 to 18 with 512-pixel PNG tiles; the provider and overlay are built
			// from the map view's context.
			ITileSource tileSource = new XYTileSource( "PHOTO_HYBRID",
	                ResourceProxy.string.vworld, 6, 18, 512, ".png",
	                new String[] { "http://xdworld.vworld.kr:8080/2d/Hybrid/service/" });
			this.tileProvider = new WMSMapTileProviderBasic(this.map.getMapView().getContext());
			tileProvider.setTileSource(tileSource);
			final TilesOverlay tilesOverlay = new TilesOverlay(this.tileProvider, this.map.getMapView().getContext());
			this.map.getMapView().setTileSource(this.map.getMapView().getTileProvider().getTileSource());
			// A transparent loading background keeps the photo layer underneath visible while
			// hybrid tiles load.
			tilesOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
			this.map.getMapView().getOverlays().add(tilesOverlay);
		}
	}
}
