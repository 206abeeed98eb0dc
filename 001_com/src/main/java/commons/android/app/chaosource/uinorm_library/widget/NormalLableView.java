/*
 * Draws a checkable label with its text below a top icon, and swaps text color and icon between a
 * selected pair and an unselected pair. setAttr reads the two colors, the text and the two
 * drawable ids. After every layout, a listener reapplies the pair that matches isSelected. onDraw
 * shifts the canvas right to center the text, and setChecked and setNotChecked shift the icon left
 * by the same amount, using widthBias as the shared measure.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import commons.android.app.chaosource.uinorm_library.R;

/**
 *
 * 文字上方带图片的标签,选中与未选中显示不同颜色和图片
 *
 */
public class NormalLableView extends CheckedTextView {

    private int focusColor = -1;//选中颜色

    private int defaulColor = -1;//未选中颜色

    private String text = "";//文字内容

    private int flagImgDefault = -1;//图片(默认)

    private int flagImgSelectted = -1;//图片(选中)

    private int widthBias = 0;//图片偏移

    private Context mContext;

    public NormalLableView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public NormalLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setAttr(attrs, 0);
        init();
    }

    public NormalLableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setAttr(attrs, defStyle);
        init();
    }

    private void setAttr(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.NormalLableView,
                defStyle, 0);
        // Unset colors fall back to the viPay_theme color resource for selected and gray for
        // unselected.
        focusColor = a.getColor(R.styleable.NormalLableView_selecttedColor, mContext.getResources().getColor(R.color.viPay_theme));
        defaulColor = a.getColor(R.styleable.NormalLableView_defaulColor, mContext.getResources().getColor(R.color.gray));
        text = a.getString(R.styleable.NormalLableView_name);
        flagImgDefault = a.getResourceId(R.styleable.NormalLableView_flag_default, -1);
        flagImgSelectted = a.getResourceId(R.styleable.NormalLableView_flag_selectted, -1);
        a.recycle();
    }

    private void init() {
        this.setText(text);
        this.setGravity(Gravity.LEFT);
        // The negative padding pulls the icon 3px toward the text.
        this.setCompoundDrawablePadding(-3);
        // Before the first measure, getMeasuredWidth is 0, so this yields minus the text width.
        // The layout listener later replaces that negative value.
        widthBias = (int) (getMeasuredWidth() - getPaint().measureText(getText().toString()));
        NormalLableView.this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (widthBias < 0) {
                    widthBias = (int) (getMeasuredWidth() - getPaint().measureText(getText().toString()));
                }
                // On every layout this reapplies the icon and color that match the selected state.
                // A drawable id that is not set leaves the top icon empty.
                if (isSelected()) {
                    setChecked();
                } else {
                    setNotChecked();
                }
            }
        });
    }

    public void setChecked() {
        Drawable drawableSelectted = flagImgSelectted == -1 ? null : getResources().getDrawable(flagImgSelectted);
        this.setSelected(true);
        this.setTextColor(focusColor);
        // Shifting the icon bounds left by half of widthBias cancels the canvas translation in
        // onDraw, so only the text moves. For example, width 100 and text width 40 give widthBias
        // 60, which is a 30px shift each way.
        if (drawableSelectted != null) drawableSelectted.setBounds(-widthBias / 2, 0, drawableSelectted.getMinimumWidth() - widthBias / 2, drawableSelectted.getMinimumHeight());
        this.setCompoundDrawables(null, drawableSelectted, null, null);
    }

    public void setNotChecked() {
        Drawable drawableDefault = flagImgDefault == -1 ? null : getResources().getDrawable(flagImgDefault);//没选中
        this.setSelected(false);
        this.setTextColor(defaulColor);
        if (drawableDefault != null) drawableDefault.setBounds(-widthBias / 2, 0, drawableDefault.getMinimumWidth() - widthBias / 2, drawableDefault.getMinimumHeight());
        this.setCompoundDrawables(null, drawableDefault, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputes widthBias from the current width on every draw and translates by half of it,
        // which centers the text horizontally despite Gravity.LEFT.
        canvas.translate((widthBias = (int) (getWidth() - getPaint().measureText(getText().toString()))) / 2, 0);
        super.onDraw(canvas);
    }

}
