package vw.source;

import java.util.ArrayList;

import org.json.JSONObject;

import vw.Feature;
import vw.ogc.Filter;

/**
 * url and params are passed up and not kept here. getFeatures returns null, and checkParams
 * accepts any input.
 */
public class WFS extends Vector {
	
	String version; //wfs 버전
	String params; //wfs 추가 매개변수

	String outputFormat; //출력 포맷 지정(json/geojson/gml3)
	int maxFeatures; //최대 피쳐 갯수
	JSONObject capabilities; //capabilities 문서
	Filter filter; //wfs 필터
	String typeNames; //Typenames
	

	public WFS(String url, String params) {
		super(url, params);
		
	}
	
	public ArrayList<Feature> getFeatures(Filter filter, String typeNames) {
		
		return null;
	}


	//파라미터 검토 함수
	public boolean checkParams(String params) {
		return true;
	}
	
}
