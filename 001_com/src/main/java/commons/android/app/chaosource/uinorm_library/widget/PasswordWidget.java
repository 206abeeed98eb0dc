/*
 * Shows a six-cell PIN entry row under a title and an amount, inflated from a layout that also
 * holds a close icon and a number keyboard. The caller drives it: setPsw(count, text) redraws
 * every cell from the number of digits entered, and deletePsw clears the last filled cell. Both
 * share the index field, which holds the position of the last filled cell. Cells sit at the even
 * child positions of the password layout, and an orange background marks the next cell to fill.
 * The listener hears taps on the close icon and the moment the row becomes full.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import commons.android.app.chaosource.uinorm_library.R;

public class PasswordWidget extends LinearLayout {
    Context mContext;
    TextView passwordAmountTv;
    TextView titleTv;
    LinearFocusLayout passwordLayout;
    String title;
    String amount;
    /**
     * Position of the last filled cell, -1 when none; setPsw sets it to the count minus one and
     * deletePsw steps it down.
     */
    int index = -1;

    public interface OnKeyFullListener {
        void onDismiss();
        void onKeyFull(String keyStr);
    }
    /**
     * Called without a null check by the close icon and by setPsw when the sixth cell fills, so it
     * has to be set before either happens.
     */
    OnKeyFullListener keyFullListener;

    public PasswordWidget(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public PasswordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The amount attribute is read before initView because initView copies it into the amount
        // text; the other two constructors leave amount null.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.PasswordWidget);
        amount = ta.getString(R.styleable.PasswordWidget_amount);
        ta.recycle();
        initView(context);
    }

    public PasswordWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
    }

    /**
     * A null or empty amount leaves the current text as it is; otherwise the currency and amount
     * go to formatAmount.
     */
    public void setAmount(String currency,String amount) {
        if (!TextUtils.isEmpty(amount)) {
            formatAmount(passwordAmountTv, currency,amount);
        }
    }

    /**
     * 初始化页面
     */
    private void initView(Context context) {
        // Inflating with a null parent drops the root element's layout attributes, so addView
        // below gives it this LinearLayout's default params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_keyboard, null);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);

        closeIv.setOnClickListener( v -> {
            keyFullListener.onDismiss();
        });

        passwordAmountTv = rootView.findViewById(R.id.password_amount_tv);
        if (!TextUtils.isEmpty(amount))
            passwordAmountTv.setText(amount);

        titleTv = rootView.findViewById(R.id.title_tv);
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);

        passwordLayout = rootView.findViewById(R.id.psw);
        NumKeyboardView a1_1_1_keyboard = rootView.findViewById(R.id.a1_1_1_keyboard);

        this.addView(rootView);
    }

    /**
     * 设置密码
     *
     * @param index 已输入的位数
     * @param num 显示在已输入位上的文本
     */
    public void setPsw(int index, String num) {
        // The count is the number of digits entered, 0 to 6; any other value returns with no
        // redraw.
        if (index < 0 || index > 6)
            return;
        this.index = index - 1;
        // Redraws all six cells. Example, setPsw(2, "*"): cells 0 and 1 get "*" and normal
        // backgrounds, changeColorBg makes cell 2 orange, and cells 3 to 5 get the normal shape
        // and empty text.
        for (int i = 0; i < 6; i++) {
            View v = passwordLayout.getChildAt(i * 2);
            // A missing child stops the redraw part-way, before any full-row callback.
            if (v == null) return;
            TextView textView = (TextView) v;
            // For a filled cell, changeColorBg also turns the following cell orange, and the next
            // pass overrides that if the following cell is filled too.
            if (i <= index - 1) {
                changeColorBg(i, passwordLayout, true);
                textView.setText(num);
            } else {
                // The first empty cell turns orange as the next one to fill.
                if (i == index) {
                    changeColorBg(i, passwordLayout, false);
                } else {
                    textView.setBackgroundResource(R.drawable.input_pwd_bg_shape);
                }
                textView.setText("");
            }
            // Once all six are filled, the listener is told once, on the last pass, and receives
            // an empty string.
            if (index == 6 && i == 5) {
                keyFullListener.onKeyFull("");

            }
        }

    }

    /**
     * 删除密码
     */
    public void deletePsw() {
        // This reads the index field, which setPsw sets to the last filled cell. While no cell is
        // filled it is below 0, and this method returns at once.
        if (index < 0 || index > 5)
            return;
        // Makes the cell being cleared orange again and the one after it normal. Example: after
        // setPsw(2, ...) index is 1, so cell 1 turns orange, its text clears, and index drops to
        // 0.
        changeColorBg(index, passwordLayout, false);
        TextView textView = (TextView) passwordLayout.getChildAt(index * 2);
        if (textView != null)
            textView.setText("");
        index--;
    }

    /**
     * 获取完整的密码，不足6位时返回null
     *
     * @param passwordLayout
     * @param context
     */
    private String getEditPsw(LinearFocusLayout passwordLayout, Context context) {
        StringBuilder psw = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            TextView tv = (TextView) passwordLayout.getChildAt(i * 2);
            String pswString = tv.getText().toString();
            if (pswString == null) {
                pswString = "";
            }
            psw.append(pswString);
        }
        if (psw.length() <= 0 || psw.length() != 6) {
            return null;
        } else {
            return psw.toString();
        }
    }

    private void vibrate(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(18);
    }

    public void setKeyFullListener(OnKeyFullListener keyFullListener) {
        this.keyFullListener = keyFullListener;
    }

    /**
     * 设置背景颜色
     * @param index 下标
     */
    void changeColorBg(int index, LinearFocusLayout passwordLayout,boolean isAdd){
        // With isAdd, cell index is marked done and, below the last cell, the next one turns
        // orange; without it, cell index turns orange and the next one normal. Cell 5 has no
        // follower, so only its own background changes.
        if (isAdd) {
            if (index < 5) {
                ((TextView) passwordLayout.getChildAt(index * 2)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
                ((TextView) passwordLayout.getChildAt((index + 1) * 2)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index == 5) {
                ((TextView) passwordLayout.getChildAt(index * 2)).setBackgroundResource(R.drawable.input_pwd_bg_shape);
            }
        } else {
            if (index == 5) {
                ((TextView) passwordLayout.getChildAt(index * 2)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
            }
            if (index < 5) {
                ((TextView) passwordLayout.getChildAt(index * 2)).setBackgroundResource(R.drawable.input_pwd_bg_orange_shape);
                ((TextView) passwordLayout.getChildAt((index + 1) * 2)).setBackgroundResource(R.drawable.input_pwd_bg_shape);

            }
        }
    }



    private void formatAmount(TextView tv,String currency, String money) {
        try {
            switch (currency) {
                case "USD":
                    break;
                case "KHR":
                    break;
                default:
                    break;
            }

        } catch (Exception ignored) {
        }
    }
}
