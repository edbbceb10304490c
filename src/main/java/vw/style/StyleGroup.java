/*
 * Bundles the marker, stroke, fill, text and circle parts of one style. Each argument-taking
 * constructor records in geoType the combination it was built with: "marker", "stroke", "fill",
 * "circle", "polygon" for stroke plus fill, or "marker2" for marker plus fill.
 */
package vw.style;

/**
 * 표준 Style
 * marker, stroke, fill, text에 대한 Style을 정의
 *
 */
public class StyleGroup {

	public String geoType;
	
	Marker marker;
	
	Stroke stroke;
	
	Fill fill;
	
	Text text;
	
	Circle circle;
	Icon layerTile;
	
	/**
	 * geoType stays null here, and later setMarker or setText calls never change it.
	 */
	public StyleGroup(){
	
	}
	
	//점기호(마커)
	public StyleGroup(Marker marker) {
        this.marker = marker;
        geoType = "marker";
    }
	
	//윤곽선
	public StyleGroup(Stroke stroke) {
		this.stroke = stroke;
		geoType = "stroke";
	}
	
	//채우기
	public StyleGroup(Fill fill) {
        this.fill = fill;
        geoType = "fill";
    }
	
	public StyleGroup(Circle circle) {
		this.circle = circle;
		geoType = "circle";
	}
	
	public StyleGroup(Stroke stroke, Fill fill) {
        this.stroke = stroke;
        this.fill = fill;
        geoType = "polygon";
    }
	
	public StyleGroup(Marker marker, Fill fill) {
        this.marker = marker;
        this.fill = fill;
        geoType = "marker2";
    }
	
	public Marker getMarker() {
        return marker;
    }
	
	public Stroke getStroke() {
        return stroke;
    }
	
	public Fill getFill() {
        return fill;
    }
	
	public Text getText() {
        return text;
    }

	public void setText(Text text) {
        this.text = text;
    }
	
	public void setMarker(Marker marker) {
	        this.marker = marker;
	    }
	
}
