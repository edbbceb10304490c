/*
 * Holds two strings, text and object, with no behavior.
 */
package vw.source;

public class XML {
	String text;
	String object;
}
