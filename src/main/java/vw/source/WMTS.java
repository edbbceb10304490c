package vw.source;

import org.json.JSONObject;

public class WMTS extends TileImage {
	String params; //추가 매개변수
	String version; //WMTS 버전
	String layer; //layer 값
	String style; //style 값
	String format; //format 값
	String matrixSet; //row값

	vw.layer.Tile dimension; //Time
	String requestEncoding; //RestFUL / KVP 값
	
	JSONObject capabilities = new JSONObject(); //capabilites XML Input
	
	/**
	 * Returns true for any input. The capabilities call does not affect the result.
	 */
	public boolean checkParams(String params) {
		capabilities.getClass().getTypeParameters();
		
		return true;
	}

}
