/*
 * An empty class that declares no fields or methods.
 */
package vw.ogc;

public class Filter {
}
