package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import android.content.Context;

/**
 * Gives a text in the Unicode style that a FontList name stands for: letters and digits move to
 * the style's block (Mathematical Alphanumeric Symbols, enclosed and fullwidth forms), a few small
 * tables fill the holes; other characters, unknown names, "" and null leave the text as it is.
 */
public class GBWTSUP_TextFontChanger {

    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    /** Letters that the script, fraktur and double-struck blocks keep in Letterlike Symbols. */
    private static final String SCRIPT = "B\u212cE\u2130F\u2131H\u210bI\u2110L\u2112M\u2133R\u211be\u212fg\u210ao\u2134";
    private static final String FRAKTUR = "C\u212dH\u210cI\u2111R\u211cZ\u2128";
    private static final String DOUBLE = "C\u2102H\u210dN\u2115P\u2119Q\u211aR\u211dZ\u2124";

    private final String text;
    private final String fontName;

    public GBWTSUP_TextFontChanger(String text, String fontName, Context context) {
        this.text = text;
        this.fontName = fontName;
    }

    public String changfontstyle() {
        if (fontName == null) {
            return text;
        }
        switch (fontName) {
            case "Bold": return map(text, 0x1d400, 0x1d41a, 0x1d7ce, "");
            case "Italic": return map(text, 0x1d434, 0x1d44e, 0, "h\u210e");
            case "Bold Italic": return map(text, 0x1d468, 0x1d482, 0, "");
            case "Script": return map(text, 0x1d49c, 0x1d4b6, 0, SCRIPT);
            case "Bold Script": return map(text, 0x1d4d0, 0x1d4ea, 0, "");
            case "Fraktur": return map(text, 0x1d504, 0x1d51e, 0, FRAKTUR);
            case "Bold Fraktur": return map(text, 0x1d56c, 0x1d586, 0, "");
            case "Double Struck": return map(text, 0x1d538, 0x1d552, 0x1d7d8, DOUBLE);
            case "Sans": return map(text, 0x1d5a0, 0x1d5ba, 0x1d7e2, "");
            case "Sans Bold": return map(text, 0x1d5d4, 0x1d5ee, 0x1d7ec, "");
            case "Sans Italic": return map(text, 0x1d608, 0x1d622, 0, "");
            case "Sans Bold Italic": return map(text, 0x1d63c, 0x1d656, 0, "");
            case "Monospace": return map(text, 0x1d670, 0x1d68a, 0x1d7f6, "");
            // Circled 1 to 9 follow each other, circled 0 stands apart.
            case "Bubble": return map(text, 0x24b6, 0x24d0, 0x245f, "0\u24ea");
            // The following blocks have capitals only, so small letters take them too.
            case "Black Bubble": return map(text, 0x1f150, 0x1f150, 0x2775, "0\u24ff");
            case "Squared": return map(text, 0x1f130, 0x1f130, 0, "");
            case "Black Squared": return map(text, 0x1f170, 0x1f170, 0, "");
            case "Parenthesized": return map(text, 0x1f110, 0x249c, 0x2473, "00");
            case "Fullwidth": return map(text, 0xff21, 0xff41, 0xff10, "!\uff01?\uff1f");
            case "Small Caps": return map(text, 0, 0, 0, pairs(LOWER, "\u1d00\u0299\u1d04\u1d05\u1d07\ua730\u0262\u029c\u026a\u1d0a\u1d0b\u029f\u1d0d\u0274\u1d0f\u1d18\u01eb\u0280\ua731\u1d1b\u1d1c\u1d20\u1d21x\u028f\u1d22"));
            case "Upside Down": return new StringBuilder(map(text.toLowerCase(), 0, 0, 0, pairs(LOWER + "!?.,",
                    "\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u00a1\u00bf\u02d9'"))).reverse().toString();
            case "Strike": return mark(text, '\u0336');
            case "Underline": return mark(text, '\u0332');
            default: return text;
        }
    }

    /**
     * Moves A-Z, a-z and 0-9 to the code points from upper, lower and digit (0: keep them); holes
     * holds pairs of a character and the one it becomes instead.
     */
    private static String map(String s, int upper, int lower, int digit, String holes) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            int h = holes.indexOf(c);
            while (h % 2 == 1) h = holes.indexOf(c, h + 1);
            if (h >= 0) sb.append(holes.charAt(h + 1));
            else if (upper != 0 && c >= 'A' && c <= 'Z') sb.appendCodePoint(upper + c - 'A');
            else if (lower != 0 && c >= 'a' && c <= 'z') sb.appendCodePoint(lower + c - 'a');
            else if (digit != 0 && c >= '0' && c <= '9') sb.appendCodePoint(digit + c - '0');
            else sb.append(c);
        }
        return sb.toString();
    }

    /** Interleaves from and to into the pairs map() reads. */
    private static String pairs(String from, String to) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < from.length(); i++) sb.append(from.charAt(i)).append(to.charAt(i));
        return sb.toString();
    }

    /** Puts a combining mark after every character but spaces. */
    private static String mark(String s, char mark) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            sb.append(c);
            if (c != ' ') sb.append(mark);
        }
        return sb.toString();
    }
}
