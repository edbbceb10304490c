/*
 * Stand-in for VWorld's modified osmdroid 4, not the real library: a type only.
 */
package org.osmdroid.views.overlay;

public class PathOverlay {
}
