/*
 * Layer base exposing a Source, which Map casts to vw.source.Tile.
 */
package vw.layer;

import vw.source.Source;

public abstract class Sourced extends Base {
	public abstract Source getSource();
}
