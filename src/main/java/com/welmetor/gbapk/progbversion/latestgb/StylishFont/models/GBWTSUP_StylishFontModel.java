/*
 * Pairs a font name with an integer id; the quotes fragment creates one for each FontList entry,
 * with id equal to its index.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.models;

public class GBWTSUP_StylishFontModel {

    private String fontname;
    private int id;

    public GBWTSUP_StylishFontModel(String fontname, int id) {
        this.fontname = fontname;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getFontname() {
        return fontname;
    }

    public void setId(int id) {
        this.id = id;
    }
}
