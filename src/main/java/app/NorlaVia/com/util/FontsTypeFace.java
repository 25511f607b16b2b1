/*
 * Holds two sans-serif faces, normal and bold, made once per instance, and sets one of them on a
 * given TextView.
 */
package app.NorlaVia.com.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's regular and bold faces to text views.
 */
public class FontsTypeFace {
    private final Typeface regular;
    private final Typeface bold;

    public FontsTypeFace(Context context) {
        // Both faces come from the system sans-serif family, so no font asset is read.
        regular = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        bold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public void setTextFont(TextView textView) {
        textView.setTypeface(regular);
    }

    public void setTextFontBold(TextView textView) {
        textView.setTypeface(bold);
    }
}
