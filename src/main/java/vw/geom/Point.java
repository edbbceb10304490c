/*
 * Point geometry over one Coord that measures haversine distances in metres, reading x as
 * longitude and y as latitude in degrees.
 */
package vw.geom;

import vw.Coord;

public class Point extends GeometryXY {
	// 지구 평균 반경(m)
	private static final double EARTH_RADIUS = 6371008.8;

	Coord coord;

	public Point(Coord coord) {
		this.coord = coord;
	}

	/**
	 * 두 지점 사이의 지표면 거리(m)
	 * @param target
	 */
	public double getDistanceToPoint(Coord target) {
		double lat1 = Math.toRadians(coord.getY());
		double lat2 = Math.toRadians(target.getY());
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(target.getX() - coord.getX());

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// One degree of longitude along the equator gives a ≈ 7.615e-5 and a result of about
		// 111,195 m.
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}
}
