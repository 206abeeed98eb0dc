/*
 * A ViewFlipper that turns a horizontal drag into a single page change. onInterceptTouchEvent
 * records the down point. On a move whose horizontal travel exceeds both the touch slop and the
 * vertical travel, it picks slide animations and shows the previous or next child. It then tells
 * the optional OnTouchListener and stops its ancestors from intercepting.
 */
package com.chaos.module_shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ViewFlipper

import com.chaos.module_shop.R

class BannerViewFilper : ViewFlipper {
    /**
     * 手指刚放到屏幕时的x,y .
     */
    var xStart = 0f
    var yStart = 0f

    /**
     * 手指离开屏幕时的x,y .
     */
    var xEnd = 0f
    var yEnd = 0f

    //x轴和y轴的移动距离.
    var xDistance = 0f
    var yDistance = 0f

    //每次移动的时候absX的距离.
    var absX = 0f

    /**
     * Starts as this view itself; the swipe handling calls the animation and flip methods through
     * it.
     */
    var mFilper: ViewFlipper? = this
    var mTouchListener: OnTouchListener? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    /**
     * Reports which way a swipe flipped: moveLeft after showPrevious, moveRight after showNext.
     */
    interface OnTouchListener {
        fun moveLeft()
        fun moveRight()
    }

    /**
     * Overloads View.setOnTouchListener by parameter type; only the listener set here receives
     * flip callbacks.
     */
    fun setOnTouchListener(touchListener: OnTouchListener) {
        mTouchListener = touchListener
    }

    /**
     * Returning true on the flipping move hands the rest of the gesture to onTouchEvent, so this
     * method is not asked again until the next gesture and one drag flips at most one page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = 0f
                xStart = ev.x
                yStart = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // 只有当左右滑动距离大于上下滑动距离时才进行切换
                xEnd = ev.x
                yEnd = ev.y
                xDistance = xEnd - xStart
                absX = Math.abs(xEnd - xStart)
                yDistance = Math.abs(yEnd - yStart)
                // An x delta within the touch slop is not treated as a swipe.
                if (absX <= ViewConfiguration.get(context).scaledTouchSlop) {
                    return false
                }
                if (yDistance > absX) { //Y轴滑动过程中的事件分发交给父控件处理.
                    return false
                }
                // A positive x delta means the finger moved right, which shows the previous child.
                // E.g. down at x=100, then a move to x=160 with 20 px of vertical travel: 60
                // exceeds 20 and a smaller slop, so showPrevious and moveLeft run.
                if (xDistance > 0) {
                    mFilper?.setInAnimation(getContext(), R.anim.left_in)
                    mFilper?.setOutAnimation(getContext(), R.anim.left_out)
                    mFilper?.showPrevious()
                    mTouchListener?.moveLeft()
                } else {
                    mFilper?.setInAnimation(getContext(), R.anim.right_in_filper)
                    mFilper?.setOutAnimation(getContext(), R.anim.right_out_filper)
                    mFilper?.showNext()
                    mTouchListener?.moveRight()
                }
                // Keeps ancestors from intercepting the rest of this drag; an UP or CANCEL that
                // reaches this method clears the request.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
                false
            )
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return super.onInterceptTouchEvent(ev)
    }
}
