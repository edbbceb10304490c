/*
 * Stores a polygon as a Collection of coordinates, set through the constructor or setcCrood and
 * read back with getcCrood. The measure and factory methods return 0.0 or null.
 */
package vw.geom;

import vw.Collection;
import vw.Coord;
import vw.Extent;

public class Polygon extends PointGroup {
	Collection<LinearRing> rings;
	Collection<Coord> cCoord;
	
	/**
	 * The argument is ignored, so both fields stay null.
	 */
	public Polygon(LinearRing rings){
		
	}
	
	public Polygon(Collection<Coord> cCoord ) {
		this.cCoord = cCoord;
	}

	public double getArea(){
		return 0.0;
	}
	public double getLength(){
		return 0.0;
	}
	
	public Coord getCenterPoint(){
		return null;
	}

	public Collection<Coord> getcCrood() {
		return cCoord;
	}

	public void setcCrood(Collection<Coord> cCoord) {
		this.cCoord = cCoord;
	}

	public static Polygon fromCircle(Circle circle, int sides){
		return null;
	}
	
	public static Polygon fromRegularShape(RegularShape regularShape){
		return null;
	}
	
	public static Polygon fromExtent(Extent extent){
		return null;
	}
	
	
}
