/*
 * Chooses an entirely different seal image for the unknown and invalid results. Valid still
 * renders the inner seal through the base hook.
 */
package com.tellafen.tinyseal.decorator.verify;

import com.tellafen.tinyseal.TinySeal;

import java.awt.Image;

public class AlternateVerifiedTinySealDecorator extends
        VerifiedTinySealDecorator {

    public AlternateVerifiedTinySealDecorator(TinySeal innerSeal, String verifyResult) {
        super(innerSeal, verifyResult);
    }

    public AlternateVerifiedTinySealDecorator(TinySeal innerSeal) {
        super(innerSeal);
    }

    /**
     * Both replacement seals must be set before getSeal reaches the matching result. The
     * one-argument constructor starts at Unknow, so unknowSeal is needed even without a
     * setVerifyResult call.
     */
    private TinySeal inValidSeal;

    private TinySeal unknowSeal;

    public TinySeal getInValidSeal() {
        return inValidSeal;
    }

    public void setInValidSeal(TinySeal inValidSeal) {
        this.inValidSeal = inValidSeal;
    }

    public TinySeal getUnknowSeal() {
        return unknowSeal;
    }

    public void setUnknowSeal(TinySeal unknowSeal) {
        this.unknowSeal = unknowSeal;
    }

    protected Image OnVerifyUnknow() {
        return getUnknowSeal().getSeal();
    }

    protected Image OnVerifyInValid() {
        return getInValidSeal().getSeal();
    }

}
