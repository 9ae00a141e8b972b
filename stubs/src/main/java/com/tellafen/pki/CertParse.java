/*
 * Stand-in for the PKI library's certificate parser, which can't be had here. It reads the serial
 * number and the subject's and issuer's name attributes with java.security.cert.
 */
package com.tellafen.pki;

import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

public class CertParse {

	// Names for the attributes that X500Principal gives only as OIDs.
	private static final Map<String, String> KEYWORDS = Map.of("2.5.4.42", "G",
			"1.2.840.113549.1.9.1", "E");

	private final Cert cert;

	public CertParse(Cert cert) {
		this.cert = cert;
	}

	public String getSerialNumberDecString() {
		return cert.certificate.getSerialNumber().toString();
	}

	/**
	 * The value of the named attribute (CN, O, OU, C, L, ST, E, G) of the subject, or null.
	 */
	public String getSubject(String attribute) {
		return find(cert.certificate.getSubjectX500Principal(), attribute);
	}

	public String getIssuer(String attribute) {
		return find(cert.certificate.getIssuerX500Principal(), attribute);
	}

	private static String find(X500Principal name, String attribute) {
		try {
			for (Rdn rdn : new LdapName(name.getName(X500Principal.RFC2253, KEYWORDS)).getRdns()) {
				Attribute value = rdn.toAttributes().get(attribute);
				if (value != null) {
					return value.get().toString();
				}
			}
			return null;
		} catch (NamingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
