/*
 * Describes where a vector layer gets its data: either a features list, or a format, in which case
 * the layer reads KML from the URL for the XML format.
 */
package vw.source;

import vw.Features;

public class Vector extends Source {
	Features features; //객체리스트
	String format; // 읽어오는 방식
	boolean editable = false; //사용자 입력방식
	
	
	public Vector(Features features){
		this.features = features;
	}
	
	public Vector(String format){
		this.format = format;
	}
	

	/**
	 * Stores neither argument, so features and format both stay null.
	 */
	public Vector(String url, String params) {
		
	}
	
	public boolean save() {
		return false;
	}

	
	public String getFormat() {
		return format;
	}

	
	public void setFormat(String format) {
		this.format = format;
	}

	public Features getFeatures() {
		return features;
	}

	
	public void setFeatures(Features features) {
		this.features = features;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	
	
	
}
