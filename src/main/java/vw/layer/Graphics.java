/*
 * A named layer; compareName is false for a null argument.
 */
package vw.layer;

public class Graphics extends Base {
	String name;

	public boolean compareName(String name) {
		return name != null && name.equals(this.name);
	}
}
