/*
 * Holds several LineStrings and sums their lengths, and can also collect them from map taps.
 * getPointByDistance(StyleGroup) resets the list and installs a tap overlay. Taps add coordinates
 * to the current LineString and draw each new segment as a styled vector layer. A long press makes
 * the next tap start a new LineString, and a double tap or multiLineClose stops collection through
 * a static flag.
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

import vw.Collection;
import vw.Coord;
import vw.Feature;
import vw.Features;
import vw.Map;
import vw.Pixel;
import vw.source.Vector;
import vw.style.StyleGroup;
import vw.style.Text;

public class MultiLineString
{
  private Coord start, end;
  protected Map sender;
  protected GestureDetector mGestureDetector;
  /**
   * Static per class and separate from LineString's list; it holds only the current line's taps.
   */
  static ArrayList<Coord> coordList = new ArrayList<Coord>();
  private ArrayList<LineString> lineArray;
  private Collection<Coord> mPoints;
  
  public MultiLineString (final ArrayList<LineString> lineArray)
  {
    this.lineArray = lineArray;
  }
  
  public MultiLineString (final Map sender)
  {
    this.sender = sender;
  }
  
  public Coord getPointByDistance (final double distance, final boolean fromStartPoint)
  {
    return null;
  }
  
  public double getLength ()
  {
    double length = 0;
    // Lines of lengths 3 and 4 give 7, and an empty list gives 0.
    for (int i = 0; i < lineArray.size(); i++)
      length += lineArray.get(i).getLength();
    return length;
  }
  
  private static boolean mIsValidateSingle = true;
  private static TestOverlay mOverlay;
  
  public void getPointByDistance(final StyleGroup styleGroup)
  {
    TestOverlay mapeventOverlay = new TestOverlay(sender.getActivity(), new MapEventsReceiver()
    {
      Pixel pixel;
      Line line;
      Features features;
      Text text;
      Double totalDistance = 0.0;
      @Override
      public boolean singleTapConfirmedHelper(MotionEvent e)
      {
        if(!mIsValidateSingle)
          return true;
        

        pixel = new Pixel();
        
        ArrayList<Line> list = new ArrayList<Line>();
        
        pixel.setX((int)e.getX());
        pixel.setY((int)e.getY());
        
        coordList.add(sender.pixelToCoord(pixel));
        // The first tap of each line creates a collection and wraps it in a LineString added to
        // lineArray. LineString keeps this same collection object, so the points added below grow
        // that line. Taps A and B, a long press, then taps C, D and E yield two lines: [A, B] and
        // [C, D, E].
        if(coordList.size() == 1)
        {
          mPoints = new Collection<Coord>();
          lineArray.add(new LineString(mPoints));
        }
        mPoints.add(coordList.get(coordList.size()-1));
        
        if(coordList.size() > 1)
        {
          line = new Line(coordList.get(coordList.size()-2),coordList.get(coordList.size()-1));
          list.add((line));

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

          totalDistance += point.getDistanceToPoint(line.getEnd());
        }

        return true;
      }
    
      @Override
      public boolean longPressHelper (MotionEvent p)
      {
        if(!mIsValidateSingle)
          return true;
        
        // Clearing makes the next tap the first of a new line, so no segment joins the old line's
        // end to the new start.
        coordList.clear();
        
        Toast.makeText(sender.getActivity(), "새로운 멀티라인 생성 시 지도 터치", Toast.LENGTH_SHORT).show();
        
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
    // The listener reads lineArray when a tap occurs, so new lines go into this list even though
    // it is created after the listener.
    lineArray = new ArrayList<LineString>();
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
      
      Toast.makeText(mContext, "멀티라인스트링 생성종료", Toast.LENGTH_SHORT).show();

      mIsValidateSingle = false;
      
      return false;
    }
  }
  
  public static void initData()
  {
    // This gives the class a new list object rather than clearing the old one, so any reference to
    // the old list keeps its contents.
    coordList = new ArrayList<Coord>();
  }
  
  public static void multiLineClose()
  {
    mIsValidateSingle = false;
  }
}
