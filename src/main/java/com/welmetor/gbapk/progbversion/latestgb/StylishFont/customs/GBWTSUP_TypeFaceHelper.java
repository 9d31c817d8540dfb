/*
 * Loads font files from the app's assets as Typefaces and caches them by file name in a static
 * table, so each asset is read once per process. getTypeFaceFromAttr reads the integer customfont
 * attribute and turns it into a CustomTypeFace constant. The constant's file name is then resolved
 * through get.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.welmetor.gbapk.progbversion.latestgb.R;

import java.util.Hashtable;

public class GBWTSUP_TypeFaceHelper {


    private static Hashtable<String, Typeface> sFontCache = new Hashtable<String, Typeface>();

    public static Typeface get(String name, Context context) {

        // Cache hit returns the shared Typeface without touching assets.
        Typeface tf = sFontCache.get(name);

        if (tf == null) {

            try {

                tf = Typeface.createFromAsset(context.getAssets(), name);
                sFontCache.put(name, tf);

            } catch (Exception e) {

                // A failed load, such as a missing asset, returns null and caches nothing, so the
                // next call tries again.
                return null;
            }
        }

        return tf;
    }

    public static Typeface getTypeFaceFromAttr(Context c, AttributeSet attrs, int defaultfont) {

        // Determine which Type Face should be used based on the theme and TypeFace attributes
        int typeface_attr = defaultfont;

        if (attrs != null) {

            TypedArray values = c.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.customfont}, 0, 0);
            // Index 0 is the only requested attribute, customfont; when it is absent the default
            // is kept.
            typeface_attr = values.getInt(0, defaultfont);
            values.recycle();
        }

        // A value with no matching constant, e.g. 2, makes valueOf throw IllegalArgumentException.
        return CustomTypeFace.fromInt(typeface_attr).asTypeface(c);
    }

    // Constant names are looked up by fromInt as "_" + value
    public enum CustomTypeFace {

        _0("Medium.ttf"),
        _1("Regular.ttf");

        private Hashtable<String, Typeface> mFont = new Hashtable<String, Typeface>();
        private final String mFileName;

        CustomTypeFace(String filename) {
            mFileName = filename;
        }

        public static CustomTypeFace fromInt(int val) {
            // For example, 0 becomes "_0", which is the constant for Medium.ttf.
            return valueOf("_" + val);
        }

        public Typeface asTypeface(Context c) {
            return get(mFileName, c);
        }
    }
}
