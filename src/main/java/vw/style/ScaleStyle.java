/*
 * An abstract Style subtype that declares no members of its own.
 */
package vw.style;

public abstract class ScaleStyle extends Style {
}
