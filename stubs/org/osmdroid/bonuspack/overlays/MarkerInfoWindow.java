/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library.
 * Shows a Marker's snippet and sub-description, as HTML, in the layout's views
 * "bubble_description" and "bubble_subdescription".
 */
package org.osmdroid.bonuspack.overlays;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import org.osmdroid.views.MapView;

public class MarkerInfoWindow extends InfoWindow {

	public MarkerInfoWindow(final int layoutResId, final MapView mapView) {
		super(layoutResId, mapView);
	}

	@Override
	public void onOpen(final Object item) {
		final Marker marker = (Marker) item;
		setHtml("bubble_description", marker.getSnippet());
		setHtml("bubble_subdescription", marker.getSubDescription());
	}

	private void setHtml(final String idName, final String html) {
		final Context context = mView.getContext();
		final TextView textView = (TextView) mView.findViewById(
				context.getResources().getIdentifier(idName, "id", context.getPackageName()));
		textView.setText(html == null ? "" : Html.fromHtml(html));
		textView.setVisibility(html == null ? View.GONE : View.VISIBLE);
	}
}
