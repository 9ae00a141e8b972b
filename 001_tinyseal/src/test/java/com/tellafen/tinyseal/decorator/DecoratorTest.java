/*
 * Exercises each seal decorator by writing the decorated seal through TinySealIO and sampling
 * chosen pixels. The cases are the mark decorator's band and cross, the colour decorator's
 * recolouring, the alternate decorator's swap to other seals, the overlay's position and turn, and
 * the text watermark's erase and paint rules. Most tests start from the same 200x200 circle seal
 * with a pentagon logo, so the same points, such as the ring top at (100,3) and the centre at
 * (100,100), mean the same thing in each test.
 */
package com.tellafen.tinyseal.decorator;

import static com.tellafen.tinyseal.SealImages.assertColor;
import static com.tellafen.tinyseal.SealImages.filled;
import static com.tellafen.tinyseal.SealImages.transparent;
import static com.tellafen.tinyseal.SealImages.written;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.decorator.sealed.SealedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.AlternateVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.ColorVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.MarkVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.VerifyResult;
import com.tellafen.tinyseal.decorator.watermark.TextWaterMarkTinySealDecorator;
import com.tellafen.tinyseal.logo.PentagonTinySealLogo;
import com.tellafen.tinyseal.seal.CircleTinySeal;
import com.tellafen.tinyseal.seal.WapTinySeal;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DecoratorTest {

	// Gray at 0.8 over red.
	private static final Color MARK_ON_RED = new Color(153, 102, 102);

	/**
	 * A fresh seal on each call, so a colour or result set in one test never leaks into another.
	 */
	private static CircleTinySeal seal() {
		return new CircleTinySeal("蓝山数码", new PentagonTinySealLogo(), "专用章");
	}

	/**
	 * Valid leaves the seal as is: the centre stays red and (20,100), outside the ring, stays
	 * transparent. Unknow lays a gray band across the middle row. Its 0.8 alpha is at least half,
	 * so the gif writes it opaque and it reads back as plain gray over empty pixels, and as the
	 * blend over the ring at x 196. InValid draws a cross instead, so the ring at (196,100), away
	 * from the cross, stays red.
	 */
	@Test
	public void markDrawsBandForUnknowAndCrossForInValid() throws Exception {
		MarkVerifiedTinySealDecorator mark = new MarkVerifiedTinySealDecorator(seal(), VerifyResult.Valid);
		BufferedImage valid = written(mark);
		assertColor(Color.RED, valid, 100, 100);
		assertTrue(transparent(valid, 20, 100));

		mark.setVerifyResult(VerifyResult.Unknow);
		BufferedImage unknow = written(mark);
		assertColor(Color.GRAY, unknow, 20, 100);
		assertColor(MARK_ON_RED, unknow, 196, 100);
		assertTrue(transparent(unknow, 0, 0));

		mark.setVerifyResult(VerifyResult.InValid);
		BufferedImage inValid = written(mark);
		// Gray 128 at 0.8 over red 255,0,0 gives 0.8*128+0.2*255 ≈ 153 for red and 0.8*128 ≈ 102
		// for green and blue, the value MARK_ON_RED holds.
		assertColor(MARK_ON_RED, inValid, 32, 32);
		assertColor(Color.GRAY, inValid, 20, 20);
		assertColor(Color.RED, inValid, 196, 100);
	}

	/**
	 * getSeal(String) is read directly, without the gif round trip, so the band keeps its alpha of
	 * 204, which is 0.8 of 255. A null name, an empty name and the lower-case "valid" all draw
	 * that Unknow band. The int setter maps -1 to Unknow, 0 to Valid and 3 to InValid.
	 */
	@Test
	public void resultsOutsideTheThreeNamesRenderAsUnknow() throws Exception {
		MarkVerifiedTinySealDecorator mark = new MarkVerifiedTinySealDecorator(seal());
		for (String result : new String[] { null, "", "valid" }) {
			BufferedImage image = (BufferedImage) mark.getSeal(result);
			assertEquals(new Color(128, 128, 128, 204).getRGB(), image.getRGB(20, 100));
		}

		mark.setSvsVerifyResult(-1);
		assertEquals(VerifyResult.Unknow, mark.getVerifyResult());
		mark.setSvsVerifyResult(0);
		assertEquals(VerifyResult.Valid, mark.getVerifyResult());
		mark.setSvsVerifyResult(3);
		assertEquals(VerifyResult.InValid, mark.getVerifyResult());
	}

	/**
	 * The ring top at (100,3) stays red for Valid, turns gray for InValid, and the centre turns
	 * gray with it, and turns blue for Unknow.
	 */
	@Test
	public void colorRecoloursGrayOrBlue() throws Exception {
		ColorVerifiedTinySealDecorator color = new ColorVerifiedTinySealDecorator(seal(), VerifyResult.Valid);
		assertColor(Color.RED, written(color), 100, 3);
		color.setVerifyResult(VerifyResult.InValid);
		BufferedImage inValid = written(color);
		assertColor(Color.GRAY, inValid, 100, 3);
		assertColor(Color.GRAY, inValid, 100, 100);
		color.setVerifyResult(VerifyResult.Unknow);
		assertColor(Color.BLUE, written(color), 100, 3);
	}

	/**
	 * The gray and blue here come from two separate seals set on the decorator, so the colour at
	 * (100,3) shows which seal is chosen for each result.
	 */
	@Test
	public void alternateShowsAnotherSeal() throws Exception {
		AlternateVerifiedTinySealDecorator alternate = new AlternateVerifiedTinySealDecorator(seal(),
				VerifyResult.Valid);
		CircleTinySeal inValid = seal();
		inValid.setForeColor(Color.GRAY);
		alternate.setInValidSeal(inValid);
		CircleTinySeal unknow = seal();
		unknow.setForeColor(Color.BLUE);
		alternate.setUnknowSeal(unknow);

		assertColor(Color.RED, written(alternate), 100, 3);
		alternate.setVerifyResult(VerifyResult.InValid);
		assertColor(Color.GRAY, written(alternate), 100, 3);
		alternate.setVerifyResult(VerifyResult.Unknow);
		assertColor(Color.BLUE, written(alternate), 100, 3);
	}

	/**
	 * A 200x200 blue square placed at (150,20) reads back blue from (151,21) to (188,58), so it is
	 * drawn scaled down to roughly 38 pixels. Points just left of it and below it stay
	 * transparent. After a 90 degree turn, (140,30) is covered and (160,40) no longer is.
	 */
	@Test
	public void overlayLandsAtXYTurnedAndScaled() throws Exception {
		TinySeal top = new WapTinySeal("gif", filled(Color.BLUE, 200, 200));
		SealedTinySealDecorator sealed = new SealedTinySealDecorator(new CircleTinySeal(), top);
		sealed.setX(150);
		sealed.setY(20);
		BufferedImage image = written(sealed);
		assertColor(Color.BLUE, image, 151, 21);
		assertColor(Color.BLUE, image, 188, 58);
		assertTrue(transparent(image, 148, 30));
		assertTrue(transparent(image, 160, 62));

		sealed.setAngle(90);
		image = written(sealed);
		assertColor(Color.BLUE, image, 140, 30);
		assertTrue(transparent(image, 160, 40));
	}

	/**
	 * By default the text rule clears pixels, so on a solid red picture more than 100 pixels read
	 * back transparent. With SRC_OVER and blue, no pixel is transparent, and over 100 pixels read
	 * 127,0,128, which is blue laid about half over red.
	 */
	@Test
	public void watermarkErasesByDefaultAndPaintsWithSrcOver() throws Exception {
		TextWaterMarkTinySealDecorator erased = new TextWaterMarkTinySealDecorator(
				new WapTinySeal("gif", filled(Color.RED, 200, 200)), "WATERMARK");
		assertTrue(count(written(erased), 0) > 100);

		TextWaterMarkTinySealDecorator painted = new TextWaterMarkTinySealDecorator(
				new WapTinySeal("gif", filled(Color.RED, 200, 200)), "WATERMARK");
		painted.setTextAlphaRule(AlphaComposite.SRC_OVER);
		painted.setTextColor(Color.BLUE);
		BufferedImage image = written(painted);
		assertEquals(0, count(image, 0));
		assertTrue(count(image, new Color(127, 0, 128).getRGB()) > 100);
	}

	/**
	 * Counts the pixels equal to argb. An argb of 0 instead counts every transparent pixel,
	 * whatever its colour bits, because && binds before ||.
	 */
	private static int count(BufferedImage image, int argb) {
		int n = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (image.getRGB(x, y) == argb || argb == 0 && transparent(image, x, y)) {
					n++;
				}
			}
		}
		return n;
	}
}
