/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library.
 * A Web Mercator view of the tile source at a centre and a zoom level: touches go through
 * mGestureDetector to the overlays, drawing the view draws the overlays, and info windows
 * are laid out at their positions. Tiles are neither fetched nor painted.
 */
package org.osmdroid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.modules.WMSMapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;

public class MapView extends ViewGroup {

	private static final int DEFAULT_TILE_SIZE = 256;

	public GestureDetector mGestureDetector;
	public boolean mDoubleTapZoom = true;
	public Point mRotateScalePoint = new Point();

	private final OverlayManager mOverlayManager = new OverlayManager();
	private final MapTileProviderBase mTileProvider;
	private final MapController mController = new MapController(this);
	GeoPoint mCenter = new GeoPoint(0.0, 0.0);
	private int mZoomLevel;

	public MapView(final Context context) {
		super(context);
		mTileProvider = new WMSMapTileProviderBasic(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(final MotionEvent e) {
				mOverlayManager.onLongPress(e, MapView.this);
			}
		});
		mGestureDetector.setOnDoubleTapListener(new MapViewDoubleClickListener());
	}

	public OverlayManager getOverlayManager() {
		return mOverlayManager;
	}

	public List<Overlay> getOverlays() {
		return mOverlayManager;
	}

	public MapController getController() {
		return mController;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public MapTileProviderBase getTileProvider() {
		return mTileProvider;
	}

	public void setTileSource(final ITileSource aTileSource) {
		mTileProvider.setTileSource(aTileSource);
		setZoom(mZoomLevel);
	}

	int getTileSizePixels() {
		final ITileSource tileSource = mTileProvider.getTileSource();
		return tileSource == null ? DEFAULT_TILE_SIZE : tileSource.getTileSizePixels();
	}

	public GeoPoint getMapCenter() {
		return mCenter;
	}

	public int getZoomLevel() {
		return mZoomLevel;
	}

	/** Sets the zoom level within the tile source's range; returns the level set. */
	public int setZoom(final int aZoomLevel) {
		final ITileSource tileSource = mTileProvider.getTileSource();
		mZoomLevel = tileSource == null ? aZoomLevel : Math.max(tileSource.getMinimumZoomLevel(),
				Math.min(tileSource.getMaximumZoomLevel(), aZoomLevel));
		requestLayout();
		invalidate();
		return mZoomLevel;
	}

	public boolean zoomIn() {
		final int before = mZoomLevel;
		return setZoom(before + 1) != before;
	}

	public boolean zoomOut() {
		final int before = mZoomLevel;
		return setZoom(before - 1) != before;
	}

	/** Zooms in by one level and keeps the place under the given view pixel where it is. */
	public boolean zoomInFixing(final int xPixel, final int yPixel) {
		final GeoPoint fixed = getProjection().fromPixels(xPixel, yPixel);
		if (!zoomIn()) {
			return false;
		}
		final Point moved = getProjection().toPixels(fixed, null);
		mController.setCenter(getProjection().fromPixels(getWidth() / 2 + moved.x - xPixel,
				getHeight() / 2 + moved.y - yPixel));
		return true;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Only taps, double taps and long presses reach the overlays here, and dragging never pans
		// the map, unlike osmdroid, which scrolls and flings it.
		mGestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	protected void dispatchDraw(final Canvas canvas) {
		mOverlayManager.onDraw(canvas, this);
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		final Projection projection = getProjection();
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			final LayoutParams lp = (LayoutParams) child.getLayoutParams();
			final Point point = projection.toPixels(lp.geoPoint, null);
			final int left = point.x + lp.offsetX - child.getMeasuredWidth() * ((lp.alignment - 1) % 3) / 2;
			final int top = point.y + lp.offsetY - child.getMeasuredHeight() * ((lp.alignment - 1) / 3) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	/** Where a child view (an info window) stands on the map. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint geoPoint;
		/** 1 to 9: TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, ... BOTTOM_RIGHT, as in osmdroid. */
		public int alignment;
		public int offsetX;
		public int offsetY;

		public LayoutParams(final int width, final int height, final GeoPoint geoPoint,
				final int alignment, final int offsetX, final int offsetY) {
			super(width, height);
			this.geoPoint = geoPoint;
			this.alignment = alignment;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}
	}

	/** The plain tap behaviour: the overlays first, else a double tap zooms in there. */
	private class MapViewDoubleClickListener implements GestureDetector.OnDoubleTapListener {
		@Override
		public boolean onSingleTapConfirmed(final MotionEvent e) {
			return mOverlayManager.onSingleTapConfirmed(e, MapView.this);
		}

		@Override
		public boolean onDoubleTap(final MotionEvent e) {
			if (mOverlayManager.onDoubleTap(e, MapView.this)) {
				return true;
			}
			if (mDoubleTapZoom) {
				getProjection().rotateAndScalePoint((int) e.getX(), (int) e.getY(), mRotateScalePoint);
				return zoomInFixing(mRotateScalePoint.x, mRotateScalePoint.y);
			}
			return false;
		}

		@Override
		public boolean onDoubleTapEvent(final MotionEvent e) {
			return mOverlayManager.onDoubleTapEvent(e, MapView.this);
		}
	}
}
