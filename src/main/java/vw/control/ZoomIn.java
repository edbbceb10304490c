/*
 * Provides a toolbar button that zooms the map in. A 90x90 image is placed in the button's
 * inherited layout, tinted while pressed, and calls zoomIn on the map view when released.
 */
package vw.control;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.osmdroid.ResourceProxy;

import vw.Map;

public class ZoomIn extends ToolButton
{
  public ZoomIn (final Map map)
  {
    super(map);
    icon = mResourceProxy.getBitmap (ResourceProxy.bitmap.icon_zoomin);
    ImageView imageView  = new ImageView(rl.getContext());
    imageView.setLayoutParams(rlLp);
    imageView.setImageBitmap(icon);
    // These set the size on rlLp itself, because getLayoutParams returns the object just passed to
    // setLayoutParams.
    imageView.getLayoutParams().width = 90;
    imageView.getLayoutParams().height = 90;
    imageView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        ImageView image = (ImageView) v;
        // Returning true keeps the gesture, so ACTION_UP arrives here as well.
        if (event.getAction() == MotionEvent.ACTION_DOWN )
        {
          image.setColorFilter(0xAA111111,PorterDuff.Mode.SRC_OVER);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
          image.setColorFilter(0x0,PorterDuff.Mode.SRC_OVER);
          map.getMapView().zoomIn();
        }
        return true;
      }
    });
    rl.addView(imageView);
  }
}
