package com.tellafen.tinyseal.gif;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Decodes the first image of a gif stream. The stream is left open.
 */
public class GifDecoder {

	private BufferedImage image;

	public void read(InputStream is) throws IOException {
		image = ImageIO.read(is);
		if (image == null) {
			throw new IOException("not a readable gif image");
		}
	}

	public Image getImage() {
		return image;
	}
}
