/*
 * Draws fixed-size squares where the user taps the map. getArea adds an event overlay, and each
 * single tap records a ShapeInfo and passes it to drawEach, which places four corners around the
 * center and draws them as a polygon feature. Tap centers also go into the static centerList.
 * getAllRegular redraws every stored center in a given style. A double tap sets the static
 * mIsValidateSingle flag to false, and taps are then ignored until getArea runs again.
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

public class RegularShape extends GeometryXY{
	
	
	Coord center;
	double radius;
	int sides;
	
	protected Map sender;
	Map map = new Map();
	
	/**
	 * Static list of every tapped shape, replayed by drawAll; initData does not clear it.
	 */
	private static ArrayList<ShapeInfo> mShapeInfoList = new ArrayList<ShapeInfo>(); 
	
	private StyleGroup mStyleGroup;
	
	static ArrayList<Coord> centerList = new ArrayList<Coord>();
	/**
	 * Nonzero only during a getAllRegular replay. drawEach resets it to 0 once it has drawn.
	 */
	static int regularCnt = 0;
	public RegularShape(Coord center, double radius, int sides) {
	}	

	public RegularShape(Map m){
		sender = m;
	}
	
	/**
	 * Wrapper drawEach method
	 */
	public void getArea(final StyleGroup styleGroup) {

		mStyleGroup = styleGroup;
		
		TestOverlay mapEventsOverlay = new TestOverlay(sender.getActivity(),
				new MapEventsReceiver() {

					@Override
					public boolean singleTapConfirmedHelper(MotionEvent event) {
						
						// multi 클릭 이벤트 비활성화를 위한 if문
						if (!mIsValidateSingle)
							return true;
						Pixel pixel = new Pixel();
						pixel.setX((int) event.getX());
						pixel.setY((int) event.getY());
						Coord cCoord = sender.pixelToCoord(pixel);
						
						ShapeInfo shapeInfo = new ShapeInfo(cCoord, mStyleGroup);
						mShapeInfoList.add(shapeInfo);
						drawEach(shapeInfo);
						return false;
					}

					@Override
					public boolean longPressHelper(MotionEvent p) {
						return false;
					}

				});

		// Each call adds one more overlay, and earlier ones stay in the map's list.
		sender.getMapView().getOverlays().add(mapEventsOverlay);

		mIsValidateSingle = true;

	}
	
	/**
	 * Draw single shape
	 * @param shapeInfo ShapeInfo object
	 */
	private void drawEach(ShapeInfo shapeInfo){
		
		// The edge point lies pRadius*cos(longitude)*360/35000 degrees east of the center at the
		// same latitude. At longitude 0 that is about 0.309 degrees east. At longitude 127, cos is
		// about -0.602, giving about -0.186, which is west.
		double pRadius = 30;
		Pixel centerPixel = shapeInfo.getPixel();
		
		StyleGroup styleGroup = shapeInfo.getStyleGroup();
		
		ArrayList<Line> lineList = new ArrayList<Line>();
		Collection<Coord> cCoord = new Collection<Coord>();
		
		ArrayList<Coord> coordList = new ArrayList<Coord>();
		Coord coord = sender.pixelToCoord(centerPixel);
		
		// Degree Radian Conversion: radian = degree * (D_PI/180);
		double lonRad = coord.getX() * (Math.PI / 180);
		double edgeLon = coord.getX() + pRadius * Math.cos(lonRad) * 360
				/ 35000;

		double edgeLat = coord.getY();

		Coord co = new Coord();
		co.setX(edgeLon);
		co.setY(edgeLat);

		Pixel tpixel = sender.coordToPixel(co);

		// Signed pixel distance, negative when the edge lands right of the center. Only its size
		// matters, because negating it rotates the square by 180 degrees onto itself.
		double sRadius = centerPixel.getX() - tpixel.getX();

		// Only a tap records its center. During a getAllRegular replay regularCnt is nonzero, so
		// stored centers are not added twice.
		if (regularCnt == 0) {
			Coord coord1 = sender.pixelToCoord(centerPixel);
			centerList.add(coord1);
		}

		// Angles (2i+1)*2π/8 are 45, 135, 225 and 315 degrees, so the corners form an axis-aligned
		// square. With sRadius 10 and center x 100, the first corner's x is 100-7.07, truncated to
		// 92.
		for (int i = 0; i < 4; i++) {
			Pixel pixel = new Pixel();
			pixel.setX((int) (centerPixel.getX() + sRadius * Math.sin((2 * i + 1)*2 * Math.PI / 8)* -1));
			pixel.setY((int) (centerPixel.getY() + sRadius * Math.cos((2 * i + 1)*2 * Math.PI / 8)* -1));
			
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

				// A polygon is drawn from the second corner on, so each square is drawn three
				// times, each time with one more corner.
				Polygon polygon = new Polygon(cCoord);

				Features features = new Features();
				Feature feature = new Feature(sender, polygon, styleGroup);
				features.add(feature);

				Vector lineV = new Vector(features);

				// 꼭짓점이 세 개 이상이면 마지막으로 추가된 오버레이를 지운다
				if (coordList.size() > 2) {
					// From the third corner, the last overlay is treated as this shape's previous
					// partial drawing and is removed.
					sender.getMapView()
							.getOverlays()
							.remove(sender.getMapView().getOverlays()
									.size() - 1);
				}

				new vw.layer.Vector(sender, lineV);
				// The center check above has already run, so resetting here lets later taps record
				// their centers again.
				regularCnt = 0;
			}

		}

	
	}
	
	/**
	 * Call drawEach method each for mShapeInfoList.
	 */
	private void drawAll(){
		for(ShapeInfo shapeInfo : mShapeInfoList){
			drawEach(shapeInfo);
		}
	}
	
	/**
	 * Draw all stored shapes.
	 * @param styleGroup Style of shape
	 */
	public void getAllRegular(final StyleGroup styleGroup){
		
		// Indexing stays stable because drawEach never appends to centerList while regularCnt is
		// nonzero.
		for(int i = 0 ; i < centerList.size() ; i++){
			
			ShapeInfo shapeInfo = new ShapeInfo(centerList.get(i), styleGroup);
			
			regularCnt++;
			drawEach(shapeInfo);
		
		}
	
	}
	
	
	// Setting shape style, pixel.
	private class ShapeInfo{
		
		private StyleGroup mStyleGroup;
		private Pixel mPixel;
		
		public ShapeInfo(){
		}
		
		public ShapeInfo(Coord coord, StyleGroup styleGroup){
			// The pixel is fixed at construction from the map's state at that moment.
			mPixel = sender.coordToPixel(coord);
			mStyleGroup = styleGroup;
		}
		
		public StyleGroup getStyleGroup(){
			return mStyleGroup;
		}
		
		public void setStyleGroup(StyleGroup styleGroup){
			mStyleGroup = styleGroup;
		}
		
		public Pixel getPixel(){
			return mPixel;
		}
		
		public void setPixel(Pixel pixel){
			mPixel = pixel;
		}
		
	}
	
	// Override MapEventsOVerlay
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

			Toast.makeText(mContext, "정다각형 생성종료", Toast.LENGTH_SHORT).show();
			mIsValidateSingle = false;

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
		// Resets only centerList and regularCnt; mShapeInfoList and mIsValidateSingle keep their
		// values.
		centerList = new ArrayList<Coord>();
		regularCnt = 0;
	}

	// Double TouchEvent발생 시, 클릭이벤트를 발생하지 않도록 함
	public static void regularClose() {
		mIsValidateSingle = false;
	}
}
