/*
 * Draws the graphic pieces of a seal onto an AWT Graphics: filled rings and arcs, a line of text
 * centred on a point, and text laid out character by character along a circle. drawArcString picks
 * a font size through findPrettyFontSize, gets each character's angular step from getFangle, and
 * places each character with drawArcChar. The ring methods clear or paint the inner disc depending
 * on whether the format is GIF. Callers should expect the font, colour, composite and transform of
 * the Graphics they pass in to be changed.
 */
package com.tellafen.tinyseal;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class GraphicsUtil {

	/**
	 * Fills a pie of the outer radius in color, then fills a full 360-degree disc of radius minus
	 * arcWidth over it, so only a band arcWidth thick stays visible. Example: radius 100 and
	 * arcWidth 8 give a 200-pixel outer square and a 184-pixel inner disc offset by 8. The inner
	 * disc is always a full circle, even when arcAngle is partial. format must not be null.
	 */
	public static void drawArc(Graphics g, int x, int y, int radius,
			int arcWidth, Color color, Color backColor, int startAngle,
			int arcAngle, String format, float alpha) {
		// For GIF output, SRC with alpha replaces the pixels under the arc outright instead of
		// blending them.
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC, alpha));
		}
		g.setColor(color);
		int wsize = radius * 2;
		int beginx = x - radius;
		int beginy = y - radius;
		g.fillArc(beginx, beginy, wsize, wsize, startAngle, arcAngle);
		// With CLEAR, the inner disc is wiped to transparency and backColor has no effect. JPG
		// output instead paints the disc in backColor using whatever composite is already set.
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.CLEAR, 0.0f));
		}
		g.setColor(backColor);
		int nsize = (radius - arcWidth) * 2;
		g.fillArc(beginx + arcWidth, beginy + arcWidth, nsize, nsize, 0, 360);
		// Puts SRC back so later drawing on this Graphics is not cleared.
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC, alpha));
		}
	}

	/**
	 * Oval version of the ring: separate horizontal and vertical radii, with the same arcWidth
	 * inset on every side and the same GIF composite sequence.
	 */
	public static void drawArc(Graphics g, int x, int y, int radiusx,
			int radiusy, int arcWidth, Color color, Color backColor,
			int startAngle, int arcAngle, String format, float alpha) {
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC, alpha));
		}
		g.setColor(color);

		int beginx = x - radiusx;
		int beginy = y - radiusy;

		g.fillArc(beginx, beginy, radiusx * 2, radiusy * 2, startAngle,
				arcAngle);
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.CLEAR, 0.0f));
		}
		g.setColor(backColor);
		g.fillArc(beginx + arcWidth, beginy + arcWidth, radiusx * 2 - arcWidth
				* 2, radiusy * 2 - arcWidth * 2, 0, 360);
		if (format.equals(TinySealFormat.Gif)) {
			((Graphics2D) g).setComposite(AlphaComposite.getInstance(
					AlphaComposite.SRC, alpha));
		}

	}

	public static void drawCircle(Graphics g, int x, int y, int radius,
			int arcWidth, Color color, Color backColor, String format,
			float alpha) {
		drawArc(g, x, y, radius, arcWidth, color, backColor, 0, 360, format,
				alpha);
	}

	/**
	 * Draws s horizontally centred on x with its baseline at y. The font size drops by one point
	 * at a time until the width is no more than maxx or the size reaches 1. The reduced font stays
	 * set on g afterwards.
	 */
	public static void drawStringCenter(Graphics g, int x, int y, int maxx,
			String s, Font font) {
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int sw = fm.stringWidth(s);
		int size = font.getSize();
		while (sw > maxx && size > 1) {
			g.setFont(new Font(font.getName(), font.getStyle(), --size));
			fm = g.getFontMetrics();
			sw = fm.stringWidth(s);
		}
		g.drawString(s, x - sw / 2, y);
	}

	/**
	 * Gives, in degrees, half the angle a character takes up on a circle of radius minus the font
	 * ascent. Example: a width of 20, an ascent of 20 and a radius of 100 give asin(10/80), about
	 * 7.18 degrees.
	 */
	private static double getFangle(FontMetrics fm, char c, int radius) {
		int fw = getFontWidth(fm, c);
		int fh = getFontHeight(fm);
		return Math.asin(fw / 2.0 / (radius - fh)) * 180 / Math.PI;
	}

	private static int getFontWidth(FontMetrics fm, char c) {
		return fm.stringWidth(new Character(c).toString());
	}

	private static int getFontHeight(FontMetrics fm) {
		return fm.getAscent();
	}

	/**
	 * Recursively lowers the size by one until s fits within 80 percent of the circumference at
	 * the text radius. Example: radius 100, ascent 20 and leading 2 give sradius 78 and a space of
	 * (int)(78*2π*0.8) = 392 pixels. The recursion stops returning smaller fonts once the size
	 * reaches 1.
	 */
	private static Font findPrettyFontSize(Graphics g, Font font, int radius,
			String s) {
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int sradius = radius - getFontHeight(fm) - fm.getLeading();
		int spacew = (int) (sradius * Math.PI * 2 * 0.8);
		int strw = fm.stringWidth(s);
		if (strw <= spacew) {
			return font;
		} else {
			int size = font.getSize() - 1;
			if (size <= 0) {
				return font;
			}
			return findPrettyFontSize(g, new Font(font.getName(), font
					.getStyle(), font.getSize() - 1), radius, s);
		}
	}

	/**
	 * Angles start at 0 at the top of the circle and grow clockwise. Each neighbouring pair of
	 * characters is two getFangle steps apart, so the text sits symmetrically about the top. Null
	 * or empty strings draw nothing.
	 */
	public static void drawArcString(String s, Graphics g, int x, int y,
			int radius, Color color, Font font) {

		if (s == null || s.length() == 0) {
			return;
		}
		font = findPrettyFontSize(g, font, radius, s);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		int sradius = radius - getFontHeight(fm) - fm.getLeading();
		int slen = s.length();
		// With an even length, no character sits at 0. For four characters the angles are 360-3f,
		// 360-f, f and 3f, where f is each character's own getFangle.
		if (slen % 2 == 0) {
			for (int i = 0; i < slen / 2; i++) {
				char c = s.charAt(i);
				double fangle = getFangle(fm, c, radius);
				double angle = 360 - fangle * ((slen / 2 - 1 - i) * 2 + 1);
				drawArcChar(c, g, x, y, sradius, angle, color, font);
			}

			for (int i = slen / 2; i < slen; i++) {
				char c = s.charAt(i);
				double fangle = getFangle(fm, c, radius);
				double angle = fangle * (((i - slen / 2) * 2 + 1));
				drawArcChar(c, g, x, y, sradius, angle, color, font);
			}
		} else {
			// With an odd length, the middle character sits at 0. For three characters the others
			// go to 360-2f and 2f.
			char c = s.charAt(slen / 2);
			drawArcChar(c, g, x, y, sradius, 0, color, font);

			for (int i = 0; i < slen / 2; i++) {
				c = s.charAt(i);
				double fangle = getFangle(fm, c, radius);
				double angle = 360 - fangle * 2 * (slen / 2 - i);
				drawArcChar(c, g, x, y, sradius, angle, color, font);
			}

			for (int i = slen / 2 + 1; i < slen; i++) {
				c = s.charAt(i);
				double fangle = getFangle(fm, c, radius);
				double angle = fangle * 2 * (i - slen / 2);
				drawArcChar(c, g, x, y, sradius, angle, color, font);
			}
		}
	}


	/**
	 * Places the character at angle degrees on a circle of the given radius around (x, y), shifted
	 * back by half the character's width, and rotates it so it stands upright along the radius.
	 * The transform is then rotated back and reset.
	 */
	public static void drawArcChar(char c, Graphics g, int x, int y,
			int radius, double angle, Color color, Font font) {
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		AffineTransform af = new AffineTransform();
		double xd = x + radius * Math.sin(angle * Math.PI / 180) - getFontWidth(fm, c) / 2
				* Math.cos((360 - angle) * Math.PI / 180);
		double yd = y - radius * Math.cos((360 - angle) * Math.PI / 180) - getFontWidth(fm, c) / 2
				* Math.sin(angle * Math.PI / 180);
		af.translate(xd, yd);
		double rotate = angle * Math.PI / 180;
		((Graphics2D) g).setTransform(af);
		((Graphics2D) g).rotate(rotate);
		g.setColor(color);
		g.setFont(font);
		g.drawString(new Character(c).toString(), 0, 0);
		((Graphics2D) g).rotate(2 * Math.PI - rotate);
		af.translate(-xd, -yd);
		((Graphics2D) g).setTransform(af);
	}

}
