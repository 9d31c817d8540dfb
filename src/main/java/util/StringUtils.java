package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Small text and view helpers shared by the screens and adapters.
 */
public class StringUtils {

    /**
     * True when the field holds no text at all; blanks count as text.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    /**
     * Same check as isEmpty, under the name the stylish-font adapter uses.
     */
    public static boolean isTextEmpty(EditText editText) {
        return isEmpty(editText);
    }

    /**
     * The prefix followed by the number, e.g. "0" and 5 give "05".
     */
    public static String padNumber(String prefix, int number) {
        return prefix + number;
    }

    /**
     * Inflates the layout with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * A builder that already holds the given text.
     */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
