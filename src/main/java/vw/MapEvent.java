/*
 * Turns taps on the map view into measuring and drawing tools for the Map held in sender. Each get
 * method replaces the double-tap listener on the map view's gesture detector with an anonymous
 * DoubleClickListener subclass. That subclass turns screen pixels into map coordinates through
 * sender.pixelToCoord and adds the results to sender as vector layers. The distance and area tools
 * collect points on single taps and report on a double tap, while the marker and popup tools act
 * on one tap. All tools except the recenter tool then put back a plain DoubleClickListener, which
 * passes taps to the overlays and handles double-tap zoom.
 */
package vw;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.Vworld2DAPI.R;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.Locale;

import org.metalev.multitouch.controller.MultiTouchController;
import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.MarkerInfoWindow;
import org.osmdroid.bonuspack.overlays.Polyline;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import vw.geom.Line;
import vw.geom.Polygon;
import vw.popup.Popup;
import vw.source.Vector;
import vw.style.StyleGroup;
import vw.style.Text;

public	class MapEvent implements android.view.View.OnTouchListener {
	
	private Map sender; 
	private boolean handled; 
	private boolean isChecked = true;
	
	private GestureDetector mapGesture;
	public	GestureDetector getMapGesture() {
		return mapGesture;
	}
	
	private MultiTouchController<Object> mMultiTouchController;
	
	public	MapEvent(Map map) {
		sender = map;
	}
	
	/**
	 * Without a multitouch controller, the event goes back to the view's own handler and that
	 * result is returned. With a controller, the controller receives the event and the event is
	 * always reported as consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (mMultiTouchController == null) {
			return v.onTouchEvent(event);
		}
		mMultiTouchController.onTouchEvent(event);
		return true;
	}
	
	/**
	 * The three touch-phase hooks only log and return true.
	 */
	public	boolean onTouchStart() {
		Log.v("맵 - 다운", "다운");
		
		return true;
	}
	
	public	boolean onTouchMove() {
		Log.v("맵 - 무브", "무브");
		
		return true;
	}
	
	public	boolean onTouchEnd() {
		Log.v("맵 - 업", "업");
		
		return true;
	}
	
	private MapView map;
	
	/**
	 * The points and the running total live in the anonymous listener, so each call starts a new,
	 * empty measurement. Single taps add points and draw the newest segment. A double tap shows
	 * the total and the travel times at the last point.
	 */
	public		void getDistance(final StyleGroup styleGroup) {
		sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener() {
			
			ArrayList<Coord>coordList = new ArrayList<Coord>();
			Pixel pixel ;
			Line line;
			Text text;
			Double totalDistance = 0.0;
			Features features;
			
			@Override
			public  boolean onSingleTapConfirmed(MotionEvent event) {
				pixel = new Pixel();
				ArrayList<Line> lineList = new ArrayList<Line>();
				sender.getMapView().getOverlayManager();
				pixel.setX((int) event.getX());
				pixel.setY((int) event.getY());
				
				// A segment needs two points, so the first tap only records its coordinate.
				coordList.add(sender.pixelToCoord(pixel));
				if(coordList.size() > 1){
					// Only the segment between the last two points is drawn, each as its own
					// vector layer, so earlier segments stay on the map.
					line = new Line(coordList.get(coordList.size()-2),coordList.get(coordList.size()-1));
					lineList.add(line);
					features = new Features();
					Feature feature = new Feature(sender, line, styleGroup);
					if(features.getArray() != null){
						// The id is one past the collection's current size, or 1 when the
						// collection has no array yet.
						feature.setId("feature_" + (features.getArray().size() + 1));
					}else{
						feature.setId("feature_" + 1);
					}
					features.add(feature);
					Vector lineV= new Vector(features);
					new vw.layer.Vector(sender, lineV);
					vw.geom.Point point = new vw.geom.Point(line.getStart());
					// The length of the segment is added to the running total that the double tap
					// reports.
					totalDistance = totalDistance + point.getDistanceToPoint(line.getEnd());
				}
				return true;
			}
			
			public	boolean onDoubleTap(MotionEvent e) {
				isChecked = true;
				int cSize = coordList.size();
				if(cSize >1){
					Coord lastPoint = coordList.get(coordList.size()-1);
					GeoPoint geoPoint = new GeoPoint(lastPoint.getY(),lastPoint.getX());
					
					Marker nodeMarker= new Marker(sender.getMapView());
					nodeMarker.setPosition(geoPoint);
					
					// These are minutes at 4000 m per hour on foot and 20000 m per hour by
					// bicycle, with the total taken as metres and truncated to an int. For 2500 m
					// that gives 2500*60/4000 = 37 minutes and 2500*60/20000 = 7 minutes.
					String wtime = getTimeString((int) (totalDistance * 60 / 4000));
					String btime = getTimeString((int) (totalDistance * 60 / 20000));

					// From 1000 up, the total is shown in km with one decimal, so 2500 gives
					// 2.5km. Below that it is shown as whole metres, such as 850m.
					if(totalDistance.intValue() >= 1000){
						nodeMarker.setSnippet("총 거리<br>도보<br>자전거");
						nodeMarker.setSubDescription(" <font color='#FF0000'><strong>" + String.format("%,.1f",totalDistance / 1000) + "</strong></font>km <br>"+ wtime + " <br> " +btime );
					}else{
						nodeMarker.setSnippet("<font color='#FF0000'><strong>"+ String.format("%,d", totalDistance.intValue()) + "</strong></font>m <br>"+ wtime + " <br>" +btime );
					}
					
					InfoWindow infowindow = new MarkerInfoWindow(R.layout.popup, sender.getMapView());
					infowindow.setmCheckPopup(true);
					
					infowindow.open(nodeMarker, geoPoint, 1, 2, 2);
					nodeMarker.setRotation(200);
					
				}
				// Putting back a plain listener ends the tool, even when fewer than two points
				// were tapped.
				sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
				return true;
			}
		});
	}

	/**
	 * Each tap adds a vertex and redraws the polygon. A double tap reports the area at the last
	 * vertex.
	 */
	public		void getArea(final StyleGroup styleGroup) {
		sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener() {
			ArrayList<Coord>coordList = new ArrayList<Coord>();
			Pixel pixel ;
            Line line;
			
			@Override
			public  boolean onSingleTapConfirmed(MotionEvent event) {
				pixel = new Pixel();
				ArrayList<Line> lineList = new ArrayList<Line>();

				pixel.setX((int) event.getX());
				pixel.setY((int) event.getY());

				Collection<Coord> cCoord = new Collection<Coord>();
				coordList.add(sender.pixelToCoord(pixel));

				// From the second tap on, the polygon is rebuilt from every point collected so
				// far.
				if(coordList.size() >1){
					for (int i = 0; i < coordList.size(); i++) {
						cCoord.add(coordList.get(i));
					}
					lineList.add(line);
					Polygon polygon= new Polygon(cCoord);
					Features features = new Features();
					// lineList is new for each tap and gets one entry, so exactly one polygon
					// feature is built.
					for (int i = 0; i < lineList.size() ; i++) {
						Feature feature = new Feature(sender, polygon, styleGroup) ;
						features.add(feature);
					}
					Vector polygonV= new Vector(features);

					// replace the polygon drawn for the previous tap
					if(coordList.size()>2){
						sender.getMapView().getOverlays().remove(sender.getMapView().getOverlays().size()-1);
					}
					new vw.layer.Vector(sender, polygonV);
				}
				return true;
			}
			
			public	boolean onDoubleTap(MotionEvent e) {
				isChecked = true;
				// The default listener is restored first, so the tool ends even with too few
				// points or a failed WKT read.
				sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
				int cSize = coordList.size();
				// An area needs at least three vertices, so with two or fewer no marker is shown.
				if(cSize >2){
					Coord lastPoint = coordList.get(coordList.size()-1);
					GeoPoint geoPoint = new GeoPoint(lastPoint.getY(),lastPoint.getX());
					
					Marker nodeMarker= new Marker(sender.getMapView());
					nodeMarker.setPosition(geoPoint);
					mResourceProxy = new DefaultResourceProxyImpl(sender.getMapView().getContext());
			        Drawable nodeIcon = new BitmapDrawable( mResourceProxy.getBitmap(ResourceProxy.bitmap.marker_node ));
			        nodeMarker.setIcon(nodeIcon);
			        
					double area = 0;
					// closed WKT polygon in EPSG:900913 metres
					String newGeom = "POLYGON((";
					// Each vertex is projected to metres and followed by a comma. On the last
					// vertex the first one is appended again to close the ring, so three points
					// give POLYGON((x0 y0,x1 y1,x2 y2,x0 y0)). Locale.US keeps the dot as the
					// decimal separator that WKT expects.
					for (int i = 0; i < coordList.size(); i++) {
						Coord coord = trans4326To900913(coordList.get(i));
						newGeom += String.format(Locale.US, "%.4f", coord.getX() ) + " " + String.format(Locale.US, "%.4f", coord.getY() ) + ",";
						if(i==coordList.size()-1){
							coord = trans4326To900913(coordList.get(0));
							newGeom += String.format(Locale.US, "%.4f", coord.getX() ) + " " + String.format(Locale.US, "%.4f", coord.getY()) ;
						}
					}
					newGeom += "))" ;
					
					try {
						Geometry geometry = new WKTReader().read(newGeom);
						// Mercator stretches lengths by cosh(y / R): scale the area back to the earth's at the centroid
						area = geometry.getArea() / Math.pow(Math.cosh(geometry.getCentroid().getY() / 6378137), 2);
					} catch (ParseException e1) {
						e1.printStackTrace();
						// If parsing fails, the stack trace is printed and no result is shown.
						return true;
					}
					nodeMarker.setSnippet("총 면적");
					// From 1,000,000 m² up, the area is shown in km² with one decimal, so
					// 2,500,000 gives 2.5. Below that it is shown as whole square metres.
					if((int)area >= 1000000){
						nodeMarker.setSubDescription("<font color='#FF0000'><strong>"+ String.format("%,.1f", area / 1000000)+ "</strong></font>㎢ ");
					}else{
					nodeMarker.setSubDescription("<font color='#FF0000'><strong>"+ String.format("%,d", (int)area) + "</strong></font>㎡");
					}
					InfoWindow infowindow = new MarkerInfoWindow(R.layout.popup, sender.getMapView());
					infowindow.setmCheckPopup(true);
					
					infowindow.open(nodeMarker, geoPoint, 1, 2, 2);
					nodeMarker.setRotation(200);
					
				}
				return true;
			}
		});
	}

	/**
	 * The next single tap places a marker feature styled by styleGroup at the tapped point,
	 * redraws the map and restores the default listener.
	 */
	public		void getMarker(final StyleGroup styleGroup) {
		sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener() {
			
			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				Pixel pixel = new Pixel();
				pixel.setX((int) event.getX());
				pixel.setY((int) event.getY());
				
				Features features = new Features();
				Feature feature = new Feature(sender, sender.pixelToCoord(pixel),styleGroup);
				feature.setId(styleGroup.getMarker().getClass().getSuperclass().getSimpleName());
				features.add(feature);
						
				Vector markerV = new Vector(features);
				new vw.layer.Vector(sender,markerV);
				sender.getMapView().invalidate();
				
				sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
				return true;
			}
		});
	}
	
	/**
	 * The next single tap shows popup with content at the tapped coordinate, and then the default
	 * listener returns.
	 */
	public 		void getPopup(final Popup popup,final String content) {
		sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				Pixel pixel = new Pixel();
				pixel.setX((int) event.getX());
				pixel.setY((int) event.getY());
				Coord coord = sender.pixelToCoord(pixel);
				
				popup.show(content, coord);
				sender.getMapView().invalidate();
				
				sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
				return true;
			}
		});
	}

	/**
	 * The parameter hides the sender field. This listener is not replaced afterwards, so every
	 * later single tap recenters the map.
	 */
	public		void getMap(final Map sender) {
		
		sender.getMapView().mGestureDetector.setOnDoubleTapListener(new DoubleClickListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				CameraPosition home = new CameraPosition();

				home.setCenter(new Coord(127.1898, 38.3049));
				Coord center = home.getCenter();
				GeoPoint mGeoPoint = new GeoPoint(0, 0, 0) ;
				// E6 values are degrees times 1e6, truncated: latitude 38.3049 becomes 38304900
				// and longitude 127.1898 becomes 127189800.
				mGeoPoint.setLatitudeE6((int) (center.getY()*1e6));
				mGeoPoint.setLongitudeE6((int) (center.getX()*1e6));

				sender.getMapView().getController().setCenter(mGeoPoint);

				return true;
			}
		});
		

	}
	private ResourceProxy mResourceProxy;
	
	/**
	 * Splits the minutes into hours and minutes and leaves out a zero part. For example, 75 gives
	 * 1시간 15분, 120 gives 2시간 and 45 gives 45분. A value of 0 gives the under-one-minute text.
	 */
	private		String getTimeString(int min) {
		int h = min / 60;
		int m = min % 60;
		
		if(h != 0 && m !=0){
			return "<font color='#FF0000'><strong>"+ h +"</strong></font>시간<font color='#FF0000'><strong> "+ m +"</strong></font>분";
		}
		else if(h != 0 && m == 0){
			return "<font color='#FF0000'><strong>"+ h +"</strong></font>시간 ";
		}
		else if(h == 0 && m != 0){
			return "<font color='#FF0000'><strong>"+ m +"</strong></font>분";
		}
		else{
			return "<font color='#FF0000'><strong>"+ 1 +"</strong></font>분 미만";
		}
	}

	private 	static final Point POINT_A = null;  
	private 	static final Point POINT_B = null;
	private	 	static final Point POINT_C = null; 
	private	 	Pixel pixel;
	/**
	 * Default tap handling, installed whenever a tool ends. Taps go to the map's overlay manager
	 * first.
	 */
	class DoubleClickListener implements GestureDetector.OnDoubleTapListener {
        // 이벤트 발생시에 호출되는 메소드
		public boolean onSingleTapConfirmed(MotionEvent e) {
        	return sender.getMapView().getOverlayManager()
                    .onSingleTapConfirmed(e, sender.getMapView());
        }


		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// If no overlay consumes the double tap and double-tap zoom is on, the tap is mapped
			// through the view's rotation and scale into mRotateScalePoint. The map then zooms in,
			// keeping that point fixed.
			if (sender.getMapView().getOverlayManager().onDoubleTap(e, sender.getMapView()))
	            return true;

	    if (sender.getMapView().mDoubleTapZoom) {
	      sender.getMapView().getProjection().rotateAndScalePoint((int) e.getX(), (int) e.getY(),
	                             sender.getMapView().mRotateScalePoint);
	      return sender.getMapView().zoomInFixing(sender.getMapView().mRotateScalePoint.x, sender.getMapView().mRotateScalePoint.y);
	    }
	    return false;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			return sender.getMapView().getOverlayManager().onDoubleTapEvent(e, sender.getMapView());
		}
    }
	
	boolean enabled = false;
	public	boolean isEnabled() {
		return enabled;
	}
	Polyline polyLine;
	/**
	 * Converts longitude/latitude degrees to spherical Mercator metres. x = lon * 20037508.34 /
	 * 180, and y = ln(tan((90 + lat) * π / 360)) turned into degrees and scaled the same way.
	 * Longitude 180 gives x = 20037508.34, and latitude 0 gives y = 0. Latitude must stay strictly
	 * between -90 and 90 for y to be finite.
	 */
	public	Coord trans4326To900913(Coord coord) {
		
		double srcProjecX = coord.getX();
		double srcProjecY = coord.getY();

		double[] dstProjec = { 0.0, 1.0 };
		dstProjec[0] = (srcProjecX * 20037508.34)/180;
		dstProjec[1] = Math.log(Math.tan((90 + srcProjecY) * Math.PI/ 360)) / (Math.PI / 180);
		dstProjec[1] = (dstProjec[1] * 20037508.34) / 180;
		return new Coord(dstProjec[0], dstProjec[1]);
	}
	
	Context context;
	
}
