/*
 * Holds the options for building a map: basemap type (GRAPHIC by default), control and interaction
 * density (BASIC by default), layers, and the home and initial camera positions. A separate Camera
 * is also held.
 */
package vw;

import java.util.ArrayList;

import vw.layer.Sourced;

public	class MapOptions {
	BasemapType basemapType = BasemapType.GRAPHIC;
	/**
	 * Stays null until setLayers is called.
	 */
	private ArrayList<Sourced> layers;
	
	public	BasemapType getBasemapType() {
		return basemapType;
	}

	public	void setBasemapType(BasemapType basemapType) {
		this.basemapType = basemapType;
	}
	
	public	ArrayList<Sourced> getLayers() {
		return layers;
	}

	public	void setLayers(ArrayList<Sourced> layers) {
		this.layers = layers;
	}
	DensityType controlsDensity = DensityType.BASIC;
	
	public	DensityType getControlsDensity() {
		return controlsDensity;
	}

	public	void setControlsDensity(DensityType controlsDensity) {
		this.controlsDensity = controlsDensity;
	}
	DensityType interactionsDensity = DensityType.BASIC;
	
	public	DensityType getInteractionsDensity() {
		return interactionsDensity;
	}

	public	void setInteractionsDensity(DensityType interactionsDensity) {
		this.interactionsDensity = interactionsDensity;
	}
	private CameraPosition homePosition;
	private CameraPosition initPostion;
	private Camera camera;

	public	CameraPosition getHomePosition() {
		return homePosition;
	}

	public	void setHomePosition(CameraPosition homePosition) {
		this.homePosition = homePosition;
	}

	public	CameraPosition getInitPostion() {
		return initPostion;
	}

	public	void setInitPostion(CameraPosition initPostion) {
		this.initPostion = initPostion;
	}
	
	/**
	 * Stores the Camera in its own field and leaves initPostion unchanged.
	 */
	public	void setInitPostion2(Camera camera) {
		this.camera = camera;
	}


}
