package com.syvalio.workout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

/**
 * TextView drawn in the app's icon font, whose glyphs are set from string resources.
 */
public class AppIconTextView extends TextView {

    public AppIconTextView(Context context) {
        super(context);
        setTypeface(FontLoader.getTypeface());
    }

    public AppIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontLoader.getTypeface());
    }

    public void setTextFontIcon(int resId) {
        setText(resId);
    }
}
