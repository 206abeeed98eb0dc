/*
 * Shows one pop-up advertisement from a PopAdvertisementBean as a centered popup, either as a
 * gallery banner when there are several images or as a single cover that is a Lottie JSON
 * animation or a static image. onCreate picks tracking labels from the client type and open
 * occasion, then picks image, link and image list by app language, then takes the banner or the
 * cover path. The fields imageUrl, actionUrl, actionUrlTrace, eventLabel, param_business and
 * bannerLocation are filled there and later read by the close listener and coverClick. coverClick
 * submits the ad event, records statistics, dismisses and routes to the returned link after 300
 * ms. PopupUtils.mPopShow is set true at the end of onCreate and cleared in dismiss, and download
 * work is released in onDetachedFromWindow and onDismiss.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.airbnb.lottie.LottieAnimationView
import com.chaos.lib_common.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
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
import com.lxj.xpopup.core.CenterPopupView
import com.youth.banner.Banner
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Lint is silenced because the view takes the bean and page name in its constructor and so cannot
 * be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PopupCommonCenterView(
    var mContext: Context, var mPopupBean: PopAdvertisementBean, var mPaperName: String
) : CenterPopupView(mContext) {

    /**
     * Created lazily on the banner path or the LottieUtils download path, and released through
     * onCleared in onDismiss.
     */
    var mLottieUtils: LottieUtils? = null
    /**
     * Holds the Glide-based Lottie download subscription so onDetachedFromWindow can cancel it.
     */
    var disposable: Subscription? = null
    /**
     * These three defaults apply when clientType is neither "YumNow" nor "TinhNow".
     */
    var eventLabel = AdsContentBean.eventLabel_wn
    var imageUrl = ""
    /**
     * Rewritten by a banner tap and again by coverClick, which stores the link returned from
     * AdsContentBean.submit.
     */
    var actionUrl = ""
    /**
     * Unlike actionUrl, this is not replaced by coverClick, so traceEventReal gets the link chosen
     * in onCreate; on the banner path it keeps the language-level URL, not the tapped item's
     * jumpLink.
     */
    var actionUrlTrace = "" //用于跟踪广告点击源
    var param_business = AdsBean.businessLine_sa
    var bannerLocation = AdsBean.bannerlocation_wn_popup

    /**
     * Both the close button and coverClick end up here, so the global shown flag is cleared on
     * every exit path.
     */
    override fun dismiss() {
        super.dismiss()
        PopupUtils.mPopShow = false
        PopupUtils.showPopUpDismiss(
            mContext, mPopupBean, mPaperName
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_popup_common
    }

    /**
     * Lets the popup content span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

    override fun onCreate() {
        super.onCreate()
        val igvClose = findViewById<ImageView>(R.id.igv_close)
        val igvCover = findViewById<LottieAnimationView>(R.id.igv_cover)
        val banner = findViewById<Banner<ImageAndLinkInfoBean, PopupBannerAdapter>>(R.id.banner)
        // The strings are matched exactly; any other client type keeps the defaults set on the
        // fields.
        if (mPopupBean.clientType == "YumNow") {
            eventLabel = AdsContentBean.eventLabel_yn
            param_business = AdsBean.businessLine_yn
            bannerLocation = AdsBean.bannerlocation_yn_popup
        } else if (mPopupBean.clientType == "TinhNow") {
            eventLabel = AdsContentBean.eventLabel_tn
            param_business = AdsBean.businessLine_tn
            bannerLocation = AdsBean.bannerlocation_tn_popup
        }
        // Runs after the client-type choice, so for these three occasions the login-popup label
        // wins, while business line and banner location keep their client-type values.
        mPopupBean.openOcacasion?.apply {
            if (this == PopAdvertisementBean.OPENOCACASION_ALL_USER || this == PopAdvertisementBean.OPENOCACASION_FIRST_LOGIN_USER || this == PopAdvertisementBean.OPENOCACASION_GROUP_USER) {
                eventLabel = AdsContentBean.eventLabel_login_popup
            }
        }
        // Records a close action with whatever image and link were chosen so far, which on the
        // banner path may be the last tapped item's link.
        igvClose.setOnClickListener {
            dismiss()
            AdsContentBean.submit(
                AdsContentBean.eventName_ad_popup, eventLabel, // 事件标签
                AdsBean(
                    bannerId = mPopupBean.popNo,
                    clickTime = System.currentTimeMillis().toString(),
                    link = actionUrl,
                    "",
                    imageUrl = imageUrl,
                    action = AdsBean.action_close,
                    bannerLocation = bannerLocation,
                    bannerTitle = mPopupBean.popName,
                    businessLine = param_business
                )
            )
        }


        // 优先取app 当前语言，为空时取英文。
        var appLang = GlobalVarUtils.lang
        // A null or empty language both fall back to the English resource string.
        if (appLang.isNullOrEmpty()) {
            appLang = mContext.getString(R.string.language_en)
        }
        var infos: List<ImageAndLinkInfoBean>? = null
        // A language that matches none of the three resources leaves imageUrl and actionUrl empty
        // and infos null, so the cover path runs with an empty URL.
        when (appLang) {
            mContext.getString(R.string.language_en) -> {
                imageUrl = mPopupBean.enImgUrl
                actionUrl = mPopupBean.enUrl
                infos = mPopupBean.enImageAndLinkInfos
            }
            mContext.getString(R.string.language_khmer) -> {
                imageUrl = mPopupBean.kmImgUrl
                actionUrl = mPopupBean.kmUrl
                infos = mPopupBean.kmImageAndLinkInfos
            }
            mContext.getString(R.string.language_zh) -> {
                imageUrl = mPopupBean.zhImgUrl
                actionUrl = mPopupBean.zhUrl
                infos = mPopupBean.zhImageAndLinkInfos
            }
            else -> {

            }
        }
        actionUrlTrace = actionUrl
        // Two or more items use the banner; zero or one item uses the single cover.
        if (null != infos && !infos.isEmpty() && infos.size > 1) {
            var list: MutableList<ImageAndLinkInfoBean> = ArrayList()
            // Logged-in users see a rotated start: operatorNo modulo the list size picks the first
            // page, e.g. operatorNo 7 with 3 items gives index 1 and the order infos[1], infos[0],
            // infos[2]. Items equal to the chosen one under equals are skipped, so duplicates of
            // it do not appear again.
            if (LoginLoader.getInstance().isLogin()) {
                val loginNo =
                    com.chaos.rpc.utils.GlobalVarUtils.operatorNo.toLong() % infos.size
                list.add(infos[loginNo.toInt()])
                for (s in infos) {
                    if (s != infos[loginNo.toInt()]) {
                        list.add(s)
                    }
                }
            } else {
                list.addAll(infos)
            }
            if (mLottieUtils == null) {
                mLottieUtils = LottieUtils()
            }
            banner.visibility = VISIBLE
            // The side width passed is half of 30% of the screen width, converted to dp, e.g. 1080
            // px gives 162 px before conversion; 10 and 0.7f are passed as the page margin and
            // scale.
            banner.setBannerGalleryEffect(
                ScreenUtils.px2dip(
                    banner.context, (ScreenUtils.getScreenWidth(banner.context) * 0.3).toFloat() / 2
                ), 10, 0.7f
            )
            banner.setAdapter(
                PopupBannerAdapter(mLottieUtils!!, mContext, list)
            ).setOnBannerListener { data, position ->
                actionUrl = (data as ImageAndLinkInfoBean).jumpLink
                coverClick(position)
            }
        } else {
            // With a non-empty picShowRule, the first item marked SHOWSTATUS_SHOW overrides the
            // language-level image and link; with none marked, the language-level values stay.
            if (null != infos && !infos.isEmpty() && !mPopupBean.picShowRule.isNullOrEmpty()) {
                for (i in infos.indices) {
                    val item = infos[i]
                    if (item.showStatus == ImageAndLinkInfoBean.SHOWSTATUS_SHOW) {
                        imageUrl = item.popImage
                        actionUrl = item.jumpLink
                        actionUrlTrace = actionUrl
                        break
                    }
                }
            }
            // The cover is 80% of the screen width with a 345:291 height ratio, e.g. 1080 px gives
            // width 864 and height 864*345/291 = 1024 after integer division.
            val igvLP = igvCover.layoutParams as FrameLayout.LayoutParams
            igvLP.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
            igvLP.height = igvLP.width * 345 / 291
            igvCover.layoutParams = igvLP
            igvCover.visibility = VISIBLE
            igvCover.setOnClickListener { coverClick(0) }
            // A ".json" suffix, ignoring surrounding spaces, selects Lottie; anything else loads
            // as a static image.
            if (imageUrl.trim().endsWith(".json")) {
                // Only the remote config value "on" selects the Glide download; any other value
                // uses LottieUtils.
                if (FirebaseHelper.getInstance()
                        .getValue("lottie_glide_download_pup").asString() == "on"
                ) {
                    val watchLottieUrls = mutableListOf(imageUrl)
                    // observeOn moves the loop to a new thread, so the blocking future.get() below
                    // stays off the main thread.
                    disposable = Observable.just(watchLottieUrls).observeOn(Schedulers.newThread())
                        .subscribe {
                            for (lottieUrl in it) {
                                val future: FutureTarget<*>?
                                try {
                                    Log.d("PupupCommon", "start---download----:$lottieUrl")
                                    future = Glide.with(this).load(lottieUrl)
                                        .listener(GlideListener.requestListener(lottieUrl))
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    // get() blocks until Glide finishes; a failure throws, is
                                    // caught for this URL, and the cover stays empty.
                                    val cacheFile = future.get() as File
                                    Log.d("PupupCommon", "end---download----:$lottieUrl")
                                    val filePath = cacheFile.path
                                    val downloadedFile = File(filePath)
                                    if (downloadedFile.exists()) {
                                        val readData = readFileAsString(filePath)
                                        if (igvCover != null) {
                                            // The animation is applied through post because the
                                            // LottieAnimationView must be changed on the UI
                                            // thread.
                                            igvCover.post {
                                                igvCover.setAnimationFromJson(
                                                    readData, lottieUrl
                                                )
                                                igvCover.playAnimation()
                                                igvCover.setAnimationFromJson(
                                                    readData, lottieUrl
                                                )
                                                igvCover.playAnimation()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                } else {
                    // On this path failures and progress are ignored, so a failed download leaves
                    // the cover blank.
                    if (mLottieUtils == null) {
                        mLottieUtils = LottieUtils()
                    }
                    context?.let { lottieContext ->
                        mLottieUtils?.apply {
                            this.downLoadLottieFile(lottieContext, imageUrl, object :
                                LottieUtils.OnLottieListener {
                                override fun onLottieFailure(message: String) {}
                                override fun onLottieProgress(url: String, progress: Int) {}
                                override fun onLottieSuccess(url: String, lottiePath: String) {
                                    igvCover?.apply {
                                        post {
                                            try {
                                                val readData = readFileAsString(lottiePath)
                                                if (readData != null) {
                                                    setAnimationFromJson(readData, url)
                                                    playAnimation()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            } else {
                // Static images load through Glide with placeholder and error drawables.
                GlideAdvancedHelper.getInstance(mContext, igvCover)
                    .setError(R.drawable.shadow_holder_place_300_300_error)
                    .setPlaceholder(R.drawable.shadow_holder_place_300_300)
                    .setUrl(imageUrl)
                    .loadImage()
            }
        }
        // closeAfterSec holds seconds and must parse as a number, e.g. "5" schedules dismissal
        // after 5000 ms.
        if (!mPopupBean.closeAfterSec.isNullOrEmpty()) {
            delayDismiss(mPopupBean.closeAfterSec!!.toLong() * 1000)
        }
        // Set only after all views are configured; dismiss resets it.
        PopupUtils.mPopShow = true
    }

    /**
     * Unsubscribing stops the Glide download from posting into a detached view, and clearing the
     * field keeps it from being cancelled twice.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.let {
            it.unsubscribe()
            disposable = null
        }
    }

    /**
     * Returns "" when the file is missing or reading fails, never null. The file is decoded as
     * UTF-8.
     */
    fun readFileAsString(filePath: String): String {
        var data: String
        data = ""
        val file = File(filePath)
        if (file.exists()) {
            var input: FileInputStream? = null
            try {
                input = FileInputStream(file)
                // The whole file is read into memory in one call.
                data = input.readBytes().toString(Charsets.UTF_8)
            } catch (e: Exception) {
                Log.d("TourGuide", e.toString())
            } finally {
                try {
                    // A failure while closing is ignored because the data has already been read.
                    input?.close()
                } catch (e: IOException) {
                }
            }
        }
        return data
    }

    /**
     * Frees whatever LottieUtils holds for the banner adapter or the cover download.
     */
    override fun onDismiss() {
        super.onDismiss()
        mLottieUtils?.apply {
            onCleared()
        }
    }

    private fun coverClick(pos: Int) {//增加该方法完成点击事件增加 广告跟踪
        // submit receives the current link as url and returns the link to route to, which replaces
        // actionUrl for the delayed routing below.
        actionUrl = AdsContentBean.submit(
            AdsContentBean.eventName_ad_popup, eventLabel, // 事件标签
            AdsBean(
                bannerId = mPopupBean.popNo,
                clickTime = System.currentTimeMillis().toString(),
                link = actionUrl,
                "",
                imageUrl = imageUrl,
                action = AdsBean.action_enter,
                bannerLocation = bannerLocation,
                bannerTitle = mPopupBean.popName,
                businessLine = param_business,
            ),
            url = actionUrl
        )

        // Statistics run inside try so an error here cannot stop the dismiss and routing that
        // follow.
        try {
            val stringStringMap: MutableMap<String, Any> = HashMap()
            stringStringMap.put(
                "用户ID", com.chaos.rpc.utils.GlobalVarUtils.getLoginName()
            )
            stringStringMap.put("广告ID", mPopupBean.popNo)
            // The click time is the current time formatted as dd/MM/yyyy HH:mm:ss.
            stringStringMap.put(
                "点击时间",
                DateFormatUtils.getSdfTime(
                    System.currentTimeMillis().toString() + "",
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
                )
            )
            StatisticsUtils.onClickAction(
                mContext,
                "首页弹窗：" + mPopupBean.clientType,
                "",
                stringStringMap
            )
            val maps = ArrayMap<String, Any>()
            maps["adNo"] = mPopupBean.popNo
            maps["jumpLink"] = actionUrlTrace
            maps["popName"] = mPopupBean.popName
            LKDataManager.traceEventReal(
                "other", "click_pop_up_advertisement", "弹窗广告点击", maps, null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The popup closes first and routing waits 300 ms.
        dismiss()
        postDelayed({
            // An empty link from submit means no navigation.
            if (!actionUrl.isNullOrEmpty()) {
                // The source tag depends on the client type and ends with the page position, e.g.
                // banner page 2 gives "首页弹窗@2", while the single cover always passes 0.
                val routeUrl = if (mPopupBean.clientType == PopAdvertisementBean.CLIENTTYPE_YUMNOW) {
                    LKDataManager.addSourceAndAssociatedId(
                        actionUrl, "外卖首页弹窗@$pos", mPopupBean.popNo
                    )
                } else {
                    LKDataManager.addSourceAndAssociatedId(
                        actionUrl, "首页弹窗@$pos", mPopupBean.popNo
                    )
                }
                // The non-null assertion throws if addSourceAndAssociatedId returns null.
                RouteUtil.getValidRoute(routeUrl!!)
            }
        }, 300)
    }
}
