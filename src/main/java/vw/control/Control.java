/*
 * Base for map controls: it keeps the owning map and an osmdroid resource proxy built from the map
 * view's context, and places buttons through a RelativeLayout shared by every control. setAlign
 * maps one of nine site values to vertical and horizontal gravity on that layout.
 */
package vw.control;

import android.view.Gravity;
import android.widget.RelativeLayout;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;

import vw.Map;
import vw.Pixel;
import vw.SiteAlignType;

public abstract class Control extends vw.Object {

	/**
	* 초기 생성자
	* @param map
	*/
	public Control(Map map) {
		this.map = map;
		// The id is the map's class name, so controls built for the same map share it.
		this.id = map.getClass().getName();

		mResourceProxy = new DefaultResourceProxyImpl(map.getMapView().getContext());
	}
	
	public Control(){
		
	}
	
	protected Map map;
	protected String id;
	protected SiteAlignType site = SiteAlignType.TOP_LEFT;

	protected Pixel position;
	protected SiteAlignType anchor = SiteAlignType.TOP_LEFT;

	/**
	 * Static, so one layout serves all controls; aligning any control moves every button, and rl
	 * must be set before setAlign is called.
	 */
	protected static RelativeLayout rl;
	protected ResourceProxy mResourceProxy;
	
	/**
	* 설정된 정렬위치값에 따라 기능아이콘들을 정렬하는 함수
	* @param type
	*/
	public void setAlign(SiteAlignType type) {
		// A null type keeps the current site and only reapplies it; an unlisted value falls back
		// to top left.
		if (type != null) {
			this.site = type;
		}
		
		switch (this.site) {
			case TOP_LEFT:
				rl.setVerticalGravity(Gravity.TOP);
				rl.setHorizontalGravity(Gravity.LEFT);
				break;
			case TOP_CENTER:
				rl.setVerticalGravity(Gravity.TOP);
				rl.setHorizontalGravity(Gravity.CENTER);
				break;
			case TOP_RIGHT:
				rl.setVerticalGravity(Gravity.TOP);
				rl.setHorizontalGravity(Gravity.RIGHT);
				break;
			case CENTER_LEFT:
				rl.setVerticalGravity(Gravity.CENTER);
				rl.setHorizontalGravity(Gravity.LEFT);
				break;
			case CENTER_CENTER:
				rl.setVerticalGravity(Gravity.CENTER);
				rl.setHorizontalGravity(Gravity.CENTER);
				break;
			case CENTER_RIGHT:
				rl.setVerticalGravity(Gravity.CENTER);
				rl.setHorizontalGravity(Gravity.RIGHT);
				break;
			case BOTTOM_LEFT:
				rl.setVerticalGravity(Gravity.BOTTOM);
				rl.setHorizontalGravity(Gravity.LEFT);
				break;
			case BOTTOM_CENTER:
				rl.setVerticalGravity(Gravity.BOTTOM);
				rl.setHorizontalGravity(Gravity.CENTER);
				break;
			case BOTTOM_RIGHT:
				rl.setVerticalGravity(Gravity.BOTTOM);
				rl.setHorizontalGravity(Gravity.RIGHT);
				break;
			default:
				rl.setVerticalGravity(Gravity.TOP);
				rl.setHorizontalGravity(Gravity.LEFT);
				break;
	    }	
	}

}
