// Stand-in for XEditText (woxingxiao), not served here: the EditText the callers subclass, with its grouping pattern (setPattern).
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Once setPattern is called, it regroups the text with separators on every change. Unlike the
 * library, it shows no clear icon and reads none of its own XML attributes, so a pattern can only
 * come from setPattern.
 */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int[] pattern;
    private String separator = "";
    private TextWatcher patternWatcher;
    private boolean formatting;

    /**
     * Groups what is typed by [pattern] (e.g. {3, 3, 4}), with [separator] between the groups;
     * characters past the last group follow it without a separator.
     */
    public void setPattern(int[] pattern, String separator) {
        this.pattern = pattern;
        this.separator = separator == null ? "" : separator;
        if (patternWatcher == null) {
            patternWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (formatting) return;
                    String formatted = format(s.toString());
                    if (!formatted.equals(s.toString())) {
                        formatting = true;
                        s.replace(0, s.length(), formatted);
                        formatting = false;
                    }
                }
            };
            addTextChangedListener(patternWatcher);
        }
        Editable text = getText();
        if (text != null) patternWatcher.afterTextChanged(text);
    }

    /** The text without the separators put in by the pattern. */
    public String getTextNoSeparator() {
        Editable text = getText();
        if (text == null) return "";
        return separator.isEmpty() ? text.toString() : text.toString().replace(separator, "");
    }

    private String format(String text) {
        if (pattern == null || pattern.length == 0) return text;
        String raw = separator.isEmpty() ? text : text.replace(separator, "");
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < pattern.length && pos < raw.length(); i++) {
            if (i > 0) out.append(separator);
            int end = Math.min(raw.length(), pos + pattern[i]);
            out.append(raw, pos, end);
            pos = end;
        }
        out.append(raw.substring(pos));
        return out.toString();
    }
}
