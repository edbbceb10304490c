/*
 * A Collection of Feature objects that adds nothing to Collection.
 */
package vw;

public	class Features extends Collection<Feature> {
}
