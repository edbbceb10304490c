/*
 * Turns a vector source into osmdroid map overlays once, in the constructor. If the source has an
 * XML format, the KML at the source URL is parsed into a folder overlay. With no format, each
 * feature is dispatched on its style's geoType: markers become icon overlays, and stroke, circle
 * and polygon shapes are handed to Draw. The drawable field caches one marker icon shared across
 * features. Icon downloads run on background threads that hand overlay registration back to the UI
 * thread through runOnUiThread.
 */
package vw.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.Style;
import org.osmdroid.bonuspack.overlays.FolderOverlay;
import org.osmdroid.bonuspack.overlays.Marker;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

import vw.Coord;
import vw.Feature;
import vw.Map;
import vw.geom.Geometry;
import vw.interaction.Draw;
import vw.interaction.DrawShapeType;
import vw.renderer.Renderer;
import vw.renderer.TextRenderer;
import vw.style.Icon;
import vw.style.StyleGroup;

public class Vector extends Sourced{
	public vw.source.Vector source; //Vector source
	public Renderer renderer; //Feature renderer
	public TextRenderer labelRenderer; //Label renderer 
		
	/**
	 * Every marker2 feature appends its point here, and the overlay built after the marker2 icon
	 * download is given this same list.
	 */
	private ArrayList<OverlayItem> anotherOverlayItemArray = new ArrayList<OverlayItem>(); 	   
	
	private ResourceProxy mResourceProxy;
	private Map map;
	
	/**
	 * Marker icon shared by every marker feature of this layer. While it is non-null, register
	 * skips building the default icon, and each downloaded icon replaces it.
	 */
	private BitmapDrawable drawable = null;
	/**
	 * Fixed icon address downloaded for marker2 features.
	 */
	private static final String imageURL = "http://maps.google.com/mapfiles/ms/icons/red-pushpin.png";


	public Vector(Map map, vw.source.Vector source) {
		this.source = source;
		this.map = map;

		// Supplies the built-in marker bitmap used when a marker style gives no icon source.
		mResourceProxy = new DefaultResourceProxyImpl(map.getMapView()
				.getContext());

		String format = source.getFormat();

		if (format != null) {

			if ("XML".equalsIgnoreCase(format)) {

				KmlDocument kmlDocument = new KmlDocument();
				// Parses the KML fetched from the source URL into the document's root folder.
				kmlDocument.parseKMLUrl(source.getUrl());

				Style defaultStyle = new Style();

				// Builds overlays for the whole KML tree with an empty default style, then casts
				// the result to a folder overlay.
				FolderOverlay kmlOverlay = (FolderOverlay) kmlDocument.mKmlRoot
						.buildOverlay(map.getMapView(), defaultStyle, null,
								kmlDocument);

				Log.v("몇개",
						" 몇개지 : " + map.getMapView().getOverlays().size() + " // "
								+ kmlOverlay.getItems().size());

					// Inserting at index 0 puts the KML overlay first in the list, so it is drawn
					// before, and therefore beneath, overlays already on the map.
					map.getMapView().getOverlays().add(0, kmlOverlay);
					map.getMapView().invalidate();

			}

			else if ("GEOJSON".equalsIgnoreCase(format)) {

			}

			else if ("TOPOJSON".equalsIgnoreCase(format)) {

			}

			else if ("GML2".equalsIgnoreCase(format)) {

			}

			else if ("GML3".equalsIgnoreCase(format)) {

			}

		}

		// 기본 feature
		else {

			ArrayList<Feature> features = source.getFeatures().getArray();
			//  for문이 돌면서 
			for (int i = 0; i < features.size(); i++) {

				Coord coord = null;
				StyleGroup styleGroup = null;
				
				
				Feature feature = features.get(i);
				styleGroup = feature.getStyle();

				Geometry geometry = feature.getGeometry();
					//geo type이 marker면 
				
			if(styleGroup.geoType.equals("marker")){
				coord = feature.getCoord();
				// Each marker feature gets its own one-item list and its own overlay.
				final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
				// GeoPoint takes latitude first, so the coordinate's Y is the latitude and X the
				// longitude.
				items
				.add(new OverlayItem(
						"",
						"",
						new GeoPoint(coord.getY(), coord.getX())));

				vw.style.Marker marker = styleGroup.getMarker();

				// The marker style is cast to Icon, so a marker style that is not an Icon throws
				// ClassCastException here.
				Icon ic = (Icon) styleGroup.getMarker();
				

				// ItemizedIconOverlay 심볼 등록
				final Runnable register = new Runnable() {
					@Override
					public void run() {
						// The built-in marker is rotated by the feature's rotation, then scaled,
						// so the result is 100 by 130 pixels at any angle.
						if(drawable == null){
							Bitmap bit =mResourceProxy.getBitmap(ResourceProxy.bitmap.marker_default);
							Bitmap bit2 = RotateMyBitmap(bit, marker.getRotation());
							bit2 = Bitmap.createScaledBitmap(bit2, 100, 130, true);
							drawable = new BitmapDrawable(bit2);
						}

						ItemizedIconOverlay<OverlayItem> anotherItemizedIconOverlay = new ItemizedIconOverlay<OverlayItem>(
								map.getMapView().getContext(),
								drawable, items,
								myOnItemGestureListener);

						map.getMapView().getOverlays().add(anotherItemizedIconOverlay);
						map.getMapView().invalidate();
					}
				};

				// 아이콘 이미지는 UI 스레드 밖에서 받아 온 뒤 UI 스레드에서 등록한다
				if(ic.getSrc()!=null){
					// Downloads and rotates the icon off the UI thread, then posts registration
					// back to it.
					new Thread() {
						public void run(){
							HttpURLConnection connection = null;
							Bitmap icon = null;
							try {

								URL url = new URL(ic.getSrc());

								connection = (HttpURLConnection)  url.openConnection();
								connection.setDoInput(true);

								connection.connect();
								InputStream input = connection.getInputStream();

								Bitmap bit =  BitmapFactory.decodeStream(input);
								icon = RotateMyBitmap(bit, marker.getRotation());

							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								if (connection != null)
									connection.disconnect();
							}
							// icon stays null when the connection or decoding fails. The drawable
							// is then left as it was, and register falls back to the default icon
							// if none is cached yet.
							final Bitmap bit2 = icon;
							map.getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (bit2 != null)
										drawable = new BitmapDrawable(
												map.getMapView().getResources(), bit2);
									register.run();
								}
							});
						}
					}.start();
				} else {
					// With no icon source, the overlay is registered at once on the calling
					// thread.
					register.run();
				}
				
			}//stroke
			
			else if(styleGroup.geoType.equals("stroke")){
				Draw draw;
				// Stroke styles are drawn as line strings from the feature geometry; circle and
				// polygon below follow the same pattern with their own shape type.
				draw = new Draw(map, geometry, DrawShapeType.LINESTRING, styleGroup);
				draw.onDraw();
				
			}//fill
			
			else if(styleGroup.geoType.equals("fill")){
				
			}//text
			
			else if(styleGroup.geoType.equals("text")){
				
			}//circle
			
			else if(styleGroup.geoType.equals("circle")){
				Draw draw;
				draw = new Draw(map, geometry, DrawShapeType.CIRCLE, styleGroup);
				draw.onDraw();
			}//polygon
			
			else if(styleGroup.geoType.equals("polygon")){
				Draw draw;
				draw = new Draw(map, geometry, DrawShapeType.POLYGON, styleGroup);
				draw.onDraw();
			}
			//마커 2
			else if(styleGroup.geoType.equals("marker2")){

				coord = feature.getCoord();
				anotherOverlayItemArray
				.add(new OverlayItem(
						"",
						"",
						new GeoPoint(coord.getY(), coord.getX())));

				vw.style.Marker marker = styleGroup.getMarker();
				
				
				// The download starts only while no icon is cached; otherwise the point is just
				// added to the shared list.
				if (drawable == null) {
					
					new Thread() {
						public void run(){
							
							URL url = null;
							URLConnection conn = null;
							BufferedInputStream bis = null;
							
							Bitmap bitmapImg = null;
							int nSize = 0;
							
							try {
								url = new URL(imageURL);
								if( imageURL != null )
								{
									conn = url.openConnection();
									conn.connect();
									nSize = conn.getContentLength();
									bis = new BufferedInputStream(conn.getInputStream ());
									bitmapImg =  BitmapFactory.decodeStream(bis);
									Bitmap bit2 = RotateMyBitmap(bitmapImg, marker.getRotation());
									// Rotation runs before scaling, so the icon ends 50 by 60
									// pixels whatever the angle.
									final Bitmap scaled = Bitmap.createScaledBitmap(bit2, 50, 60, true);
									
									// 심볼 등록과 다시 그리기는 UI 스레드에서 한다
									map.getActivity().runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// Replaces the cached icon, so marker features
											// registered later reuse this downloaded image.
											drawable = new BitmapDrawable(
													map.getMapView().getResources(), scaled);

											ItemizedIconOverlay<OverlayItem> anotherItemizedIconOverlay = new ItemizedIconOverlay<OverlayItem>(
													map.getMapView().getContext(),
													drawable, anotherOverlayItemArray,
													myOnItemGestureListener);

											map.getMapView().getOverlays().add(anotherItemizedIconOverlay);
											map.getMapView().invalidate();
										}
									});
									
								}
								
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								if (bis != null) {
									try {
										bis.close();
									} catch (IOException e) {
									}
								}
							}
						}
					}.start();
				}
	
				
			}

			}
		}

	}

	private void updateRenderer() {

	}

	public void updateStyleRenderer() {

	}

	
	/**
	 * Rotates by angle degrees. createBitmap sizes the result to the rotated bounds, so a 100 by
	 * 130 bitmap turned 90 degrees comes back 130 by 100. A null bmp throws NullPointerException,
	 * which the download threads catch.
	 */
	public static Bitmap RotateMyBitmap(Bitmap bmp, float angle) {
	    //Create a new matrix object 
	    Matrix matrix = new Matrix();
	    matrix.postRotate(angle);
	    //Create and return rotated bitmap
	     
	    return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}

	/**
	 * Gesture listener shared by every icon overlay. A single tap returns true, so the tap is
	 * consumed; a long press returns false, so it passes on.
	 */
	public ItemizedIconOverlay.OnItemGestureListener<OverlayItem> myOnItemGestureListener = new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
		@Override
		public boolean onItemSingleTapUp(int index, OverlayItem item) {
			Marker marker = new Marker(map.getMapView());
			return true;
		}

		@Override
		public boolean onItemLongPress(int i, OverlayItem item) {

			return false;
		}
	};

	

	@Override
	public vw.source.Vector getSource() {
		return source;
	}

	public void setSource(vw.source.Vector source) {
		this.source = source;
	}

	public Renderer getRenderer() {
		return renderer;
	}

	public TextRenderer getLabelRenderer() {
		return labelRenderer;
	}

	public void setLabelRenderer(TextRenderer labelRenderer) {
		this.labelRenderer = labelRenderer;
	}

	public ResourceProxy getmResourceProxy() {
		return mResourceProxy;
	}

	public void setmResourceProxy(ResourceProxy mResourceProxy) {
		this.mResourceProxy = mResourceProxy;
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}

	public ItemizedIconOverlay.OnItemGestureListener<OverlayItem> getMyOnItemGestureListener() {
		return myOnItemGestureListener;
	}

	public void setMyOnItemGestureListener(
			ItemizedIconOverlay.OnItemGestureListener<OverlayItem> myOnItemGestureListener) {
		// Overlays read this field when they are built, so a replacement applies only to overlays
		// registered afterwards, including ones still waiting on a download.
		this.myOnItemGestureListener = myOnItemGestureListener;
	}

}
