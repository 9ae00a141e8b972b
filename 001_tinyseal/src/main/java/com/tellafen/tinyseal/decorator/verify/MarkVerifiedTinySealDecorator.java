/*
 * Shows the verification result by painting translucent shapes over the inner seal's image: a
 * horizontal bar for unknown and an X of two diagonal bands for invalid. Size comes from the inner
 * seal, and band thickness is that size divided by markDivide.
 */
package com.tellafen.tinyseal.decorator.verify;

import com.tellafen.tinyseal.TinySeal;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class MarkVerifiedTinySealDecorator extends VerifiedTinySealDecorator {

	/**
	 * The mark is gray at alpha 0.8, blended with SRC_OVER, and its thickness is one eighth of the
	 * seal; these defaults are set in the constructor.
	 */
	private Color markColor;

	/**
	 * Used as a divisor in both marks, so zero makes rendering throw ArithmeticException.
	 */
	private int markDivide;

	private float markAlpha;

	public MarkVerifiedTinySealDecorator(TinySeal innerSeal) {
		super(innerSeal);
		this.setMarkColor(Color.GRAY);
		this.setMarkDivide(8);
		this.setMarkAlpha(0.8f);
	}

	public MarkVerifiedTinySealDecorator(TinySeal innerSeal, String verifyResult) {
		this(innerSeal);
		this.setVerifyResult(verifyResult);
	}

	private int markAlphaRule = AlphaComposite.SRC_OVER;

	public int getMarkAlphaRule() {
		return markAlphaRule;
	}

	public void setMarkAlphaRule(int markAlphaRule) {
		this.markAlphaRule = markAlphaRule;
	}

	public int getMarkDivide() {
		return markDivide;
	}

	public void setMarkDivide(int markDivide) {
		this.markDivide = markDivide;
	}

	public Color getMarkColor() {
		return markColor;
	}

	public void setMarkColor(Color markColor) {
		this.markColor = markColor;
	}

	public float getMarkAlpha() {
		return markAlpha;
	}

	public void setMarkAlpha(float markAlpha) {
		this.markAlpha = markAlpha;
	}

	/**
	 * Paints a full-width band of height getHeight()/markDivide centred vertically. Example:
	 * 200x200 with divide 8 gives a band 25 pixels high from y=88.
	 */
	protected Image OnVerifyUnknow() {
		Image image = this.getInnerSeal().getSeal();
		Graphics g = image.getGraphics();
		g.setColor(this.getMarkColor());
		((Graphics2D) g).setComposite(AlphaComposite.getInstance(
				this.getMarkAlphaRule(), this.getMarkAlpha()));

		int height = this.getHeight() / this.markDivide;
		g.fillRect(0, this.getHeight() / 2 - height / 2, this.getWidth(),
				height);
		g.dispose();
		return image;
	}

	/**
	 * Each quadrilateral is a band from one corner to the opposite corner, inset by markx and
	 * marky. Example: for 200x200 with divide 8, markx is 25 and the first band runs (25,0),
	 * (200,175), (175,200), (0,25).
	 */
	protected Image OnVerifyInValid() {
		Image image = this.getInnerSeal().getSeal();
		Graphics g = image.getGraphics();

		g.setColor(this.getMarkColor());
		((Graphics2D) g).setComposite(AlphaComposite.getInstance(
				this.getMarkAlphaRule(), this.getMarkAlpha()));

		int markx = this.getWidth() / this.markDivide;
		int marky = this.getHeight() / this.markDivide;

		int[] xPoints = new int[4];
		xPoints[0] = markx;
		xPoints[1] = this.getWidth();
		xPoints[2] = this.getWidth() - markx;
		xPoints[3] = 0;

		int[] yPoints = new int[4];
		yPoints[0] = 0;
		yPoints[1] = this.getHeight() - marky;
		yPoints[2] = this.getHeight();
		yPoints[3] = marky;
		g.fillPolygon(xPoints, yPoints, xPoints.length);

		// The second band mirrors the first across the vertical axis, running top-right to
		// bottom-left to complete the X.
		xPoints = new int[4];
		xPoints[0] = this.getWidth() - markx;
		xPoints[1] = this.getWidth();
		xPoints[2] = markx;
		xPoints[3] = 0;

		yPoints = new int[4];
		yPoints[0] = 0;
		yPoints[1] = marky;
		yPoints[2] = this.getHeight();
		yPoints[3] = this.getHeight() - marky;

		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.dispose();
		return image;
	}
}
