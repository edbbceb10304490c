/*
 * Builds a zoom control of two stacked images inside a RelativeLayout, with zoom in above zoom
 * out; the layout is aligned and then added to the map's container. Each image's touch listener
 * tints the image while pressed and, on release, clears the tint and zooms the map view in or out.
 */
package vw.control;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.osmdroid.ResourceProxy;

import vw.Map;
import vw.SiteAlignType;

public class Zoom extends Control
{
  public int delta = 1;
  
  public Zoom (final Map map, final SiteAlignType site)
  {
    super(map);
    
    ViewGroup container = map.getContainer();
    ImageView zoomInView, zoomOutView;
    
    Bitmap zoomInIcon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_zoomin);
    Bitmap zoomOutIcon = mResourceProxy.getBitmap(ResourceProxy.bitmap.icon_zoomout);
    
    rl = new RelativeLayout(container.getContext());
    rl.removeAllViews();
    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
    rl.setLayoutParams(relativeParams);
    
    // The 30x30 size here is replaced by 120x120 after the params are set on the view.
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(30,30);
    imageParams.setMargins(10, 0, 0, 0);
    zoomInView  = new ImageView(rl.getContext());
    zoomInView.setImageBitmap(zoomInIcon);
    zoomInView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        ImageView image = (ImageView) v;
        // Returning true for ACTION_DOWN makes Android deliver the later ACTION_UP to this
        // listener, and zooming happens only on that release; other actions change nothing.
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
    zoomInView.setLayoutParams(imageParams);
    // getLayoutParams returns imageParams itself, so these lines resize that object to 120 pixels
    // square.
    zoomInView.getLayoutParams().width = 120;
    zoomInView.getLayoutParams().height = 120;
    
    // A fresh params object keeps the zoom-out size and margins apart from the zoom-in ones. The
    // 120 top margin equals the zoom-in image's height, which places zoom out directly below it.
    imageParams = new RelativeLayout.LayoutParams(30,30);
    imageParams.setMargins(10, 120, 0, 0);
    zoomOutView  = new ImageView(rl.getContext());
    zoomOutView.setImageBitmap(zoomOutIcon);
    zoomOutView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View v, MotionEvent event)
      {
        ImageView image = (ImageView) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN )
        {
          image.setColorFilter(0xAA111111,PorterDuff.Mode.SRC_OVER);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
          image.setColorFilter(0x0,PorterDuff.Mode.SRC_OVER);
          map.getMapView().zoomOut();
        }
        return true;
      }
    });

    zoomOutView.setLayoutParams(imageParams);
    zoomOutView.getLayoutParams().width = 120;
    zoomOutView.getLayoutParams().height = 120;
    
    
    rl.addView(zoomInView);
    rl.addView(zoomOutView);
    
    this.site = site;
    anchor = SiteAlignType.CENTER_CENTER;
    
    // A site of NONE falls back to the CENTER_CENTER anchor; any other site is passed to setAlign
    // as given.
    if (this.site.equals(SiteAlignType.NONE))
    {
      this.setAlign(this.anchor);
    }
    else
    {
      this.setAlign(this.site);
    }
    
    container.addView(rl);
  }
  
}
