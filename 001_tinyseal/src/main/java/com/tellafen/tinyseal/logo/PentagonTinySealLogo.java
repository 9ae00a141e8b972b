/*
 * Renders a filled five-pointed star in the logo's colour on a transparent ARGB image, centred and
 * sized to the smaller of the logo's width and height.
 */
package com.tellafen.tinyseal.logo;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * 生成一个五角星
 */

public class PentagonTinySealLogo extends GenerateTinySealLogo {
	public Image getLogo() {
		BufferedImage image = new BufferedImage(this.getWidth(),
				this.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
		Graphics g = image.getGraphics();

		int x = getWidth() / 2;
		int y = getHeight() / 2;
		// Half the smaller side keeps the star inside the image; for 100×100, x = y = r = 50.
		int r = getWidth() > getHeight() ? getHeight() / 2 : getWidth() / 2;

		int[] ax = new int[5];
		int[] ay = new int[5];

		int[] bx = new int[5];
		int[] by = new int[5];

		ax[0] = x;
		ay[0] = 0;
		ax[1] = (int) (x + r * Math.cos(Math.PI / 10));
		ay[1] = (int) (y - r * Math.sin(Math.PI / 10));
		ax[2] = (int) (x + r * Math.cos(3 * Math.PI / 10));
		ay[2] = (int) (y + r * Math.cos(2 * Math.PI / 10));
		ax[3] = (int) (x - r * Math.cos(3 * Math.PI / 10));
		ay[3] = ay[2];
		ax[4] = (int) (x - r * Math.cos(Math.PI / 10));
		ay[4] = ay[1];

		// Inner radius sr = r·sin18°/cos36°; with r = 50 that is 15.45 / 0.809 ≈ 19, the distance
		// from the centre to the notch between the two lower tips.
		int sr = (int) ((r * Math.sin(Math.PI / 10)) / Math.cos(2 * Math.PI / 10));

		bx[0] = (int) (x - r * Math.sin(Math.PI / 10) * Math.tan(2 * Math.PI / 10));
		by[0] = ay[1];
		bx[1] = (int) (x + r * Math.sin(Math.PI / 10) * Math.tan(2 * Math.PI / 10));
		by[1] = by[0];
		bx[2] = (int) (x + sr * Math.cos(Math.PI / 10));
		by[2] = (int) (y + sr * Math.sin(Math.PI / 10));
		bx[3] = x;
		by[3] = y + sr;
		bx[4] = (int) (x - sr * Math.cos(Math.PI / 10));
		by[4] = (int) (y + sr * Math.sin(Math.PI / 10));

		g.setColor(this.getColor());

		// Inner and outer points alternate (b0, a0, b1, a1, ...), so the ten vertices trace the
		// outline notch, tip, notch, tip around the star.
		int[] fx = new int[10];
		int[] fy = new int[10];
		for (int i = 0; i < 5; i++) {
			fx[i * 2] = bx[i];
			fy[i * 2] = by[i];
			fx[i * 2 + 1] = ax[i];
			fy[i * 2 + 1] = ay[i];
		}
		
		g.fillPolygon(fx, fy, 10);

		g.dispose();
		
		return image;
	}
}
