/*
 * Shows a form label with a red asterisk in front of its text: every setText call, including the
 * one the text view constructor makes for the XML text, runs through the override below, which
 * puts the mark in front and colours only that mark.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label of a required form field: its text is shown after a red asterisk.
 */
public class RequiredTextView extends AppCompatTextView {
    private static final String MARK = "*";

    public RequiredTextView(Context context) {
        this(context, null);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) text = "";
        // A text that already begins with an asterisk is shown unchanged, so setting the shown
        // text again, as the constructor does, never adds a second mark: "Name" becomes "*Name",
        // and "*Name" stays "*Name".
        if (text.length() > 0 && text.toString().startsWith(MARK)) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(MARK).append(text);
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the colour span on the stored text.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
