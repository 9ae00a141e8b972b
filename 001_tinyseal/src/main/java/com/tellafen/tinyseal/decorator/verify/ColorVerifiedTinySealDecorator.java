/*
 * Shows the verification result by recolouring the inner seal before rendering it: gray for
 * invalid and blue for unknown, by default.
 */
package com.tellafen.tinyseal.decorator.verify;

import com.tellafen.tinyseal.TinySeal;

import java.awt.Color;
import java.awt.Image;

public class ColorVerifiedTinySealDecorator extends VerifiedTinySealDecorator {

    private Color inValidColor = Color.GRAY;

    private Color unknowColor = Color.BLUE;

    public Color getInValidColor() {
        return inValidColor;
    }

    public void setInValidColor(Color inValidColor) {
        this.inValidColor = inValidColor;
    }

    public Color getUnknowColor() {
        return unknowColor;
    }

    public void setUnknowColor(Color unknowColor) {
        this.unknowColor = unknowColor;
    }

    public ColorVerifiedTinySealDecorator(TinySeal innerSeal) {
        super(innerSeal);
    }

    public ColorVerifiedTinySealDecorator(TinySeal innerSeal, String verifyResult) {
        this(innerSeal);
        this.setVerifyResult(verifyResult);
    }

    /**
     * The colour set here stays on the inner seal after the call. OnVerifyValid does not reset it,
     * so a later valid render keeps the last colour applied.
     */
    protected Image OnVerifyInValid() {
        this.getInnerSeal().setForeColor(this.getInValidColor());
        return this.getInnerSeal().getSeal();
    }

    protected Image OnVerifyUnknow() {
        this.getInnerSeal().setForeColor(this.getUnknowColor());
        return this.getInnerSeal().getSeal();
    }
}
