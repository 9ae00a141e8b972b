/*
 * Contract for a logo image with its size and a recolouring hook.
 */
package com.tellafen.tinyseal;

import java.awt.Color;
import java.awt.Image;

public interface TinySealLogo {

	public Image getLogo();

	public void setForeColor(Color color);

	public int getHeight();

	public int getWidth();

}
