/*
 * Lets the user outline a polygon by tapping the map. getArea adds an event overlay. Each single
 * tap turns the tapped pixel into a map coordinate, appends it to the static coordList and redraws
 * one polygon through every point so far. A long press with three or more points clears coordList
 * so the next tap starts a new shape. A double tap with three or more points sets the static
 * mIsValidateSingle flag to false, and taps are then ignored until getArea sets it again.
 */
package vw.geom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.MapEventsOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsReceiver;
import org.osmdroid.views.MapView;

import vw.Collection;
import vw.Coord;
import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.source.Vector;
import vw.style.StyleGroup;

public class MultiPolygon extends MultiGeometry{
	protected Map sender;
	ArrayList<Polygon> polygons;
	private StyleGroup mStyleGroup;

	/**
	 * Static, so every instance and overlay shares these points, kept in tap order; initData
	 * replaces the list.
	 */
	static ArrayList<Coord> coordList = new ArrayList<Coord>();
	
	public MultiPolygon(Map m) {
		sender = m;
	}

	public MultiPolygon(ArrayList<Polygon> polygons) {
		this.polygons = polygons;
	}

	public void getArea() {

	}

	public void Length() {

	}

	public void getCenterPoint() {

	}

	public void getArea(final StyleGroup styleGroup) {

		mStyleGroup = styleGroup;

		TestOverlay mapEventsOverlay = new TestOverlay(sender.getActivity(),
				new MapEventsReceiver() {

					Pixel pixel;
					Line line;

					@Override
					public boolean singleTapConfirmedHelper(MotionEvent event) {
						if (mIsValidateSingle == false) {
							return true;
						}

						// 클릭한 좌표를 받아 좌표 리스트에 저장한다
						pixel = new Pixel();

						ArrayList<Line> lineList = new ArrayList<Line>();

						pixel.setX((int) event.getX());
						pixel.setY((int) event.getY());

						// Collection.add()를 이용하기 위하여 coordinate를 저장할 변수
						Collection<Coord> cCoord = new Collection<Coord>();
						
						// Each tap copies the whole list into a new Collection, so the third tap
						// builds a polygon through all three points rather than just the new one.
						coordList.add(sender.pixelToCoord(pixel));
						if (coordList.size() >= 0) {
							for (int i = 0; i < coordList.size(); i++) {
								cCoord.add(coordList.get(i));
							}
							lineList.add(line);
						}


						Polygon polygon = new Polygon(cCoord);

						Features features = new Features();
						Feature feature = new Feature(sender, polygon,
								styleGroup);
						features.add(feature);

						Vector polygonV = new Vector(features);

						// 점이 세 개 이상이면 마지막으로 추가된 오버레이를 지운다
						if (coordList.size() > 2) {
							// From the third point on, the last overlay in the map's list is
							// removed first, on the assumption that it is the previous tap's
							// polygon, so the outline is replaced rather than stacked.
							sender.getMapView()
									.getOverlays()
									.remove(sender.getMapView()
											.getOverlays().size() - 1);
						}

						new vw.layer.Vector(sender,
								polygonV);
						return true;
					}

					@Override
					public boolean longPressHelper(MotionEvent e) {
						if(mIsValidateSingle == false){
							return true;
						}
						
						// With fewer than three points the list is kept so drawing can continue;
						// with three or more it is cleared and the next tap begins a new polygon.
						if (coordList.size() < 3) {
							Toast.makeText(sender.getActivity(), "세 점이상 그리세요.",
									Toast.LENGTH_SHORT).show();
						}

						else if (coordList.size() >= 3) {
							coordList.clear();
							Toast.makeText(sender.getActivity(),
									"새로운 멀티폴리곤 생성 시 지도 터치",
									Toast.LENGTH_SHORT).show();
						}
						return false;
					}
				});
		
		sender.getMapView().getOverlays().add(mapEventsOverlay);

		mIsValidateSingle = true;

		// Polygon을 새로 그릴 시 coordList에 저장된 점의 리스트를 비운다
		if (coordList.size() >= 3) {
			// A finished shape of three or more points is dropped here, but a shorter list carries
			// over into the new session.
			coordList.clear();
		}

	}

	// MultiGeometry의 Click 이벤트 재정의를 위한 클래스
	public class TestOverlay extends MapEventsOverlay {

		private Context mContext;

		public TestOverlay(Context context, MapEventsReceiver receiver) {
			super(context, receiver);
			mContext = context;
		}

		@Override
		protected void draw(Canvas c, MapView osmv, boolean shadow) {

		}

		@Override
		public boolean onDoubleTap(MotionEvent e, MapView mapView) {
			if (mIsValidateSingle == false) {
				return true;
			}

			// With fewer than three points the double tap calls getArea again, which adds another
			// overlay while taps stay enabled.
			if (coordList.size() < 3) {
				Log.i("Double Line", "Double Line.size : " + coordList.size());
				mIsValidateSingle = true;
				getArea(mStyleGroup);
				Toast.makeText(sender.getActivity(), "세 점이상 그리세요.", Toast.LENGTH_SHORT).show();
			} else if (coordList.size() >= 3) {
				Toast.makeText(mContext, "멀티폴리곤 생성종료", Toast.LENGTH_SHORT).show();
				mIsValidateSingle = false;
			}

			return false;
		}
	}

	// Double TouchEvent가 된 뒤에 클릭 비활성화
	private static boolean mIsValidateSingle = true;

	/**
	 * 새로 그리기 시 초기화
	 * 
	 */
	public static void initData() {
		coordList = new ArrayList<Coord>();
	}

	// Double TouchEvent발생 시, 클릭이벤트를 발생하지 않도록 함
	public static void multiPolygonClose() {
		mIsValidateSingle = false;
	}

	
	
}
