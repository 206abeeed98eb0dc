package com.chaos.lib_common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of an amount field: digits and one decimal point, at most {@link #getDigits()}
 * decimals (2 unless set), and no superfluous leading zero. A point typed first becomes "0.".
 *
 * Typing or pasting that would break these rules is refused whole (the field keeps its text),
 * e.g. with the text "12.34" a further digit is refused, and with "0" a digit other than the point
 * is refused; pasted text has its other characters dropped first. Deleting is always allowed.
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter() {
    }

    public MoneyValueFilter(int digits) {
        setDigits(digits);
    }

    /** Sets the number of decimals allowed (0 allows whole numbers only). */
    public MoneyValueFilter setDigits(int digits) {
        this.digits = Math.max(0, digits);
        return this;
    }

    public int getDigits() {
        return digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end <= start) {
            // Deleting is always allowed.
            return null;
        }
        StringBuilder typed = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                typed.append(c);
            }
        }
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String result = before + typed + after;

        if (typed.length() == 0) {
            return "";
        }
        // A point typed at the very start becomes "0.".
        if (result.startsWith(".") && before.isEmpty() && typed.length() > 0 && typed.charAt(0) == '.') {
            typed.insert(0, '0');
            result = "0" + result;
        }
        if (!isValid(result)) {
            return "";
        }
        return unchanged(source, start, end, typed);
    }

    /** Whether {@code text} is a well-formed amount under this filter's rules. */
    public boolean isValid(String text) {
        int point = text.indexOf('.');
        if (point >= 0) {
            if (digits == 0) return false;
            if (text.indexOf('.', point + 1) >= 0) return false;
            if (text.length() - point - 1 > digits) return false;
            if (point == 0) return false;
        }
        String whole = point >= 0 ? text.substring(0, point) : text;
        // "0" may only be followed by the point; "00" or "05" is refused.
        return !(whole.length() > 1 && whole.charAt(0) == '0');
    }

    /** Returns null (take the input as typed) when nothing was dropped, else the cleaned text. */
    private static CharSequence unchanged(CharSequence source, int start, int end, StringBuilder typed) {
        if (typed.length() == end - start && typed.toString().contentEquals(source.subSequence(start, end))) {
            return null;
        }
        return typed.toString();
    }
}
