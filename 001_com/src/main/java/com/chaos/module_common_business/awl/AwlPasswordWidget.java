/*
 * Six-digit PIN entry: inflates a layout holding a NumberKeyBoard and a ConstraintLayout of digit
 * cells, and fills those cells as keys are pressed. Each key press vibrates and writes the digit
 * into the next even-indexed child of the cell layout. A delete clears the last filled cell. The
 * shared index field tracks the fill level. When the sixth digit lands, the six cells are joined
 * and handed to the OnKeyFullListener. clearPsw resets the cells and the index for another entry.
 */
package com.chaos.module_common_business.awl;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.lib_common.utils.ToastUtil;
import com.chaos.module_common_business.R;

/**
 * 描述：密码键盘控件
 */
public class AwlPasswordWidget extends LinearLayout {

    /**
     * Position of the last filled cell: -1 when empty, 5 when all six cells hold a digit; it
     * selects child index * 2 of the cell layout.
     */
    int index = -1;
    View view;
    /**
     * Filled only by the two-argument constructor, from the PasswordWidget_amount attribute.
     */
    String amount;
    OnKeyFullListener keyFullListener;
    String title;

    public AwlPasswordWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AwlPasswordWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordWidget);
        amount = ta.getString(R.styleable.PasswordWidget_amount);
        ta.recycle();
        initView(context);
    }

    public AwlPasswordWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context mContext) {
        // Inflated without attaching, then added as a child through addView at the end of this
        // method.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_password_keybord, this, false);
        final NumberKeyBoard numberKeyBoard = view.findViewById(R.id.number_key_board);
        final ConstraintLayout passwordLayout = view.findViewById(R.id.psw);
        numberKeyBoard.setOnKeyDownListener(new NumberKeyBoard.OnKeyDownListener() {
            @Override
            public void onKeyDown(String number) {
                vibrate(mContext);
                // Digits are ignored once index is 5, so at most six are kept. Example: after five
                // presses index is 4; the sixth raises it to 5, writes child 10 and fires
                // onKeyFull.
                if (index < 5) {
                    index++;
                    ((TextView) passwordLayout.getChildAt(index * 2)).setText(number);
                    if (index == 5) {
                        // setKeyFullListener must have been called before the sixth digit; the
                        // listener receives the joined digits, or null when getEditPsw rejects
                        // them.
                        keyFullListener.onKeyFull(getEditPsw(passwordLayout, mContext));
                    }
                }
            }

            @Override
            public void onKeyDelete() {
                vibrate(mContext);
                // Only acts when a cell is filled: with index 2 it clears child 4 and moves back
                // to 1; with index -1 nothing happens.
                if (index >= 0 && index <= 5) {
                    ((TextView) passwordLayout.getChildAt(index * 2)).setText("");
                    index--;
                }
            }
        });
        addView(view);
    }

    /**
     * @return the edited psw
     */
    private String getEditPsw(ConstraintLayout passwordLayout, Context mContext) {
        StringBuilder sb = new StringBuilder();
        // Joins the text of children 0, 2, 4, 6, 8 and 10. The result is accepted only at exactly
        // six characters; otherwise a toast asks for the full password and null is returned.
        for (int i = 0; i < 6; i++) {
            String psw = ((TextView) passwordLayout.getChildAt(i * 2)).getText().toString();
            if (psw == null) {
                psw = "";
            }
            sb.append(psw);
        }
        if (sb.length() > 0 && sb.length() == 6) {
            return sb.toString();
        } else {
            ToastUtil.INSTANCE.showToast(mContext.getString(R.string.enter_your_full_password));
            return null;
        }
    }

    private void vibrate(Context mContext) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(18);
    }

    public void setKeyFullListener(OnKeyFullListener keyFullListener) {
        this.keyFullListener = keyFullListener;
    }

    /**
     * Swaps backgrounds between children index and index + 1, using index directly rather than
     * index * 2. A key press with index below 5 sets child index plain and index + 1 orange; a
     * delete reverses that. At index 5 only child 5 changes.
     */
    void changeColorBg(int index, ConstraintLayout passwordLayout, boolean keyDown) {
        //按下
        if (keyDown) {
            if (index < 5) {
                ((TextView) passwordLayout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
                ((TextView) passwordLayout.getChildAt(index + 1)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index == 5) {
                ((TextView) passwordLayout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
            }
            //删除
        } else {
            if (index == 5) {
                ((TextView) passwordLayout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index < 5) {
                ((TextView) passwordLayout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
                ((TextView) passwordLayout.getChildAt(index + 1)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
            }
        }

    }

    /**
     * Empties all six digit cells and sets index back to -1, so the next digit goes to child 0;
     * after a full entry, new digits are ignored until this runs.
     */
    public void clearPsw() {
        for (int i = 0; i < 6; i++) {
            ConstraintLayout passwordLayout = view.findViewById(R.id.psw);
            ((TextView) passwordLayout.getChildAt(i * 2)).setText("");
        }
        index = -1;
    }

    public interface OnKeyFullListener {
        void onKeyFull(String getEditPsw);

        void onDismiss();
    }
}
