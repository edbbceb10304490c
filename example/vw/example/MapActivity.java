/*
 * Example screen. A FrameLayout serves as both the content view and the Map's container. The Map
 * opens a graphic basemap centred on the given Coord. Zoom, scalebar and toolbar controls are
 * attached afterwards, each handed the Map.
 */
package vw.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import vw.BasemapType;
import vw.CameraPosition;
import vw.Collection;
import vw.Coord;
import vw.Map;
import vw.MapOptions;
import vw.SiteAlignType;
import vw.control.Area;
import vw.control.Distance;
import vw.control.Reset;
import vw.control.Scalebar;
import vw.control.ToolButton;
import vw.control.Toolbar;
import vw.control.Zoom;

/**
 * 예제: 서울시청을 중심으로 일반지도를 열고 확대/축소, 축척, 측정 도구모음을 붙인다.
 */
public class MapActivity extends Activity {
	/**
	 * Package-visible so the ShowMap test can reach the MapView once setup has run.
	 */
	Map map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		setContentView(container);

		MapOptions options = new MapOptions();
		options.setBasemapType(BasemapType.GRAPHIC);
		CameraPosition init = new CameraPosition();
		// x is longitude and y is latitude.
		init.setCenter(new Coord(126.9779, 37.5663));
		options.setInitPostion(init);
		map = new Map(this, container, options, "YOUR-VWORLD-API-KEY");

		new Zoom(map, SiteAlignType.TOP_RIGHT);
		new Scalebar(map);
		Collection<ToolButton> tools = new Collection<ToolButton>();
		tools.add(new Distance(map));
		tools.add(new Area(map));
		tools.add(new Reset(map));
		new Toolbar(map, tools);
	}
}
