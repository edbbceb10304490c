/*
 * The base class that Stroke and ScaleStyle extend; it declares no members.
 */
package vw.style;

public class Style {
}
