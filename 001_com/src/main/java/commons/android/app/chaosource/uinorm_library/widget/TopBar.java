/*
 * Top bar built in code from XML attributes: an optional centred title, optional left and right
 * texts, and a one-pixel bottom line. Each text view is created and added only when its attribute
 * string is non-empty, so the matching fields stay null otherwise. Only the right text takes a
 * style resource from attributes, while the title and left text fall back to a fixed library
 * style.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import commons.android.app.chaosource.uinorm_library.R;

public class TopBar extends ConstraintLayout {
    private TextView mTitleTxt;
    private TextView mLeftTxt;
    private View mLineV;
    private String mLeftString;
    private String mRightString;
    private int mLeftStyle;
    private int mRightStyle;
    private LayoutParams mTitleParams;
    private LayoutParams mLeftParams;
    private LayoutParams mBottomLineParams;
    private String mTitleString;
    private int mTitleStyle;
    private TextView mRightTxt;
    private LayoutParams mRightParams;
    private String TAG = "TopBar";
    private int bottomLineColor;

    public TopBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The only constructor takes an AttributeSet; every setting comes from it, and nothing is
        // changed after construction.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TopBar);
        // 标题
        mTitleString = typedArray.getString(R.styleable.TopBar_titleText);
        // 左侧文案
        mLeftString = typedArray.getString(R.styleable.TopBar_leftText);
        // 右侧文案
        mRightString = typedArray.getString(R.styleable.TopBar_rightText);
        // 标题样式
        mTitleStyle = typedArray.getInteger(R.styleable.TopBar_titleStyle, 0);
        // 左侧样式
        mLeftStyle = typedArray.getInteger(R.styleable.TopBar_leftStyle, 0);
        // 右侧样式
        mRightStyle = typedArray.getResourceId(R.styleable.TopBar_rightStyle, 0);
        // 底部下划线颜色
        bottomLineColor = typedArray.getColor(R.styleable.TopBar_bottomLineColor, 0);
        typedArray.recycle();
        if (mTitleString != null && mTitleString.length() != 0) {

            mTitleTxt = new TextView(context);
            mTitleTxt.setText(mTitleString);
            //设置顶部标题
            mTitleParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Constraining all four sides to the parent (this bar) centres the title, whether or
            // not the bar has an id.
            mTitleParams.leftToLeft = LayoutParams.PARENT_ID;
            mTitleParams.rightToRight = LayoutParams.PARENT_ID;
            mTitleParams.topToTop = LayoutParams.PARENT_ID;
            mTitleParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(mTitleTxt, mTitleParams);
            //这里添加相对的文本样式
            if (mTitleStyle == 0) {
                mTitleTxt.setTextAppearance(context, R.style.titleStyle);
            }
        }

        //设置顶部左侧
        if (mLeftString != null && mLeftString.length() != 0) {
            mLeftTxt = new TextView(context);
            mLeftTxt.setText(mLeftString);//设置左侧按钮文本
            mLeftParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pinned to the left edge and centred vertically between the top and bottom.
            mLeftParams.leftToLeft = LayoutParams.PARENT_ID;
            mLeftParams.topToTop = LayoutParams.PARENT_ID;
            mLeftParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(mLeftTxt, mLeftParams);
            //这里添加相对于对应的文本样式
            if (mLeftStyle == 0) {
                // The title style is used here too when leftStyle is 0.
                mLeftTxt.setTextAppearance(context, R.style.titleStyle);
            }
        }

        //设置顶部右侧
        if (mRightString != null && mRightString.length() != 0) {
            mRightTxt = new TextView(context);
            // The right style is a style resource id, applied before the text; 0 means none was
            // given.
            if (mRightStyle != 0) {
                mRightTxt.setTextAppearance(context, mRightStyle);
            }
            mRightTxt.setText(mRightString);//设置右侧按钮文本
            mRightParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRightParams.rightToRight = LayoutParams.PARENT_ID;
            mRightParams.topToTop = LayoutParams.PARENT_ID;
            mRightParams.bottomToBottom = LayoutParams.PARENT_ID;
            // addView(view) without params uses the params already set on the view.
            mRightTxt.setLayoutParams(mRightParams);
            addView(mRightTxt);
        }

        //设置底部线条
        mLineV = new View(context);
        // A height of 1 is in pixels, so the line stays one physical pixel thick on every density.
        mBottomLineParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        mBottomLineParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mLineV, mBottomLineParams);
        // A color of 0, the default, leaves the line without a background, so it does not show.
        if (bottomLineColor != 0) {
            mLineV.setBackgroundColor(bottomLineColor);
        }


    }
}
