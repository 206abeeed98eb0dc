/*
 * Extends the banner so that a drag along its pager's axis stops ancestors from taking the
 * gesture. onInterceptTouchEvent records the down point and checks each move against half the
 * system touch slop. It asks the parent to stop intercepting only while the movement runs mostly
 * along the pager orientation, and up or cancel hands control back. It always returns false, so
 * the banner itself never intercepts.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.abs

class VerticalScrollBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> : Banner<T, BA> {
    private var mTouchSlop: Int
    private var mStartX = 0f
    private var mStartY = 0f
    private var mIsViewPager2Drag = false

    constructor(context: Context) : super(context) {
        // Halving the scaled slop lets the banner claim the gesture after a shorter drag than the
        // platform default.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x
                mStartY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                val distanceX = abs(endX - mStartX)
                val distanceY = abs(endY - mStartY)
                // For a horizontal pager with slop 8, a move from (0,0) to (20,5) gives 20>8 and
                // 20>5, so the parent is blocked; a move to (5,20) is not.
                mIsViewPager2Drag = if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    distanceX > mTouchSlop && distanceX > distanceY
                } else {
                    distanceY > mTouchSlop && distanceY > distanceX
                }
                parent.requestDisallowInterceptTouchEvent(mIsViewPager2Drag)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }
        return false
    }

}
