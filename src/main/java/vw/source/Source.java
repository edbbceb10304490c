/*
 * Holds a source's URL and CRS. Each is set and read through plain accessors, with no checking of
 * either value.
 */
package vw.source;

import vw.CRS;

public class Source {
	private String url;
	private CRS crs;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public CRS getCrs() {
		return crs;
	}

	public void setCrs(CRS crs) {
		this.crs = crs;
	}
}
