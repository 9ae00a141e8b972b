/*
 * Encodes a seal to a stream as JPEG or GIF according to its format, and decodes JPEG or GIF input
 * back into an Image.
 */
package com.tellafen.tinyseal;

import Acme.JPM.Encoders.GifEncoder;

import com.tellafen.tinyseal.gif.GifDecoder;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TinySealIO {

	public static void write(TinySeal ts, OutputStream os) throws IOException {
		try {
			// Any format other than Jpg is written as GIF.
			if (ts.getFormat().equals(TinySealFormat.Jpg)) {
				JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(os);
				// The JPEG encoder needs a BufferedImage, so a JPG seal must return one from
				// getSeal or the cast fails.
				encoder.encode((BufferedImage) ts.getSeal());
			} else {
				GifEncoder encoder = new GifEncoder(ts.getSeal(), os);
				encoder.encode();
			}
		} finally {
			// The caller's stream is closed here even when encoding throws, so it cannot be
			// written to afterwards.
			os.close();
		}
	}

	public static Image readFromJpg(InputStream is) throws IOException {
		try {
			JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(is);
			return decoder.decodeAsBufferedImage();
		} finally {
			is.close();
		}
	}

	/**
	 * Unlike readFromJpg, this method leaves the input stream open for the caller to close.
	 */
	public static Image readFromGif(InputStream is) throws IOException {
		GifDecoder gd = new GifDecoder();
		gd.read(is);
		return gd.getImage();
	}

}
