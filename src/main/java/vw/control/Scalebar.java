/*
 * Adds an osmdroid scale bar overlay to the map view at construction, placed near the bottom of
 * the display and limited in length by minWidth.
 */
package vw.control;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ScaleBarOverlay;

import vw.Map;

public class Scalebar extends Control {
	private ScalebarType stype = ScalebarType.LINE;
	private float minWidth;

	public Scalebar(Map map) {
		super(map);
		
		MapView mapview = map.getMapView();
		DisplayMetrics metrics = new DisplayMetrics();
		Activity activity = ((Activity) mapview.getContext());
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
        ScaleBarOverlay myScaleBarOverlay = new ScaleBarOverlay(mapview.getContext());
        
        // 최소 사이즈를 지정하지 않았을때 기본값 50을 적용한다
        if(minWidth==0){
        	// minWidth is still 0 when the constructor runs, so the 50 default applies: xdpi/2.54
        	// is pixels per centimeter, and its inverse times 50 is the length of 50 pixels in
        	// centimeters, e.g. 0.5 at 254 dpi.
        	minWidth=( (1 /(metrics.xdpi / 2.54f)) * 50);
        }else{
        	//지정수치를 화면 밀도에 맞게 환산해 스케일바 제한길이에 적용한다.
        	minWidth=((1/(metrics.xdpi / 2.54f)) * minWidth);
        }
        // 10 pixels from the left and 65 pixels above the display's full height.
        myScaleBarOverlay.setScaleBarOffset(10, metrics.heightPixels-65);
        myScaleBarOverlay.setMaxLength(minWidth);
        // Index 0 puts the scale bar first in the overlay list.
        mapview.getOverlays().add(0, myScaleBarOverlay);
        
        
	}
	
	public ScalebarType getStype() {
		return stype;
	}
	
	public void setStype(ScalebarType stype) {
		this.stype = stype;
	}
	
	public float getMinWidth() {
		return minWidth;
	}
	
	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

}
