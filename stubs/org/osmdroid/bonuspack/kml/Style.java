/*
 * Stand-in for VWorld's modified osmbonuspack, not the real library:
 * the default KML style, which the stand-in does not apply.
 */
package org.osmdroid.bonuspack.kml;

public class Style {
}
