/*
 * Turns an image button into an area-measuring tool. A release on the idle button swaps the map's
 * double-tap listener for one that stores a map point per single tap and redraws a red, lightly
 * filled polygon through all points once there are two. A double tap then reprojects the points to
 * spherical Mercator, measures the ring with JTS and opens a popup with the area at the last
 * point. A release while measuring, or the double tap, restores a plain listener.
 */
package vw.control;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.Vworld2DAPI.R;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.MarkerInfoWindow;
import org.osmdroid.util.GeoPoint;

import vw.Collection;
import vw.Color;
import vw.Coord;
import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.geom.Line;
import vw.geom.Polygon;
import vw.source.Vector;
import vw.style.Fill;
import vw.style.Stroke;
import vw.style.StyleGroup;

public class Area extends ToolButton {
	/**
	 * True while idle, false while collecting points.
	 */
	private boolean isChecked=true;

	Point mCenterPoint=null;
	ArrayList<PointF> mVertexs=new ArrayList<PointF>();

	public Area (final Map map){
		super(map);
		
		this.map = map;
		mGestureDetector=map.getMapView().mGestureDetector;
			
		icon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_area);
		
		ImageView toolButton = new ImageView(rl.getContext());
		toolButton.setLayoutParams(rlLp);
		toolButton.setImageBitmap(icon);		
				
		toolButton.getLayoutParams().width = 90;
		toolButton.getLayoutParams().height = 90;
	
		// A press tints the button in both states; the release starts a measurement when idle and
		// cancels it, with no popup, when active.
		toolButton.setOnTouchListener(new View.OnTouchListener() {	
		
			public boolean onTouch(View v, MotionEvent event) {
				ImageView image = (ImageView) v;
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(isChecked) {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);
					} else {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);
						mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(isChecked) {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);
						isChecked = false;
					
						// A new listener is built per activation, so its coordList starts empty
						// for every measurement.
						mGestureDetector.setOnDoubleTapListener(new ToolButton.DoubleClickListener(){
							Pixel pixel;
							Line line;
							ArrayList<Coord> coordList = new ArrayList<Coord>();
							
							@Override
							public boolean onSingleTapConfirmed(MotionEvent event) {
								pixel = new Pixel();
								ArrayList<Line> lineList = new  ArrayList<Line>();
				
								//이미 그려진 그리기영역이 있을 경우 (= 다각형을 완성한 후 다시 단일클릭 했을 때) 이전에 그려진 데이터가 없도록 처리
								if(isChecked && coordList.size() > 1){
									coordList.clear();
									lineList.clear();
								}
																						
								pixel.setX((int) event.getX());
								pixel.setY((int) event.getY());
								
								//pixelCoord -> Coord
								Collection<Coord> cCoord = new Collection<Coord>();
									
								coordList.add(map.pixelToCoord(pixel));
								
								if (coordList.size() > 1) {
									for (int i = 0; i < coordList.size(); i++) {
										cCoord.add(coordList.get(i));
									}
									lineList.add(line);
									Polygon polygon = new Polygon(cCoord);
									
									Features features = new Features();
									Color sColor = new Color(255,0,0);
									Stroke stroke = new Stroke(sColor);
									Color fColor= new Color(0, 0, 0,30.0f);
									Fill fill = new Fill(fColor);
									StyleGroup sg=new StyleGroup(stroke, fill);

									// lineList holds exactly one entry here, so one feature is
									// added for the whole polygon.
									for (int i=0; i<lineList.size(); i++) {
										Feature feature = new Feature(map,polygon,sg);
										features.add(feature);
									}
									Vector polygonV = new Vector(features);
									
									// From the third point on, the map view's last overlay is
									// removed before the new layer is built, so the previous
									// preview is replaced if nothing was added after it; at two
									// points nothing is removed.
									if(coordList.size() > 2) {
										map.getMapView().getOverlays().remove(map.getMapView().getOverlays().size() - 1);
									}
										
									new vw.layer.Vector(map, polygonV);
								}
								return true;
							}
						
							@Override
							public boolean onDoubleTap(MotionEvent e) {	
								image.setColorFilter(0x00000000, PorterDuff.Mode.SRC_OVER);	
								isChecked=true;
								mGestureDetector.setOnDoubleTapListener(new ToolButton.DoubleClickListener());	
								
								final int cSize = coordList.size();
								
								// Fewer than three points ends the mode without a popup.
								if (cSize > 2) {
									Coord lastPoint = coordList.get(coordList.size() -1);
									// Coord holds longitude in X and latitude in Y; GeoPoint takes
									// latitude first.
									GeoPoint geoPoint = new GeoPoint(lastPoint.getY(), lastPoint.getX());

									Marker nodeMarker = new Marker(map.getMapView());
									nodeMarker.setPosition(geoPoint);
									Drawable nodeIcon = new BitmapDrawable(mResourceProxy.getBitmap(ResourceProxy.bitmap.marker_node));
									nodeMarker.setIcon(nodeIcon);
				
									double area=0;
									// Locale.US keeps a dot as the decimal separator for the WKT
									// parser, and the first vertex is repeated after the last to
									// close the ring: A,B,C gives POLYGON((A,B,C,A)).
									String newGeom="POLYGON((";
									for(int i=0; i<coordList.size();i++) {
										Coord coord= trans4326To900913(coordList.get(i));
										newGeom+=String.format(Locale.US, "%.4f", coord.getX())+" "+String.format(Locale.US, "%.4f", coord.getY())+",";
										
										if(i==coordList.size()-1) {
											coord=trans4326To900913(coordList.get(0));
											newGeom+=String.format(Locale.US, "%.4f", coord.getX())+" "+String.format(Locale.US, "%.4f", coord.getY());
										}
										
									}
									newGeom+="))";

									try {
										Geometry geometry= new WKTReader().read(newGeom);
										// Mercator stretches lengths by cosh(y / R): scale the area back to the earth's at the centroid
										area=geometry.getArea() / Math.pow(Math.cosh(geometry.getCentroid().getY() / 6378137), 2);
					
									} catch (ParseException e1) {
										e1.printStackTrace();
										// A parse failure ends the double tap without a popup.
										return true;
									}
									nodeMarker.setSnippet("총 면적");
									// From one million square meters the area is shown in square
									// kilometers with one decimal (2,345,678 gives 2.3); below
									// that it is shown as grouped whole square meters (850,000).
									if ((int) area >= 1000000) {
										nodeMarker.setSubDescription("<font color='#FF0000'><strong>" + String.format("%,.1f", area / 1000000.0)+ "</strong></font>㎢ ");
									} else {
										nodeMarker.setSubDescription("<font color='#FF0000'><strong>" + String.format("%,d", (int) area)+ "</strong></font>㎡");
									}
									InfoWindow infowindow = new MarkerInfoWindow(R.layout.popup, map.getMapView());
									infowindow.setmCheckPopup(true);
				
									infowindow.open(nodeMarker, geoPoint, 1, 2, 2);
									nodeMarker.setRotation(200);
								}
				
								return true;
							}
						});
					} else {
						image.setColorFilter(0x00000000, PorterDuff.Mode.SRC_OVER);
						isChecked=true;
						mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
					}
				}
				return true;
			}
		});
		rl.addView(toolButton);
	
	}
	
	/**
	 * Signed shoelace sum over mVertexs in list order, wrapping from the last vertex to the first;
	 * the sign follows the winding. The unit square (0,0),(1,0),(1,1),(0,1) gives terms 0,1,1,0,
	 * sum 2, area 1; an empty list skips the loop and returns 0.
	 */
	public double getArea() {
		double area = 0;
		
		// 다각형 중심좌표 초기화
		mCenterPoint = new Point();

		PointF p1, p2;
		double factor = 0;
		final int sizeOfVertexs = mVertexs.size();
		for (int firstIndex=0; firstIndex < sizeOfVertexs; firstIndex++) {
			// 마지막 꼭지점에서는 처음 꼭지점을 활용한다(+1)
			int secondIndex = (firstIndex+1) % sizeOfVertexs;
			
			p1 = mVertexs.get(firstIndex);
			p2 = mVertexs.get(secondIndex);
			
			factor = (p1.x * p2.y - p2.x * p1.y);
			area += factor;
		}
		
		area /= 2.0d;	// 면적 계산 완료
		
		return area;
	}
	
	/**
	 * Degrees to spherical Mercator meters: longitude 180 maps to 20037508.34, and y is ln(tan(45°
	 * + lat/2)) in degrees under the same scale, so latitude 0 gives 0 and latitudes near ±90 grow
	 * without bound.
	 */
	public Coord trans4326To900913(Coord coord) {
		double srcProjecX = coord.getX();
		double srcProjecY = coord.getY();
		
		double dstProjec[] = new double[2];
		
		dstProjec[0] = srcProjecX * 20037508.34 / 180.0;
		dstProjec[1] = Math.log(Math.tan(((90 + srcProjecY) * Math.PI) / 360.0)) / (Math.PI / 180.0);
		dstProjec[1] = dstProjec[1] * 20037508.34 / 180.0;
				
		return new Coord(dstProjec[0],dstProjec[1]);
	}
}
