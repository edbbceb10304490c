/*
 * An empty class that declares no fields or methods.
 */
package vw.renderer;

public class Renderer {
}
