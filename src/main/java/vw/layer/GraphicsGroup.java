/*
 * Looks up Graphics layers by name in the layer collection that Group's static fields share, and
 * records names for logging.
 */
package vw.layer;

import android.util.Log;

import java.util.ArrayList;

import vw.Collection;

public class GraphicsGroup extends Group {
	
	Graphics active;
	
	GraphicsGroup() {
		super();
	}
	
	GraphicsGroup(ArrayList<Base> layers) {
		super(layers);
	}
	
	/**
	 * Returns the first layer whose compareName matches, or null if none does. Every element is
	 * cast to Graphics, so any other layer type in the shared collection throws
	 * ClassCastException.
	 */
	public Graphics add(String name){
		
		if(this.layers != null){
			for(int i = 0; i < layers.getArray().size(); i++){
				Graphics sou = (Graphics) layers.getArray().get(i);
				if(sou.compareName(name)){
					return sou;
				}
			}
		
		return null;
		}else{
			if(this.layers == null){
				this.layers = new Collection<Base>();
			}
			return null;
		}
		
	}
	
	public static Graphics setActive(String name){
	if(name != null || layers != null){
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
	
}
