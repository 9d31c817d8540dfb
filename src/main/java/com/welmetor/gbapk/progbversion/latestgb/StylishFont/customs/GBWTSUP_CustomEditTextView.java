/*
 * An EditText that, in every constructor, swaps its typeface for one chosen by
 * GBWTSUP_TypeFaceHelper from the customfont XML attribute. Face 1 is used when the view is built
 * in code or the attribute is not set.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class GBWTSUP_CustomEditTextView extends EditText {

    /**
     * Face index used when no attribute value applies; fromInt turns 1 into constant _1, whose
     * file is Regular.ttf.
     */
    private static final int DEFAULT_FONT_FACE = 1;

    public GBWTSUP_CustomEditTextView(Context context) {
        super(context);
        // With null attrs the helper skips the theme lookup and loads the default face directly.
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, null, DEFAULT_FONT_FACE));
    }

    public GBWTSUP_CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, attrs, DEFAULT_FONT_FACE));
    }

    public GBWTSUP_CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(GBWTSUP_TypeFaceHelper.getTypeFaceFromAttr(context, attrs, DEFAULT_FONT_FACE));
    }
}
