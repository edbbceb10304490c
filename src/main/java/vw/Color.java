package vw;

public	class Color {
	public	static final Color BLUE = new Color(0, 0, 255);

	// the ARGB value that osmdroid draws with; alpha runs from 0 to 255
	public	int iColor;

	public	Color(int r, int g, int b) {
		iColor = android.graphics.Color.rgb(r, g, b);
	}

	public	Color(int r, int g, int b, float alpha) {
		iColor = android.graphics.Color.argb((int) alpha, r, g, b);
	}
}
