/*
 * Builds the fallback seal that the generated page streams when it fails: a 200-wide, 100-high
 * rectangular seal with fixed text, wrapped in a color decorator marked InValid.
 */
package com.tellafen.tinyseal.tag;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.decorator.verify.ColorVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.VerifyResult;
import com.tellafen.tinyseal.seal.RectTinySeal;

public class Util {
	public static final int defaultExceptionSealHeight=100;
	public static final int defaultExceptionSealWidth=200;
	public static TinySeal createExceptionSeal(){
        RectTinySeal r=new RectTinySeal("创建签章错误");		
        r.setHeight(defaultExceptionSealHeight);
        r.setWidth(defaultExceptionSealWidth);
		return new ColorVerifiedTinySealDecorator(r,VerifyResult.InValid);
	}
}
