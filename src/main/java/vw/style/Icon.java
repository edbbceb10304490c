/*
 * Pushpin or icon marker style holding an image source, an optional target size and a stretch mode
 * that starts as NONE.
 */
package vw.style;

import vw.Size;

/**
 * 표준 Style
 * 핀/아이콘(Pushpin/Icon)
 *
 */
public class Icon extends Marker {

	String src; 											//이미지 소스 
	Size size; 												//지정된 크기로 아이콘을 조절해준다.
	ImageStretch stretch = ImageStretch.NONE; 
	
	public Icon() {
	}
	
	public Icon(String src) {
        this.src = src;
    }
	
	 public String getSrc() {
	        return src;
	    }
	
	 /**
	  * Returns a fixed hosted pushpin image address whatever src holds, so setSrc never affects
	  * it.
	  */
	 public String getSrcImage() {		
				return "http://maps.google.com/mapfiles/ms/icons/red-pushpin.png";	
	    }
	
	 public void setSrc(String src) {
	        this.src = src;
	    }
	 
	 public Size getSize() {
	        return size;
	    }

	    public void setSize(Size size) {
	        this.size = size;
	    }
	    
	    public ImageStretch getStretch() {
	        return stretch;
	    }

	    public void setStretch(ImageStretch stretch) {
	        this.stretch = stretch;
	    }
	
}
