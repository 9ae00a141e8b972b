/*
 * Holds a logo image taken from a stream, a file path, a byte array or a supplied Image, decoding
 * through TinySealIO as JPG or GIF. Width and height are read from the stored image. Foreground
 * colour changes are ignored, so the picture keeps its own colours.
 */
package com.tellafen.tinyseal.logo;

import com.tellafen.tinyseal.TinySealFormat;
import com.tellafen.tinyseal.TinySealIO;
import com.tellafen.tinyseal.TinySealLogo;

import java.awt.Color;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 印章的一个logo。用于{@link com.tellafen.tinyseal.seal.CircleTinySeal}
 * 
 */
public class PictureTinySealLogo implements TinySealLogo {
	private Image image;

	/**
	 * The stream is not closed here; the caller owns it, while the file-path constructors close
	 * theirs through try-with-resources.
	 */
	public PictureTinySealLogo(InputStream is, String format) throws IOException {
		read(is, format);
	}

	public PictureTinySealLogo(InputStream is) throws IOException {
		read(is, TinySealFormat.Gif);
	}

	public PictureTinySealLogo(String file, String format) throws IOException {
		try (InputStream is = new FileInputStream(file)) {
			read(is, format);
		}
	}

	public PictureTinySealLogo(String file) throws IOException {
		try (InputStream is = new FileInputStream(file)) {
			read(is, TinySealFormat.Gif);
		}
	}

	public PictureTinySealLogo(byte[] data, String format) throws IOException {
		this(new ByteArrayInputStream(data), format);
	}

	public PictureTinySealLogo(byte[] data) throws IOException {
		this(new ByteArrayInputStream(data));
	}

	public PictureTinySealLogo(Image image) throws IOException {
		this.image = image;
	}

	public Image getLogo() {
		return this.image;
	}
	
	protected void read(InputStream is, String format) throws IOException {
		// A null or empty format falls back to GIF. After lower-casing, only a match with
		// TinySealFormat.Jpg selects the JPG reader; any other value is read as GIF.
		if (format == null || format.length() == 0) {
			format = TinySealFormat.Gif;
		}

		format = format.toLowerCase();

		if (format.equals(TinySealFormat.Jpg)) {
			image = TinySealIO.readFromJpg(is);
		} else {
			image = TinySealIO.readFromGif(is);
		}
	}

	public int getHeight() {
		return image.getHeight(null);
	}

	public int getWidth() {
		return image.getWidth(null);
	}

	public void setForeColor(Color color) {
		// DO NOTHING
	}
}
