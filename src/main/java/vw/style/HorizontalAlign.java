/*
 * An empty class that declares no fields or methods.
 */
package vw.style;

public class HorizontalAlign {
}
