package vw.style;

import android.graphics.Typeface;

import vw.Pixel;

/**
 * 표준 Style
 * text에 대한 Style을 정의 
 *
 */
public class Text extends ScaleStyle {
	
	boolean rotateWithView; //뷰 회전에 따라 변경
	HorizontalAlign textAlign;
	
	Pixel offset;
	
	Typeface font;
	
	//폰트 배경의 효과설정
	TextHalo halo;
	TextBackground background;
	
	String text; //텍스트
	
	float rotation;
	
	/**
	 * Only text is set. Every other field keeps its default of null, false or 0.
	 */
	public Text(String text){
		this.text = text;
	}
	
	

}
