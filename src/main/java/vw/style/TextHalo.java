package vw.style;

import vw.Color;

/**
 * 표준 Style
 * Text Halo
 *
 */
public class TextHalo {

	boolean enabled;
	
	Color color;
	
	int size;
	
	/**
	 * A new halo starts disabled, with a null color and size 0.
	 */
	public TextHalo(){
		
	}
}
