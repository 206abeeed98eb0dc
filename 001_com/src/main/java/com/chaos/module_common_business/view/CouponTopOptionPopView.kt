/*
 * Small dropdown attached below a target view, offering two links. The usage-record entry opens
 * the "/sp/coupon_past" route carrying mBusinessLine. The purchase-record entry reads a URL from a
 * remote config key and hands it to RouteUtil.getValidRoute. showView builds and shows the popup
 * with no animation or shadow background and returns it to the caller.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.RouteUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CouponTopOptionPopView : AttachPopupView {
    /**
     * Passed as the "businessLine" extra of the usage-record route, and may be null.
     */
    val mBusinessLine: String?

    constructor(context: Context,businessLine:String?) : super(context){
        mBusinessLine = businessLine
    }

    /**
     * super is called before switching to a transparent colour drawable. If loading that drawable
     * throws, the parent's background is returned instead.
     */
    override fun getPopupBackground(): Drawable {
        try {
            super.getPopupBackground()
            return context.resources.getDrawable(R.color.transparent)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return super.getPopupBackground()
    }

    override fun getImplLayoutId(): Int = R.layout.item_coupon_top_more_option

    override fun onCreate() {
        super.onCreate()
        val view = this
        findViewById<TextView>(R.id.tv_use_record).setOnClickListener {
            // Each entry dismisses the popup before it navigates.
            view.dismiss()
            val postcard=ARouter.getInstance().build("/sp/coupon_past")
                 .withString("businessLine", mBusinessLine)
            RouterUtil.navigateTo(postcard)
        }

        findViewById<TextView>(R.id.tv_purchase_record).setOnClickListener {
            view.dismiss()
            val value = FirebaseHelper.getInstance().getValue("user_super_coupon_purchase_history_url").asString()
            RouteUtil.getValidRoute(value)
        }
    }
    /**
     * An ACTION_UP whose raw coordinates fall inside the popup content closes the popup and
     * consumes the event. Every other touch returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val rect = Rect()
        popupContentView.getGlobalVisibleRect(rect)
        if(event != null && event.action == MotionEvent.ACTION_UP){
            //点击内容区域
            if(XPopupUtils.isInRect(event.rawX, event.rawY, rect)){
                dismiss()
                return true
            }
        }
        return false
    }

    companion object{
        fun showView(context: Context, target:View,businessLine: String?): CouponTopOptionPopView{
            val optionPopView = CouponTopOptionPopView(context,businessLine)
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(target)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(optionPopView)
                .show()
            return optionPopView
        }
    }
}
