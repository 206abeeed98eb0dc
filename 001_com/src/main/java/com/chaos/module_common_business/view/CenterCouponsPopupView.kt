/*
 * Shows a coupon campaign as a bottom popup, either as one cover image or as a list of coupons
 * under a total amount. The companion show() checks the bean, stores a remote-config interval per
 * location and, after a delay, adds a new instance to PopupQueueManager. The queue calls
 * onCallbackShow, which displays the popup through XPopup. The shared isShowing flag keeps popups
 * from overlapping: showFromCenter sets it, and dismiss clears it, posts a close trace, cancels
 * the adapter's countdowns and lets the queue move on. Click handlers route somewhere, post a
 * trace, then dismiss.
 */
package com.chaos.module_common_business.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.CenterCouponsBean
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportHelper

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class CenterCouponsPopupView(
    var mContext: Context,
    val bean: CenterCouponsBean,
    val nowLocation: String
) : BottomPopupView(mContext), PopupQueueManager.OnPopupQueueCallBack {
    /**
     * Eight dp in pixels, used as the bottom gap under each coupon row.
     */
    private val mSpace_8: Float = UIUtil.dp2px(context, 8f).toFloat()
    private val adapter = CouponListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_coupons_pop_view
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val cl_dialog_list = getConstraintLayout(R.id.cl_dialog_list)!!
        val cl_dialog_picture = getConstraintLayout(R.id.cl_dialog_picture)!!
        val recycleView = getRecycleView(R.id.recyclerView)
        val iv_close = getImageView(R.id.iv_close)
        val igv_close = getImageView(R.id.igv_close)
        val igv_cover = getImageView(R.id.igv_cover)
        val tv_title_amount = getTextView(R.id.tv_title_amount)
        val tv_take_all = getTextView(R.id.tv_take_all)
        // Display code "12" selects picture mode. Any other code, including null, shows the list;
        // show() has already rejected "10".
        if (bean.popupDisplay?.code == "12") {
            cl_dialog_list.visibility = View.GONE
            cl_dialog_picture.visibility = View.VISIBLE
            val layoutParams = igv_cover.layoutParams as FrameLayout.LayoutParams
            // The cover is 80% of the screen width, and its height keeps a 291:345 ratio with
            // integer division. For example, width 864 gives 864*345/291 = 1024.
            layoutParams.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
            layoutParams.height = layoutParams.width * 345 / 291
            igv_cover.layoutParams = layoutParams

            // The popup dismisses even when popupUrl is empty, so a tap always closes it.
            igv_cover.setOnClickListener {
                if (bean.popupUrl.isNullOrEmpty().not()) {
                    RouteUtil.getValidRoute(bean.popupUrl!!)
                }
                dismiss()
            }
            var url: String? = null
            // Khmer and Chinese fall back to English, and every other language falls back to
            // Khmer, so url can still be null when no matching image exists.
            when (GlobalVarUtils.getLang()) {
                mContext.getString(R.string.language_khmer) -> url = bean.popupImgUrlKh ?: bean.popupImgUrlEn
                mContext.getString(R.string.language_zh) -> url = bean.popupImgUrlZh ?: bean.popupImgUrlEn
                else -> url = bean.popupImgUrlEn ?: bean.popupImgUrlKh
            }
            GlideAdvancedHelper.getInstance(mContext, igv_cover).setError(R.drawable.shadow_holder_place_300_300_error)
                .setPlaceholder(R.drawable.shadow_holder_place_300_300)
                .setUrl(url).loadImage()
        } else {
            cl_dialog_list.visibility = View.VISIBLE
            cl_dialog_picture.visibility = View.GONE
            // The font is read from assets again each time a popup is created.
            tv_title_amount.typeface = Typeface.createFromAsset(mContext.assets, "fonts/DIN-Bold.otf")
            // currencyType "10" uses the escaped symbol; every other value, including null, uses
            // the dollar sign.
            tv_title_amount.text =
                if (bean.currencyType == "10") "\u17db" + bean.couponCountAmt else "$" + bean.couponCountAmt
            recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recycleView.adapter = adapter
            recycleView.addItemDecoration(SpacesItemDecoration(mSpace_8.toInt(), SpacesItemDecoration.BOTTOM_SPACE))
            // The null-safe copy gives the adapter and the click handler the same list, so the
            // clicked position indexes the clicked coupon.
            val mListBean = mutableListOf<CenterCouponsBean.CouponBean>()
            mListBean.addAll(bean.couponList ?: mutableListOf())
            adapter.setNewData(mListBean)
            // A non-empty useLink wins. Otherwise type 13 is checked before 26, so a coupon with
            // both goes to home. An empty or null type list navigates nowhere, but the trace and
            // dismiss still run.
            adapter.listener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val url = mListBean[position].useLink

                if (url.isNullOrEmpty().not()) {
                    RouteUtil.getValidRoute(url!!)
                } else {
                    // Without a link, route by the coupon's business type
                    val businessTypeList = mListBean[position].businessTypeList
                    if (businessTypeList.isNullOrEmpty().not()) {
                        if (businessTypeList!!.contains(13)) {
                            RouterUtil.navigateTo("/home/main")
                        } else if (businessTypeList.contains(26)) {
                            RouterUtil.navigateTo("/taxi/order")
                        } else {
                            RouterUtil.navigateTo("/sp/coupon")
                        }
                    }
                }
                // The trace is posted only when the context is a FragmentActivity. Any exception,
                // such as a failed cast of the top fragment, is caught so that dismiss still runs.
                try {
                    val context = mContext
                    if (context is FragmentActivity) {
                        val topFragment = SupportHelper.getTopFragment(context.supportFragmentManager)
                        val topF = topFragment as Fragment
                        CommonTraceUtils.postGodCouponsUseTraceData(
                            topF,
                            bean.activityNo,
                            bean.taskNo,
                            getTracePosition(),
                            bean.couponList?.mapNotNull {
                                it.couponNo
                            },
                            url,
                            bean.collectionType
                        )
                    }
                } catch (ignore: Exception) {
                }
                dismiss()
            }
        }
        // This button works in both modes. Because dismiss posts its own close trace, a click here
        // records both an all-use event and a close event.
        tv_take_all.setOnClickListener {
            if (bean.allAcceptedButtonUrl.isNullOrEmpty().not()) {
                RouteUtil.getValidRoute(bean.allAcceptedButtonUrl!!)
            }
            try {
                val context = mContext
                if (context is FragmentActivity) {
                    val topFragment = SupportHelper.getTopFragment(context.supportFragmentManager)
                    val topF = topFragment as Fragment
                    CommonTraceUtils.postGodCouponsAllUseTraceData(
                        topF,
                        bean.activityNo,
                        bean.taskNo,
                        getTracePosition(),
                        bean.couponList?.mapNotNull {
                            it.couponNo
                        },
                        bean.allAcceptedButtonUrl,
                        bean.collectionType
                    )
                }
            } catch (ignore: Exception) {
            }
            dismiss()
        }
        iv_close.setOnClickListener {
            dismiss()
        }
        igv_close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The close trace runs on every dismissal, including those after item or take-all clicks.
     * isShowing is cleared before the queue is told to continue, so the next queued popup passes
     * the showFromCenter guard.
     */
    override fun dismiss() {
        try {
            val context = mContext
            if (context is FragmentActivity) {
                val topFragment = SupportHelper.getTopFragment(context.supportFragmentManager)
                val topF = topFragment as Fragment
                CommonTraceUtils.postGodCouponsCloseTraceData(
                    topF,
                    bean.activityNo,
                    bean.taskNo,
                    getTracePosition(),
                    bean.couponList?.mapNotNull {
                        it.couponNo
                    },
                    bean.allAcceptedButtonUrl,
                    bean.collectionType
                )
            }
        } catch (ignore: Exception) {
        }
        super.dismiss()
        // Stops the adapter's pending countdown tasks so none outlive the dismissed popup.
        adapter.cancelAllCountDownTasks()
        isShowing = false
        PopupQueueManager.getInstance().next(this, true)
    }

    override fun onCallbackShow() {
        showFromCenter()
    }

    /**
     * isShowing lives in the companion, so this guard blocks a second instance while any popup of
     * this class is open, not just this one.
     */
    fun showFromCenter() {
        if (isShowing) {
            return
        }
        isShowing = true
        XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(this@CenterCouponsPopupView)
            .show()
    }

    /**
     * Maps the location code to the label sent with traces. Unknown codes give an empty string.
     */
    private fun getTracePosition(): String {
        return when (nowLocation) {
            "10" -> "APP_HOME"
            "11" -> "TAKEAWAY_HOME"
            "12" -> "GONOW_HOME"
            "13" -> "TAKEAWAY_COUPONLIST"
            "14" -> "COUPONLIST"
            else -> ""
        }
    }

    companion object {
        /**
         * Shared by all instances. It is set only by showFromCenter and cleared only by dismiss.
         */
        var isShowing: Boolean = false
        /**
         * When true, the next scheduled popup for location "10" is skipped once and the flag is
         * reset. Other locations ignore it.
         */
        var dotShowInHomePage = false

        fun show(context: Context, bean: CenterCouponsBean?, nowLocation: String, downDelay: Boolean = false) {
            // A popup is scheduled only when the bean is non-null, its display code is not "10",
            // and it has at least one coupon or at least one image URL in any language.
            if (bean != null && bean.popupDisplay?.code != "10" && (!bean.couponList.isNullOrEmpty()
                        || !bean.popupImgUrlEn.isNullOrEmpty()
                        || !bean.popupImgUrlZh.isNullOrEmpty()
                        || !bean.popupImgUrlKh.isNullOrEmpty())
            ) {
                // Records the remote-config interval under this location on every qualifying call,
                // overwriting any earlier value.
                getLimitMap[nowLocation] =
                    FirebaseHelper.getInstance().getValue("user_refresh_coupon_alert_finished_time_interval")
                        .asLong()
                // downDelay shortens the wait from 1500 ms to 500 ms.
                val delayTime = if (downDelay) 500L else 1500L
                val handler = Handler(Looper.getMainLooper())
                // isShowing is checked again when the task runs, because another popup may have
                // opened during the delay. A call rejected here is dropped, not retried.
                handler.postDelayed({
                    if (isShowing) {
                        return@postDelayed
                    }
                    var justShowOnce = false
                    if (nowLocation == "10" && dotShowInHomePage) {
                        justShowOnce = true
                        dotShowInHomePage = false
                    }
                    if (justShowOnce.not()) {
                        PopupQueueManager.getInstance().next(CenterCouponsPopupView(context, bean, nowLocation))
                    }
                }, delayTime)
            }
        }

        var timeLimitMap = ArrayMap<String, Long>()
        var getLimitMap = ArrayMap<String, Long>()
    }
}
