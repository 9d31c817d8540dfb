/*
 * Callback the quotes fragment implements to receive a font and position.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.listeners;

public interface GBWTSUP_QuoFontChange {
    void textChanged_qut(String txt, int pos);
}
