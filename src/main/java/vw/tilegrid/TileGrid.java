/*
 * Data holder describing a tile grid: tile size, zoom range, covered extent and the top-left
 * origin of the level-0 tile. Fields are only read and written through accessors; the extent pair
 * is named getExtetn and setExtetn.
 */
package vw.tilegrid;

import vw.Coord;
import vw.Extent;
import vw.Size;

/**
 *타일 그리드에 대한 정보 데이터
 *
 */
public class TileGrid extends vw.Object {

	private Size tileSize; // 타일크기
	private int minZoom;
	private int maxZoom;
	private Extent extent; // 영역
	private Coord origin; // 최상위 레빌인 0번째 타일의 좌상단 좌표

	public Size getTileSize() {
		return tileSize;
	}

	public void setTileSize(Size tileSize) {
		this.tileSize = tileSize;
	}

	public Extent getExtetn() {
		return extent;
	}

	public void setExtetn(Extent extent) {
		this.extent = extent;
	}

	public int getMinZoom() {
		return minZoom;
	}

	public void setMinZoom(int minZoom) {
		this.minZoom = minZoom;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	public Coord getOrigin() {
		return origin;
	}

	public void setOrigin(Coord origin) {
		this.origin = origin;
	}

}
