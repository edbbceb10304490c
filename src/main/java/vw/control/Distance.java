/*
 * Turns an image button into a distance-measuring tool. A release on the idle button installs a
 * double-tap listener that turns each single tap into a map point, draws a red segment from the
 * previous point and adds its length to a running total. The double tap opens a popup with the
 * total and walking and cycling times at the last point, then restores a plain listener and clears
 * the points. A release while measuring cancels the mode.
 */
package vw.control;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.Vworld2DAPI.R;

import java.util.ArrayList;

import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.overlays.InfoWindow;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.bonuspack.overlays.MarkerInfoWindow;
import org.osmdroid.util.GeoPoint;

import vw.Color;
import vw.Coord;
import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.geom.Line;
import vw.geom.Point;
import vw.source.Vector;
import vw.style.Stroke;
import vw.style.StyleGroup;
import vw.style.Text;

public class Distance extends ToolButton {
	/* 거리 측정 버튼 클릭 상태 체크*/
	private boolean isChecked = true;
	
	/**
	 * Static, so every Distance instance shares one point list; it is cleared only on a double
	 * tap.
	 */
	static ArrayList<Coord> coordList = new ArrayList<Coord>();

	public Distance(final Map map) {
		super(map);

		mGestureDetector = map.getMapView().mGestureDetector;

		icon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_distance);

		ImageView toolButton = new ImageView(rl.getContext());
		toolButton.setLayoutParams(rlLp);
		toolButton.setImageBitmap(icon);

		toolButton.getLayoutParams().width = 90;
		toolButton.getLayoutParams().height = 90;

		toolButton.setOnTouchListener(new View.OnTouchListener() {
			Features features;

			public boolean onTouch(View v, MotionEvent event) {
				ImageView image = (ImageView) v;
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(isChecked) {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);						
					} else {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);
						mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
					}									
				} 
				else if (event.getAction() == MotionEvent.ACTION_UP) {	
					if(isChecked) {
						image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);
						isChecked=false;	
						
						mGestureDetector.setOnDoubleTapListener(new ToolButton.DoubleClickListener(){
							Pixel pixel;
							Line line;
							Text text;
							// Owned by the listener built on each activation, so every measurement
							// starts its total at zero.
							Double totalDistance = 0.0;
								
							@Override
							public boolean onSingleTapConfirmed(MotionEvent event) {
								pixel = new Pixel();
								ArrayList<Line> lineList = new ArrayList<Line>();

								pixel.setX((int) event.getX());
								pixel.setY((int) event.getY());
								coordList.add(map.pixelToCoord(pixel));

								if(coordList.size() > 1) {
									// Only the newest segment is styled and added, from the
									// second-to-last point to the last.
									line = new Line(coordList.get(coordList.size() -2), coordList.get(coordList.size() - 1));
									lineList.add(line);
		
									features = new Features();
									
									Color color = new Color(255, 0, 0);
									Stroke stroke = new Stroke(color);
									StyleGroup sg = new StyleGroup(stroke);
									Feature feature = new Feature(map, line, sg);
									
									if (features.getArray() != null)
										feature.setId("feature" + "_" + (features.getArray().size() + 1));
									else
										feature.setId("feature_1");
									
									features.add(feature);
									Vector lineV = new Vector(features);
				
									new vw.layer.Vector(map, lineV);
									Point point = new Point(line.getStart());
									// The popup treats this running sum as meters.
									totalDistance += point.getDistanceToPoint(line.getEnd());
								}
								
								return true;
							}
							
							@Override
							public boolean onDoubleTap(MotionEvent e) {
								image.setColorFilter(0x00000000, PorterDuff.Mode.SRC_OVER);
								isChecked=true;

								final int cSize = coordList.size();
								// At least one segment is needed for a popup; the points are
								// cleared below either way.
								if (cSize > 1) {
									Coord lastPoint = coordList.get(coordList.size() -1);
									GeoPoint geoPoint = new GeoPoint(lastPoint.getY(), lastPoint.getX());

									Marker nodeMarker = new Marker(map.getMapView());
									nodeMarker.setPosition(geoPoint);

									// Minutes at 4 km/h on foot and 20 km/h by bicycle, truncated:
									// 2500 m gives 2500*60/4000 = 37 minutes walking and 7
									// cycling.
									final String wtime = getTimeString((int) (totalDistance * 60 / 4000));
									final String btime = getTimeString((int) (totalDistance * 60 / 20000));

									// From 1000 m the distance is shown in kilometers with one
									// decimal (2500 m gives 2.5) and the labels go in the snippet;
									// below that everything goes in the snippet as whole meters.
									if (totalDistance.intValue() >= 1000) {
										nodeMarker.setSnippet("총 거리<br>도보<br>자전거");
										nodeMarker.setSubDescription(" <font color='#FF0000'><strong>" + String.format("%,.1f", totalDistance/1000.0) + "</strong></font>km <br>" + wtime +" <br> "+ btime);
									} else {
										nodeMarker.setSnippet("<font color='#FF0000'><strong>" + String.format("%,d", totalDistance.intValue()) + "</strong></font>m <br>" + wtime + " <br>" + btime);
									}
									InfoWindow infowindow = new MarkerInfoWindow(R.layout.popup, map.getMapView());
									infowindow.setmCheckPopup(true);

									infowindow.open(nodeMarker, geoPoint, 1, 2, 2);
									nodeMarker.setRotation(200);
									
									Log.v("로테이션", "로테이션 몇  : " + nodeMarker.getRotation());
								}

								// Clearing the static list ends the measurement, so the next
								// activation starts with no points.
								mGestureDetector.setOnDoubleTapListener(new DoubleClickListener());
								coordList.clear();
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
	 * Splits minutes into hours and remaining minutes and omits a zero part: 125 gives 2 hours 5
	 * minutes, 120 gives 2 hours, and 0 gives the less-than-one-minute label.
	 */
	private String getTimeString(int min) {
		int h= min/60;
		int m = min % 60;

		if(h != 0 && m !=0) {
			return "<font color='#FF0000'><strong>" + h + "</strong></font>시간" + "<font color='#FF0000'><strong> " + m + "</strong></font>분";
		} else if (h != 0 && m == 0) {
			return "<font color='#FF0000'><strong>" + h + "</strong></font>시간 ";
		} else if (h == 0 && m != 0) {
			return "<font color='#FF0000'><strong>" + m + "</strong></font>분";
		} else {
			return "<font color='#FF0000'><strong>1</strong></font>분 미만";
		}
	}
}
