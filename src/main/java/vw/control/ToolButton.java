/*
 * Base for toolbar buttons. Each gets a RelativeLayout built from the container's context,
 * wrap-content layout params, and an icon field for subclasses to fill. The inner listener passes
 * taps to the map's overlays and, failing that, applies the map's double-tap zoom.
 */
package vw.control;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.osmdroid.views.MapView;

import vw.Map;

public abstract class ToolButton extends Control {

	protected RelativeLayout rl;
	protected RelativeLayout.LayoutParams rlLp;
	protected Bitmap icon;

	/**
	* 초기 생성자
	* @param map
	*/
	public ToolButton(Map map) {
		super(map);
		rl = new RelativeLayout(map.getContainer().getContext());
		rlLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}

	// 도구 사용이 끝나면 되돌리는 지도의 기본 터치 처리
	public class DoubleClickListener implements GestureDetector.OnDoubleTapListener {
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return map.getMapView().getOverlayManager().onSingleTapConfirmed(e, map.getMapView());
		}

		public boolean onDoubleTap(MotionEvent e) {
			MapView mapView = map.getMapView();
			// Overlays get the double tap first. Only when none takes it and double-tap zoom is
			// enabled does the map zoom in. The touch point is mapped into the rotated, scaled
			// frame in mRotateScalePoint, and zoomInFixing then zooms about that point.
			if (mapView.getOverlayManager().onDoubleTap(e, mapView)) {
				return true;
			}
			if (mapView.mDoubleTapZoom) {
				mapView.getProjection().rotateAndScalePoint((int) e.getX(), (int) e.getY(), mapView.mRotateScalePoint);
				return mapView.zoomInFixing(mapView.mRotateScalePoint.x, mapView.mRotateScalePoint.y);
			}
			return false;
		}

		public boolean onDoubleTapEvent(MotionEvent e) {
			return map.getMapView().getOverlayManager().onDoubleTapEvent(e, map.getMapView());
		}
	}
}
