/*
 * Holds a verification result and, in getSeal, sends it to one of three overridable hooks. Each
 * hook renders the inner seal unchanged unless a subclass changes it. The result can be given as a
 * VerifyResult string or as an integer code through setSvsVerifyResult.
 */
package com.tellafen.tinyseal.decorator.verify;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.decorator.TinySealDecorator;

import java.awt.Image;

public abstract class VerifiedTinySealDecorator extends TinySealDecorator {

	public VerifiedTinySealDecorator(TinySeal innerSeal) {
		super(innerSeal);
		this.verifyResult = VerifyResult.Unknow;
	}

	public VerifiedTinySealDecorator(TinySeal innerSeal, String verifyResult) {
		super(innerSeal);
		this.verifyResult = verifyResult;
	}

	public VerifiedTinySealDecorator(TinySeal innerSeal, int verifyResult) {
		super(innerSeal);
		this.setSvsVerifyResult(verifyResult);
	}

	/**
	 * The result passed in is stored and stays in effect for later getSeal() calls.
	 */
	public Image getSeal(String verifyResult) {
		this.setVerifyResult(verifyResult);
		return this.getSeal();
	}

	/**
	 * A null, empty or unrecognised result is treated as unknown.
	 */
	public Image getSeal() {
		if (verifyResult == null || verifyResult.length() == 0) {
			return this.OnVerifyUnknow();
		}
		if (verifyResult.equals(VerifyResult.Unknow))
			return this.OnVerifyUnknow();
		if (verifyResult.equals(VerifyResult.Valid))
			return this.OnVerifyValid();
		if (verifyResult.equals(VerifyResult.InValid))
			return this.OnVerifyInValid();

		return this.OnVerifyUnknow();
	}

	protected Image OnVerifyUnknow() {
		return this.getInnerSeal().getSeal();
	}

	protected Image OnVerifyValid() {
		return this.getInnerSeal().getSeal();
	}

	protected Image OnVerifyInValid() {
		return this.getInnerSeal().getSeal();
	}

	private String verifyResult;

	public String getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(String verifyResult) {
		this.verifyResult = verifyResult;
	}

	/**
	 * Code -1 maps to Unknow and 0 to Valid. Every other value, such as 5 or -2, maps to InValid.
	 */
	public void setSvsVerifyResult(int verifyResult) {
		switch (verifyResult) {
		case -1:
			this.verifyResult = VerifyResult.Unknow;
			break;
		case 0:
			this.verifyResult = VerifyResult.Valid;
			break;
		default:
			this.verifyResult = VerifyResult.InValid;
			break;
		}
	}
}
