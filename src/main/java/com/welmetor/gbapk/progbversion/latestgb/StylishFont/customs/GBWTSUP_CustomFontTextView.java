/*
 * A TextView that, in every constructor, replaces its typeface with the one GBWTSUP_TypeFaceHelper
 * picks from the customfont attribute. It falls back to face 1 (Regular.ttf) when none is given.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GBWTSUP_CustomFontTextView extends TextView {

    public GBWTSUP_CustomFontTextView(Context context) {
        super(context);
        // The literal 1 is the fallback face index, mapped through CustomTypeFace._1 to
        // Regular.ttf.
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, null, 1));
    }

    public GBWTSUP_CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, attrs, 1));
    }

    public GBWTSUP_CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, attrs, 1));
    }
}
