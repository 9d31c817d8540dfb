/*
 * Callback that receives a text and a position when a font changes.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners;

public interface GBWTSUP_OnFontChange {
    void textChanged(String txt, int pos);
}
