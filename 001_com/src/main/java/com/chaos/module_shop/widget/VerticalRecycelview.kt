/*
 * A RecyclerView that takes a touch gesture from its children once the gesture has moved further
 * vertically than horizontally from its down point.
 */
package com.chaos.module_shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import me.jessyan.autosize.utils.LogUtils

class VerticalRecycelview(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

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


    /**
     * super is called so RecyclerView still tracks the gesture, but its result is ignored. There
     * is no slop threshold: down (100,100) then a move to (110,130) gives 10 against 30, so it
     * intercepts.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_MOVE->{
                xEnd = ev.x
                yEnd = ev.y
                LogUtils.d("ggyy move2")
            }
            MotionEvent.ACTION_UP->{
                LogUtils.d("ggyy up1")

            }
            MotionEvent.ACTION_DOWN->{
                // On DOWN the end point is reset to the touch point, so the distances below
                // start at zero for the new gesture.
                xDistance = 0f
                yDistance = 0f
                xStart = ev.x
                yStart = ev.y
                xEnd = ev.x
                yEnd = ev.y
                LogUtils.d("ggyy down3")
            }
        }
        // On DOWN both distances are 0, so the result is false; on UP they come from the last MOVE
        // point.
        xDistance = Math.abs(xEnd - xStart)
        yDistance = Math.abs(yEnd - yStart)
        return xDistance<yDistance
    }



}
