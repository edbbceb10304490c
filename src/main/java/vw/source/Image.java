/*
 * A Source subtype that adds nothing to the inherited URL and CRS.
 */
package vw.source;

public class Image extends Source {
}
