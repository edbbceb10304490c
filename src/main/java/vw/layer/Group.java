/*
 * Keeps layers in static fields, so every Group instance and subclass shares one collection, one
 * name list and one Map. The list constructor copies the given layers into a new Collection and
 * installs it through setLayers, replacing what any other group held.
 */
package vw.layer;

import android.util.Log;

import java.util.ArrayList;

import vw.Collection;
import vw.Map;

public class Group extends Base {
	
	static Collection<Base> layers = new Collection<Base>();
	static ArrayList layerList = new ArrayList();
	
	static Map sender = new Map();
	
	public static Collection<Base> getLayers() {
		return layers;
	}

	public Group(ArrayList<Base> layer) {
		if(layer != null){
			Collection<Base> layers = new Collection<Base>();
			for(int i = 0; i < layer.size(); i++){
				layers.add(layer.get(i));
			}
			this.setLayers(layers);
		}
	}
	public Group(Collection<Base> layers) {
		
	}
	public Group() {
		
	}

	/**
	 * Appends the name to the shared layerList on each call, so repeated calls record duplicates,
	 * then logs the whole list and returns null.
	 */
	public static Sourced getLayer(String name){
	
		if(name != null && layers != null){
			if(name != null){
				layerList.add(name);
			}
			Log.d("layerList", "layerList.size() :"+ layerList.size());
			for(int i = 0; i < layerList.size(); i++){
				Log.d("layerList", "layerList : [ "+layerList.get(i) + " ]");
			}
		}
		return null;
	}
	public void setLayers(Collection<Base> layers) {
		Group.layers = layers;
	}
	
}
