/*
 * Represents a circle geometry by its center and radius, and separately offers a static helper
 * that adds an osmdroid overlay marking a GeoPoint with a circle. The overlay projects the point
 * to screen pixels on every draw, so the mark follows the map as it pans and zooms.
 */
package vw.geom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

import vw.Coord;

public class Circle extends GeometryXY
{
  double radius;
  Coord center;
  
  public Circle ()
  {
  }
  
  public Circle(final Coord center, final double radius)
  {
    this.center = center;
    this.radius = radius;
  }
  
  public static void drawCircle(Context context, MapView mapView, GeoPoint point)
  {
    CircleOverlay myCircleOverlay = new CircleOverlay(context, point);
    mapView.getOverlays().add(myCircleOverlay);
  }
  
  private static class CircleOverlay extends Overlay
  {
    private GeoPoint point;
    
    public CircleOverlay(Context context, GeoPoint point)
    {
      super(context);
      this.point = point;
    }
    
    @Override
    protected void draw(Canvas c, MapView osmv, boolean shadow) 
    {
      Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setColor(Color.RED);
      mPaint.setStrokeWidth(3);
      android.graphics.Point screenCoords = getPoint(osmv, this.point);
      // The radius is a fixed 100 screen pixels, so the mark keeps its on-screen size at every
      // zoom level and does not read the radius field.
      c.drawCircle(screenCoords.x, screenCoords.y, 100, mPaint);
    }
    
    private android.graphics.Point getPoint(MapView mv, GeoPoint gp)
    {
      Projection pj = mv.getProjection();
      return pj.toPixels(gp, null);
    }
  }
}
