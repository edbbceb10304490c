/*
 * Ties a touch event to its map, with a handled flag and a list of touches.
 */
package vw;

import java.util.ArrayList;

public	class MapTouchEvent {
	Map sender;
	boolean handled;
	ArrayList<MapTouch> touches;
	
	public	MapTouchEvent(Map map) {
		sender = map;
	}
}
