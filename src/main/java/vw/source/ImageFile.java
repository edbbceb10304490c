package vw.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

import vw.Collection;
import vw.CoordPixel;

public class ImageFile extends Image {


	public Collection<CoordPixel> controlPoints;
	Image source;
	
	///이미지가 가져와지는 부분.
	public static ImageFile drawPic(Context context,MapView map,GeoPoint point){
		
		PicOverlay overlay= new PicOverlay(context,point);
		map.getOverlays().add(overlay);
		
		return null;
	}
	
	/**
	 * Draws one bitmap with its top-left corner at the point's screen position. The download
	 * starts on the first draw.
	 */
	private static class PicOverlay extends Overlay{

		private GeoPoint point;
		private String imageURL;
		private boolean isDownload=false;
		/**
		 * Written by the download thread and read in draw() on the UI thread.
		 */
		private volatile Bitmap bitmap;
		
		public PicOverlay(Context context, GeoPoint point) {
			super(context);
			this.point=point;
		}
		
		
		//지도 위에 하나의 그림층을 새로 만들고 draw를 이용해서 이미지를 올릴 수 있다.
		//이미지를 직접 다운 받아서 처리해 주어야 하는 부분은 별도로 SubThread를 만들어서 처리한다.
		@Override
		protected void draw(Canvas c, MapView osmv, boolean shadow) {
			//point값을 x,y로 바꾸어 줄 함수를 주어야함 p로 받아온 값을 
			Point p=getPoint(osmv,point);
			//위에서 p로 받아온 값을 이용해서 받아 둔 그림을 그려줄부분
			if(bitmap != null)
				c.drawBitmap(bitmap, p.x, p.y, null);
			
			// Reassigned on every draw, so this fixed image is always the one fetched.
			imageURL="http://maps.google.com/mapfiles/ms/icons/red-pushpin.png";
			
			// isDownload is set before the thread starts, so later redraws do not each start a new
			// download.
			if(imageURL == null || imageURL.length() <= 0 || isDownload)
				return;
			isDownload=true;
			
			Thread th = new Thread() {
				public void run(){
					URL url = null;
					URLConnection conn = null;
					BufferedInputStream bis = null;
					
					Bitmap bitmapImg = null;
					int nSize = 0;
					
					try {
						url = new URL(imageURL);
						// Runs exactly once.
						for (int i=0; i<1; i++)
						{
							if( imageURL != null )
							{
								conn = url.openConnection();
								if( conn != null )
								{
									conn.connect();
									nSize = conn.getContentLength();
									bis = new BufferedInputStream(conn.getInputStream ());
									Log.d("nSize", "nSize:"+nSize);
									Log.d("bis", "bis:"+bis);
									if( bis!= null )
									{
										bitmapImg =  BitmapFactory.decodeStream(bis);
										//받아 온 그림을 두고 UI 스레드에서 지도를 다시 그리게 한다
										bitmap = bitmapImg;
										// postInvalidate because this runs off the UI thread. The
										// next draw picks up the bitmap.
										osmv.postInvalidate();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// With no bitmap the flag is cleared, so the next draw tries again. A
						// failing connection therefore retries on every redraw.
						isDownload = bitmap != null;
						try {
							if (bis != null)
								bis.close();
						} catch (Exception e) {
						}
					}
				}
			};
			th.start();
		}
		
		//Point는 안드로이드의 구조를 가지고 있는  x좌표 y좌표의 정보이다. 이 두가지 정보를 받아오는 
		//함수부분이다.osmv에는 지도의 위치정보를 담고 있고 p는 좌표 정보를 담고 있다.
		//geopoint형태로 받아온 x,y를 projection에서 기본 point형으로 바꾸는것.
		private Point getPoint(MapView osmv,GeoPoint p) {
			Projection projection = osmv.getProjection();
			return projection.toPixels(p, null);
		}
		
		
		
		/**
		 * Writes the bitmap as PNG to the path from getBitmapSavePath and returns that path even
		 * if the write failed. It also blocks the caller for 2.5 s.
		 */
		public static String saveBitmapToFile(Bitmap bitmap, String saveURL) {
			String imageFilename =  getBitmapSavePath(saveURL);
			File imageFile = new File(imageFilename);
			OutputStream out = null;
			try {
				imageFile.getParentFile().mkdirs();
				out = new FileOutputStream(imageFile);
				if (null != out)
				{
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
					out.close();
				} else {
					
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			if( out != null ) {
				try {
					out.close();
					out = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			long start = System.currentTimeMillis();
			
			try { 
				Thread.sleep(2500); 
			} catch (InterruptedException e) { } 
			
			long end = System.currentTimeMillis(); 

			Log.d("saveURL_timecheck", "onCreate:" + (end - start));
			
			return imageFile.getAbsolutePath();
		}

		/**
		 * Keeps the last path segment up to its last dot and saves it as .png under IMAGE on
		 * external storage. For example, ".../icons/red-pushpin.png" becomes
		 * "<external>/IMAGE/red-pushpin.png". A last segment with no dot throws
		 * StringIndexOutOfBoundsException.
		 */
		public static String getBitmapSavePath(String imageURL) {
			String imageName = imageURL.substring(imageURL.lastIndexOf("/")+1);
			String saveFileName = imageName.substring(0, imageName.lastIndexOf("."));
			File imageFile = new File(Environment.getExternalStorageDirectory().toString()+"/IMAGE", saveFileName+".png");
			return imageFile.getAbsolutePath();
		}
	}
}
