/*
 * Draws up to four drawables around centred text, one per side, each at a pixel size given by the
 * caller rather than its intrinsic size. Images and sizes come from XML attributes in the
 * constructor, or later from setDrawable and setDrawables, and are held in three parallel
 * four-slot arrays indexed by LEFT, TOP, RIGHT and BOTTOM. onDraw first shifts the canvas
 * vertically, then lets TextView draw the text, then places each drawable against the measured
 * text width or line height. A tap at or right of the right drawable's left edge is reported
 * through DrawableRightClickListener when one is set.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatTextView

import com.chaos.module_shop.R

class DrawableTextView : AppCompatTextView{

    /**
     * Parallel arrays: slot i of drawables, widths and heights describe the same side, and a null
     * drawable leaves that side empty with its sizes unused.
     */
    private var drawables = arrayOfNulls<Drawable>(4)
    private var widths = IntArray(4)
    private var heights = IntArray(4)

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set after super, so it replaces any gravity given in XML; the placement in onDraw
        // measures from the view centre and relies on the text being centred.
        gravity = Gravity.CENTER
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DrawableTextView
        )
        drawables[LEFT] = typedArray.getDrawable(R.styleable.DrawableTextView_leftDrawable_text)
        drawables[TOP] = typedArray.getDrawable(R.styleable.DrawableTextView_topDrawable_text)
        drawables[RIGHT] = typedArray.getDrawable(R.styleable.DrawableTextView_rightDrawable_text)
        drawables[BOTTOM] = typedArray.getDrawable(R.styleable.DrawableTextView_bottomDrawable_text)
        // Sizes default to 0, so a drawable given without its width and height attributes gets
        // empty bounds and shows nothing.
        widths[LEFT] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth_text, 0)
        widths[TOP] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth_text, 0)
        widths[RIGHT] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth_text, 0)
        widths[BOTTOM] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth_text, 0)
        heights[LEFT] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight_text, 0)
        heights[TOP] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight_text, 0)
        heights[RIGHT] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight_text, 0)
        heights[BOTTOM] =
            typedArray.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight_text, 0)
        typedArray.recycle()
    }

    /**
     * One gap between text and drawables, shared by all four sides; onDraw falls back to
     * compoundDrawablePadding when this is 0.
     */
    private var mDrawablePadding:Int? = 0

    /**
     * gravity must be 0 to 3 or the array write throws. Each call also replaces the shared
     * padding, so the last call decides the gap for every side; postInvalidate lets this be called
     * off the UI thread.
     */
    fun setDrawable(gravity: Int, drawable: Drawable?, width: Int, height: Int,drawablePadding:Int? = 0) {
        drawables[gravity] = drawable
        widths[gravity] = width
        heights[gravity] = height
        mDrawablePadding = drawablePadding
        postInvalidate()
    }

    /**
     * Arrays shorter than 4 make the call do nothing. The arrays are kept by reference, so later
     * changes by the caller show on the next draw, and the padding is left as it was.
     */
    fun setDrawables(drawables: Array<Drawable?>?, widths: IntArray?, heights: IntArray?) {
        if (drawables == null || drawables.size < 4) return
        if (widths == null || widths.size < 4) return
        if (heights == null || heights.size < 4) return
        this.drawables = drawables
        this.widths = widths
        this.heights = heights
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Padding 8 gives 8, null gives 0, and 0 defers to the TextView's own
        // compoundDrawablePadding.
        val tempPaddingDrawable = if (mDrawablePadding ==null || mDrawablePadding != 0) mDrawablePadding?:0 else compoundDrawablePadding
        // Translating before super.onDraw moves the text; nothing here restores the canvas
        // afterwards, so the drawables below are drawn with the same vertical shift.
        translateText(canvas,tempPaddingDrawable)
        super.onDraw(canvas)
        // Centre of the content area: width 200 with padding 10 on each side gives (200 + 10 - 10)
        // / 2 = 100, with integer division before the float conversion.
        val centerX = ((width + paddingLeft - paddingRight) / 2).toFloat()
        val centerY = ((height + paddingTop - paddingBottom) / 2).toFloat()
        // Empty text measures the hint instead, so the drawables sit beside the hint while it
        // shows.
        val calcText: String = if (text.toString().isEmpty()) hint?.toString() ?: "" else text.toString()
        // Half the width and half the line height of one line; multi-line text is measured as a
        // single line.
        val textWidth = paint.measureText(calcText) / 2
        val textHeight = (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2
        var top: Int
        var left: Int
        var drawable = drawables[LEFT]
        if (drawable != null) {
            // The drawable's right edge sits the padding away from the text's left edge: centerX
            // 100, half text 40, padding 8 and width 24 give left = 100 - 8 - 40 - 24 = 28.
            left = (centerX - tempPaddingDrawable - textWidth - widths[LEFT]).toInt()
            top = (centerY - heights[LEFT] / 2).toInt()
            drawable.setBounds(left, top, left + widths[LEFT], top + heights[LEFT])
            canvas.save()
            drawable.draw(canvas)
            canvas.restore()
        }
        drawable = drawables[RIGHT]
        if (drawable != null) {
            left = (centerX + textWidth + tempPaddingDrawable).toInt()
            top = (centerY - heights[RIGHT] / 2).toInt()
            drawable.setBounds(left, top, left + widths[RIGHT], top + heights[RIGHT])
            canvas.save()
            drawable.draw(canvas)
            canvas.restore()
        }
        drawable = drawables[TOP]
        if (drawable != null) {
            left = (centerX - widths[TOP] / 2).toInt()
            top = (centerY - textHeight - tempPaddingDrawable).toInt()
            // Bounds grow upward from top, so the drawable's bottom edge ends the padding above
            // the text's top.
            drawable.setBounds(left, top - heights[TOP], left + widths[TOP], top)
            canvas.save()
            drawable.draw(canvas)
            canvas.restore()
        }
        drawable = drawables[BOTTOM]
        if (drawable != null) {
            left = (centerX - widths[BOTTOM] / 2).toInt()
            top = (centerY + textHeight + tempPaddingDrawable).toInt()
            drawable.setBounds(left, top, left + widths[BOTTOM], top + heights[BOTTOM])
            canvas.save()
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    // Shifts the text vertically to make room for the top/bottom drawables
    private fun translateText(canvas: Canvas,drawablePadding:Int) {
        // Shifts by half the extra height so text and drawables stay centred together: top 30 with
        // bottom 20 gives (30 - 20) / 2 = 5, and top 30 alone with padding 8 gives (30 + 8) / 2 =
        // 19. With both present the padding is not used.
        var translateY = 0
        if (drawables[TOP] != null && drawables[BOTTOM] != null) {
            translateY = (heights[TOP] - heights[BOTTOM]) / 2
        } else if (drawables[TOP] != null) {
            translateY = (heights[TOP] + drawablePadding) / 2
        } else if (drawables[BOTTOM] != null) {
            // The minus applies after addition. A bottom height of 20 with padding 4 gives a
            // shift of -12, moving text up.
            translateY = -(heights[BOTTOM] + drawablePadding) / 2
        }
        canvas.translate(0f, translateY.toFloat())
    }

    /**
     * Lists the allowed side indexes; with source retention it has no effect at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LEFT, TOP, RIGHT, BOTTOM)
    annotation class DrawGravity

    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }

    interface DrawableRightClickListener{
        fun onDrawableRightClickListener(view: View)
    }

    /**
     * Setting this turns on the hit test in onTouchEvent; with null, touches go straight to
     * TextView handling.
     */
    var drawableRightClickListener :DrawableRightClickListener?= null
    fun getDrawableRightClick():DrawableRightClickListener?{
        return drawableRightClickListener
    }
    fun setDrawableRightClick(drawableRightClickListener: DrawableRightClickListener){
        this.drawableRightClickListener = drawableRightClickListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on the down event without calling super means this view does not take
        // the gesture, so it gets no later move or up events and TextView's own click handling
        // does not run for that tap.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (drawableRightClickListener != null) {
                // This reads the custom drawables drawn above, so a drawable set through this
                // class's attributes or setDrawable makes the hit test run.
                val rightDrawable = drawables[RIGHT]
                if (rightDrawable != null) {
                    val rawX = event.x
                    // The view-local touch x is compared with the right drawable's left edge,
                    // which onDraw sets in the same view coordinates beside the text.
                    if (rawX >= rightDrawable.bounds.left){
                        drawableRightClickListener?.onDrawableRightClickListener(this)
                    }
                }
                return false
            }
        }
        return super.onTouchEvent(event)
    }
}
