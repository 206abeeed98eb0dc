package com.chaos.module_shop.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watcher that keeps an EditText to a number with at most six integer digits and two
 * decimals. onTextChanged records how many characters an edit inserted, and afterTextChanged then
 * runs judgeNumber, which deletes one character before the cursor when the text breaks a limit.
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {
    private EditText editText;
    private int insertedCount;
    private boolean judging;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only count is kept, and afterTextChanged uses it to skip edits that only removed text.
        insertedCount = count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only an edit that inserted characters can have typed something that must be removed.
        // A deletion made by judgeNumber itself is judged again, so a long paste is cut to fit.
        if (insertedCount > 0 || judging) {
            judging = true;
            judgeNumber(editable, editText);
            judging = false;
        }
    }

    /**
     * 判断是否符合需求（整数不超过6位，小数点后数字不超过两位），不符合则删除光标前刚输入的字符
     */
    public static void judgeNumber(Editable editable, EditText editText) {
        String text = editable.toString();
        // Only the first point is found, so both limits are measured from it.
        int pointIndex = text.indexOf(".");
        int selectionStart = editText.getSelectionStart();
        if (pointIndex < 0) {
            if (text.length() <= 6) {
                return;
            }
            // Each call removes one character, so "1234567" with the cursor at 7 becomes "123456";
            // a longer paste is trimmed further through the watcher's repeated calls.
            editable.delete(selectionStart - 1, selectionStart);
            return;
        }
        if (pointIndex > 6) {
            editable.delete(selectionStart - 1, selectionStart);
            return;
        }
        // The digits after the point are the length minus the index minus one; "12.345" gives 6 -
        // 2 - 1 = 3, which exceeds two, so one character is removed.
        if (text.length() - pointIndex - 1 > 2) {
            editable.delete(selectionStart - 1, selectionStart);
        }
    }
}
