/*
 * Shows a plain location-failure message in an attached popup, with the same layout, background
 * and width rule as the location-change popup but no callback. Tapping the text or lifting a
 * finger inside the content bounds only dismisses it.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.TextView

import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

class CustomLocationFailPopView(
    context: Context,
    var msgStr: String
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_location_fail_layout
    }

    override fun getPopupBackground(): Drawable {
        return try {
            // A null drawable throws through !!, and the catch falls back to the default
            // background.
            context.getDrawable(R.mipmap.location_fail_bg)!!
        } catch (e: Exception) {
            e.printStackTrace()
            super.getPopupBackground()
        }
    }

    override fun getPopupWidth(): Int {
        // The width is the screen width minus 20 dp of total margin.
        return UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 20.0)
    }

    override fun onCreate() {
        super.onCreate()
        val tv = findViewById<TextView>(R.id.content_tv)

        tv.text = msgStr

        // A tap only closes the popup; no other action runs.
        tv.clicks().subscribe {
            dismiss()
        }
    }

    /**
     * An ACTION_UP inside the content's visible rect dismisses and returns true; all other events
     * return false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val rect = Rect()
        popupContentView.getGlobalVisibleRect(rect)
        if (event?.action == MotionEvent.ACTION_UP && XPopupUtils.isInRect(
                event.rawX,
                event.rawY,
                rect
            )
        ) {
            dismiss()
            return true
        }
        return false
    }
}
