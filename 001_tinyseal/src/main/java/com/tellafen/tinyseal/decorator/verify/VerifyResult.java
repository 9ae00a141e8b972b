/*
 * The three verification result strings that VerifiedTinySealDecorator compares against with
 * equals.
 */
package com.tellafen.tinyseal.decorator.verify;

public class VerifyResult {

	public final static String Valid = "Valid";

	public final static String InValid = "InValid";

	public final static String Unknow = "Unknow";
}
