/*
 * Abstract base for point symbol styles such as Icon. It holds placement and transform settings:
 * an anchor that starts at BOTTOM_CENTER, a pixel offset, a rotation angle starting at zero, a
 * view-rotation flag and a size multiplier. The accessors only read and write these fields, with
 * no checks.
 */
package vw.style;

import vw.Pixel;
import vw.SiteAlignType;

/**
 * 표준 Style
 * Point/마커(Marker)/점기호
 *
 */
public abstract class Marker extends ScaleStyle {

	SiteAlignType anchor = SiteAlignType.BOTTOM_CENTER; //핀 상대적 위치 지정
	Pixel offset; 																//오프셋
	boolean rotateWithView; 											//뷰 회전에 따라 변경 
	float rotation = 0.0f; 														//회전 모양에 대한 각도
	/**
	 * Starts at 0, as Java zeroes unset floats, until setMultiplier is called.
	 */
	float multiplier; 																//마커 크기 조절
	
	 public SiteAlignType getAnchor() {
	        return anchor;
	    }

	    public void setAnchor(SiteAlignType anchor) {
	        this.anchor = anchor;
	    }
	 
	 public Pixel getOffset() {
	        return offset;
	    }

	    public void setOffset(Pixel offset) {
	        this.offset = offset;
	    }
	    
	    public boolean isRotateWithView() {
	        return rotateWithView;
	    }

	    public void setRotateWithView(boolean rotateWithView) {
	        this.rotateWithView = rotateWithView;
	    }
	 
	    public float getRotation() {
	        return rotation;
	    }

	    public void setRotation(float rotation) {
	        this.rotation = rotation;
	    }

	    public float getMultiplier() {
	        return multiplier;
	    }

	    public void setMultiplier(float multiplier) {
	        this.multiplier = multiplier;
	    }
	    

}
