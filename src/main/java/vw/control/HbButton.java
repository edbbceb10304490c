/*
 * A menu button that, on release, shows or hides every child after the first in the LinearLayout
 * holding the shared control layout; pressing only tints it.
 */
package vw.control;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.osmdroid.ResourceProxy;

import vw.Map;

public class HbButton extends ToolButton{
	public HbButton(final Map map) {
		super(map);

		icon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_menu);
		ImageView toolButton = new ImageView(rl.getContext());
		toolButton.setLayoutParams(rlLp);		
		toolButton.setImageBitmap(icon);
		
		toolButton.getLayoutParams().width = 90;
		toolButton.getLayoutParams().height = 90;
		
		toolButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				ImageView image = (ImageView) v;
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					image.setColorFilter(0xAA111111, PorterDuff.Mode.SRC_OVER);	
				}  
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					image.setColorFilter(0x00000000, PorterDuff.Mode.SRC_OVER);

					// rl's parent must be a LinearLayout, or the cast throws ClassCastException.
					LinearLayout ll = (LinearLayout) rl.getParent();

					// The second child's visibility decides for all: if it is shown, every later
					// child is hidden, otherwise all are shown; with one child nothing changes.
					if (ll.getChildCount() > 1 && ll.getChildAt(1).getVisibility() != View.GONE) {
						for (int i = 1; i < ll.getChildCount(); i++) {
							ll.getChildAt(i).setVisibility(View.GONE);
						}
					}
					else {
						for (int i = 1; i < ll.getChildCount(); i++) {
							ll.getChildAt(i).setVisibility(View.VISIBLE);
						}
					}
				}

				return true;
			}
		});
		
		rl.addView(toolButton);
	}	
}
