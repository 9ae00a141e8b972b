/*
 * Stand-in for the PKI library's certificate class, which can't be had here. It reads a Base64
 * X.509 certificate with java.security.cert.
 */
package com.tellafen.pki;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class Cert {

	final X509Certificate certificate;

	/**
	 * DER in Base64; PEM armour and line breaks are allowed. Anything else throws.
	 */
	public Cert(String base64) throws CertificateException {
		String der = base64.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
		try {
			certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(der)));
		} catch (IllegalArgumentException e) {
			throw new CertificateException("not Base64", e);
		}
	}
}
