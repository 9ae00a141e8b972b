/*
 * Drives a JSP seal tag through mocked page, request, session and servlet context objects, using a
 * test certificate read from the classpath. It checks the img markup printed at doEndTag, that the
 * certificate is stored in the session under its serial, and that the seal page is written under
 * the real path once and then left alone. It also checks the default titles built from the
 * certificate, the error raised for an unreadable certificate, and the exception seal's size and
 * frame colour.
 */
package com.tellafen.tinyseal.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.tellafen.tinyseal.TinySealIO;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

public class TinySealTagTest {

	/**
	 * Stands for the web app's own tag.
	 */
	public static class AppSealTag extends TinySealTagSupport {
		/**
		 * The Java statement, assigning seal, that the tag puts into the generated page; the first
		 * test checks that the page contains it.
		 */
		protected String getCreateSealCode() {
			return "seal=new CircleTinySeal(\"app\",new PentagonTinySealLogo(),\"专用章\");";
		}
	}

	/**
	 * Decimal serial number of the certificate in user-cert.pem; it appears in the img URL and in
	 * the session key.
	 */
	private static final String SERIAL = "13898373295543235509";

	/**
	 * The generated page's path, named after the tag class; setUp maps it to a file in the
	 * temporary folder.
	 */
	private static final String PAGE = "/TellafenSealShow_" + AppSealTag.class.getName() + ".jsp";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final HttpSession session = mock(HttpSession.class);

	private final JspWriter out = mock(JspWriter.class);

	private final AppSealTag tag = new AppSealTag();

	private String cert;

	private File page;

	/**
	 * getRealPath is stubbed only for PAGE, so the tag's page lands in the temporary folder. The
	 * context path /app prefixes the img src, and height and width 200 appear as img attributes.
	 */
	@Before
	public void setUp() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/user-cert.pem")) {
			cert = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
		}
		page = new File(folder.getRoot(), PAGE);
		ServletContext context = mock(ServletContext.class);
		when(context.getRealPath(PAGE)).thenReturn(page.getPath());
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getContextPath()).thenReturn("/app");
		when(request.getSession()).thenReturn(session);
		PageContext pageContext = mock(PageContext.class);
		when(pageContext.getServletContext()).thenReturn(context);
		when(pageContext.getRequest()).thenReturn(request);
		when(pageContext.getOut()).thenReturn(out);
		tag.setPageContext(pageContext);
		tag.setCert(cert);
		tag.setHeight(200);
		tag.setWidth(200);
	}

	/**
	 * Runs doEndTag and captures what is printed to the writer; times(1) fails if the tag prints
	 * nothing or prints more than once.
	 */
	private String endTag() throws Exception {
		tag.doEndTag();
		ArgumentCaptor<String> printed = ArgumentCaptor.forClass(String.class);
		verify(out, times(1)).print(printed.capture());
		return printed.getValue();
	}

	/**
	 * The src carries the certid, status and vtype values, and the title comes from
	 * setInValidTitle because the result is InValid. The page holds the create code, both
	 * decorator constructions and the exception-seal fallback. Overwriting the file with "kept"
	 * and ending the tag again shows that an existing page is not rewritten.
	 */
	@Test
	public void endTagPrintsImgKeepsCertAndWritesPageOnce() throws Exception {
		tag.setId("seal1");
		tag.setVerify("InValid");
		tag.setVerifyType(TinySealBaseTag.VerifyTypeColor);
		tag.setInValidTitle("my title");
		assertEquals("<img  id=\"seal1\" src=\"/app" + PAGE + "?certid=" + SERIAL
				+ "&status=InValid&vtype=Color\"  height=\"200\" width=\"200\" title=\"my title\" ></img>",
				endTag());
		verify(session).setAttribute("cert" + SERIAL, cert);

		String written = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains(tag.getCreateSealCode()));
		assertTrue(written.contains("new ColorVerifiedTinySealDecorator(seal,ss)"));
		assertTrue(written.contains("new MarkVerifiedTinySealDecorator(seal,ss)"));
		assertTrue(written.contains("Util.createExceptionSeal()"));

		Files.write(page.toPath(), "kept".getBytes());
		tag.doEndTag();
		assertEquals("kept", new String(Files.readAllBytes(page.toPath())));
	}

	/**
	 * getImgTag is called directly, so no page is written. For each state, the title is a heading
	 * with the certificate's user and issuer lines, followed by that state's word; the empty valid
	 * title leaves the default in place.
	 */
	@Test
	public void defaultTitleComesFromCertAndState() throws Exception {
		String head = "示例电子签章\n用户:Xiaoming\n颁发者：Tellafen Test CA\n状态：";
		String[][] states = { { "Valid", "有效" }, { "InValid", "无效" }, { "Unknow", "未知" } };
		for (String[] state : states) {
			tag.setVerify(state[0]);
			tag.setValidTitle("");
			String img = tag.getImgTag();
			assertTrue(img, img.contains(" title=\"" + head + state[1] + "\""));
		}
	}

	/**
	 * Text that is not Base64 DER makes doEndTag throw a JspException with this exact message.
	 */
	@Test
	public void unreadableCertEndsInJspException() {
		tag.setCert("not a certificate");
		try {
			tag.doEndTag();
			fail();
		} catch (JspException e) {
			assertEquals("illegal cert format when generate a seal", e.getMessage());
		}
	}

	/**
	 * After a gif round trip the exception seal is 200x100. The loop scans in row order, with i =
	 * y*200 + x, until it finds the first pixel whose alpha byte is not 0, and that first frame
	 * pixel must be gray.
	 */
	@Test
	public void exceptionSealIsGrayFramedInValidSeal() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		TinySealIO.write(Util.createExceptionSeal(), bytes);
		BufferedImage image = (BufferedImage) TinySealIO.readFromGif(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(200, image.getWidth());
		assertEquals(100, image.getHeight());
		int first = 0;
		for (int i = 0; first >>> 24 == 0; i++) {
			first = image.getRGB(i % 200, i / 200);
		}
		assertEquals(Color.GRAY.getRGB(), first);
	}
}
