/*
 * Starts the example app on a free port, loads index.jsp with a client that keeps cookies, and
 * checks that its three img sources serve the expected seals. Fetching the generated page with no
 * query values returns the 200x100 exception seal.
 */
package com.tellafen.tinyseal.example;

import static org.junit.Assert.assertEquals;

import com.tellafen.tinyseal.TinySealIO;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

public class ExampleServerTest {

	/**
	 * The CookieManager keeps index.jsp's session cookie, so the image requests reach the session
	 * where the tag stored the certificate.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	private String base;

	/**
	 * Fails unless the response status is 200, so a broken page stops the test here rather than at
	 * image decoding.
	 */
	private byte[] get(String path) throws Exception {
		HttpResponse<byte[]> response = client.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
				HttpResponse.BodyHandlers.ofByteArray());
		assertEquals(200, response.statusCode());
		return response.body();
	}

	private BufferedImage gif(String path) throws Exception {
		return (BufferedImage) TinySealIO.readFromGif(new ByteArrayInputStream(get(path)));
	}

	/**
	 * Tighter than SealImages.assertColor: only gif is read here, so 3 per channel allows little
	 * drift, and alpha must be 255.
	 */
	private static void assertPixel(Color expected, BufferedImage image, int x, int y) {
		Color actual = new Color(image.getRGB(x, y), true);
		assertEquals(expected.getRed(), actual.getRed(), 3);
		assertEquals(expected.getGreen(), actual.getGreen(), 3);
		assertEquals(expected.getBlue(), actual.getBlue(), 3);
		assertEquals(255, actual.getAlpha());
	}

	/**
	 * The generated page is deleted first so that this run writes it anew. Port 0 lets Tomcat pick
	 * a free port, which is read back from the connector. The images are expected in the order
	 * valid red, InValid cross and Unknow blue.
	 */
	@Test
	public void pageShowsThreeSealsFromTheGeneratedPage() throws Exception {
		String page = "/TellafenSealShow_" + ExampleSealTag.class.getName() + ".jsp";
		new File("src/main/webapp" + page).delete();
		Tomcat tomcat = ExampleServer.start(0);
		try {
			base = "http://localhost:" + tomcat.getConnector().getLocalPort();
			String html = new String(get("/index.jsp"), "UTF-8");
			List<String> srcs = new ArrayList<String>();
			Matcher img = Pattern.compile("<img [^>]*src=\"([^\"]*)\"").matcher(html);
			while (img.find()) {
				srcs.add(img.group(1));
			}
			assertEquals(3, srcs.size());

			BufferedImage valid = gif(srcs.get(0));
			assertEquals(200, valid.getWidth());
			assertEquals(200, valid.getHeight());
			assertPixel(Color.RED, valid, 100, 3);
			assertPixel(Color.RED, valid, 100, 100);
			// The X: gray at 0.8 over the red ring.
			assertPixel(new Color(153, 102, 102), gif(srcs.get(1)), 32, 32);
			assertPixel(Color.BLUE, gif(srcs.get(2)), 100, 3);

			BufferedImage exception = gif(page);
			assertEquals(200, exception.getWidth());
			assertEquals(100, exception.getHeight());
		} finally {
			// In finally, so a failed assertion still stops and destroys the server and frees its
			// port.
			tomcat.stop();
			tomcat.destroy();
		}
	}
}
