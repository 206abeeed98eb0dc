/*
 * Builds a composite input field by inflating a layout that holds a left logo, a fixed prefix
 * label, an EditText, a clear button, a password-visibility button and an underline, then adding
 * it to this layout. The constructors read XML attributes into fields through setAttr, and init
 * then applies them. setAttr has to run first because init reads every field. After setup, a text
 * watcher, a focus listener and a layout listener keep the clear button and the underline's height
 * and color in step with the text and the focus state. mShowPsw is the state shared between the
 * visibility button and setPswMode.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import commons.android.app.chaosource.uinorm_library.R;

/**
 * 带固定前缀、下划线和右侧按钮的输入框
 *
 */
public class NormalEditText extends ConstraintLayout {
    /**
     * True shows the password as plain text. Each tap on img2 flips it, and refreshPswImg reads it
     * to pick the icon.
     */
    private boolean mShowPsw = false;//是否明文
    private View view;

    private boolean enableCopy = true;//是否允许复制粘贴等操作

    private float lineWidth = 1;//默认线宽

    private float focuslineWidth = 2;//默认选中线宽

    private String fixedText = "855(0)";// default fixed text

    private String hintText = "";// default hint text

    private int selectIcon = -1;//下拉框图片
    private int leftImg = -1;// default left img
    private int rightImg1 = -1;// default right img1
    private int imgPswOff = -1;// default imgPswOff
    private int imgPswOn = -1;// default hide passewd
    /**
     * -1 means unset for these fields, and the matching setter is skipped. A color read with a -1
     * default is the same int as opaque white (0xFFFFFFFF), so exactly that color acts as unset.
     * editTextSize has no -1 default: the constructors always fill it, with 15sp when nothing else
     * is given.
     */
    private int fixedTextColor = -1, hintColor = -1, fixedTextSize = -1, editTextSize, focusColor = -1;//固定文本颜色/提示文本颜色/固定文本字体大小/输入文本字体大小/选中线颜色
    private int textColor = -1;
    private Context mContext;
    private int inputType = -1;//输入类型,-1：不设置
    /**
     * Integer.MAX_VALUE means no length filter is installed.
     */
    private int maxLength = Integer.MAX_VALUE;//最大文字数

    /**
     * Only 1 changes anything (fake bold). setAttr defaults this to -1, which, like 0, leaves the
     * paint as it is.
     */
    private int textStyle = 0;//字体样式   1：加粗
    private int fixedTextStyle = 0;//字体样式   1：加粗
    private float rightPading = 15;// default right padding

    public NormalEditText(Context context) {
        super(context);
        mContext = context;
        // Without an AttributeSet, setAttr is skipped and the field defaults stay, including the
        // prefix "855(0)", which initFixText then shows.
        editTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        init();
    }

    public NormalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setAttr(attrs, 0);
        init();
    }

    public NormalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setAttr(attrs, defStyleAttr);
        init();
    }

    public String getFixedText() {
        return fixedText;
    }

    /**
     * Shows the drawable even while a fixed text is visible, because unlike initLeftImg this does
     * not hide fixedTv.
     */
    public void setLeftImg(int leftImg) {
        leftIv.setImageResource(leftImg);
        leftIv.setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * @param fixedText 设置固定文本
     */
    public void setFixedText(String fixedText) {
        // An empty or null value hides the prefix label. A non-empty value shows it and hides the
        // left logo.
        this.fixedText = fixedText;
        initFixText();
        invalidate();
    }

    private void setAttr(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.NormalEditText,
                defStyle, 0);
        enableCopy = a.getBoolean(R.styleable.NormalEditText_enableCopy, true);
        // Dimensions are read in whole pixels. The defaults of 1dp and 2dp go through dp2px, which
        // needs mContext to be set before this call.
        lineWidth = a.getDimensionPixelSize(R.styleable.NormalEditText_lineWidth, dp2px(mContext, 1));
        focuslineWidth = a.getDimensionPixelSize(R.styleable.NormalEditText_focusLineWidth, dp2px(mContext, 2));

        fixedTextColor = a.getColor(R.styleable.NormalEditText_fixedTextColor, -1);
        textColor = a.getColor(R.styleable.NormalEditText_editTextColor, -1);
        hintColor = a.getColor(R.styleable.NormalEditText_hintColor, -1);

        fixedTextSize = (int) a.getDimension(R.styleable.NormalEditText_fixedTextSize, -1);
        editTextSize = a.getDimensionPixelSize(R.styleable.NormalEditText_editTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        focusColor = a.getColor(R.styleable.NormalEditText_focusColor, -1);
        // getString returns null when the attribute is absent, so XML use without fixedText
        // replaces the "855(0)" default and the prefix ends up hidden.
        fixedText = a.getString(R.styleable.NormalEditText_fixedText);
        hintText = a.getString(R.styleable.NormalEditText_hintText);
        inputType = a.getInt(R.styleable.NormalEditText_inputType, -1);
        maxLength = a.getInt(R.styleable.NormalEditText_maxLength, Integer.MAX_VALUE);
        textStyle = a.getInt(R.styleable.NormalEditText_textStyle, -1);
        fixedTextStyle = a.getInt(R.styleable.NormalEditText_fixedTextStyle, -1);
        selectIcon = a.getResourceId(R.styleable.NormalEditText_select_icon, -1);
        leftImg = a.getResourceId(R.styleable.NormalEditText_leftImg, -1);
        rightImg1 = a.getResourceId(R.styleable.NormalEditText_rightImg1, -1);//右边图片,点击清空输入框
        imgPswOff = a.getResourceId(R.styleable.NormalEditText_rightImg_psw_off, -1);//右边图标,隐藏密码按钮
        imgPswOn = a.getResourceId(R.styleable.NormalEditText_rightImg_psw_on, -1);//右边图标,显示密码按钮
        // The default is 0, since 0 sp converts to 0 px.
        rightPading = a.getDimensionPixelSize(R.styleable.NormalEditText_rightPading, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, getResources().getDisplayMetrics()));
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    public EditText editText;
    public TextView fixedTv;
    private View line;
    public ImageView leftIv;//左logo
    public ImageView img1;//右图片,点击清空输入框
    public ImageView img2;//右图片,点击展示或隐藏密码

    private void init() {
        // Inflated without a parent and added by addView only at the end of init, once every child
        // is configured.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_edittext_merchant, null);
        leftIv = (ImageView) view.findViewById(R.id.left_img);//左logo
        editText = (EditText) view.findViewById(R.id.edit);//输入框
        fixedTv = (TextView) view.findViewById(R.id.fixed_text);//固定文字,如855(0)
        img1 = (ImageView) view.findViewById(R.id.img1);//x
        img2 = (ImageView) view.findViewById(R.id.img2);//眼睛
        line = view.findViewById(R.id.line);//线
        // Order matters here: initFixText runs after initLeftImg and hides the logo when a prefix
        // exists, so with both a leftImg and a non-empty fixedText the prefix wins.
        initLeftImg();//左logo
        initFixText();//固定文本
        // These padding values are raw pixels; only the right side comes from the rightPading
        // attribute.
        img1.setPadding(8, 8, (int) rightPading, 8);//右图片padding
        initEditText();//输入框
        initPswImg();//是否明文
        addView(view);
    }

    /**
     * init left img default
     */
    private void initLeftImg() {
        if (-1 != leftImg) {
            leftIv.setVisibility(VISIBLE);
            leftIv.setImageResource(leftImg);
            fixedTv.setVisibility(GONE);
        } else {
            leftIv.setVisibility(GONE);
        }
    }

    /**
     * 1,设置输入框最前面固定文字
     * 2,设置左侧logo和固定文字
     */
    private void initFixText() {
        if (!TextUtils.isEmpty(fixedText)) {
            fixedTv.setVisibility(VISIBLE);
            leftIv.setVisibility(GONE);
            fixedTv.setText(fixedText);
            if (-1 != fixedTextColor) {
                fixedTv.setTextColor(fixedTextColor);
            }
            //设置固定文本字体大小
            if (-1 != fixedTextSize) {
                fixedTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, fixedTextSize);
            }
        /*显示下拉按钮*/
            if (selectIcon != -1) {
                fixedTv.setCompoundDrawablePadding(5);//固定文字与下拉按钮的距离
                // The drop-down marker is placed on the right of the prefix text at its intrinsic
                // size.
                fixedTv.setCompoundDrawablesWithIntrinsicBounds(null, null
                        , getResources().getDrawable(selectIcon), null);//图标
            }

        /*设置加粗等样式*/
            switch (fixedTextStyle) {
                case 0:
                    break;
                case 1:
                    fixedTv.getPaint().setFakeBoldText(true);
                    break;
            }
        } else {
            fixedTv.setVisibility(GONE);
        }
    }


    /**
     * 点击展示密码按钮,切换是否明文显示
     */
    private void initPswImg() {
        // Both icons are required. If either is missing, the toggle is hidden and the field keeps
        // whatever masking its input type gives it.
        if (-1 == imgPswOff || -1 == imgPswOn) {
            img2.setVisibility(GONE);
        } else {
            // mShowPsw starts false, so the field opens masked with the imgPswOff icon. Each tap
            // flips the flag and reapplies both the mode and the icon.
            setPswMode(editText, mShowPsw);//初始是否明文
            img2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShowPsw = !mShowPsw;
                    setPswMode(editText, mShowPsw);
                }
            });
        }
    }

    private void refreshPswImg() {
        if (-1 == imgPswOff || -1 == imgPswOn) {
            img2.setVisibility(GONE);
        } else {
            img2.setImageResource(mShowPsw ? imgPswOn : imgPswOff);
        }
    }

    /**
     * 设置输入框属性
     */
    private void initEditText() {


        /*是否允许复制粘贴*/
        if (!enableCopy) {
            // Long-click and text selection are also turned off, so the blocked copy/paste menu is
            // not reached through them either.
            editText.setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
        }

        /*输入类型*/
        if (inputType != -1) {
            editText.setInputType(inputType);
        }

       /*输入框最大文字设置*/
        if (maxLength != Integer.MAX_VALUE) {
            // setFilters replaces any filters already on the field with this single cap; for
            // example, maxLength 11 stops input at 11 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        /*设置输入框文字颜色*/
        if (-1 != textColor) {
            editText.setTextColor(textColor);
        }

        /*设置输入框文字样式*/
         /*设置加粗等样式*/
        switch (textStyle) {
            case 0:
                break;
            case 1:
                editText.getPaint().setFakeBoldText(true);
                break;
        }
        /*设置输入框提示文字颜色*/
        if (-1 != hintColor) {
            editText.setHintTextColor(hintColor);
        }
        // Set unconditionally, so a null hintText from setAttr clears the hint.
        editText.setHint(hintText);
        /*输入框文字大小*/
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);


/*右边清空按钮,有文字且设置了图片时显示*/
        img1.setVisibility(GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (text.length() > 0) {
                    if (-1 != rightImg1) {
                        img1.setVisibility(VISIBLE);
                    }
                } else {
                    img1.setVisibility(GONE);
                }
            }
        });
        if (-1 != rightImg1) {
            img1.setImageResource(rightImg1);
            img1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setText("");
                }
            });
        }

        /*下划线线宽*/
        NormalEditText.this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Runs after every layout, so the underline matches the current focus state even
                // before any focus change, such as right after the first layout.
                onFocused(editText.isFocused());
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                onFocused(b);
            }
        });
        // Initial unfocused underline: lineWidth pixels high and gray, until onFocused takes over.
        ViewGroup.LayoutParams layoutParam = line.getLayoutParams();
        layoutParam.height = (int) lineWidth;
        line.setLayoutParams(layoutParam);
        line.setBackgroundResource(R.color.gray);
    }


    /**
     * When focused, it shows the clear button if an icon exists and text is present, and sets the
     * line to focuslineWidth in focusColor; when focusColor is unset, the current background is
     * kept. When not focused, it hides the clear button and returns to lineWidth and gray. A width
     * of 0 makes the line INVISIBLE, which keeps its layout space rather than removing it.
     */
    public void onFocused(boolean focused) {
        ViewGroup.LayoutParams layoutParam = line.getLayoutParams();

        if (focused) {
            if (-1 != rightImg1 && editText.getText().length() != 0) {
                img1.setVisibility(VISIBLE);
            }
            if (focuslineWidth == 0) {
                line.setVisibility(INVISIBLE);
            } else {
                line.setVisibility(VISIBLE);
                // set only on a change: new params lay the page out again, which calls this again
                if (layoutParam.height != (int) focuslineWidth) {
                    layoutParam.height = (int) focuslineWidth;
                    line.setLayoutParams(layoutParam);
                }
                if (-1 != focusColor) {
                    line.setBackgroundColor(focusColor);
                }
            }
        } else {

            img1.setVisibility(GONE);
            if (lineWidth == 0) {
                line.setVisibility(INVISIBLE);
            } else {
                line.setVisibility(VISIBLE);
                if (layoutParam.height != (int) lineWidth) {
                    layoutParam.height = (int) lineWidth;
                    line.setLayoutParams(layoutParam);
                }
                line.setBackgroundResource(R.color.gray);
            }
        }
    }

    /**
     * dp 转 pix
     *
     * @param context
     * @param dp      dp
     * @return pix
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, which becomes 3 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 切换明文暗文
     */
    public void setPswMode(EditText editText, boolean changeTrue) {
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks it. Both branches move the cursor to the end. The
        // icon is refreshed from the mShowPsw field, not from changeTrue.
        if (changeTrue) {
            // 设置为可见的密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
        } else {
            // 设置密码为隐藏
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
        }
        // 刷新图标
        refreshPswImg();

    }

    /**
     * 专用于拦截复制粘贴等操作
     */
    private class ActionModeCallbackInterceptor implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning false from onCreateActionMode cancels the action mode, so no selection
            // menu appears.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }


}
