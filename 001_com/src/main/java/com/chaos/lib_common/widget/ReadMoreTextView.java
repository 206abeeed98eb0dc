package com.chaos.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows only its first {@link #getTrimLines()} lines (3 unless set) while collapsed,
 * ending in "… more", and all of it when expanded. Tapping the view switches between the two
 * (the page's own click listener still runs).
 *
 * {@link #getCollapseState()} is true while collapsed; a text that fits in the trim lines looks
 * the same in both states.
 */
public class ReadMoreTextView extends AppCompatTextView {

    public static final int DEFAULT_TRIM_LINES = 3;
    private static final String ELLIPSIS = "\u2026 ";

    private CharSequence fullText = "";
    private boolean collapseState = true;
    private boolean settingDisplayText;
    private int trimLines = DEFAULT_TRIM_LINES;
    private CharSequence moreText = "more";
    private int moreColor = Color.parseColor("#FC2040");
    private boolean toggleOnClick = true;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CharSequence initial = getText();
        fullText = initial == null ? "" : initial;
    }

    /** True while collapsed. */
    public boolean getCollapseState() {
        return collapseState;
    }

    /** Collapses ({@code true}) or expands the text. */
    public void setCollapseState(boolean collapsed) {
        if (collapseState == collapsed) return;
        collapseState = collapsed;
        if (!collapsed) setDisplayText(fullText);
        requestLayout();
        invalidate();
    }

    public void toggle() {
        setCollapseState(!collapseState);
    }

    /** The whole text, whatever is shown. */
    public CharSequence getFullText() {
        return fullText;
    }

    public int getTrimLines() {
        return trimLines;
    }

    public void setTrimLines(int lines) {
        trimLines = Math.max(1, lines);
        requestLayout();
    }

    /** The word after the ellipsis of a collapsed text, and its colour. */
    public void setMoreText(CharSequence text, int color) {
        moreText = text == null ? "" : text;
        moreColor = color;
        requestLayout();
    }

    /** Whether a tap switches the state (true unless set). */
    public void setToggleOnClick(boolean toggle) {
        toggleOnClick = toggle;
    }

    @Override
    public boolean performClick() {
        if (toggleOnClick) toggle();
        return super.performClick();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingDisplayText) {
            fullText = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    private void setDisplayText(CharSequence text) {
        settingDisplayText = true;
        try {
            setText(text);
        } finally {
            settingDisplayText = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!collapseState || fullText == null) return;
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) return;
        CharSequence display = collapsedText(width);
        if (!TextUtils.equals(getText(), display)) {
            setDisplayText(display);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The text to show while collapsed at {@code width} px. */
    CharSequence collapsedText(int width) {
        if (layoutOf(fullText, width).getLineCount() <= trimLines) return fullText;
        Layout full = layoutOf(fullText, width);
        int end = full.getLineEnd(trimLines - 1);
        while (end > 0) {
            CharSequence candidate = withMore(fullText.subSequence(0, end));
            if (layoutOf(candidate, width).getLineCount() <= trimLines) return candidate;
            end--;
        }
        return withMore("");
    }

    private CharSequence withMore(CharSequence head) {
        int len = head.length();
        while (len > 0 && Character.isWhitespace(head.charAt(len - 1))) len--;
        SpannableStringBuilder b = new SpannableStringBuilder(head.subSequence(0, len));
        b.append(ELLIPSIS);
        int start = b.length();
        b.append(moreText);
        b.setSpan(new ForegroundColorSpan(moreColor), start, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b;
    }

    private Layout layoutOf(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
