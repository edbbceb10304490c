/*
 * Draws five-pointed stars where the user taps the map. getArea replaces the previous event
 * overlay, held in the static mOverlay, with a new one. Each single tap on it records a ShapeInfo
 * and calls drawEach, which places five points around the center and draws them as a polygon
 * feature. Centers go into the static centerList, and getAllSpecial redraws them in a given style,
 * raising specialCnt so they are not stored again. A double tap sets mIsValidateSingle to false,
 * so later taps are ignored.
 */
package vw.geom;

import android.content.Context;
import android.graphics.Canvas;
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

public class SpecialShape extends GeometryXY {
	protected Map sender;

	Coord center;
	double radius;
	SpecialShapeType type = SpecialShapeType.STAR;

	private static ArrayList<ShapeInfo> mShapeInfoList = new ArrayList<ShapeInfo>();

	static ArrayList<Coord> centerList = new ArrayList<Coord>();
	/**
	 * Refers to the coordinate collection of the star most recently passed to drawEach, or to an
	 * empty one before any.
	 */
	static Collection<Coord> cCoord2 = new Collection<Coord>();
	private StyleGroup mStyleGroup;
	static int specialCnt = 0;

	public SpecialShape(Coord center, double radius, int sides) {
	}

	// Map 객체에 도형을 그리기 위한 생성자
	public SpecialShape(Map m) {
		sender = m;
	}

	public void getArea(final StyleGroup styleGroup) {

		mStyleGroup = styleGroup;

		SpecialShape.TestOverlay mapEventsOverlay = new TestOverlay(
				sender.getActivity(), new MapEventsReceiver() {

					@Override
					public boolean singleTapConfirmedHelper(MotionEvent event) {
						if (!mIsValidateSingle) {
							return true;
						}
						// 클릭한 좌표를 받아 좌표 리스트에 저장한다
						Pixel pixel = new Pixel();
						pixel.setX((int) event.getX());
						pixel.setY((int) event.getY());
						Coord cCoord = sender.pixelToCoord(pixel);
						
						// Init Object
						ShapeInfo shapeInfo = new ShapeInfo(cCoord, mStyleGroup);
						// add Object on ArrayList
						mShapeInfoList.add(shapeInfo);
						drawEach(shapeInfo);
						return false;
					}

					@Override
					public boolean longPressHelper(MotionEvent p) {
						return false;
					}

				});

		// The earlier overlay is dropped before the new one is added, so repeated getArea calls do
		// not stack tap overlays; on the first call mOverlay is still null.
		sender.getMapView().getOverlays().remove(mOverlay);
		sender.getMapView().getOverlays().add(mapEventsOverlay);
		mOverlay = mapEventsOverlay;

		mIsValidateSingle = true;
	}

	private void drawEach(ShapeInfo shapeInfo) {

		double pRadius = 30;
		Pixel centerPixel = shapeInfo.getPixel();
		StyleGroup styleGroup = shapeInfo.getStyleGroup();
		
		ArrayList<Line> lineList = new ArrayList<Line>();
		Collection<Coord> cCoord = new Collection<Coord>();
		
		ArrayList<Coord> coordList = new ArrayList<Coord>();
		cCoord2 = cCoord;
		Coord coord = sender.pixelToCoord(centerPixel);
		// Degree Radian Conversion: radian = degree * (D_PI/180);

		double lonRad = coord.getX() * (Math.PI / 180);
		// The edge is pRadius*cos(longitude)*360/35000 degrees from the center in longitude. At
		// longitude 0 that is about 0.309 degrees east, and at longitude 127 about 0.186 degrees
		// west.
		double edgeLon = coord.getX() + pRadius * Math.cos(lonRad) * 360
				/ 35000;

		double edgeLat = coord.getY();

		Coord co = new Coord();
		co.setX(edgeLon);
		co.setY(edgeLat);

		Pixel tpixel = sender.coordToPixel(co);

		// Signed pixel distance between center and edge. Its sign only mirrors the star through
		// the center.
		double sRadius = centerPixel.getX() - tpixel.getX();

		// Only taps store their center. A getAllSpecial replay has specialCnt nonzero, so its
		// centers are not added again.
		if (specialCnt == 0) {
			Coord coord1 = sender.pixelToCoord(centerPixel);
			centerList.add(coord1);
		}

		// Angles 4πi/5 are 0, 144, 288, 72 and 216 degrees, so each point skips one vertex of a
		// regular pentagon and the outline is a pentagram. With positive sRadius the first point
		// is directly above the center, since screen y grows downward.
		for (int i = 0; i < 5; i++) {
			Pixel pixel = new Pixel();
			pixel.setX((int) (centerPixel.getX() + sRadius
					* Math.sin((i * 2 * Math.PI) / 5 * 2) * -1));
			pixel.setY((int) (centerPixel.getY() + sRadius
					* Math.cos((i * 2 * Math.PI) / 5 * 2) * -1));

			coord = sender.pixelToCoord(pixel);

			coordList.add(coord);

			// Collection.add()를 이용하기 위하여 coordinate를 저장할 변수

			cCoord.add(coord);

			// 이전 꼭짓점과 현재 꼭짓점을 잇는 Line을 해당 자료구조에 추가
			if (coordList.size() > 1) {
				Line line = new Line(coordList.get(coordList.size() - 2),
						coordList.get(coordList.size() - 1));
				// 전체 선 관리 대비 변수
				lineList.add(line);

				// Drawing starts at the second point, so each star is drawn four times, each time
				// with one more point.
				Polygon polygon = new Polygon(cCoord);

				Features features = new Features();
				Feature feature = new Feature(sender, polygon, styleGroup);
				features.add(feature);

				Vector lineV = new Vector(features);

				// 꼭짓점이 세 개 이상이면 마지막으로 추가된 오버레이를 지운다
				if (coordList.size() > 2) {
					// From the third point, the last overlay is treated as this star's previous
					// partial drawing and is removed.
					sender.getMapView()
							.getOverlays()
							.remove(sender.getMapView().getOverlays()
									.size() - 1);
				}

				new vw.layer.Vector(sender, lineV);
				// The center check has already run, so this returns the counter to 0 for later
				// taps.
				specialCnt = 0;
			}

		}

	}

	public void getAllSpecial(final StyleGroup styleGroup) {

		// Indexing stays stable because drawEach does not append to centerList while specialCnt is
		// nonzero.
		for (int i = 0; i < centerList.size(); i++) {
			ShapeInfo shapeInfo = new ShapeInfo(centerList.get(i), styleGroup);
			specialCnt++;
			drawEach(shapeInfo);
		}
	}

	// Setting shape style, pixel.
	private class ShapeInfo {

		private StyleGroup mStyleGroup;
		private Pixel mPixel;

		public ShapeInfo() {
		}

		public ShapeInfo(StyleGroup styleGroup) {
			mStyleGroup = styleGroup;
		}

		public ShapeInfo(Coord coord, StyleGroup styleGroup) {
			// The pixel is fixed at construction from the map's state at that moment.
			mPixel = sender.coordToPixel(coord);
			mStyleGroup = styleGroup;
		}

		public StyleGroup getStyleGroup() {
			return mStyleGroup;
		}

		public void setStyleGroup(StyleGroup styleGroup) {
			mStyleGroup = styleGroup;
		}

		public Pixel getPixel() {
			return mPixel;
		}

		public void setPixel(Pixel pixel) {
			mPixel = pixel;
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

			Toast.makeText(mContext, "별 생성종료", Toast.LENGTH_SHORT).show();
			mIsValidateSingle = false;

			return false;
		}

	}

	// Double TouchEvent가 된 뒤에 클릭 비활성화
	private static boolean mIsValidateSingle = true;
	private static TestOverlay mOverlay;

	/**
	 * 새로 그리기 시 초기화
	 * 
	 */
	public static void initData() {
		// Resets only centerList and specialCnt; mShapeInfoList, mOverlay and mIsValidateSingle
		// keep their values.
		centerList = new ArrayList<Coord>();
		specialCnt = 0;
	}

	// Double TouchEvent발생 시, 클릭이벤트를 발생하지 않도록 함
	public static void specialClose() {
		mIsValidateSingle = false;
	}

}
