/*
 * Shows a home notice as an attached popup, with the notice text and an icon picked by notice
 * type, sized to the screen width minus 30 dp. show() posts a glance trace and then hands off to
 * the library. onCreate binds the views and installs a touch listener that adds up vertical finger
 * movement; once the total passes 30 px it fires the listener callback and dismisses the popup. A
 * finger lift inside the content's visible bounds also dismisses it.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.chaos.module_common_business.model.HomeNoticeResponse
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.TraceUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

import kotlin.math.abs

class CustomHomeNoticePopView(context: Context, var notice: HomeNoticeResponse, val fragment: Fragment, val listener: ()->Unit): AttachPopupView(context) {

    /**
     * Raw Y of the gesture's start point. A value of 0 counts as unset, so the next event stores
     * its Y here instead of adding any distance.
     */
    private var oldY = 0.0f
    /**
     * Sum of absolute offsets from oldY over every event after ACTION_DOWN. Because oldY stays at
     * the down point, events 10 px and 25 px away from it add up to 35.
     */
    private var sumY = 0.0f

    override fun getImplLayoutId(): Int {
        return R.layout.custom_home_notice_layout
    }

    override fun getPopupBackground(): Drawable {
        return try {
            // A null drawable throws through !!, so the catch falls back to the library's default
            // background.
            context.getDrawable(R.drawable.shape_white_10dp)!!
        } catch (e: Exception) {
            e.printStackTrace()
            super.getPopupBackground()
        }
    }

    override fun getPopupWidth(): Int {
        // Leaves 30 dp in total across the screen width; for example, a 1080 px screen at 3x
        // density gives 1080 - 90 = 990 px.
        return UIUtil.getScreenWidth(context) - UIUtil.dip2px(context, 30.0)
    }

    override fun onCreate() {
        super.onCreate()
        val msg = findViewById<TextView>(R.id.tv_content)
        val icon = findViewById<ImageView>(R.id.iv_notice_icon)
        val content = findViewById<ConstraintLayout>(R.id.cl_content)
        // Null notice content shows as empty text.
        msg.text = notice.content ?: ""

        // Only this exact type code gets the delivery icon; every other value, including null,
        // gets the marketing icon.
        if (notice.homeNoticeType == "HNT001"){
            icon.setImageResource(R.mipmap.ic_delivery_notice)
        }else{
            icon.setImageResource(R.mipmap.ic_marketing_notice)
        }

        // Swiping over the content past a threshold triggers the listener and closes the popup
        content.setOnTouchListener { view, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                // Each new gesture restarts the start point and the running total.
                oldY = motionEvent.rawY
                sumY = 0.0f
            } else if (oldY == 0.0f)
                oldY = motionEvent.rawY
            else {
                sumY += abs(oldY - motionEvent.rawY)
            }

            // The threshold is in raw pixels, not dp. The listener runs before dismiss, and later
            // events in the same gesture can fire it again because sumY is not reset here.
            if (sumY > 30){
                listener.invoke()
                dismiss()
            }

            // Consuming every event keeps the rest of the gesture coming to this listener.
            return@setOnTouchListener true
        }
    }

    override fun show(): BasePopupView {
        // A trace is posted on each call, before the library displays the popup.
        TraceUtils.postTraceDataGlance(fragment, notice.homeNoticeNo, GlobalVarUtils.getLoginName(), GlobalVarUtils.userInfo.nickName)
        return super.show()
    }

    /**
     * Only an ACTION_UP whose raw point lies inside the content view's visible on-screen rect
     * dismisses and consumes the event; every other event returns false.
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
