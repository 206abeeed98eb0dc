/*
 * Paints a rounded card with a drop shadow, and optionally an outline, behind the children of a
 * ConstraintLayout, and pads the layout so that the children sit inside the card. The constructor
 * reads the styled attributes into fields, and initView then builds the shadowed fill paint, the
 * corner radii, the padding and the stroke paint from them. onSizeChanged turns the view size and
 * the shadow metrics into the card rectangle. onDraw builds a rounded path from that rectangle and
 * fills it, then strokes it when the outline is enabled. With press feedback on, drawable-state
 * changes swap the fill color and redraw.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import chaos.glidehelper.DensityUtil;
import com.chaos.lib_common.utils.ValidateUtils;

import com.chaos.lib_common.R;

public class GeneralContainerShadow extends ConstraintLayout {
    public GeneralContainerShadow(Context context) {
        this(context, null);
    }

    public GeneralContainerShadow(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes must be read before initView, because initView copies them into the paints,
     * the padding and the corner array. If the attrs check fails, the fields keep their defaults:
     * no shadow, a white fill, square corners, no stroke and no press feedback.
     */
    public GeneralContainerShadow(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (ValidateUtils.isValidate(attrs)) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GeneralContainerShadow);
            // shadowRadius is both the blur radius of the shadow layer and the inset used for the
            // padding and for the card rectangle.
            shadowRadius = ta.getDimension(R.styleable.GeneralContainerShadow_container_shadow_effect, DensityUtil.dip2px(context, 5f));
            shadowDx = ta.getDimension(R.styleable.GeneralContainerShadow_container_dx, 0);
            shadowDy = ta.getDimension(R.styleable.GeneralContainerShadow_container_dy, DensityUtil.dip2px(context, 3f));
            shadowColor = ta.getColor(R.styleable.GeneralContainerShadow_container_shadow_color, getResources().getColor(R.color.E4E5EA));
            rectRadius = ta.getDimension(R.styleable.GeneralContainerShadow_container_rect_radius, DensityUtil.dip2px(context, 5f));
            mPaintColor = ta.getColor(R.styleable.GeneralContainerShadow_container_background_color, 0xFFFFFFFF);
            verticalOffSet = ta.getDimension(R.styleable.GeneralContainerShadow_container_vertical_offset, 0);
            mRoundTopLeft = ta.getBoolean(R.styleable.GeneralContainerShadow_container_roundTopLeft, true);
            mRoundTopRight = ta.getBoolean(R.styleable.GeneralContainerShadow_container_roundTopRight, true);
            mRoundBottomLeft = ta.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomLeft, true);
            mRoundBottomRight = ta.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomRight, true);
            mRoundBottomRight = ta.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomRight, true);
            pressState = ta.getBoolean(R.styleable.GeneralContainerShadow_container_press_state, false);
            strokeColor = ta.getColor(R.styleable.GeneralContainerShadow_container_stroke_color, getResources().getColor(R.color.E4E5EA));
            strokeSwitch = ta.getBoolean(R.styleable.GeneralContainerShadow_container_stroke_switch, false);
            mStokeWidth = ta.getDimension(R.styleable.GeneralContainerShadow_container_stroke_width, DensityUtil.dip2px(context, 0.5f));
            ta.recycle();
        }
        initView(context);
    }

    private RectF mImageRect;
    private Paint mShadowPaint;
    private Path mPath;
    private int mWidth, mHeight;
    /**
     * Holds an x and a y radius for each corner, ordered top-left, top-right, bottom-right,
     * bottom-left, which is the layout Path.addRoundRect expects.
     */
    private float[] mRoundCorners = new float[8];
    private int mPaintColor = 0xFFFFFFFF;
    Context mContext;
    float shadowRadius, shadowDx, shadowDy;
    int shadowColor;
    float rectRadius;
    float verticalOffSet;
    private boolean mRoundTopLeft, mRoundTopRight, mRoundBottomLeft, mRoundBottomRight;
    private boolean pressState;
    int boundrayColor;
    int strokeColor;
    private boolean strokeSwitch;
    float mStokeWidth;
    private Paint mStrokePaint;
    Bitmap bitmap;

    @Override
    protected void drawableStateChanged() {
        // Runs on every drawable-state change, press and release included; changeColor ignores it
        // unless press feedback was enabled.
        changeColor(isPressed());
        super.drawableStateChanged();
    }

    private void initView(Context context){
        mContext = context;
        setWillNotDraw(false);//必须设置，否则不回调draw方法
        // Before API 28, a hardware-accelerated canvas does not draw setShadowLayer shadows on
        // shapes, so the view draws in software to make the shadow show.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //创建画笔对象，抗锯齿
        mShadowPaint.setColor(mPaintColor);
        updateShadowLayer();
        mImageRect = new RectF();
        mPath = new Path();
        setRoundCorners();
        setContainerPadding();
        mStrokePaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setColor(strokeColor);
        mStrokePaint.setStrokeWidth(mStokeWidth);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Padding is reapplied once inflation finishes, so padding given to this view in XML is
        // not kept.
        setContainerPadding();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setContainerPadding() {
        // Each value is cut to int on its own. For example, radius 15.6px, dx 0 and dy 9px give
        // left 15, top 15, right 15 and bottom 24, leaving room for the offset shadow.
        setPadding((int) (shadowRadius),  (int) (shadowRadius), (int) (shadowRadius) + (int) (shadowDx), (int) (shadowRadius) + (int) (shadowDy));
    }


    private void updateShadowLayer() {
        // Only the fill paint carries the shadow; the stroke paint has none.
        mShadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Until the first size change, mImageRect is empty and onDraw paints nothing.
        updateImageRect();
    }

    private void updateImageRect() {
        if (verticalOffSet == 0f) {
            // With w=300, h=200, radius 15, dx 0 and dy 9, the rect is (15, 15, 285, 176). Its
            // edges line up with the padding, and the shadow falls in the padded band.
            mImageRect.set(shadowRadius, shadowRadius, mWidth - shadowRadius - shadowDx, mHeight - (int) shadowRadius - shadowDy);
        } else {
            // Only whether verticalOffSet is zero matters here. Any nonzero value stretches the
            // card 2.5dp past the inset at the top and at the bottom and ignores shadowDy.
            mImageRect.set(shadowRadius, shadowRadius - DensityUtil.dip2px(mContext, 2.5f), mWidth - shadowRadius - shadowDx, mHeight - shadowRadius + DensityUtil.dip2px(mContext, 2.5f));
        }
    }

    private void changeColor(boolean isPress) {
        if (!pressState) return;
        if (isPress) {
            // Pressing replaces the fill color set from the background attribute; after release
            // the fill returns to that attribute's color.
            mShadowPaint.setColor(mContext.getResources().getColor(R.color.E4E5EA));
        } else {
            mShadowPaint.setColor(mPaintColor);
        }
        invalidate();
    }

    /**
     * Runs only from initView, so rectRadius and the corner flags take effect only as they stood
     * at construction.
     */
    private void setRoundCorners() {
        if (mRoundTopLeft) {
            mRoundCorners[1] = mRoundCorners[0] = rectRadius;// Top left radius in px
        } else  {
            mRoundCorners[0] = 0;
            mRoundCorners[1] = 0;
        }
        if (mRoundTopRight) {
            mRoundCorners[3] = mRoundCorners[2] = rectRadius;// Top right radius in px
        } else  {
            mRoundCorners[2] = 0;
            mRoundCorners[3] = 0;
        }
        if (mRoundBottomRight) {
            mRoundCorners[5] = mRoundCorners[4] = rectRadius;// Bottom right radius in px
        } else  {
            mRoundCorners[4] = 0;
            mRoundCorners[5] = 0;
        }
        if (mRoundBottomLeft) {
            mRoundCorners[7] = mRoundCorners[6] = rectRadius;// Bottom left radius in px
        } else  {
            mRoundCorners[6] = 0;
            mRoundCorners[7] = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆角矩形
        mPath.reset();
        // Each corner gets rectRadius or zero according to its per-corner flag (setRoundCorners,
        // run once in initView).
        mPath.addRoundRect(mImageRect, mRoundCorners, Path.Direction.CW);
        // The fill and its shadow are drawn first, then the outline on the same path. The stroke
        // is centred on the edge, so half its width lies over the fill.
        canvas.drawPath(mPath, mShadowPaint);
        if (strokeSwitch) {
            canvas.drawPath(mPath, mStrokePaint);
        }
    }
}
