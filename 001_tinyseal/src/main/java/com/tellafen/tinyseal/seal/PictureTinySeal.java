/*
 * Makes a seal from a decoded JPG or GIF image, taking its width and height from that image and
 * drawing it scaled to the current size on every getSeal call.
 */
package com.tellafen.tinyseal.seal;

import com.tellafen.tinyseal.TinySealFormat;
import com.tellafen.tinyseal.TinySealIO;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 基于图片格式的印章
 * 
 */
public class PictureTinySeal extends TinySealBase {
	private Image image;

	/**
	 * A null or empty format means GIF, and only a lowercased match with TinySealFormat.Jpg uses
	 * the JPG reader. The seal's size is then set to the image's own size.
	 */
	protected void read(InputStream is, String format) throws IOException {
		if (format == null || format.length() == 0) {
			format = TinySealFormat.Gif;
		}

		format = format.toLowerCase();

		if (format.equals(TinySealFormat.Jpg)) {
			image = TinySealIO.readFromJpg(is);
		} else {
			image = TinySealIO.readFromGif(is);
		}
		
		setHeight(image.getHeight(null));
		setWidth(image.getWidth(null));
	}

	public PictureTinySeal(InputStream is, String format) throws IOException {
		read(is, format);
	}

	public PictureTinySeal(String file, String format) throws IOException {
		try (InputStream is = new FileInputStream(file)) {
			read(is, format);
		}
	}

	public PictureTinySeal(InputStream is) throws IOException {
		read(is, TinySealFormat.Gif);
	}

	public PictureTinySeal(String file) throws IOException {
		try (InputStream is = new FileInputStream(file)) {
			read(is, TinySealFormat.Gif);
		}
	}

	public Image getImage() {
		return this.image;
	}

	/**
	 * The size is not updated here, so a replacement image is stretched to the previously set
	 * width and height when getSeal draws it.
	 */
	public void setImage(Image image) {
		this.image = image;
	}

	public Image getSeal() {
		BufferedImage seal = createImage();

		Graphics2D g2 = seal.createGraphics();
		// Drawn at the seal's width and height, scaling the stored image whenever they differ from
		// its own.
		g2.drawImage(image, 0, 0, this.getWidth(), this.getHeight(),
				null);

		g2.dispose();

		return seal;
	}
}
