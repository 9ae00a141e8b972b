/*
 * Test helpers that turn a seal into the bytes and the image a user would get, build solid-colour
 * images, and check single pixels. The written method round-trips through TinySealIO, so the tests
 * see what the encoders keep and what they lose.
 */
package com.tellafen.tinyseal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * Writes seals out with TinySealIO and reads them back, so the tests look at the pixels a user
 * gets.
 */
public class SealImages {

	public static byte[] bytes(TinySeal seal) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TinySealIO.write(seal, out);
		return out.toByteArray();
	}

	public static BufferedImage written(TinySeal seal) throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(bytes(seal));
		// Any format other than Jpg is read back as gif, and the cast below needs the reader to
		// return a BufferedImage.
		Image image = seal.getFormat().equals(TinySealFormat.Jpg) ? TinySealIO.readFromJpg(in)
				: TinySealIO.readFromGif(in);
		return (BufferedImage) image;
	}

	public static BufferedImage filled(Color color, int width, int height) {
		// An alpha-capable type; the colour is drawn at its own alpha, which is 255 for the plain
		// Color constants the tests pass.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = image.createGraphics();
		g2.setColor(color);
		g2.fillRect(0, 0, width, height);
		g2.dispose();
		return image;
	}

	public static boolean transparent(BufferedImage image, int x, int y) {
		// The top byte of the ARGB value is alpha, and the unsigned shift keeps it in 0..255, so
		// only alpha 0 counts: 0x00FF0000 is transparent, 0x01FF0000 is not.
		return image.getRGB(x, y) >>> 24 == 0;
	}

	/**
	 * Opaque and within 40 of the colour on each channel, which jpg's loss stays inside.
	 */
	public static void assertColor(Color expected, BufferedImage image, int x, int y) {
		int argb = image.getRGB(x, y);
		Color actual = new Color(argb, true);
		String where = "pixel " + x + "," + y + " is " + actual;
		// Alpha must be exactly 255 even on the jpg path, so a half-transparent pixel fails here
		// rather than passing on colour alone.
		assertEquals(where, 255, actual.getAlpha());
		assertEquals(where, expected.getRed(), actual.getRed(), 40);
		assertEquals(where, expected.getGreen(), actual.getGreen(), 40);
		assertEquals(where, expected.getBlue(), actual.getBlue(), 40);
	}
}
