/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * reads a KML document from a URL (http or file) into its root folder.
 */
package org.osmdroid.bonuspack.kml;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class KmlDocument {

	public KmlFolder mKmlRoot = new KmlFolder();

	public boolean parseKMLUrl(final String url) {
		try {
			final InputStream stream = new URL(url).openStream();
			try {
				mKmlRoot = new KmlFolder(DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(stream).getElementsByTagName("Placemark"));
			} finally {
				stream.close();
			}
			return true;
		} catch (final Exception e) {
			Log.e("KmlDocument", "cannot read " + url, e);
			return false;
		}
	}
}
