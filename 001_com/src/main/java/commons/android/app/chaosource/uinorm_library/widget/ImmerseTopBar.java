/*
 * A top bar built on ConstraintLayout whose children are created in code from styled XML
 * attributes. Title, left and right TextViews are made only when their text attribute is
 * non-empty. A one-pixel bottom line and three ImageViews are always added. Every child is
 * constrained to the parent through PARENT_ID: the title is centered, the left and right views hug
 * their edges, and all are vertically centered. Callers reach the children through the getters and
 * must cast their layout params to ConstraintLayout.LayoutParams before changing constraints.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import commons.android.app.chaosource.uinorm_library.R;

/**
 * @ Decsription 修改ConstraintLayout为根布局实现沉浸式状态栏
 * <p>
 * 实现了普通的title，left，right文字的加载
 * 并预留三个View显示图标之类（含有layoutparam，设置属性记得强转
 * <p>
 *
 */
public class ImmerseTopBar extends ConstraintLayout {
    /**
     * These stay null when the matching text attribute is missing or empty, so the getters below
     * can return null.
     */
    private TextView mTitleTxt, mLeftTxt, mRightTxt;
    private String mTitleString, mLeftString, mRightString;
    private int mTitleStyle, mLeftStyle, mRightStyle;
    /**
     * These fields are reassigned to the icons' params later in the constructor, so after
     * construction they no longer describe the text views.
     */
    private ConstraintLayout.LayoutParams mTitleParams, mLeftParams, mRightParams;

    /**
     * Read from itp_background and applied to the bottom line; 0 means the line gets no
     * background.
     */
    private int bottomLineColor;
    private View mLineV;
    private LayoutParams mBottomLineParams;
    private ImageView mleftIv;
    private ImageView mRightIv;
    private ImageView mTitleIv;

    public TextView getmTitleTxt() {
        return mTitleTxt;
    }

    public TextView getmLeftTxt() {
        return mLeftTxt;
    }

    public TextView getmRightTxt() {
        return mRightTxt;
    }

    public ImageView getMleftIv() {
        return mleftIv;
    }

    public ImageView getmRightIv() {
        return mRightIv;
    }

    public ImageView getmTitleIv() {
        return mTitleIv;
    }

    private String TAG = "TopBar";

    public ImmerseTopBar(Context context) {
        this(context, null);
    }

    public ImmerseTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constraint below points at the parent through PARENT_ID, so it holds whether or not
     * the bar has an id.
     */
    public ImmerseTopBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //得到属性自动得到属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImmerseTopBar);
        // getString yields null when the attribute is absent, which the non-empty checks below
        // handle.
        mTitleString = array.getString(R.styleable.ImmerseTopBar_itp_titleText);
        mLeftString = array.getString(R.styleable.ImmerseTopBar_itp_leftText);
        mRightString = array.getString(R.styleable.ImmerseTopBar_itp_rightText);
        bottomLineColor = array.getColor(R.styleable.ImmerseTopBar_itp_background, 0);
        mTitleStyle = array.getResourceId(R.styleable.ImmerseTopBar_itp_titleStyle, 0);
        mLeftStyle = array.getResourceId(R.styleable.ImmerseTopBar_itp_leftStyle, 0);
        mRightStyle = array.getResourceId(R.styleable.ImmerseTopBar_itp_rightStyle, 0);

        // The TypedArray is released here, so every attribute must be read before this call.
        array.recycle();


        // A missing or empty title skips creating the TextView entirely, leaving mTitleTxt null.
        if (mTitleString != null && mTitleString.length() != 0) {
            mTitleTxt = new TextView(context);
            mTitleTxt.setText(mTitleString);
            mTitleParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mTitleParams.leftToLeft = LayoutParams.PARENT_ID;
            mTitleParams.rightToRight = LayoutParams.PARENT_ID;
            mTitleParams.topToTop = LayoutParams.PARENT_ID;
            mTitleParams.bottomToBottom = LayoutParams.PARENT_ID;

            addView(mTitleTxt, mTitleParams);
            // A style id of 0 means itp_titleStyle was not set, so the TextView keeps its default
            // appearance.
            if (mTitleStyle != 0) {
                mTitleTxt.setTextAppearance(context, mTitleStyle);
            }
        }

        // Only left, top and bottom constraints are set, so this text sits at the left edge,
        // vertically centered.
        if (mLeftString != null && mLeftString.length() != 0) {
            mLeftTxt = new TextView(context);
            mLeftTxt.setText(mLeftString);
            mLeftParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mLeftParams.leftToLeft = LayoutParams.PARENT_ID;
            mLeftParams.topToTop = LayoutParams.PARENT_ID;
            mLeftParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(mLeftTxt, mLeftParams);
            if (mLeftStyle != 0) {
                mLeftTxt.setTextAppearance(context, mLeftStyle);
            }

        }

        if (mRightString != null && mRightString.length() != 0) {
            mRightTxt = new TextView(context);
            mRightTxt.setText(mRightString);
            mRightParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mRightParams.rightToRight = LayoutParams.PARENT_ID;
            mRightParams.topToTop = LayoutParams.PARENT_ID;
            mRightParams.bottomToBottom = LayoutParams.PARENT_ID;
            addView(mRightTxt, mRightParams);
            if (mRightStyle != 0) {
                mRightTxt.setTextAppearance(context, mRightStyle);
            }
        }
        mLineV = new View(context);
        // A height of 1 is one pixel. With only a bottom constraint, the line lies along the
        // bottom edge across the full width.
        mBottomLineParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mBottomLineParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mLineV, mBottomLineParams);
        // A color of 0 is treated as unset, so a fully transparent value also leaves the line
        // without a background.
        if (bottomLineColor != 0) {
            mLineV.setBackgroundColor(bottomLineColor);
        }

        // The icon takes the same constraints as the left text. Being added later, it is drawn
        // over that text in the same spot.
        mleftIv = new ImageView(context);
        // This overwrites the mLeftParams field set for the left text; the same happens to
        // mRightParams and mTitleParams below.
        mLeftParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mLeftParams.leftToLeft = LayoutParams.PARENT_ID;
        mLeftParams.topToTop = LayoutParams.PARENT_ID;
        mLeftParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mleftIv,mLeftParams);

        mRightIv = new ImageView(context);
        mRightParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mRightParams.rightToRight = LayoutParams.PARENT_ID;
        mRightParams.topToTop = LayoutParams.PARENT_ID;
        mRightParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mRightIv,mRightParams);

        mTitleIv = new ImageView(context);
        // Sizes of 0 mean match-constraint in ConstraintLayout, so with all four parent
        // constraints the title icon stretches over the whole bar.
        mTitleParams = new ConstraintLayout.LayoutParams(0,0);
        mTitleParams.leftToLeft = LayoutParams.PARENT_ID;
        mTitleParams.rightToRight = LayoutParams.PARENT_ID;
        mTitleParams.topToTop = LayoutParams.PARENT_ID;
        mTitleParams.bottomToBottom = LayoutParams.PARENT_ID;
        addView(mTitleIv, mTitleParams);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量前清除底部padding
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
