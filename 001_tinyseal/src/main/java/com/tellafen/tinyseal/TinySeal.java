/*
 * Contract for a renderable seal: an image plus its size, output format and recolouring hook, with
 * shared defaults for text, border and canvas size.
 */
package com.tellafen.tinyseal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public interface TinySeal {

    public Image getSeal();

    public void setForeColor(Color color);

    public int getHeight();

    public int getWidth();

    public String getFormat();

    /**
     * Defaults for the text, the border ring and the canvas that implementations can use.
     */
    public final static Color defaultTextColor = Color.RED;

    public final static Font defaultTextFont = new Font(null, Font.BOLD, 26);

    public final static Color defaultBorderColor = Color.RED;

    public final static int defaultBorderWidth = 8;

    public final static int defaltWidth = 200;

    public final static int defaultHeight = 200;

}
