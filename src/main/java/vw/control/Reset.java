/*
 * A button that is tinted while pressed and clears the map through map.clear when released.
 */
package vw.control;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.osmdroid.ResourceProxy;

import vw.Map;

public class Reset extends ToolButton {
	public Reset(final Map map) {
		super(map);

		icon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_reset);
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
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					image.setColorFilter(0x00000000, PorterDuff.Mode.SRC_OVER);
					
					// Clearing happens on release, not on press, after the tint is removed.
					map.clear();
				}

				// Returning true for the press is what keeps the later release coming to this
				// listener.
				return true;
			}
		});
		
		rl.addView(toolButton);
	}
}
