/*
 * Holds a polyline as a collection of coordinates and sums its length, and can also collect one
 * from map taps. getPointByDistance installs a tap overlay: each confirmed single tap becomes a
 * coordinate, and from the second tap on, the last two coordinates form a styled one-segment
 * feature that is handed to a new vector layer. A static flag shared by all instances gates the
 * taps, and a double tap or lineStringClose clears it.
 */
package vw.geom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.ArrayList;

import org.osmdroid.bonuspack.overlays.MapEventsOverlay;
import org.osmdroid.bonuspack.overlays.MapEventsReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import vw.Collection;
import vw.Coord;
import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.source.Vector;
import vw.style.StyleGroup;
import vw.style.Text;

public class LineString extends PointGroup
{
  private GeoPoint gpt;
  Line line;
  ArrayList<Line> points;
  /**
   * Static, so the tapped coordinates are shared by every LineString and are cleared whenever a
   * new collection starts.
   */
  static ArrayList<Coord> coordList = new ArrayList<Coord>();
  private Collection<Coord> mPoints;
  private Map sender;
  private Coord start, end;
  
  public LineString (final Collection<Coord> points)
  {
    mPoints = points;
  }
  
  public LineString (final Map sender)
  {
    this.sender = sender;
  }
  
  public Coord getPointByDistance(final StyleGroup styleGroup)
  {
    TestOverlay mapeventOverlay = new TestOverlay(sender.getActivity(), new MapEventsReceiver()
    {
      Text text;
      Double totalDistance = 0.0;
      Pixel pixel;
      Line line;
      Features features;
      @Override
      public boolean singleTapConfirmedHelper(MotionEvent e)
      {
        if(!mIsValidateSingle)
          return true;
          
        pixel = new Pixel();
        
        ArrayList<Line> list = new ArrayList<Line>();
        
        sender.getMapView().getOverlayManager();
  
        pixel.setX((int)e.getX());
        pixel.setY((int)e.getY());
        
        Log.d("p2", "p2 :" + pixel.getX() + "///" + pixel.getY());
        
        coordList.add(sender.pixelToCoord(pixel));
        mPoints.add(coordList.get(coordList.size()-1));
        
        // The first tap only records a point. Each later tap n adds the segment from tap n-1 to
        // tap n, so three taps give two segments.
        if(coordList.size() > 1)
        {
          line = new Line(coordList.get(coordList.size()-2),coordList.get(coordList.size()-1));
          list.add((line));

          // features is rebuilt on every tap, so the id comes from that new collection, not from
          // earlier segments.
          features = new Features();
          Feature feature = new Feature(sender, line, styleGroup);

          if(features.getArray() != null)
            feature.setId("feature_" + (features.getArray().size() + 1));
          else
            feature.setId("feature_" + 1);

          features.add(feature);

          Vector lineV = new Vector(features);
          new vw.layer.Vector(sender, lineV);

          Point point = new Point(line.getStart());

          totalDistance = totalDistance + point.getDistanceToPoint(line.getEnd());
        }

        return true;
      }

      @Override
      public boolean longPressHelper(MotionEvent p)
      {
        return false;
      }
    });
    
    // The previous collecting overlay, held statically, is swapped out, so only one listens at a
    // time.
    sender.getMapView().getOverlays().remove(mOverlay);
    sender.getMapView().getOverlays().add(mapeventOverlay);  
    mOverlay = mapeventOverlay;
    mIsValidateSingle = true;
    coordList.clear();
    // The listener reads mPoints when a tap occurs, so taps fill this new collection even though
    // it is created after the listener.
    mPoints = new Collection<Coord>();
    
    return null;
  }
  
  public Line getSegment (final int index)
  {
    return null;
  }
  
  public double getLength()
  {
    double length = 0;
    // Points A, B, C give d(A,B) + d(B,C); with fewer than two points the loop never runs and the
    // result is 0.
    for (int i = 1; i < mPoints.getArray().size(); i++)
    {
      Point p = new Point(mPoints.getArray().get(i-1));
      length += p.getDistanceToPoint(mPoints.getArray().get(i));
    }
    return length;
  }
  
  private static boolean mIsValidateSingle = true;
  private static TestOverlay mOverlay;
  
  public static void lineStringClose()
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
      
      Toast.makeText(mContext, "라인스트링 생성종료", Toast.LENGTH_SHORT).show();

      mIsValidateSingle = false;
      
      return false;
    }
  }
}
