/*
 * Stand-in for the old com.sun JPEG codec, which later JDKs no longer ship. Encoding and decoding
 * are done by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream os) {
		return new JPEGImageEncoder() {
			public void encode(BufferedImage image) throws IOException {
				if (!ImageIO.write(image, "jpg", os)) {
					throw new IOException("no JPEG writer for this image type");
				}
			}
		};
	}

	public static JPEGImageDecoder createJPEGDecoder(final InputStream is) {
		return new JPEGImageDecoder() {
			public BufferedImage decodeAsBufferedImage() throws IOException {
				BufferedImage image = ImageIO.read(is);
				if (image == null) {
					throw new IOException("not a readable JPEG image");
				}
				return image;
			}
		};
	}
}
