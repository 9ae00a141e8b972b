/*
 * Holds the size, background colour, opacity and output format shared by seal implementations, and
 * builds the blank canvas they draw on. The constructors chain down to the three-argument one,
 * which sets opacity to fully opaque and normalises the format through SetFormatImp. createImage
 * picks the pixel layout from the format. JPEG gets an opaque RGB image filled with the background
 * colour, and GIF gets an ARGB image left untouched.
 */
package com.tellafen.tinyseal.seal;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.TinySealFormat;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public abstract class TinySealBase implements TinySeal {

    private Color backColor = Color.WHITE;

    private int width;

    private int height;

    /**
     * Starts at 1.0f from the constructor; it is only stored and returned here, and createImage
     * does not read it.
     */
    private float alpha;

    private String format;

    public TinySealBase() {
        // Passes through the single-argument constructor, so the no-argument form also gets the
        // default width and height.
        this(TinySealFormat.Gif);
    }

    public TinySealBase(String format) {
        this(format, TinySeal.defaltWidth, TinySeal.defaultHeight);
    }

    public TinySealBase(String format, int width, int height) {
        super();
        this.width = width;
        this.height = height;
        alpha = 1.0f;
        // Goes through SetFormatImp rather than a plain assignment, so "JPG" is kept as the JPEG
        // constant and "png" becomes GIF.
        SetFormatImp(format);
    }

    public Color getBackColor() {
        return backColor;
    }

    public void setBackColor(Color backColor) {
        this.backColor = backColor;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        SetFormatImp(format);
    }

    // Only "jpg" is kept; anything else falls back to "gif"
    private void SetFormatImp(String format) {
        // Handled before toLowerCase, which would throw on null, so null and "" both fall back to
        // GIF.
        if (format == null || format.length() == 0) {
            this.format = TinySealFormat.Gif;
            return;
        }
        format = format.toLowerCase();
        if (format.equals(TinySealFormat.Jpg)) {
            this.format = TinySealFormat.Jpg;
        } else {
            this.format = TinySealFormat.Gif;
        }

    }

    public void setForeColor(Color color) {

    }

    /**
     * Reads width, height and format at call time, so setter calls take effect on the next image.
     * BufferedImage throws if either dimension is zero or negative.
     */
    protected BufferedImage createImage() {

        if (getFormat().equals(TinySealFormat.Jpg)) {
            BufferedImage image = new BufferedImage(getWidth(), getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = image.createGraphics();

            //paint background
            if (getBackColor() != null) {
                // With a null back colour the fill is skipped and the RGB pixels stay at zero,
                // which is black.
                g2.setColor(getBackColor());
                Rectangle2D.Double rect = new Rectangle2D.Double(0, 0,
                        getWidth(), getHeight());
                g2.fill(rect);
            }
            // Released here because the image is returned bare and callers create their own
            // Graphics2D on it.
            g2.dispose();
            return image;
        } else {
            // gif keeps a transparent background
            BufferedImage image = new BufferedImage(getWidth(), getHeight(),
                    BufferedImage.TYPE_4BYTE_ABGR);
            return image;
        }

    }

}
