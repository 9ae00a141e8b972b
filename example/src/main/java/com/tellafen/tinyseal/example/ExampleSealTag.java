/*
 * A tag whose generated page builds a circle seal named after the certificate subject's CN, with a
 * pentagon logo.
 */
package com.tellafen.tinyseal.example;

import com.tellafen.tinyseal.tag.TinySealTagSupport;

/**
 * 示例印章标签：以证书主题的 CN 为名称的圆型专用章
 */
public class ExampleSealTag extends TinySealTagSupport {

	protected String getCreateSealCode() {
		return "seal=new CircleTinySeal(new com.tellafen.pki.CertParse(new com.tellafen.pki.Cert(cert))"
				+ ".getSubject(\"CN\"),new PentagonTinySealLogo(),\"专用章\");";
	}
}
