/*
 * Draws a rotated line of text onto the image returned by the wrapped seal and returns that same
 * image object. The drawing is blended through a configurable AlphaComposite rule and alpha. The
 * text is placed so its midpoint falls on the centre of this decorator's width and height.
 * setForeColor forwards the colour to the parent and also replaces the text colour.
 */
package com.tellafen.tinyseal.decorator.watermark;

import com.tellafen.tinyseal.TinySeal;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * 文字水印装饰者
 *
 */
public class TextWaterMarkTinySealDecorator extends WaterMarkTinySealDecorator {
	private String text;

	private Font textFont = TinySeal.defaultTextFont;

	private Color textColor = TinySeal.defaultTextColor;

	/**
	 * Degrees, turned clockwise on screen because the Java2D y axis points down; 45 runs the text
	 * from upper left to lower right.
	 */
	private int textAngle = 45;

	// Alpha融合度 0-1
	private float textAlpha = 0.5f;

	// Alpha rule
	// AlphaComposite.SRC_ATOP AlphaComposite.SRC_IN
	// AlphaComposite.SRC_OUT
	private int textAlphaRule = AlphaComposite.DST_OUT;

	public int getTextAlphaRule() {
		return textAlphaRule;
	}

	public void setTextAlphaRule(int textAlphaRule) {
		this.textAlphaRule = textAlphaRule;
	}

	public float getTextAlpha() {
		return textAlpha;
	}

	public void setTextAlpha(float textAlpha) {
		this.textAlpha = textAlpha;
	}

	public int getTextAngle() {
		return textAngle;
	}

	public void setTextAngle(int textAngle) {
		this.textAngle = textAngle;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Color getTextColor() {
		return textColor;
	}

	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	public Font getTextFont() {
		return textFont;
	}

	public void setTextFont(Font textFont) {
		this.textFont = textFont;
	}

	public TextWaterMarkTinySealDecorator(TinySeal innerSeal) {
		super(innerSeal);
	}

	public TextWaterMarkTinySealDecorator(TinySeal innerSeal, String text) {
		super(innerSeal);
		setText(text);
	}

	public Image getSeal() {
		Image image = this.getInnerSeal().getSeal();
		// With the default DST_OUT rule the glyphs paint no colour: the existing pixels' alpha is
		// multiplied by one minus glyph alpha times textAlpha, so with an opaque colour and 0.5
		// the covered pixels keep half their opacity.
		Graphics g = image.getGraphics();
		
		((Graphics2D) g).setComposite(AlphaComposite.getInstance(
				getTextAlphaRule(),
				this.getTextAlpha()));
		
		g.setColor(this.getTextColor());

		g.setFont(this.getTextFont());
		FontMetrics fm = g.getFontMetrics();
		int strw = fm.stringWidth(this.getText());
		// strw / 2 is integer division, so a 101-pixel string counts as 50. Example: width 200,
		// strw 100, angle 45 gives x = 100 - 50 * 0.707 ≈ 64, and y likewise 64, so the rotated
		// text passes through (100, 100).
		int x = (int) (this.getWidth() / 2 - strw / 2
				* Math.cos(this.getTextAngle() * Math.PI / 180));
		int y = (int) (this.getHeight() / 2 - strw / 2
				* Math.sin(this.getTextAngle() * Math.PI / 180));
		// Translate comes before rotate so the rotation pivots on the text's start point, not the
		// image origin.
		g.translate(x, y);
		// textAngle is in degrees, rotate() expects radians
		((Graphics2D) g).rotate(Math.toRadians(this.getTextAngle()));
		g.drawString(this.getText(), 0, 0);
		g.dispose();
		return image;
	}
	
	public void setForeColor(Color color){
		super.setForeColor(color);
		this.setTextColor(color);
	}
}
