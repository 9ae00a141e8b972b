/*
 * Base for wrappers around another seal. The wrapper reports the inner seal's format and size and
 * passes colour changes through to it. Each subclass supplies getSeal, usually by drawing on the
 * inner seal's image.
 */
package com.tellafen.tinyseal.decorator;

import com.tellafen.tinyseal.TinySeal;

import java.awt.Color;

public abstract class TinySealDecorator implements TinySeal {

    private TinySeal innerSeal;
    
    public TinySealDecorator (TinySeal innerSeal){
        this.setInnerSeal(innerSeal);
    }

    public TinySeal getInnerSeal() {
        return innerSeal;
    }

    public void setInnerSeal(TinySeal innerSeal) {
        this.innerSeal = innerSeal;
    }
    
    /**
     * Size and format always come from the inner seal, so layout maths in subclasses uses the
     * wrapped image's dimensions.
     */
    public String getFormat(){
        return this.innerSeal.getFormat();
    }
    
    public int getHeight(){
        return this.innerSeal.getHeight();
    }
    
    public int getWidth(){
        return this.innerSeal.getWidth();
    }
    
    public void setForeColor(Color color){
        this.innerSeal.setForeColor(color);
    }
}
