/*
 * Holds size, margins, fill style and enable and auto-size flags for text backgrounds.
 */
package vw.style;

import vw.Size;

/**
 * 표준 Style
 * Text Background
 *
 */
public class TextBackground {

	Size size;
	Size margins;
	Fill style;
	
	boolean enabled;
	boolean autoSize;
	
	public TextBackground(){
		
	   }
	
}
