/*
 * Adds a name with its own colour and font to the seal base; name is protected so subclasses read
 * it directly while drawing, and setForeColor recolours the base before the name.
 */
package com.tellafen.tinyseal.seal;

import com.tellafen.tinyseal.TinySeal;

import java.awt.Color;
import java.awt.Font;

/**
 * 命名印章
 * 
 */
public abstract class NamedTinySeal extends TinySealBase {
	// 印章的名称
	protected String name;

	// 标题的颜色
	private Color nameColor = TinySeal.defaultTextColor;

	// 标题的字体
	private Font nameFont = TinySeal.defaultTextFont;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public NamedTinySeal() {
		super();
	}

	public NamedTinySeal(String format) {
		super(format);
	}

	public NamedTinySeal(String format, int width, int height) {
		super(format, width, height);
	}

	public Color getNameColor() {
		return this.nameColor;
	}

	public void setNameColor(Color nameColor) {
		this.nameColor = nameColor;
	}

	public Font getNameFont() {
		return this.nameFont;
	}

	public void setNameFont(Font nameFont) {
		this.nameFont = nameFont;
	}

	/**
	 * The circle and rectangle seals call this through super first, then recolour their own parts.
	 */
	public void setForeColor(Color color) {
		super.setForeColor(color);
		
		this.setNameColor(color);
	}
}
