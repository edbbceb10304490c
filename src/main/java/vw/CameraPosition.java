/*
 * Holds the centre Coord used as a map's opening position.
 */
package vw;

public	class CameraPosition {
	private Coord center;

	public	Coord getCenter() {
		return center;
	}

	public	void setCenter(Coord center) {
		this.center = center;
	}
}
