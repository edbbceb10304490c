/*
 * Draws a marker circle on an osmdroid map canvas. drawCircle projects a fixed home coordinate to
 * screen pixels, or the GeoPoint stored through setPointToDraw when one is set. It then paints a
 * large translucent black disc and a small faint blue dot at that pixel. The canvas, map view and
 * shadow flag it receives are kept in fields on each call.
 */
package vw.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

import vw.CameraPosition;
import vw.Coord;
import vw.Map;

/**
 * 표준 Style
  * Buffer/반경/주변반경원/데이터원 을 그린다
 *
 */
public class Circle extends StyleGroup {
	
	
	Fill fill;								//채우기
	
	Canvas canvas; 						//그림을 그릴 화면
	
	MapView mapView;				//그릴 지도
	
	Map map;
	
	boolean shadow; 					//그림자 or 아닌거 구분


	
	Coord center; //위치 좌료
	

	/* 원 그릴때 데이터 좌표값 */
	double mLon;								//경도
	
	double  mLat; 								//위도
	
	float mRadius;						//원의 반경
	
	Context context;
	CameraPosition home = new CameraPosition();
	
	GestureDetector mGestureDetector;
	
	
	/*원 그리는 데이터 */
	private GeoPoint pointToDraw;
	/**
	 * Passing null makes drawCircle fall back to the home coordinate.
	 */
	public void setPointToDraw(GeoPoint point) {
		pointToDraw = point;
	}
	
	public GeoPoint getPointToDraw() {
		return pointToDraw;
	}
	 
	/* 원그리기 메쏘드 */	
	public void drawCircle(Canvas canvas, MapView mapView, boolean shadow) {

			  this.canvas = canvas;
			  this.mapView = mapView;
			  this.shadow = shadow;
			  
			  Projection projection = mapView.getProjection();
				
				Point point = new Point();
				
				 // This resets home to the fixed coordinate on every call; below, x is used as
				 // longitude and y as latitude.
				 home.setCenter(new Coord(127.1898, 38.3049));
				  center = home.getCenter();
				  
				  //  좌표 -> GeoPoint 변환
			      GeoPoint mGeoPoint = new GeoPoint(0, 0, 0);
			      // Degrees are multiplied by 1E6 and truncated to int, so 38.3049 gives about
			      // 38304900 microdegrees of latitude.
			      mGeoPoint.setLatitudeE6((int) (center.getY() * 1E6));
			      mGeoPoint.setLongitudeE6((int) (center.getX() * 1E6));
				
				
				projection.toPixels(mGeoPoint, point); 
				// A set point replaces the home point, and the second toPixels overwrites point so
				// the circle lands there; otherwise the home pixels are just computed again.
				if (getPointToDraw() != null)
					mGeoPoint = getPointToDraw();
				mapView.getProjection().toPixels(mGeoPoint, point); 
				
				Paint outer = new Paint(Paint.ANTI_ALIAS_FLAG);
				// 0x30000000 is black at alpha 0x30 (48 of 255); the 130 below is a radius in
				// screen pixels, so the disc keeps its size at every zoom.
				outer.setColor(0x30000000);
				outer.setStyle(Paint.Style.FILL_AND_STROKE);
				//circle 그리기
				canvas.drawCircle(point.x, point.y, 130, outer);
				
				
				
				
				float RADIUS = 3;
				Paint highlight = new Paint();
		        highlight.setColor(Color.BLUE);
		        // Setting alpha after setColor overrides BLUE's opaque alpha, leaving the 3-pixel
		        // dot at 25 of 255.
		        highlight.setAlpha(25);
		        highlight.setAntiAlias(true);
		        highlight.setStyle(Paint.Style.FILL);
		       

		        canvas.drawCircle(point.x, point.y, RADIUS, highlight);

		}
	
	    /**
	     * Returning true from all three callbacks marks every tap and double tap as handled.
	     */
	    class DoubleClickListener implements GestureDetector.OnDoubleTapListener {

          @Override
          public boolean onSingleTapConfirmed(MotionEvent e) {
              return true;
          }

          @Override
          public boolean onDoubleTap(MotionEvent e) {
              return true;
          }

          @Override
          public boolean onDoubleTapEvent(MotionEvent e) {
              return true;
          }
      }
	

		
}
