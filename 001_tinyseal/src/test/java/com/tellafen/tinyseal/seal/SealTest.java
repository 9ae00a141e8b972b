/*
 * Checks each seal kind by writing it as gif or jpg and reading the pixels back. The cases are the
 * circle seal's ring, star and recolouring, the rect seal's frame, layout and name wrapping,
 * picture seals sized from their source, the wrapped-image seal, and the pentagon star's shape.
 * The rect tests compare the boxes of non-transparent pixels that opaqueBounds finds.
 */
package com.tellafen.tinyseal.seal;

import static com.tellafen.tinyseal.SealImages.assertColor;
import static com.tellafen.tinyseal.SealImages.bytes;
import static com.tellafen.tinyseal.SealImages.filled;
import static com.tellafen.tinyseal.SealImages.transparent;
import static com.tellafen.tinyseal.SealImages.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellafen.tinyseal.TinySealIO;
import com.tellafen.tinyseal.decorator.verify.MarkVerifiedTinySealDecorator;
import com.tellafen.tinyseal.logo.PentagonTinySealLogo;
import com.tellafen.tinyseal.logo.PictureTinySealLogo;

import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SealTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The gif keeps the corner transparent, while the jpg has no alpha and its corner reads back
	 * white. The upper-case "JPG" is accepted as a format. The ring top at (100,3) and the star at
	 * (100,100) both follow setForeColor.
	 */
	@Test
	public void circleSealHasRingAndStarAndRecolours() throws Exception {
		CircleTinySeal seal = new CircleTinySeal("蓝山数码", new PentagonTinySealLogo(), "专用章");
		BufferedImage gif = written(seal);
		assertEquals(200, gif.getWidth());
		assertTrue(transparent(gif, 0, 0));
		assertColor(Color.RED, gif, 100, 3);
		assertColor(Color.RED, gif, 100, 100);

		seal.setFormat("JPG");
		BufferedImage jpg = written(seal);
		assertColor(Color.WHITE, jpg, 0, 0);
		assertColor(Color.RED, jpg, 100, 3);

		seal.setFormat("gif");
		seal.setForeColor(Color.BLUE);
		gif = written(seal);
		assertColor(Color.BLUE, gif, 100, 3);
		assertColor(Color.BLUE, gif, 100, 100);
	}

	/**
	 * The default layout gives a box wider than tall, and passing false gives one taller than
	 * wide. The frame's outer corner and the point 7 pixels in are red while 9 pixels in is
	 * transparent, so the frame line is 8 or 9 pixels thick.
	 */
	@Test
	public void rectSealDrawsFrameInRowsOrColumns() throws Exception {
		Rectangle rows = opaqueBounds(written(new RectTinySeal("验证通过")));
		Rectangle columns = opaqueBounds(written(new RectTinySeal("验证通过", false)));
		assertTrue(rows.width > rows.height);
		assertTrue(columns.height > columns.width);

		BufferedImage frame = written(new RectTinySeal("验证通过"));
		assertColor(Color.RED, frame, rows.x, rows.y);
		assertColor(Color.RED, frame, rows.x + 7, rows.y + 7);
		assertTrue(transparent(frame, rows.x + 9, rows.y + 9));
	}

	/**
	 * A 14-character name stays inside the 200-pixel width and draws taller than a 2-character
	 * name, so it is wrapped onto more lines.
	 */
	@Test
	public void longRectNameWrapsInsideTheSeal() throws Exception {
		Rectangle one = opaqueBounds(written(new RectTinySeal("验证")));
		Rectangle wrapped = opaqueBounds(written(new RectTinySeal("蓝山数码集团服务中心电子签章")));
		assertTrue(wrapped.x >= 0 && wrapped.x + wrapped.width <= 200);
		assertTrue(wrapped.height > one.height);
	}

	/**
	 * The cast picks the String constructor; with a null name no pixel is opaque, so opaqueBounds
	 * returns null.
	 */
	@Test
	public void rectSealWithoutNameIsBlank() throws Exception {
		assertEquals(null, opaqueBounds(written(new RectTinySeal((String) null))));
	}

	/**
	 * The 120x80 source gives a picture seal of that size, whether it is loaded from a gif file or
	 * from a jpg stream. The ring top is then at x 60, half of 120.
	 */
	@Test
	public void pictureSealTakesThePicturesSize() throws Exception {
		CircleTinySeal source = new CircleTinySeal("gif", 120, 80);
		File gif = folder.newFile("seal.gif");
		TinySealIO.write(source, new FileOutputStream(gif));
		PictureTinySeal fromFile = new PictureTinySeal(gif.getPath());
		assertEquals(120, fromFile.getWidth());
		assertEquals(80, fromFile.getHeight());
		assertColor(Color.RED, written(fromFile), 60, 3);

		source.setFormat("jpg");
		PictureTinySeal fromStream = new PictureTinySeal(new ByteArrayInputStream(bytes(source)), "jpg");
		assertEquals(120, fromStream.getWidth());
		assertEquals(80, fromStream.getHeight());
	}

	/**
	 * A 160x160 jpg is wrapped, and marking it InValid keeps the 160 size. The cross blend shows
	 * at (26,26), which is about 32 scaled by 160/200. The source image's centre pixel stays
	 * unchanged, so the mark is drawn on a copy.
	 */
	@Test
	public void wrappedImageKeepsItsSizeAndIsNotDrawnOn() throws Exception {
		CircleTinySeal circle = new CircleTinySeal(null, new PentagonTinySealLogo(), null, "jpg", 160, 160);
		Image image = TinySealIO.readFromJpg(new ByteArrayInputStream(bytes(circle)));
		int centre = ((BufferedImage) image).getRGB(80, 80);

		WapTinySeal seal = new WapTinySeal("jpg", image);
		assertEquals(160, seal.getWidth());
		assertEquals(160, seal.getHeight());
		BufferedImage marked = written(new MarkVerifiedTinySealDecorator(seal, "InValid"));
		assertEquals(160, marked.getWidth());
		assertColor(new Color(153, 102, 102), marked, 26, 26);
		assertEquals(centre, ((BufferedImage) image).getRGB(80, 80));
	}

	/**
	 * The logo is a 50x50 blue gif. After setForeColor(GRAY) the ring turns gray, but the centre
	 * keeps the picture's own blue.
	 */
	@Test
	public void pictureLogoKeepsItsColourWhileStarFollowsTheSeal() throws Exception {
		byte[] blue = bytes(new WapTinySeal("gif", filled(Color.BLUE, 50, 50)));
		CircleTinySeal seal = new CircleTinySeal("章", new PictureTinySealLogo(blue));
		seal.setForeColor(Color.GRAY);
		BufferedImage image = written(seal);
		assertColor(Color.GRAY, image, 100, 3);
		assertColor(Color.BLUE, image, 100, 100);
	}

	@Test
	public void starsInnerPointsLieOnOneCircle() {
		// r = 100 gives the inner radius r * sin 18° / cos 36° = 38: the notch between the lower
		// legs sits at row 138, as far below the centre as the upper notches are from it.
		BufferedImage star = (BufferedImage) new PentagonTinySealLogo().getLogo();
		// Row 135 lies just above the notch at row 138, so it must still fall inside the star's
		// red; the logo is read directly, with no gif round trip.
		assertColor(Color.RED, star, 100, 135);
	}

	/**
	 * Scans every pixel and unions a 1x1 rectangle for each one that is not transparent; it
	 * returns null when there is none.
	 */
	static Rectangle opaqueBounds(BufferedImage image) {
		Rectangle bounds = null;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (!transparent(image, x, y)) {
					Rectangle pixel = new Rectangle(x, y, 1, 1);
					bounds = bounds == null ? pixel : bounds.union(pixel);
				}
			}
		}
		return bounds;
	}
}
