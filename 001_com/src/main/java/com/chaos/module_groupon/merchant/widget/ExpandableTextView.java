/*
 * A collapsible text view. setOriginalText stores the text and renders it collapsed, and a click
 * toggles between collapsed and expanded. render lays the text out with StaticLayout at the width
 * from initWidth, or the view's own width, minus padding. When collapsed, it cuts the text so that
 * the text, an ellipsis and the coloured open suffix fit in maxLineCount lines. When expanded, it
 * appends the coloured close suffix. The TextView's own line limit stays unlimited, so only this
 * truncation decides what shows.
 */
package com.chaos.module_groupon.merchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most {@code maxLines} lines, ending in the open suffix ("see more"); a tap
 * on it shows the whole text followed by the close suffix, and a tap on that collapses it again.
 * The line breaks are measured at the width given to {@link #initWidth(int)} (a list row knows it
 * before layout). Written in Java because callers use both the setter and the property form.
 */
public class ExpandableTextView extends AppCompatTextView {

    private CharSequence originalText = "";
    private CharSequence openSuffix = "";
    private CharSequence closeSuffix = "";
    private int openSuffixColor = Color.RED;
    private int closeSuffixColor = Color.RED;
    private int initWidth = 0;
    /**
     * This field has no initializer, so a value set by an overridden setMaxLines call during the
     * super constructor survives. The fields with initializers are reset after super runs.
     */
    private int maxLineCount;
    private boolean hasAnimation = false;
    private boolean closeInNewLine = false;
    /**
     * When true, the full text shows. Every setOriginalText resets it to false.
     */
    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A count still at 0 means no setMaxLines call happened during construction, so the limit
        // defaults to 3.
        if (maxLineCount == 0) maxLineCount = 3;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on text that fits does nothing. It toggles only when the text overflows,
                // or when it is expanded and can be collapsed.
                if (isTruncated() || expanded) {
                    expanded = !expanded;
                    render();
                }
            }
        });
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Stores the limit for render and lifts the TextView limit, so expanded text is not
        // clipped. render is not called here, so the new limit shows on the next setOriginalText
        // or tap.
        maxLineCount = maxLines;
        super.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public int getMaxLines() {
        return maxLineCount;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public CharSequence getOpenSuffix() {
        return openSuffix;
    }

    public void setOpenSuffix(CharSequence openSuffix) {
        this.openSuffix = openSuffix == null ? "" : openSuffix;
    }

    public CharSequence getCloseSuffix() {
        return closeSuffix;
    }

    public void setCloseSuffix(CharSequence closeSuffix) {
        this.closeSuffix = closeSuffix == null ? "" : closeSuffix;
    }

    public int getOpenSuffixColor() {
        return openSuffixColor;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public int getCloseSuffixColor() {
        return closeSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        render();
    }

    private int measureWidth() {
        // A positive initWidth wins. Otherwise the laid-out width is used, which is 0 before the
        // first layout. For example, initWidth 300 with 10 px padding on each side gives 280.
        int width = initWidth > 0 ? initWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private Layout layoutFor(CharSequence text, int width) {
        TextPaint paint = getPaint();
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private boolean isTruncated() {
        int width = measureWidth();
        // With no usable width, the text counts as not truncated, so it shows plainly and taps are
        // ignored.
        return width > 0 && layoutFor(originalText, width).getLineCount() > maxLineCount;
    }

    private CharSequence suffix(CharSequence text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty suffix gets no span.
        if (builder.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void render() {
        int width = measureWidth();
        // Text that fits, or a view with no width yet, shows as is, with no suffix, whatever the
        // expanded flag says.
        if (width <= 0 || !isTruncated()) {
            setText(originalText);
            return;
        }
        if (expanded) {
            SpannableStringBuilder full = new SpannableStringBuilder(originalText);
            if (closeSuffix.length() > 0) {
                // closeInNewLine puts the close suffix on its own line. An empty close suffix adds
                // no newline at all.
                if (closeInNewLine) full.append("\n");
                full.append(suffix(closeSuffix, closeSuffixColor));
            }
            setText(full);
            return;
        }
        Layout layout = layoutFor(originalText, width);
        // This is the character offset just past the last line allowed to show. For maxLineCount 3
        // it reads the end of line index 2.
        int end = layout.getLineEnd(maxLineCount - 1);
        CharSequence tail = suffix(openSuffix, openSuffixColor);
        // Shortens the last shown line until "…" and the open suffix fit on it.
        while (end > 0) {
            // Each try lays out the whole candidate again, so the loop costs one StaticLayout per
            // removed character.
            SpannableStringBuilder candidate = new SpannableStringBuilder(originalText.subSequence(0, end));
            candidate.append("…").append(tail);
            if (layoutFor(candidate, width).getLineCount() <= maxLineCount) {
                setText(candidate);
                return;
            }
            end--;
        }
        // This is reached only when even an empty prefix plus the ellipsis and suffix overflows.
        // Then only the open suffix shows, without the ellipsis.
        setText(tail);
    }
}
