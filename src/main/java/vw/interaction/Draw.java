/*
 * Draws one geometry onto the map's osmdroid MapView as an overlay, chosen by the shape type.
 * onDraw reads the geometry, type and style fields and converts vw coordinates to GeoPoints (y as
 * latitude, x as longitude). It then adds the overlay to the view's overlay list and invalidates
 * the view so it redraws. Geometry and style must be set first, because the line and polygon
 * branches cast and dereference them.
 */
package vw.interaction;

import android.util.Log;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.Polygon;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;

import vw.Coord;
import vw.Map;
import vw.geom.Circle;
import vw.geom.Geometry;
import vw.geom.Line;
import vw.style.StyleGroup;

public class Draw extends Pointer{
	
	
	private Map map;
	private Geometry geometry;
	/**
	 * Defaults to LINESTRING, so the one-argument constructor draws a line unless setType is
	 * called.
	 */
	private DrawShapeType type = DrawShapeType.LINESTRING;
	
	private StyleGroup style;
	
	public Draw(Map map) {
		super(map);
		this.map = map;
	}
	
	public Draw(Map map,Geometry geometry, DrawShapeType type, StyleGroup style) {
		super(map);
		this.map = map;
		this.geometry = geometry;
		this.type = type;
		this.style = style;
	}
	
	/**
	 * The line and polygon branches add a new overlay on each call without removing earlier ones.
	 * The geometry must be a Line for LINESTRING and a vw.geom.Polygon for POLYGON, or the cast
	 * throws ClassCastException.
	 */
	public void onDraw(){
		if(type.equals(DrawShapeType.LINESTRING)){
			Polyline polyLine = new Polyline(this.map.getMapView().getContext());
			ArrayList<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
			Line line = (Line) this.geometry;
			// GeoPoint takes latitude first, so a Coord with x=127, y=37 becomes GeoPoint(37,
			// 127).
			geoPoints.add(new  GeoPoint( line.getStart().getY(), line.getStart().getX()));
			geoPoints.add(new GeoPoint(line.getEnd().getY(), line.getEnd().getX()));
			polyLine.setColor(this.style.getStroke().getColor().iColor);
			polyLine.setPoints(geoPoints);
			this.map.getMapView().getOverlays().add(polyLine);
			Log.v("폴리라인", "폴리라인 갯수 : "+this.map.getMapView().getOverlays().size());
			this.map.getMapView().invalidate();
		}else if(type.equals(DrawShapeType.CIRCLE)){
			Circle circle = (Circle) this.geometry;
			this.map.getMapView().invalidate();
		}else if(type.equals(DrawShapeType.POLYGON)){
			Polygon polygonOverlay = new Polygon(this.map.getMapView().getContext());
			ArrayList<GeoPoint> geoPoints = new ArrayList<GeoPoint>();
			vw.geom.Polygon polygon = (vw.geom.Polygon) this.geometry;
			// Copies every coordinate in order, swapping to latitude-first as in the line branch.
			for(int i = 0; i< polygon.getcCrood().getArray().size(); i++){
				Coord cCoord = polygon.getcCrood().getArray().get(i);
				geoPoints.add(new GeoPoint(cCoord.getY(), cCoord.getX()));
			}
			polygonOverlay.setStrokeColor(this.style.getStroke().getColor().iColor);
			polygonOverlay.setStrokeWidth(2);
			polygonOverlay.setFillColor(this.style.getFill().getColor().iColor);
			polygonOverlay.setPoints(geoPoints);
			this.map.getMapView().getOverlays().add(polygonOverlay);
			this.map.getMapView().invalidate();
		}
	}
	
	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}

	public DrawShapeType getType() {
		return type;
	}

	
	public void setType(DrawShapeType type) {
		this.type = type;
	}
	
	public StyleGroup getStyle() {
		return style;
	}

	public void setStyle(StyleGroup style) {
		this.style = style;
	}
	 
}
