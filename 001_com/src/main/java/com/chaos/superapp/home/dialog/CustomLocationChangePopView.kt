/*
 * Shows a location message in an attached popup, underlining the part from the relocate wording
 * onward, sized to the screen width minus 20 dp. Tapping the text runs the callback and then
 * dismisses. The close icon only dismisses. A finger lift inside the content bounds dismisses as
 * well.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import com.chaos.superapp.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

class CustomLocationChangePopView(context: Context, private val msgStr:String, val callback: () -> Unit): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_location_fail_layout
    }

    /**
     * If the drawable is null, !! throws and the catch returns the library's default background.
     */
    override fun getPopupBackground(): Drawable {
        return try {
            context.getDrawable(R.mipmap.location_fail_bg)!!
        } catch (e: Exception) {
            e.printStackTrace()
            super.getPopupBackground()
        }
    }

    override fun getPopupWidth(): Int {
        return UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 20.0)
    }

    override fun onCreate() {
        super.onCreate()
        val tv = findViewById<TextView>(R.id.content_tv)
        val ivClose = findViewById<ImageView>(R.id.close_iv)

        // The span is attached only when one of the two marker phrases is found.
        val ssb = SpannableString(msgStr)
        val span = UnderlineSpan()
        // The Chinese phrase is searched first; the English one is used only when the Chinese
        // phrase is absent.
        var start = msgStr.indexOf("重新定位")
        if(start < 0){
            start = msgStr.indexOf("relocate")
        }

        if (start < 0){
            tv.text = msgStr
        }else {
            // The underline runs from the phrase start to the end of the message, not just over
            // the phrase; "Tap relocate now" underlines "relocate now".
            ssb.setSpan(span, start, msgStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = ssb
        }

        // The callback runs before dismiss, so it executes while the popup is still showing.
        tv.clicks().subscribe {
            callback.invoke()
            dismiss()
        }

        ivClose.clicks().subscribe {
            dismiss()
        }
    }

    /**
     * An ACTION_UP inside the content's visible rect dismisses the popup and consumes the event;
     * all other events return false.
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
