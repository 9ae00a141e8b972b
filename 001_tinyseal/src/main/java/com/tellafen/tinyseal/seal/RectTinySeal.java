/*
 * Draws a rectangular seal whose frame size follows the name. The characters are placed one by
 * one, either in rows read left to right or in columns running top to bottom and filled right to
 * left. getSeal first works out each character's baseline and the frame's extent, then centres the
 * frame on the canvas. It then paints the border ring, the inner area and finally the characters.
 * A null or empty name returns the base image with nothing drawn on it.
 */
package com.tellafen.tinyseal.seal;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.TinySealFormat;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * 矩形印章
 * 
 */

public class RectTinySeal extends NamedTinySeal {
	public RectTinySeal(String format, int width, int height) {
		super(format, width, height);
	}

	public RectTinySeal(String name, String format, int width, int height) {
		super(format, width, height);
		this.setName(name);
	}

	public RectTinySeal(String name) {
		this.setName(name);
	}

	/**
	 * Field initialisers run before this body, so the horizontal = true default, though declared
	 * below, does not overwrite the value set here.
	 */
	public RectTinySeal(String name, boolean horizontal) {
		this.setName(name);
		this.setHorizontal(horizontal);
	}

	// 边框的颜色
	private Color rectColor = TinySeal.defaultBorderColor;

	// 边框的宽度
	private int rectBorderWidth = TinySeal.defaultBorderWidth;

	private boolean horizontal = true;

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public int getRectBorderWidth() {
		return rectBorderWidth;
	}

	public void setRectBorderWidth(int rectBorderWidth) {
		this.rectBorderWidth = rectBorderWidth;
	}

	public Color getRectColor() {
		return rectColor;
	}

	public void setRectColor(Color rectColor) {
		this.rectColor = rectColor;
	}

	// 字符串的高度
	private int getFontHeight(FontMetrics fm) {
		// Only the ascent is used, so descenders are not counted in row or column spacing.
		return fm.getAscent();
	}

	
	public Image getSeal() {
		BufferedImage image = createImage();
		
		if (name == null || name.length() == 0) {
			return image;
		}

		Graphics2D g2 = image.createGraphics();

		int[] xRect1 = new int[4];
		int[] yRect1 = new int[4];

		int[] xRect2 = new int[4];
		int[] yRect2 = new int[4];

		int[] xName = new int[getName().length()];
		int[] yName = new int[getName().length()];

		g2.setFont(getNameFont());
		FontMetrics fm = g2.getFontMetrics();
		int namewidth = fm.stringWidth(getName());

		// charDist separates neighbouring characters and borderCharDist separates text from the
		// border; with the border width they form the inset on every side.
		int charDist = 2;
		int borderCharDist = 4;

		int borderw = getRectBorderWidth();

		if (isHorizontal()) {
			int tmpx = getRectBorderWidth() + borderCharDist;
			int tmpy = getRectBorderWidth() + borderCharDist
					+ getFontHeight(fm);

			// Single-row frame width: the inset on both sides, plus the text width, plus one
			// charDist between each pair of characters.
			int maxx = (borderCharDist + getRectBorderWidth()) * 2 + namewidth
					+ charDist * (getName().length() - 1);

			int maxy = getFontHeight(fm) + (getRectBorderWidth() + borderCharDist)
					* 2;

			// Example: name "AB", each glyph 10 wide, ascent 12, border 3 gives an inset of 7 and
			// A at (7, 19); x1 = 7 + 20 + 2 + 4 + 3 = 36, so on a canvas at least 36 wide B goes
			// at (19, 19) and the frame is 36×26.
			for (int i = 0; i < getName().length(); i++) {
				xName[i] = tmpx;
				yName[i] = tmpy;

				if (i >= getName().length() - 1) {
					break;
				}

				int x1 = tmpx
						+ 2
						* fm.stringWidth(new Character(getName()
								.charAt(i + 1)).toString()) + charDist
						+ borderCharDist + getRectBorderWidth();

				// A wrap starts a new row one ascent plus charDist lower, back at the left inset,
				// and grows the frame height by one row. maxx is recomputed from the current x
				// plus the next character's width and the right inset.
				if (x1 > getWidth()) {
					maxx = tmpx
							+ fm.stringWidth(new Character(getName()
									.charAt(i + 1)).toString())
							+ borderCharDist + getRectBorderWidth();
					maxy = maxy + getFontHeight(fm) + charDist;
					tmpx = getRectBorderWidth() + borderCharDist;
					tmpy = tmpy + getFontHeight(fm) + charDist;
				} else {
					tmpx = tmpx
							+ fm.stringWidth(new Character(getName()
									.charAt(i)).toString()) + charDist;
				}
			}

			xRect1[0] = 0;
			yRect1[0] = 0;
			xRect1[1] = maxx;
			yRect1[1] = 0;
			xRect1[2] = maxx;
			yRect1[2] = maxy;
			xRect1[3] = 0;
			yRect1[3] = maxy;

			xRect2[0] = xRect1[0] + borderw;
			xRect2[1] = xRect1[1] - borderw;
			xRect2[2] = xRect1[2] - borderw;
			xRect2[3] = xRect1[3] + borderw;

			yRect2[0] = yRect1[0] + borderw;
			yRect2[1] = yRect1[1] + borderw;
			yRect2[2] = yRect1[2] - borderw;
			yRect2[3] = yRect1[3] - borderw;

			// Shifts the origin so the frame is centred; a 36×26 frame on a 100×100 canvas starts
			// at (32, 37).
			g2.translate((getWidth() - maxx) / 2, (getHeight() - maxy) / 2);
		} else {
			// Columns are laid out in negative x, with the frame's right edge at 0. The first
			// column starts the inset plus the first character's width left of that edge, and that
			// width also sets the initial frame width.
			int tmpx = -(getRectBorderWidth() + borderCharDist)
					- fm.stringWidth(new Character(getName()
							.charAt(0)).toString());
			int tmpy = getRectBorderWidth() + borderCharDist
					+ getFontHeight(fm);

			int maxx = (getRectBorderWidth() + borderCharDist) * 2
					+ fm.stringWidth(new Character(
							getName().charAt(0)).toString());

			int maxy = getFontHeight(fm) * getName().length()
					+ (getRectBorderWidth() + borderCharDist) * 2 + charDist
					* (getName().length() - 1);

			for (int i = 0; i < getName().length(); i++) {
				xName[i] = tmpx;
				yName[i] = tmpy;

				if (i >= getName().length() - 1) {
					break;
				}

				int y1 = tmpy + 2 * getFontHeight(fm) + charDist
						+ borderCharDist + getRectBorderWidth();

				// When the next character would pass the bottom, a new column starts to the left
				// and the frame widens by the next character's width plus charDist. maxy becomes
				// the current baseline plus the bottom inset, and the baseline returns to the top.
				if (y1 > getHeight()) {
					maxx = maxx
							+ fm.stringWidth(new Character(getName()
									.charAt(i + 1)).toString()) + charDist;
					maxy = tmpy + borderCharDist + getRectBorderWidth();
					tmpx = tmpx
							- (fm.stringWidth(new Character(getName()
									.charAt(i + 1)).toString()) + charDist);
					tmpy = getRectBorderWidth() + borderCharDist
							+ getFontHeight(fm);
				} else {
					tmpy = tmpy + getFontHeight(fm) + charDist;
				}
			}

			xRect1[0] = 0;
			yRect1[0] = 0;
			xRect1[1] = -maxx;
			yRect1[1] = 0;
			xRect1[2] = -maxx;
			yRect1[2] = maxy;
			xRect1[3] = 0;
			yRect1[3] = maxy;

			// The frame spans −maxx to 0, so the inner rectangle moves inward by subtracting
			// borderw at the right edge and adding it at the left.
			xRect2[0] = xRect1[0] - borderw;
			xRect2[1] = xRect1[1] + borderw;
			xRect2[2] = xRect1[2] + borderw;
			xRect2[3] = xRect1[3] - borderw;

			yRect2[0] = yRect1[0] + borderw;
			yRect2[1] = yRect1[1] + borderw;
			yRect2[2] = yRect1[2] - borderw;
			yRect2[3] = yRect1[3] - borderw;

			// Adding maxx before halving puts the right edge at (width + maxx) / 2 and the left
			// edge at (width − maxx) / 2, centring the frame.
			g2.translate((getWidth() + maxx) / 2, (getHeight() - maxy) / 2);
		}

		// For GIF, matched exactly and case-sensitively, the frame is written with SRC at the
		// seal's alpha, replacing pixels instead of blending with them.
		if (getFormat().equals(TinySealFormat.Gif)) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,
					getAlpha()));
		}

		g2.setColor(getRectColor());
		g2.fillPolygon(xRect1, yRect1, 4);

		// CLEAR sets the inner area to full transparency, so the back colour has no effect for
		// GIF; other formats keep the default blending and fill it with the back colour.
		if (getFormat().equals(TinySealFormat.Gif)) {
			g2
					.setComposite(AlphaComposite.getInstance(
							AlphaComposite.CLEAR, 0));
		}

		g2.setColor(getBackColor());
		g2.fillPolygon(xRect2, yRect2, 4);

		// Returns to SRC so the characters are written at the seal's alpha rather than cleared.
		if (getFormat().equals(TinySealFormat.Gif)) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC,
					getAlpha()));
		}
		g2.setFont(getNameFont());
		g2.setColor(getNameColor());

		// Each character is drawn separately at the baseline computed for it above.
		for (int i = 0; i < getName().length(); i++) {
			g2.drawString(new Character(getName().charAt(i))
					.toString(), xName[i], yName[i]);
		}

		g2.dispose();
		
		return image;
	}

	public void setForeColor(Color color) {
		super.setForeColor(color);

		this.setRectColor(color);
	}
}
