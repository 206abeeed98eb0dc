// Stand-in for VerificationCodeView (jyn), not served here: a row of one-digit boxes that reports the code as it is typed.
package com.jyn.vcview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener listener;
    private boolean distributing;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int count = 4;
        // Only vcv_et_number is read here, matched by its plain attribute name; the library's
        // other vcv_et_ attributes (box size, colours, background, input type) are ignored, and
        // every box gets the fixed look set in createBox.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vcv_et_number".equals(attrs.getAttributeName(i))) count = attrs.getAttributeIntValue(i, 4);
            }
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            addView(createBox(context, density, i));
        }
    }

    private EditText createBox(Context context, float density, final int index) {
        final EditText box = new EditText(context);
        LayoutParams lp = new LayoutParams((int) (44 * density), (int) (44 * density));
        lp.leftMargin = lp.rightMargin = (int) (5 * density);
        box.setLayoutParams(lp);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setCursorVisible(false);
        box.setPadding(0, 0, 0, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke((int) Math.max(1, density), 0xFF999999);
        bg.setCornerRadius(4 * density);
        box.setBackground(bg);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (distributing) return;
                if (s.length() > 1) {
                    distribute(index, s.toString());
                    return;
                }
                if (s.length() == 1 && index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                notifyChange();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (box.getText().length() == 0 && index > 0) {
                    EditText prev = (EditText) getChildAt(index - 1);
                    prev.setText("");
                    prev.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private void distribute(int from, String text) {
        distributing = true;
        int i = from;
        for (int c = 0; c < text.length() && i < getChildCount(); c++, i++) {
            ((EditText) getChildAt(i)).setText(String.valueOf(text.charAt(c)));
        }
        distributing = false;
        getChildAt(Math.min(i, getChildCount() - 1)).requestFocus();
        notifyChange();
    }

    private void notifyChange() {
        StringBuilder code = new StringBuilder();
        boolean full = true;
        for (int i = 0; i < getChildCount(); i++) {
            CharSequence t = ((EditText) getChildAt(i)).getText();
            if (t.length() == 0) full = false;
            code.append(t);
        }
        if (listener == null) return;
        listener.onTextChange(this, code.toString());
        if (full) listener.onComplete(this, code.toString());
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }
}
