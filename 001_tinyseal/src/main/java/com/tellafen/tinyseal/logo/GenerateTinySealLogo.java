/*
 * Holds the logo's drawing colour, which starts at the seal's default border colour, and reports
 * the seal's default height and width as the logo's size; subclasses do the drawing.
 */
package com.tellafen.tinyseal.logo;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.TinySealLogo;

import java.awt.Color;

/**
 * 生成的logo：按印章的颜色绘制，大小为印章的默认大小
 */
public abstract class GenerateTinySealLogo implements TinySealLogo {

	private Color color = TinySeal.defaultBorderColor;

	public Color getColor() {
		return color;
	}

	/**
	 * Generated logos follow the seal's colour.
	 */
	public void setForeColor(Color color) {
		this.color = color;
	}

	public int getHeight() {
		return TinySeal.defaultHeight;
	}

	public int getWidth() {
		return TinySeal.defaltWidth;
	}
}
