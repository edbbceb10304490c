/*
 * Collects tapped map positions as coordinates and shows them as marker features. getMarker adds
 * an event overlay whose single-tap handler converts the tapped pixel to a coordinate, stores it
 * in the static coordList and draws a marker layer for it. A double tap clears the static
 * mIsValidateSingle flag and so ends entry. allPoint redraws every stored point, selectPoint
 * redraws only the last one, and initData empties the list; all instances share both statics.
 */
package vw.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.MapEventsOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsReceiver;
import org.osmdroid.views.MapView;

import vw.Coord;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.style.StyleGroup;

public class Image extends Sourced{
	
	static ArrayList<Coord> coordList = new ArrayList<Coord>();
	
	vw.source.Image source;
	protected Map sender;
	
	public Image() {
		super();
	}
	
	
	public Image(vw.source.Image source) {
		super();
		this.source = source;
	}
	
	/**
	 * Only this constructor sets sender, which getMarker, allPoint and selectPoint dereference.
	 */
	public Image(Map map) {
		super();
		this.sender = map;
		this.mGestureDetector = map.getMapView().mGestureDetector;
	}
	protected GestureDetector mGestureDetector;	
	/**
	 * Turns tapping back on after adding the overlay, so a call after a double tap starts a new
	 * entry session; each call adds another overlay.
	 */
	public void getMarker(final StyleGroup styleGroup){
		
		final TestOverlay mapEventsOverlay = new TestOverlay(this.sender.getActivity(), new MapEventsReceiver() {
			
			@Override
			public boolean singleTapConfirmedHelper(MotionEvent event) {
				if(!mIsValidateSingle){
					return true;
				}
				Pixel pixel = new Pixel();
				pixel.setX((int) event.getX());
				pixel.setY((int) event.getY());
				Features features = new Features();
				Coord coord = sender.pixelToCoord(pixel);
				// Kept so allPoint and selectPoint can redraw it later; the list grows until
				// initData replaces it.
				coordList.add(coord);
				vw.Feature feature = new vw.Feature(sender, sender.pixelToCoord(pixel),styleGroup);
				features.add(feature);
				vw.source.Vector markerV = new vw.source.Vector(features);
				new vw.layer.Vector(sender, markerV);
				sender.getMapView().invalidate();
				return true;
			}
			
			@Override
			public boolean longPressHelper(MotionEvent p) {
				return false;
			}
		});
		this.sender.getMapView().getOverlays().add(mapEventsOverlay);
		mIsValidateSingle = true;
	}
	
	public void allPoint(StyleGroup styleGroup){
		vw.Feature feature = null;
		Features features = new Features();
		for(int i = 0; i< coordList.size(); i++){
			feature = new vw.Feature(sender, coordList.get(i), styleGroup);
			// The id is the simple name of the marker class's superclass: a marker of a class
			// extending a class named Marker gets "Marker".
			feature.setId(styleGroup.getMarker().getClass().getSuperclass().getSimpleName());
			features.add(feature);
		}
		vw.source.Vector markerV = new vw.source.Vector(features);
		new vw.layer.Vector(sender, markerV);
		sender.getMapView().invalidate();
	}
	
	public void selectPoint(StyleGroup styleGroup){
		if(this.coordList == null){
			return;
		}
		vw.Feature feature = null;
		Features features = new Features();
		// An empty list draws nothing; otherwise only the most recent tap, at index size-1, is
		// drawn.
		if(coordList.size() == 0){
			return;
		}
		feature = new vw.Feature(this.sender, coordList.get(this.coordList.size()-1), styleGroup);
		feature.setId(styleGroup.getMarker().getClass().getSuperclass().getSimpleName());
		features.add(feature);
		vw.source.Vector markerV = new vw.source.Vector(features);
		new vw.layer.Vector(this.sender, markerV);
		this.sender.getMapView().invalidate();
		
	}
	
	@Override
	public vw.source.Image getSource() {
		return source;
	}

	public void setSource(vw.source.Image source) {
		this.source = source;
	}
	
	public static void initData(){
		coordList = new ArrayList<Coord>();
	}
	
	public class TestOverlay extends MapEventsOverlay {

		private Context mContext;

	    public TestOverlay( Context ctx, MapEventsReceiver receiver) {
	        super(ctx, receiver);
	        mContext = ctx;
	    }

	    @Override
	    protected void draw(Canvas canvas, MapView mapView, boolean shadow) {
	    }

	    /**
	     * Returns false once it has turned tapping off, so other handlers still see the event. A
	     * double tap while tapping is already off is consumed.
	     */
	    @Override
	    public boolean onDoubleTap(MotionEvent e, MapView mapView) {
	    	
	    	if(!mIsValidateSingle){
	    		return true;
	    	}
	        Toast.makeText(mContext, "이미지-멀티포인트 생성종료", Toast.LENGTH_SHORT).show();
	        mIsValidateSingle = false;
	        
	        return false;
	    }
	}
	// while true, single taps add points; a double tap ends point entry
	private static boolean mIsValidateSingle = true;
	
	/**
	 * Ends tap entry without a double tap; getMarker turns it back on.
	 */
	public static void urlPointClose(){
	   		mIsValidateSingle = false;
	}
}
