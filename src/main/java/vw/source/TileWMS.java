/*
 * Holds the WMS request settings that the WMS tile layer turns into a GetMap URL. The defaults are
 * version 1.3.0, PNG format, transparency on and an empty API key.
 */
package vw.source;

import android.content.Context;

import org.json.JSONObject;

import vw.Coord;

public class TileWMS extends TileImage {
	/**
	 * When non-empty, this replaces all generated query parameters in the tile URL.
	 */
	private String params; //추가 매개변수
	private String version = "1.3.0"; //WMS 버전
	private String layers; //추가 매개변수
	private String styles; //추가 매개변수
	private boolean transparent = true; //추가매개변수
	private String format = "png"; //추가매개변수
	private int gutter; //관리
	private String apiKey = ""; //key
	private JSONObject capabilities; //capabilities 문서 필요시 나누기 가능
	private Coord point; //	입력값
	private static Context mContext; //통신
	
	//파라미터 검토 함수
	public boolean checkParams(String params) {
		// Accepts any input: it returns true whatever params holds.
		return true;
	}
	
	/**
	 * Only stores the point and layers. Overwriting layers changes the LAYERS value of any GetMap
	 * URL built afterwards.
	 */
	public void getFeatureInfo(Coord point, String layers) {
		this.point = point;
		this.layers = layers;

	}


	public String getParams() {
		return params;
	}


	public void setParams(String params) {
		this.params = params;
	}


	public String getVersion() {
		return version;
	}


	public void setVersion(String version) {
		this.version = version;
	}


	public String getLayers() {
		return layers;
	}


	public void setLayers(String layers) {
		this.layers = layers;
	}


	public String getStyles() {
		return styles;
	}


	public void setStyles(String styles) {
		this.styles = styles;
	}


	public boolean isTransparent() {
		return transparent;
	}


	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}


	public String getFormat() {
		return format;
	}


	public void setFormat(String format) {
		this.format = format;
	}


	public int getGutter() {
		return gutter;
	}


	public void setGutter(int gutter) {
		this.gutter = gutter;
	}


	public JSONObject getCapabilities() {
		return capabilities;
	}


	public String getApiKey() {
		return apiKey;
	}


	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}


	
	


}
