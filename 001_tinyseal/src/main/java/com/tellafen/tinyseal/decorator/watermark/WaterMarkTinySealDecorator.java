/*
 * Abstract base for decorators that watermark a wrapped seal; it only passes the inner seal up.
 */
package com.tellafen.tinyseal.decorator.watermark;

import com.tellafen.tinyseal.TinySeal;
import com.tellafen.tinyseal.decorator.TinySealDecorator;

/**
 * 印章的水印
 * 
 */
public abstract class WaterMarkTinySealDecorator extends TinySealDecorator {
	public WaterMarkTinySealDecorator(TinySeal innerSeal) {
		super(innerSeal);
	}
}
