/*
 * Names the five basemaps a map can be opened with.
 */
package vw;

public	enum BasemapType {
	GRAPHIC, GRAPHIC_GRAY, GRAPHIC_NIGHT, PHOTO, PHOTO_HYBRID
}
