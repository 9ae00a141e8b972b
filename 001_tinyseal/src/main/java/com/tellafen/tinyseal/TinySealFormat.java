/*
 * String constants for the two output formats, compared with equals by the drawing and IO code.
 */
package com.tellafen.tinyseal;

public class TinySealFormat {

	public final static String Gif = "gif";

	public final static String Jpg = "jpg";

}
