/*
 * Base for controls whose LinearLayout ll keeps its first child as a header and can hide or show
 * every later child; subclasses must assign ll before either setter runs.
 */
package vw.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import vw.Map;

public abstract class Collapsible extends Control {

	/**
	* 초기 생성자
	* @param map
	*/
	public Collapsible(Map map) {
		super(map);
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}
	
	public Collapsible() {
	
	}
	
	protected LinearLayout ll;
	protected RelativeLayout.LayoutParams params;

	protected ToolButton toolButton;

	protected boolean collapsed = false;
	protected boolean collapsible = true;

	public boolean isCollapsed() {
		return this.collapsed;
	}

	/**
	 * Ignored entirely while collapsible is false, so the stored flag and child visibility stay as
	 * they were.
	 */
	public void setCollapsed(boolean collapsed) {
		if (collapsible) {
			this.collapsed = collapsed;
			if (this.collapsed) {
				for (int i = 1; i < ll.getChildCount(); i++) {
					ll.getChildAt(i).setVisibility(View.GONE);
				}
			} else {
				for (int i = 1; i < ll.getChildCount(); i++) {
					ll.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public boolean isCollapsible() {
		return collapsible;
	}

	/**
	 * Hides the first child when collapsing is turned off; index 0 must exist.
	 */
	public void setCollapsible(boolean collapsible) {
		this.collapsible = collapsible;
		if (!collapsible) {
			ll.getChildAt(0).setVisibility(View.GONE);
		} else {
			ll.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}

}
