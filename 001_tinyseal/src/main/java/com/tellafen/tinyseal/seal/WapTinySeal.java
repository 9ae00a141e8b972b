package com.tellafen.tinyseal.seal;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * 包装已有图片的印章，大小为图片的大小
 */
public class WapTinySeal extends TinySealBase {
	private Image image;

	public WapTinySeal(String format, Image image) {
		super(format, image.getWidth(null), image.getHeight(null));
		this.image = image;
	}

	/**
	 * Draws the image on a fresh image each time, so decorators drawing on the result leave the
	 * wrapped image unchanged.
	 */
	public Image getSeal() {
		BufferedImage seal = createImage();

		Graphics2D g2 = seal.createGraphics();
		g2.drawImage(image, 0, 0, null);

		g2.dispose();

		return seal;
	}
}
