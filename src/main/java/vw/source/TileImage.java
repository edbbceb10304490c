/*
 * Holds a tile-apply ratio and five preset base-map tiles. Each preset is built once, when the
 * class loads, by its own static factory.
 */
package vw.source;

import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.tilesource.XYTileSource;

public class TileImage extends Tile {

	
	/**
	 * Defaults to 1 and is only stored and returned here.
	 */
	private int tileApplyRatio = 1;
	
	public int getTileApplyRatio() {
		return tileApplyRatio;
	}

	public void setTileApplyRatio(int tileApplyRatio) {
		this.tileApplyRatio = tileApplyRatio;
	}



	//일반지도
	public final static Tile GRAPHIC = getGraphic();
	//일반지도 흑백
	public final static Tile GRAPHIC_GRAY = getGraphic_gray();
	//일반지도 야간
	public final static Tile GRAPHIC_NIGHT = getGraphic_night();
	//위성사진
	public final static Tile PHOTO = getPhoto();
	//하이브리드
	public final static Tile PHOTO_HYBRID = getPhoto_Hybrid();

	//getGraphic
		private static Tile getGraphic() {
		// Each preset is a plain Tile wrapping an XY tile source with zoom 6 to 18, 512-pixel
		// tiles and PNG images; only PHOTO uses JPEG.
		Tile graphic= new Tile();
		
		// The XY tile source takes a name, a resource string, the minimum and maximum zoom, the
		// tile size, the image extension and the base URLs tiles are requested from.
		graphic.setTile(new XYTileSource("GRAPHIC", ResourceProxy.string.vworld,
				6, 18, 512, ".png", new String[] { "http://xdworld.vworld.kr:8080/2d/Base/service/"}));
	
		
		return graphic;
	}
	
		//getGraphic_gray
		private static Tile getGraphic_gray() {
			Tile graphic_gray= new Tile();
			
			graphic_gray.setTile(new XYTileSource("GRAPHIC_GRAY", ResourceProxy.string.vworld,
					6, 18, 512, ".png", new String[] { "http://xdworld.vworld.kr:8080/2d/gray/service/"}));
		
			
			return graphic_gray;
		}
	
		//getGraphic_night
		private static Tile getGraphic_night() {
			Tile graphic_night= new Tile();
			
			graphic_night.setTile(new XYTileSource("GRAPHIC_NIGHT", ResourceProxy.string.vworld,
					6, 18, 512, ".png", new String[] { "http://xdworld.vworld.kr:8080/2d/midnight/service/"}));
		
			
			return graphic_night;
		}
	
		//getPhoto
		private static Tile getPhoto() {
			Tile photo= new Tile();
			
			photo.setTile(new XYTileSource("PHOTO", ResourceProxy.string.vworld,
					6, 18, 512, ".jpeg", new String[] { "http://xdworld.vworld.kr:8080/2d/Satellite/service/"}));
			return photo;
		}
		
		//getPhoto_Hybrid
		private static Tile getPhoto_Hybrid() {
			Tile photo_Hybrid= new Tile();
			
			photo_Hybrid.setTile(new XYTileSource("PHOTO_HYBRID", ResourceProxy.string.vworld,
					6, 18, 512, ".png", new String[] { "http://xdworld.vworld.kr:8080/2d/Hybrid/service/"}));
		return photo_Hybrid;
	}
}
