/*
 * An empty class that declares no fields or methods.
 */
package vw.layer;

public class Base {
}
