/*
 * Draws a round seal in layers: a bordered circle, an optional centred logo, the name bent along
 * the inside of the ring, and an optional sub-name near the bottom. Either size setter writes both
 * dimensions, keeping the canvas square. The circle radius is derived once from the size at
 * construction and stored separately. setForeColor pushes one colour into the border, name,
 * sub-name and logo.
 */
package com.tellafen.tinyseal.seal;

import com.tellafen.tinyseal.GraphicsUtil;
import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.TinySealFormat;
import com.tellafen.tinyseal.TinySealLogo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * 圆型印章
 * <p>
 * <li>{@link #logo} logo 的大小可以调整的
 * <p>
 * <li>{@link #subName} 次名称
 * <li>{@link #name} 名称
 * 
 */
public class CircleTinySeal extends NamedTinySeal {
	// Logo
	private TinySealLogo logo;

	// 设定名称
	private String subName;

	// 设定名称字符串的颜色
	private Color subNameColor;

	// 设定名称字符串的字体
	private Font subNameFont;

	// 设定外圆的宽度
	private int circleBorderWidth;

	// 设定外圆的颜色
	private Color circleBorderColor;

	// 设定外圆的半径
	private int circleRadius;

	// 设定名称和外圆的间隔距离
	private int circleNameDist = 4;

	// Logo 的大小可以调整
	private float logoScale = 0.4f;

	public float getLogoScale() {
		return logoScale;
	}

	public void setLogoScale(float logoScale) {
		this.logoScale = logoScale;
	}

	public int getCircleNameDist() {
		return circleNameDist;
	}

	public void setCircleNameDist(int circleNameDist) {
		this.circleNameDist = circleNameDist;
	}

	public int getCircleRadius() {
		return circleRadius;
	}

	public void setCircleRadius(int circleRadius) {
		this.circleRadius = circleRadius;
	}

	/**
	 * The other constructors funnel into this one, which sets the defaults and derives
	 * circleRadius from the width and height given here.
	 */
	public CircleTinySeal(String format, int width, int height) {
		super(format, width, height);

		name = null;
		subName = null;
		logo = null;

		subNameColor = TinySeal.defaultTextColor;
		subNameFont = TinySeal.defaultTextFont;

		circleBorderColor = TinySeal.defaultBorderColor;
		circleBorderWidth = TinySeal.defaultBorderWidth;

		// Taken from the constructor's size only; later setWidth or setHeight calls leave it
		// unchanged, so resizing needs a matching setCircleRadius.
		circleRadius = getDefaultCircleRadius();
	}

	public CircleTinySeal(String name, TinySealLogo logo, String format,
			int width, int height) {
		this(format, width, height);
		this.name = name;
		this.logo = logo;
	}

	public CircleTinySeal(String name, TinySealLogo logo, String subName,
			String format, int width, int height) {
		this(format, width, height);
		this.name = name;
		this.logo = logo;
		this.subName = subName;
	}

	public CircleTinySeal(String format) {
		this(format, TinySeal.defaltWidth, TinySeal.defaultHeight);
	}

	public CircleTinySeal(String name, TinySealLogo logo, String subName,
			String format) {
		this(name, logo, subName, format, TinySeal.defaltWidth,
				TinySeal.defaultHeight);
	}

	public CircleTinySeal() {
		this(TinySealFormat.Gif, TinySeal.defaltWidth, TinySeal.defaultHeight);
	}

	public CircleTinySeal(String name, TinySealLogo logo) {
		this(name, logo, TinySealFormat.Gif, TinySeal.defaltWidth,
				TinySeal.defaultHeight);
	}

	public CircleTinySeal(String name, TinySealLogo logo, String subName) {
		this(name, logo, subName, TinySealFormat.Gif, TinySeal.defaltWidth,
				TinySeal.defaultHeight);
	}

	// 重载 seal.setWidth() 和 seal.setHeight()
	public void setWidth(int width) {
		// Both dimensions get the same value, so setWidth(300) yields a 300×300 canvas.
		super.setWidth(width);
		super.setHeight(width);
	}

	public void setHeight(int height) {
		super.setWidth(height);
		super.setHeight(height);
	}

	public TinySealLogo getLogo() {
		return logo;
	}

	public void setLogo(TinySealLogo logo) {
		this.logo = logo;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public Color getSubNameColor() {
		return subNameColor;
	}

	public void setSubNameColor(Color subNameColor) {
		this.subNameColor = subNameColor;
	}

	public Font getSubNameFont() {
		return this.subNameFont;
	}

	public void setSubNameFont(Font subNameFont) {
		this.subNameFont = subNameFont;
	}

	public Color getCircleBorderColor() {
		return this.circleBorderColor;
	}

	public void setCircleBorderColor(Color circleBorderColor) {
		this.circleBorderColor = circleBorderColor;
	}

	public int getCircleBorderWidth() {
		return this.circleBorderWidth;
	}

	public void setCircleBorderWidth(int circleBorderWidth) {
		this.circleBorderWidth = circleBorderWidth;
	}

	private int getDefaultCircleRadius() {
		// Half the smaller side, e.g. 300×200 gives 100; a negative result is returned as 0.
		int radius = (this.getWidth() > this.getHeight() ? this.getHeight()
				: this.getWidth()) / 2;

		if (radius <= 0) {
			return 0;
		}

		return radius;
	}

	public Image getSeal() {
		BufferedImage image = createImage();

		Graphics2D g2 = image.createGraphics();

		// The circle is centred on the canvas and painted first, with border colour, back colour
		// as fill, format and alpha handed to GraphicsUtil, so the later layers sit on top.
		GraphicsUtil.drawCircle(g2, this.getWidth() / 2, this.getHeight() / 2,
				this.getCircleRadius(), this.getCircleBorderWidth(),
				this.getCircleBorderColor(), this.getBackColor(), this
						.getFormat(), this.getAlpha());

		if (this.getLogo() != null) {
			// The logo is scaled into a centred square of side width × logoScale; both sides use
			// the width because the canvas is kept square. With width 200 and scale 0.4 the square
			// is 80 pixels with its top-left corner at (60, 60).
			g2.drawImage(this.getLogo().getLogo(), (int) (this.getWidth() / 2 - this
					.getWidth()
					* this.getLogoScale() / 2), (int) (this.getHeight() / 2 - this
					.getWidth()
					* this.getLogoScale() / 2), (int) (this.getWidth() * this
					.getLogoScale()), (int) (this.getWidth() * this
					.getLogoScale()), null);
		}

		// The name follows an arc inside the border at radius circleRadius − border width −
		// circleNameDist, e.g. 100 − 5 − 4 = 91.
		if (this.getName() != null && this.getName().length() != 0) {
			GraphicsUtil.drawArcString(this.getName(), g2, this.getWidth() / 2,
					this.getHeight() / 2, this.getCircleRadius()
							- this.getCircleBorderWidth()
							- this.getCircleNameDist(), this.getNameColor(),
					this.getNameFont());
		}

		if (this.getSubName() != null && this.getSubName().length() != 0) {
			g2.setFont(this.getSubNameFont());
			FontMetrics fm = g2.getFontMetrics();
			// Centred horizontally by half its measured width, with its baseline at seven eighths
			// of the height, e.g. 175 on a 200-pixel canvas.
			int subnamex = this.getWidth() / 2
					- fm.stringWidth(this.getSubName()) / 2;
			int subnamey = this.getHeight() * 7 / 8;
			g2.setColor(this.getSubNameColor());
			g2.drawString(this.getSubName(), subnamex, subnamey);
		}

		g2.dispose();
		
		return image;
	}

	/**
	 * Besides the name colour set by NamedTinySeal, the border and sub-name take the colour, and
	 * so does the logo when one is set; a picture logo ignores it.
	 */
	public void setForeColor(Color color) {
		super.setForeColor(color);
		this.setCircleBorderColor(color);
		this.setSubNameColor(color);
		
		if (this.getLogo() != null) {
			this.getLogo().setForeColor(color);
		}
	}
}
