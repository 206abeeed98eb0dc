/*
 * A six-digit PIN entry view that inflates a layout holding the PIN cells and an embedded
 * NumberKeyBoard. It fills the cells as digits arrive, clears them on delete, and hands the
 * completed PIN to an OnKeyFullListener. The field index tracks the last filled cell, from -1
 * (empty) to 5 (full); the keyboard callbacks and clearPsw both update it. Cells are read as
 * children 0, 2, 4, 6, 8 and 10 of the psw ConstraintLayout. A subtitle line can show either plain
 * text or a formatted payment amount.
 */
package com.chaos.module_coolcash.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chaos.lib_common.utils.ToastUtil;
import com.chaos.module_common_business.model.Price;
import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.utils.MoneyUtils;

public class PasswordWidget extends LinearLayout
{
    View view;

    /**
     * Index of the last filled PIN cell: -1 means none are filled and 5 means all six are. Cell n
     * is child n*2 of the psw layout.
     */
    int index = -1;

    String title;

    TextView  subTitleTv;
    OnKeyFullListener keyFullListener;

    public PasswordWidget(Context context) {
        super(context);
        initView(context);
    }

    public PasswordWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordWidget);
        amount = ta.getString(R.styleable.PasswordWidget_amount);
        ta.recycle();
        initView(context);
    }

    public PasswordWidget(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context)
    {

        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_keybord, this, false);
        ConstraintLayout passwordLayout = view.findViewById(R.id.psw);
        subTitleTv = view.findViewById(R.id.sub_title_tv);
        NumberKeyBoard numberKeyBoard = view.findViewById(R.id.number_key_board);
        numberKeyBoard.setOnKeyDownListener(new NumberKeyBoard.OnKeyDownListener() {
            @Override
            public void onKeyDown(String key) {
                // Vibrates on every press, even when all six cells are already filled and the
                // digit is ignored.
                vibrate(context);
                // Digits are taken only while fewer than six cells are filled. For example, from
                // index 4 the next key makes index 5, writes child 10 and fires onKeyFull. Further
                // presses are dropped until a delete or clearPsw.
                if (index < 5) {
                    index++;
                    TextView childAt = (TextView) passwordLayout.getChildAt(index * 2);
                    childAt.setText(key);
                    if (index == 5) {
                        // keyFullListener has to be set before the sixth digit arrives. The value
                        // passed is whatever getEditPsw returns, which can be null.
                        keyFullListener.onKeyFull(getEditPsw(passwordLayout, context));
                    }
                }
            }

            @Override
            public void onKeyDelete() {
                vibrate(context);
                // Clears the last filled cell and steps index back. At -1 nothing is left to
                // delete, so the tap only vibrates. After a full PIN, one delete moves index to 4
                // and reopens entry.
                if (index >= 0 && index <= 5) {
                    TextView childAt = (TextView) passwordLayout.getChildAt(index * 2);
                    childAt.setText("");
                    index--;
                }
            }
        });
        addView(view);
    }

    /**
     * Concatenates the six cells in order and returns the result only when it is exactly six
     * characters long. Otherwise it shows a toast asking for the complete password and returns
     * null. Each cell holds at most one key label, so a length of six means every cell is filled.
     */
    private String getEditPsw(ConstraintLayout passwordLayout, Context context) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            String text = ((TextView) passwordLayout.getChildAt(i * 2)).getText().toString();
            if (text == null) {
                text = "";
            }
            sb.append(text);
        }
        if (sb.length() > 0 && sb.length() == 6) {
            return sb.toString();
        }
        ToastUtil.INSTANCE.showToast("输入完整密码");
        return null;
    }

    /**
     * Gives 18 ms of vibration through the system vibrator service as key-press feedback.
     */
    private void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(18);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setKeyFullListener(OnKeyFullListener keyFullListener) {
        this.keyFullListener = keyFullListener;
    }

    /**
     * onKeyFull receives the result of getEditPsw, which is null when the cells do not add up to
     * six characters.
     */
    public interface OnKeyFullListener {
        void onKeyFull(String password);

        void onDismiss();
    }

    void changeColorBg(int index, ConstraintLayout layout, boolean isForward) {
        if (isForward) {
            if (index < 5) {
                ((TextView) layout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
                ((TextView) layout.getChildAt(index + 1))
                    .setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index == 5) {
                ((TextView) layout.getChildAt(index)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
            }

        } else {
            if (index == 5) {
                ((TextView) layout.getChildAt(index))
                    .setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index < 5) {
                ((TextView) layout.getChildAt(index))
                    .setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
                ((TextView) layout.getChildAt(index + 1)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
            }

        }
    }

    /**
     * Empties all six cells and resets index to -1, so the next digit lands in cell 0 again. The
     * psw layout is looked up again from the inflated view on each pass.
     */
    public void clearPsw() {
        for (int i = 0; i < 6; i++) {
            TextView childAt = (TextView) ((ConstraintLayout) view.findViewById(R.id.psw)).getChildAt(i * 2);
            childAt.setText("");
        }
        index = -1;
    }

    String amount;

    /**
     * setPayAmount writes into the same TextView, so whichever runs last wins. The red bold style
     * set there is not reset by a later setSubtitle.
     */
    public void setSubtitle(String subTitle) {
        subTitleTv.setText(subTitle);
        subTitleTv.setVisibility(VISIBLE);
    }

    /**
     * A null price is ignored and leaves the subtitle as it was. Otherwise MoneyUtils formats the
     * currency and cent amount into the subtitle, which is then shown in red and bold.
     */
    public void setPayAmount(Price price) {
        if (price != null) {
            MoneyUtils.setText(false, subTitleTv, price.getCurrency(), price.getCent());
            subTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FC2040));
            subTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            subTitleTv.setVisibility(VISIBLE);
        }
    }
}
