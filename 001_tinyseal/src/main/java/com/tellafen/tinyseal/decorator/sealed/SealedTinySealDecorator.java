/*
 * Stamps a second seal over the inner seal's image. The overlay is translated to (x, y), rotated
 * by angle degrees around that point and scaled relative to the inner seal's size.
 */
package com.tellafen.tinyseal.decorator.sealed;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.decorator.TinySealDecorator;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

public class SealedTinySealDecorator extends TinySealDecorator {

	public SealedTinySealDecorator(TinySeal innerSeal) {
		super(innerSeal);
	}

	public SealedTinySealDecorator(TinySeal innerSeal, TinySeal topSeal) {
		super(innerSeal);
		this.setTopSeal(topSeal);
	}

	/**
	 * Draws straight onto the image returned by the inner seal and returns that same image.
	 * Example: a 200x200 inner seal with the default scale of 0.2 gets a 40x40 overlay whose
	 * top-left corner is at (x, y). With no top seal, the inner image is returned unchanged.
	 */
	public Image getSeal() {
		Image image = this.getInnerSeal().getSeal();
		if (this.getTopSeal() != null) {
			Graphics g = image.getGraphics();
			g.translate(x, y);
			((Graphics2D) g).rotate(angle * Math.PI / 180);
			g.drawImage(this.topSeal.getSeal(), 0, 0, (int) (this
					.getInnerSeal().getWidth() * scale), (int) (this
					.getInnerSeal().getHeight() * scale), null);
			g.dispose();
		}
		return image;
	}

	/**
	 * Placement defaults: the origin, no rotation, and one fifth of the inner size.
	 */
	private int x = 0;
	private int y = 0;
	private int angle = 0;
	private float scale = 0.2f;
	private TinySeal topSeal;

	public TinySeal getTopSeal() {
		return topSeal;
	}

	public void setTopSeal(TinySeal topSeal) {
		this.topSeal = topSeal;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
