/*
 * Stand-in for the Acme GIF encoder, which can't be had here. It writes a real GIF through
 * javax.imageio: a pixel whose alpha is under half becomes the one transparent colour, any other
 * is written opaque.
 */
package Acme.JPM.Encoders;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class GifEncoder {

	private final Image image;

	private final OutputStream out;

	public GifEncoder(Image image, OutputStream out) {
		this.image = image;
		this.out = out;
	}

	public void encode() throws IOException {
		BufferedImage source = toBufferedImage(image);
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = source.getRGB(0, 0, width, height, null, 0, width);

		// Index 0 is the transparent colour; the opaque colours follow, exact while they fit,
		// otherwise on a 6x6x6 colour cube.
		Map<Integer, Integer> palette = new LinkedHashMap<Integer, Integer>();
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] >>> 24 >= 128) {
				palette.putIfAbsent(pixels[i] & 0xFFFFFF, palette.size() + 1);
			}
		}
		boolean exact = palette.size() <= 255;
		int size = exact ? palette.size() + 1 : 217;
		byte[] r = new byte[size];
		byte[] g = new byte[size];
		byte[] b = new byte[size];
		if (exact) {
			for (Map.Entry<Integer, Integer> e : palette.entrySet()) {
				r[e.getValue()] = (byte) (e.getKey() >> 16);
				g[e.getValue()] = (byte) (e.getKey() >> 8);
				b[e.getValue()] = (byte) (int) e.getKey();
			}
		} else {
			for (int i = 1; i < size; i++) {
				r[i] = (byte) ((i - 1) / 36 * 51);
				g[i] = (byte) ((i - 1) / 6 % 6 * 51);
				b[i] = (byte) ((i - 1) % 6 * 51);
			}
		}
		IndexColorModel model = new IndexColorModel(8, size, r, g, b, 0);
		BufferedImage indexed = new BufferedImage(width, height,
				BufferedImage.TYPE_BYTE_INDEXED, model);
		byte[] data = new byte[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			if (p >>> 24 < 128) {
				data[i] = 0;
			} else if (exact) {
				data[i] = (byte) (int) palette.get(p & 0xFFFFFF);
			} else {
				int cube = Math.round((p >> 16 & 0xFF) / 51f) * 36
						+ Math.round((p >> 8 & 0xFF) / 51f) * 6 + Math.round((p & 0xFF) / 51f);
				data[i] = (byte) (cube + 1);
			}
		}
		indexed.getRaster().setDataElements(0, 0, width, height, data);
		if (!ImageIO.write(indexed, "gif", out)) {
			throw new IOException("no GIF writer");
		}
	}

	private static BufferedImage toBufferedImage(Image image) {
		if (image instanceof BufferedImage) {
			return (BufferedImage) image;
		}
		BufferedImage copy = new BufferedImage(image.getWidth(null), image.getHeight(null),
				BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = copy.createGraphics();
		g2.drawImage(image, 0, 0, null);
		g2.dispose();
		return copy;
	}
}
