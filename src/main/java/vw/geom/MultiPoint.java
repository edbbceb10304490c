/*
 * Collects point features from map taps. getMarker adds an overlay whose confirmed single taps
 * each place one styled marker feature at the tapped coordinate in a new vector layer and then
 * request a map redraw. A static flag shared by all instances gates the taps; a double tap or
 * multiPointClose clears it, and the next getMarker call sets it again.
 */
package vw.geom;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.MapEventsOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsReceiver;
import org.osmdroid.views.MapView;

import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.source.Vector;
import vw.style.StyleGroup;

public class MultiPoint extends MultiGeometry
{ 
  protected Map sender;
  protected GestureDetector mGestureDetector;
  
  public MultiPoint (final ArrayList<Point> points)
  {
    
  }
  
  public MultiPoint (final Map sender)
  {
    this.sender = sender;
    this.mGestureDetector = sender.getMapView().mGestureDetector;
  }
  
  public void getMarker(final StyleGroup styleGroup)
  {
    TestOverlay mapeventOverlay = new TestOverlay(sender.getActivity(), new MapEventsReceiver()
    {

      @Override
      public boolean singleTapConfirmedHelper(MotionEvent e)
      {
        if(!mIsValidateSingle)
          return true;
        
        Pixel pixel = new Pixel();
        
        
        
        pixel.setX((int)e.getX());
        pixel.setY((int)e.getY());
        
        Features features = new Features();
        
        Feature feature = new Feature(sender, sender.pixelToCoord(pixel), styleGroup);
        // The id is the simple name of the superclass of the style's marker class, so every marker
        // made with one style gets the same id.
        feature.setId(styleGroup.getMarker().getClass().getSuperclass().getSimpleName());
        features.add(feature);
        
        Vector markerV = new Vector(features);
        
        new vw.layer.Vector(sender, markerV);
        
        
        // invalidate asks the map view to redraw, so the new marker shows at once.
        sender.getMapView().invalidate();
        
        return true;
      }
    
      @Override
      public boolean longPressHelper (final MotionEvent p)
      {
        return false;
      }
    });
    
    // No earlier overlay is removed here, so every call adds one more overlay to the map.
    sender.getMapView().getOverlays().add(mapeventOverlay);  
    mIsValidateSingle = true;
  }
  
  private static boolean mIsValidateSingle = true;
  
  public static void multiPointClose()
  {
    mIsValidateSingle = false;
  }
  
  public class TestOverlay extends MapEventsOverlay
  {
    private Context mContext;
    
    public TestOverlay (Context context, org.osmdroid.bonuspack.overlays.MapEventsReceiver rec)
    {
      super(context, rec);
      mContext = context;
    }

    @Override
    protected void draw (Canvas c, MapView osmv, boolean shadow)
    {
      
    }
    
    @Override
    public boolean onDoubleTap(MotionEvent e, MapView mapView)
    {
      if(!mIsValidateSingle)
        return true;
      
      Toast.makeText(mContext, "멀티포인트 생성종료", Toast.LENGTH_SHORT).show();

      mIsValidateSingle = false;
      
      return false;
    }
  }
}
