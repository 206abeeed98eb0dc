/*
 * Shows a queued, full-width centre popup that pages through advertisement images in a banner,
 * logs close and click events, and routes to the tapped ad's link. onCreate builds the image list
 * from each PopAdvertisementBean in the current language, reorders it for logged-in users, wires
 * up the banner and starts an optional auto-close timer. PopupQueueManager triggers display
 * through onCallbackShow, and each dismiss clears PopupUtils.mPopShow and calls the queue's next.
 * A banner click runs coverClick, which sets the tracking fields via initEvent, submits the event,
 * dismisses the popup and then routes after a short delay.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LottieUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.ImageAndLinkInfoBean
import com.chaos.module_common_business.model.PopAdvertisementBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.PopupUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import rx.Subscription

class PopupCommonCenterViewV2(var mContext: Context, var popupBeanList: MutableList<PopAdvertisementBean>, var mPaperName: String) : CenterPopupView(mContext), PopupQueueManager.OnPopupQueueCallBack {
    var disposable: Subscription? = null
    var mLottieUtils: LottieUtils? = null
    /**
     * Ad behind the banner page in view; it starts as the first bean and is updated on page
     * change, so the close event reports the visible ad.
     */
    var mPopupBeanSelect: PopAdvertisementBean? = null
    /**
     * Tracking label, business line and banner location start with the wn/sa defaults and are
     * replaced by initEvent on a click.
     */
    var eventLabel = AdsContentBean.eventLabel_wn
    var imageUrl = ""
    var actionUrl = ""
    var actionUrlTrace = ""
    var param_business = AdsBean.businessLine_sa
    var bannerLocation = AdsBean.bannerlocation_wn_popup

    /**
     * Close-button, banner-click and programmatic closes all end here, so the shown flag is
     * cleared and the queue manager's next is called with this popup.
     */
    override fun dismiss() {
        super.dismiss()
        PopupUtils.mPopShow = false
        PopupQueueManager.getInstance().next(this, true)
    }

    override fun onCallbackShow() {
        showFromCenter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_popup_common
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun onCreate() {
        super.onCreate()
        val closeIgv = findViewById<ImageView>(R.id.igv_close)
        val mBanner = findViewById<Banner<ImageAndLinkInfoBean, PopupBannerAdapterV2>>(R.id.banner)
        // Requires a non-empty popupBeanList; an empty list throws here.
        mPopupBeanSelect = popupBeanList[0]
        // The close event uses the bean of the page in view and whatever actionUrl holds at that
        // moment.
        closeIgv.setOnClickListener {
            dismiss()
            AdsContentBean.submit(
                    AdsContentBean.eventName_ad_popup, eventLabel,
                    AdsBean(mPopupBeanSelect?.popNo, System.currentTimeMillis().toString(),
                            actionUrl, "", imageUrl, AdsBean.action_close, bannerLocation, mPopupBeanSelect?.popName,
                            businessLine = param_business))
        }
        var lang = GlobalVarUtils.getLang()
        if (lang.isNullOrEmpty()) {
            lang = mContext.getString(R.string.language_en)
        }
        //配图补充
        val mImgLinks: MutableList<ImageAndLinkInfoBean> = ArrayList()
        // Each bean contributes its image entries for the current language, and each entry is
        // tagged with the bean as uiBean. A language other than the three known ones, or an empty
        // list, yields one placeholder entry that holds only the bean, so every bean appears at
        // least once.
        for (popupAdertisementObj in popupBeanList) {
            var imageAndLinkInfoBeanList: List<ImageAndLinkInfoBean>? = null
            if (lang == mContext.getString(R.string.language_en)) {
                imageAndLinkInfoBeanList = popupAdertisementObj.enImageAndLinkInfos
            } else if (lang == mContext.getString(R.string.language_khmer)) {
                imageAndLinkInfoBeanList = popupAdertisementObj.kmImageAndLinkInfos
            } else if (lang == mContext.getString(R.string.language_zh)) {
                imageAndLinkInfoBeanList = popupAdertisementObj.zhImageAndLinkInfos
            }
            if (imageAndLinkInfoBeanList.isNullOrEmpty()) {
                mImgLinks.add(ImageAndLinkInfoBean(uiBean = popupAdertisementObj))
            } else {
                imageAndLinkInfoBeanList.forEach {
                    it.uiBean = popupAdertisementObj
                    mImgLinks.add(it)
                }
            }
        }
        //倍数配图
        val mImgLinksPerfer: MutableList<ImageAndLinkInfoBean> = ArrayList()
        if (LoginLoader.getInstance().isLogin) {
            // Logged-in users first see the page picked by operator number modulo the entry count,
            // then the rest in their original order. For example, operator number 7 with 3 entries
            // puts entry 1 first, followed by 0 and 2. mImgLinks is non-empty whenever
            // popupBeanList is, so the modulo never divides by zero.
            val perferMust = mImgLinks[(com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo().toLong() % mImgLinks.size).toInt()]
            mImgLinksPerfer.add(perferMust)
            for (item in mImgLinks) {
                if (item != perferMust) {
                    mImgLinksPerfer.add(item)
                }
            }
        } else {
            mImgLinks.forEach {
                mImgLinksPerfer.add(it)
            }
        }
        // The Lottie helper is created once, shared with the adapter, and released in onDismiss.
        if (mLottieUtils == null) {
            mLottieUtils = LottieUtils()
        }
        mBanner.visibility = View.VISIBLE
        // The first gallery argument is 8% of the screen width converted from pixels to dp, so it
        // scales with the device.
        mBanner.setBannerGalleryEffect(ScreenUtils.px2dip(mBanner.context, (ScreenUtils.getScreenWidth(mBanner.context) * 0.08).toFloat()), 10, 0.7f)
        mBanner.setAdapter(PopupBannerAdapterV2(mLottieUtils!!, mContext, mImgLinksPerfer))
                .setOnBannerListener { data, pos ->
                    if ((data as ImageAndLinkInfoBean).jumpLink.isNotEmpty()) {
                        actionUrl = data.jumpLink
                    }
                    data.uiBean?.let {
                        coverClick(it, actionUrl, pos)
                    }
                }
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Pages with no uiBean leave the previous selection in place.
                        mImgLinksPerfer[position].uiBean?.let { mPopupBeanSelect = it }
                    }
                })


        // Auto-close uses the largest closeAfterSec among all beans, in seconds. For example, the
        // values 5, empty and 8 give 8000 ms; when no value is set, no timer is scheduled.
        var totalTime = 0
        for (popupAdertisementObj in popupBeanList) {
            val time = popupAdertisementObj.closeAfterSec
            if (time.isNullOrEmpty()) continue
            val timeInt = Integer.parseInt(popupAdertisementObj.closeAfterSec)
            if (timeInt > totalTime) totalTime = timeInt
        }
        if (totalTime != 0) {
            delayDismiss(totalTime.toLong() * 1000)
        }
        // Set at the end of onCreate; dismiss resets it.
        PopupUtils.mPopShow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable != null) {
            disposable!!.unsubscribe()
            disposable = null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mLottieUtils?.onCleared()
    }

    /**
     * 点击大图后跳转至指定地址
     */
    private fun coverClick(popupBean: PopAdvertisementBean, actUrl: String? = null, pos: Int) {
        // initEvent runs first because it resets actionUrl to the bean's language URL and copies
        // that into actionUrlTrace; the passed link is applied again after it.
        initEvent(popupBean)
        if (!actUrl.isNullOrEmpty()) {
            actionUrl = actUrl
        }
        // submit's result replaces actionUrl for routing, while actionUrlTrace keeps the language
        // URL for the trace event.
        actionUrl = AdsContentBean.submit(
                AdsContentBean.eventName_ad_popup, eventLabel,
                AdsBean(popupBean.popNo, System.currentTimeMillis().toString(),
                        actionUrl, "", imageUrl, AdsBean.action_enter, bannerLocation, popupBean.popName, businessLine = param_business), actionUrl)
        // Statistics failures are caught and printed, so the dismissal and navigation below still
        // run.
        try {
            val map = HashMap<String, String>()
            map["用户ID"] = com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
            map["广告ID"] = popupBean.popNo
            map["点击时间"] = DateFormatUtils.getSdfTime(System.currentTimeMillis().toString(), DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
            StatisticsUtils.onClickAction(mContext, "首页弹窗：" + popupBean.clientType, "", map)

            // 埋点
            val data: MutableMap<String, Any> = ArrayMap()
            data["adNo"] = popupBean.popNo
            data["jumpLink"] = actionUrlTrace
            data["popName"] = popupBean.popName
            LKDataManager.traceEventReal("other", "click_pop_up_advertisement", "弹窗广告点击", data, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The popup is dismissed before navigation; the route runs 300 ms later and is skipped
        // when actionUrl is empty.
        dismissAndGoto()
        postDelayed({
            if (actionUrl.isNullOrEmpty()) return@postDelayed
            var actionUrlTemp: String
            // The source tag records the client type and the clicked page index; for example, page
            // 2 appends @2.
            actionUrlTemp = if (PopAdvertisementBean.CLIENTTYPE_YUMNOW == popupBean.clientType) {
                LKDataManager.addSourceAndAssociatedId(actionUrl, "外卖首页弹窗@$pos", popupBean.popNo)
            } else {
                LKDataManager.addSourceAndAssociatedId(actionUrl, "首页弹窗@$pos", popupBean.popNo)
            }
            RouteUtil.getValidRoute(actionUrlTemp)
        }, 300)
    }

    private fun initEvent(bean: PopAdvertisementBean) {
        // Only YumNow and TinhNow change the business fields; other client types keep the current
        // values.
        if ("YumNow" == bean.clientType) {
            eventLabel = AdsContentBean.eventLabel_yn
            param_business = AdsBean.businessLine_yn
            bannerLocation = AdsBean.bannerlocation_yn_popup
        } else if ("TinhNow" == bean.clientType) {
            eventLabel = AdsContentBean.eventLabel_tn
            param_business = AdsBean.businessLine_tn
            bannerLocation = AdsBean.bannerlocation_tn_popup
        }
        // Any of the three open-occasion values replaces the business label with the login-popup
        // label; a null openOcacasion leaves the label unchanged.
        if (bean.openOcacasion?.let {
                    it == PopAdvertisementBean.OPENOCACASION_ALL_USER || it == PopAdvertisementBean.OPENOCACASION_FIRST_LOGIN_USER || it == PopAdvertisementBean.OPENOCACASION_GROUP_USER
                } == true) {
            eventLabel = AdsContentBean.eventLabel_login_popup
        }
        var lang = GlobalVarUtils.getLang()
        if (lang.isNullOrEmpty()) {
            lang = mContext.getString(R.string.language_en)
        }
        // An unknown language leaves actionUrl as it was.
        if (lang == mContext.getString(R.string.language_en)) {
            actionUrl = bean.enUrl
        } else if (lang == mContext.getString(R.string.language_khmer)) {
            actionUrl = bean.kmUrl
        } else if (lang == mContext.getString(R.string.language_zh)) {
            actionUrl = bean.zhUrl
        }
        actionUrlTrace = actionUrl
    }

    private fun dismissAndGoto() {
        // A queued coupons popup is taken out of the queue; when none is found, the home-page flag
        // is set instead.
        val back = PopupQueueManager.getInstance().findPopupByClassName("CenterCouponsPopupView")
        PopupQueueManager.getInstance().remove(back)
        if (back == null) {
            CenterCouponsPopupView.dotShowInHomePage = true
        }
        dismiss()
    }

    private fun showFromCenter() {
        // Attaches to the current top activity and disables closing by outside touch or drag, so
        // closing relies on the close button, a banner click or the timer.
        val dialog = XPopup.Builder(ActivityUtils.getTopActivity() as Context?)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(this)
        dialog.show()
    }
}
