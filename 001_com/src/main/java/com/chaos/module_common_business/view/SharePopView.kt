/*
 * Shows a bottom sheet of share targets and carries out the share the user taps. onCreate fills
 * two horizontal lists: app channels taken from the channels argument (or all eight defaults when
 * none match), and copy-link and picture items. A tap sets onShare and dismisses the sheet. It
 * then applies per-channel overrides, can fetch fresh content through onGetShareContent, and
 * downloads any thumbnail. After that, handlerShare checks that the app is installed, tags the URL
 * with shareChannel, sends a statistics event, and hands off to ShareHelper or the system share
 * sheet. shareBean and the two statistics fields are mutable state passed between these steps, so
 * the order of calls matters.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.callSystemShare
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.ShareTypeBean
import com.chaos.module_common_business.util.LKDataManager
import com.fenmemex.share.CustomShareBean
import com.fenmemex.share.ShareBean
import com.fenmemex.share.ShareHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView
import java.io.File

/**
 * Bottom popup built around one mutable ShareBean. channels holds keys matching the CHANNEL_
 * constants, and unknown keys are ignored. A non-empty link replaces the whole clipboard text.
 * shareBefore makes every tap wait for ShareCallBack.onGetShareContent before sharing. A
 * statistics event is sent only when traceContent is non-empty.
 */
class SharePopView(
    var mContext: Activity,
    var shareBean: ShareBean,
    var title: String = "",
    var shareCallBack: ShareCallBack,
    var showPic: Boolean = false,
    var link: String? = "",
    var statisticsExt: Map<String, Any>? = null, // 数据统计额外参数
    var channels: List<String>? = null, // 支持的分享渠道
    var showCopy: Boolean? = true, // 是否需要显示“复制链接”
    var traceId: String? = null,
    var traceContent: String? = null,
    var mCurrentPage: String? = null, // 当前页面
    var shareBefore: Boolean = false,
) :
    BottomPopupView(mContext) {

    /**
     * Text put on the clipboard by the copy-link item; onCreate builds it before the user can tap
     * anything.
     */
    var linkToPast: String = ""
    /**
     * Channel keys have three uses: they parse the channels argument, they are matched against
     * CustomShareBean.type, and they are reported as the statistics channel name.
     */
    private val CHANNEL_WECHAT = "WeChat"
    private val CHANNEL_WECHATFRIENDS = "WeChatFriends"
    private val CHANNEL_FACEBOOK = "FB"
    private val CHANNEL_MESSENGER = "Message"
    private val CHANNEL_TWITTER = "Twitter"
    private val CHANNEL_LINE = "Line"
    private val CHANNEL_TELEGRAM = "Telegram"
    private val CHANNEL_MORE = "More"

    /**
     * App-channel items, in the order the keys appear in channels; initShareList only appends, so
     * a duplicated key shows twice.
     */
    val list = ArrayList<ShareTypeBean>()

    /**
     * Set to 1 by any item tap before dismiss(), so onDismiss does not report onClose; nothing in
     * this class sets it back to 0.
     */
    var onShare=0; //0未分享 1分享


    /**
     * onClose reaches the caller only when the sheet closes without an item being tapped, for
     * example when the title is tapped or the sheet is dismissed from outside.
     */
    override fun onDismiss() {
        super.onDismiss()
        if(onShare==0){
            shareCallBack?.onClose()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.share_pop_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Priority is link, then facebookWebpageUrl, then url: with url "u", facebookWebpageUrl
        // "f" and link "L", the clipboard gets "L"; with link empty it gets the pre text, title,
        // "f" and end text on four lines.
        linkToPast = "${mContext.getString(R.string.share_copy_link_pre)}\n${shareBean.title}\n${shareBean.url}\n${mContext.getString(R.string.share_copy_link_end)}"
        if (!(shareBean.facebookWebpageUrl.isNullOrEmpty())) {
            linkToPast = "${mContext.getString(R.string.share_copy_link_pre)}\n${shareBean.title}\n${shareBean.facebookWebpageUrl}\n${mContext.getString(R.string.share_copy_link_end)}"
        }
        if (!link.isNullOrEmpty()) {
            linkToPast = link!!
        }
        // Only recognised keys add items, so a non-null channels that contains no known key leaves
        // list empty and falls through to the defaults below.
        channels?.apply {
            initShareList(this)
        }

        // Both a null channels and one with no known keys end up showing all eight app channels,
        // and channels is overwritten with that default list.
        if (list.isEmpty()) {
            channels = listOf(CHANNEL_WECHAT, CHANNEL_WECHATFRIENDS, CHANNEL_FACEBOOK, CHANNEL_MESSENGER, CHANNEL_TWITTER, CHANNEL_LINE, CHANNEL_TELEGRAM, CHANNEL_MORE)
            channels?.apply {
                initShareList(this)
            }
        }

        // The second row holds the copy-link and picture items; showCopy must be exactly true, so
        // null hides copy-link.
        val copyList =ArrayList<ShareTypeBean>()
        if (showCopy==true) {
            copyList.add(ShareTypeBean(R.string.share_copy_link, R.mipmap.ic_link))
        }
        if (showPic == true) {
            copyList.add(ShareTypeBean(R.string.share_pic, R.mipmap.ic_scan))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val recyclerView2 = findViewById<RecyclerView>(R.id.recyclerView2)
        val title = findViewById<TextView>(R.id.title_tv)
        val listAdapter = ListAdapter(R.layout.item_share_pop)
        val listAdapter2 = ListAdapter(R.layout.item_share_pop)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        recyclerView2?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        // Tapping the title closes the sheet without sharing, so onClose fires.
        title!!.clicks().subscribe { dismiss() }
        listAdapter.bindToRecyclerView(recyclerView)
        listAdapter.setNewData(list)
        // onShare is set before dismiss() so onDismiss skips onClose. Custom overrides are applied
        // to shareBean before handlerShareBefore, which may replace shareBean with the caller's
        // content.
        listAdapter.setOnItemClickListener { adapter, _, position -> 
            onShare=1
            val share = adapter.getItem(position) as ShareTypeBean
            shareWithChannel(share)
            dismiss()
            handlerShareBefore(share)
        }
        listAdapter2.bindToRecyclerView(recyclerView2)
        listAdapter2.setNewData(copyList)
        // Copy-link and picture items skip shareWithChannel, so no CustomShareBean override
        // applies to them.
        listAdapter2.setOnItemClickListener { adapter, view, position ->
            onShare=1
            dismiss()
            handlerShareBefore(copyList.get(position))
        }
    }

    /**
     * Maps each key to a label string and icon; handlerShare later uses the label string id to
     * tell the channels apart.
     */
    private fun initShareList(channels: List<String>) {
        channels.forEach {
            when (it) {
                CHANNEL_WECHAT -> {
                    list.add(ShareTypeBean(R.string.share_wx, R.mipmap.ic_wx))
                }
                CHANNEL_WECHATFRIENDS -> {
                    list.add(ShareTypeBean(R.string.share_wx_friends, R.mipmap.ic_friend))
                }
                CHANNEL_FACEBOOK -> {
                    list.add(ShareTypeBean(R.string.share_fb, R.mipmap.facebook))
                }
                CHANNEL_MESSENGER -> {
                    list.add(ShareTypeBean(R.string.messenger, R.mipmap.ic_messenger))
                }
                CHANNEL_TWITTER -> {
                    list.add(ShareTypeBean(R.string.share_twitter, R.mipmap.share_twitter_icon))
                }
                CHANNEL_LINE -> {
                    list.add(ShareTypeBean(R.string.share_line, R.mipmap.ic_line))
                }
                CHANNEL_TELEGRAM -> {
                    list.add(ShareTypeBean(R.string.share_telegram, R.mipmap.ic_tele))
                }
                CHANNEL_MORE -> {
                    list.add(ShareTypeBean(R.string.share_more, R.mipmap.share_more))
                }
            }
        }
    }

    /**
     * Reverses the label-to-key mapping for the keys that have a case here; Line, More, copy link,
     * picture and Instagram all give "", which is then used as the channel for onGetShareContent
     * and for overrides.
     */
    private fun getChannel(share: ShareTypeBean): String {
        return when (share.resId) {
            R.string.share_wx -> {
                CHANNEL_WECHAT
            }
            R.string.share_wx_friends -> {
                CHANNEL_WECHATFRIENDS
            }
            R.string.share_fb -> {
                CHANNEL_FACEBOOK
            }
            R.string.messenger -> {
                CHANNEL_MESSENGER
            }
            R.string.share_twitter -> {
                CHANNEL_TWITTER
            }
            R.string.share_telegram -> {
                CHANNEL_TELEGRAM
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Copies non-null fields from the CustomShareBean whose type equals the channel key into
     * shareBean; content goes into url. Nothing happens when customShare is null.
     */
    private fun shareWithChannel(share: ShareTypeBean) {
        shareBean.customShare?.apply {
            val channel = getChannel(share)
            var customShareBean: CustomShareBean? = null
            forEach {
                // Every entry is checked, so when several entries share a type, the last one wins.
                if (it.type == channel) {
                    customShareBean = it
                }
            }
            customShareBean?.apply {
                title?.apply {
                    shareBean.title = this
                }
                content?.apply {
                    shareBean.url = this
                }
                image?.apply {
                    shareBean.thumbUrl = this
                }
                desc?.apply {
                    shareBean.description = this
                }
            }
            // Only runs when customShare is non-null; clearing thumbUrl makes loadPicOrShare take
            // the link path, with no image download.
            if (share.resId == R.string.share_telegram) {
                shareBean.thumbUrl = ""
            }
        }
    }

    /**
     * Both fields are filled during a share and read by statistics(); statisticsShareLinkOrPic
     * picks which URL is reported.
     */
    var statisticsShareType = "" // 数据统计 渠道
    var statisticsShareLinkOrPic = "" // 数据统计 分享的是link还是pic

    /**
     * When shareBefore is set, sharing waits until the caller invokes the callback. The bean it
     * passes becomes shareBean, and if the callback is never invoked nothing is shared.
     */
    private fun handlerShareBefore(share: ShareTypeBean) {
        if (shareBefore) {
            shareCallBack.onGetShareContent(getChannel(share)) {
                shareBean = it
                loadPicOrShare(share)
            }
        } else {
            loadPicOrShare(share)
        }
    }

    /**
     * A non-empty thumbUrl is downloaded into Glide's cache first, so channels can attach a local
     * file; both the success and failure paths count as a picture share for statistics.
     */
    private fun loadPicOrShare(share: ShareTypeBean) {
        if (!shareBean.thumbUrl.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(mContext, null).downLoadImageJustCache(shareBean.thumbUrl, object : GlideAdvancedHelper.IDownCacheLoadListener {
                override fun onSuc(cacheFilePath: String) {
                    val builder = StrictMode.VmPolicy.Builder()
                    StrictMode.setVmPolicy(builder.build())
                    builder.detectFileUriExposure()
                    shareBean.pathImage = cacheFilePath
                    // The content URI uses the authority "<packageName>.provider", so the app's
                    // FileProvider must be declared with that authority.
                    shareBean.thumbUri = FileProvider.getUriForFile(BaseApplication.application, context?.packageName + ".provider", File(cacheFilePath))
                    statisticsShareLinkOrPic = "pic"
                    // The download listener's thread is not controlled here; runOnUiThread puts
                    // handlerShare on the main thread.
                    mContext.runOnUiThread { handlerShare(share) }
                }

                override fun onFailed() {
                    statisticsShareLinkOrPic = "pic"
                    mContext.runOnUiThread { handlerShare(share) }
                }
            })
        } else {
            // With no thumbnail, sharing continues on the current thread and statistics report
            // shareBean.url.
            statisticsShareLinkOrPic = "link"
            handlerShare(share)
        }
    }

    /**
     * statisticsShareType is set here from the item and per channel before statistics(), so each event
     * carries this share's channel. Each app channel first checks that the app package is
     * installed. If it is not, it reports onError, shows a toast, records a failed event and
     * returns without sharing.
     */
    private fun handlerShare(share: ShareTypeBean) {
        // This first value is what a failed availability check reports for channels that set no
        // value of their own before the check.
        statisticsShareType = getChannel(share)
        when (share.resId) {
            // Facebook reports onSuc before launching and again if ShareHelper reports success, so
            // a caller may see onSuc(FB) twice.
            R.string.share_fb -> {
                if (!AppUtils.isAvilible("com.facebook.katana", mContext)) {
                    shareCallBack.onError(ShareCallBack.FB)
                    ToastUtil.showToast(R.string.share_fb_check)
                    statistics(false)
                    return
                }
                shareCallBack.onSuc(ShareCallBack.FB)
                shareCallBack.onFBShareCallback()
                statisticsShareType = CHANNEL_FACEBOOK
                // Both URLs get "shareChannel=<key>" through addUrlParameStr; with the remote
                // switch off they stay unchanged.
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()){
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }

                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                // The statistics event is sent after tagging, so on the link path traceUrl already
                // carries shareChannel, and it does not wait for the share's result.
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.FACEBOOK, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.FB)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.FB)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.FB)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.FB)
                    }
                })
            }
            // Unlike Facebook, Messenger calls onSuc only when ShareHelper reports success.
            R.string.messenger -> {
                if (!AppUtils.isAvilible("com.facebook.orca", mContext)) {
                    shareCallBack.onError(ShareCallBack.MESSENGER)
                    ToastUtil.showToast(R.string.share_messenger_check)
                    statistics(false)
                    return
                }
                shareCallBack.onMessageShareCallback()
                statisticsShareType = CHANNEL_MESSENGER
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.MESSAGE, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.MESSENGER)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.MESSENGER)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.MESSENGER)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.MESSENGER)
                    }
                })
            }
            R.string.share_wx_friends -> {
                if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                    shareCallBack.onError(ShareCallBack.WX_FRIEND)
                    ToastUtil.showToast(R.string.share_wx_check)
                    statistics(false)
                    return
                }
                shareCallBack.onWxFriendsShareCallback()
                statisticsShareType = CHANNEL_WECHATFRIENDS
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.WEIXIN_CIRCLE, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.WX_FRIEND)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.WX_FRIEND)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.WX_FRIEND)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.WX_FRIEND)
                    }
                })
            }
            R.string.share_twitter -> {
                if (!AppUtils.isAvilible("com.twitter.android", mContext)) {
                    shareCallBack.onError(ShareCallBack.TWITTER)
                    ToastUtil.showToast(R.string.share_twitter_check)
                    statistics(false)
                    return
                }
                shareCallBack.onTwitterShareCallback()
                statisticsShareType = CHANNEL_TWITTER
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.TWITTER, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.TWITTER)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.TWITTER)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.TWITTER)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.TWITTER)
                    }
                })
            }
            // Falls back to the web build's package and TELEGRAM_WEB; the error is reported only
            // when neither package is installed.
            R.string.share_telegram -> {
                var platform = ShareHelper.Platform.TELEGRAM
                if (!AppUtils.isAvilible("org.telegram.messenger", mContext)) {
                    platform = ShareHelper.Platform.TELEGRAM_WEB
                    if (!AppUtils.isAvilible("org.telegram.messenger.web", mContext)) {
                        shareCallBack.onError(ShareCallBack.TELEGRAM)
                        ToastUtil.showToast(R.string.share_telegram_check)
                        statistics(false)
                        return
                    }
                }
                shareCallBack.onTelegramShareCallback()
                statisticsShareType = CHANNEL_TELEGRAM
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.title.isNullOrEmpty()) {
                    shareBean.url="${shareBean.url}\n${shareBean.title}"
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, platform, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.TELEGRAM)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.TELEGRAM)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.TELEGRAM)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.TELEGRAM)
                    }
                })
            }
            // The statistics name is set before the availability check, so a failure event carries
            // "Instgram" rather than the "" from getChannel.
            R.string.share_instegram -> {
                statisticsShareType = "Instgram"
                if (!AppUtils.isAvilible("com.instagram.android", mContext)) {
                    shareCallBack.onError(ShareCallBack.INSTGRAM)
                    ToastUtil.showToast(R.string.share_instgram_check)
                    statistics(false)
                    return
                }
                shareCallBack.onInstgramShareCallback()
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.INSTAGRAM, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.INSTGRAM)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.INSTGRAM)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.INSTGRAM)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.INSTGRAM)
                    }
                })
            }
            // getChannel gives "" for Line, so the key is set here before the check to name the
            // channel in a failure event too.
            R.string.share_line -> {
                statisticsShareType = CHANNEL_LINE
                if (!AppUtils.isAvilible("jp.naver.line.android", mContext)) {
                    shareCallBack.onError(ShareCallBack.LINE)
                    ToastUtil.showToast(R.string.share_line_check)
                    statistics(false)
                    return
                }
                shareCallBack.onLineShareCallback()
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.LINE, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.LINE)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.LINE)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.LINE)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.LINE)
                    }
                })
            }
            // Copy link sends no statistics event, and copies linkToPast rather than the tagged
            // URL.
            R.string.share_copy_link -> {
                shareCallBack.onCopyLinkCallback()
                shareCallBack.onSuc(ShareCallBack.COPYLINK)
                statisticsShareType = "copytheline"
                // Posting to the main looper keeps the clipboard write and toast on the main
                // thread, even when handlerShare was reached from a callback.
                Handler(Looper.getMainLooper()).post {
                    val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("label", linkToPast)
                    cmb.setPrimaryClip(clipData)
                    ToastUtil.showToast(R.string.share_copy_success)
                }
            }
            // Picture sharing only tells the caller through onSuc and onPicShareCallback; no image
            // is shared and no statistics event is sent here.
            R.string.share_pic -> {
                shareCallBack.apply {
                    onSuc(ShareCallBack.PICSHARE)
                    statisticsShareType = "generateimage"
                    onPicShareCallback()
                }
            }
            // No app check is made; the system chooser is used, with onSuc reported before it
            // opens.
            R.string.share_more -> {
                shareCallBack.onSuc(ShareCallBack.MORE)
                shareCallBack.onMoreCallback()
                statisticsShareType = CHANNEL_MORE
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                // The local shareBean shadows the property. The system share gets its title, plus
                // content made of title and tagged url joined by a newline.
                val shareBean = com.chaos.lib_common.bean.ShareBean().apply {
                    this.title = this@SharePopView.shareBean.title
                    this.content = this@SharePopView.shareBean.title+"\n"+this@SharePopView.shareBean.url
                }
                callSystemShare(shareBean, mContext)
            }
            // Same flow as Facebook: onSuc is reported before launch and again on ShareHelper
            // success.
            R.string.share_wx -> {
                if (!AppUtils.isAvilible("com.tencent.mm", mContext)) {
                    shareCallBack.onError(ShareCallBack.WX)
                    ToastUtil.showToast(R.string.share_wx_check)
                    statistics(false)
                    return
                }
                shareCallBack.onSuc(ShareCallBack.WX)
                shareCallBack.onWxShareCallback()
                statisticsShareType = CHANNEL_WECHAT
                if(!shareBean.facebookWebpageUrl.isNullOrEmpty()) {
                    shareBean.facebookWebpageUrl = addUrlParameStr(shareBean.facebookWebpageUrl, "shareChannel=$statisticsShareType")
                }
                if(!shareBean.url.isNullOrEmpty()) {
                    shareBean.url = addUrlParameStr(shareBean.url, "shareChannel=$statisticsShareType")
                }
                statistics(true)
                ShareHelper().shareUrl(mContext, ShareHelper.Platform.WEIXIN, shareBean, object : ShareHelper.CallBack {
                    override fun onSuc() {
                        shareCallBack.onSuc(ShareCallBack.WX)
                    }

                    override fun onCancel() {
                        shareCallBack.onCancel(ShareCallBack.WX)
                    }

                    override fun onError(p0: String?) {
                        shareCallBack.onError(ShareCallBack.WX)
                    }

                    override fun onStart() {
                        shareCallBack.onStart(ShareCallBack.WX)
                    }
                })
            }
        }

        if(!(statisticsExt.isNullOrEmpty() || statisticsShareType.isEmpty())){
        }
    }

    fun addUrlParameStr(originUrl: String, parameStr: String): String {
        try {
            // A remote config switch turns tagging off; any value other than "on" returns the URL
            // unchanged.
            if(FirebaseHelper.getInstance().getValue("ShareViewAddParamsSwitch").asString() != "on"){
                 return originUrl
            }
            Log.d("addUrlParameStr", "start-----$originUrl-------$parameStr")
            var cmdUri = Uri.parse(originUrl)
            try {
                // The config value is read as a JSON list of strings. Each non-empty string is
                // removed from a copy of the URL used only for parsing, and the appended result is
                // still built from originUrl. Parse errors keep the unmodified Uri.
                val fixUriParamNamesStr = FirebaseHelper.getInstance().getValue("fix_uri_param_names_is_empty").asString()
                if(!TextUtils.isEmpty(fixUriParamNamesStr)){
                    val paramsNames = Gson().fromJson<List<String>>(fixUriParamNamesStr, object : TypeToken<List<String>>() {}.getType())
                    var urlStr = originUrl
                    for(pName in paramsNames){
                        if(pName.length > 0){
                            urlStr = urlStr.replace(pName,"")
                        }
                    }
                    cmdUri = Uri.parse(urlStr)
                }
            }catch (err: Exception){
                //ignore
            }
            if(cmdUri.scheme.isNullOrEmpty() || cmdUri.host.isNullOrEmpty() || cmdUri.path.isNullOrEmpty()){
                Log.d("addUrlParameStr","start--scheme---isNullOrEmpty")
                return originUrl
            }
            val paramNames = cmdUri.getQueryParameterNames()
            if (paramNames.isEmpty()) {
                Log.d("addUrlParameStr","start--paramNames.isEmpty---$originUrl?$parameStr")
                return "$originUrl?$parameStr"
            } else {
                Log.d("addUrlParameStr","start--paramNames.isNotEmpty---$originUrl&$parameStr")
                return "$originUrl&$parameStr"
            }
        } catch (err: Exception) {
        }
        return originUrl

    }

    /**
     * Every hook has an empty default, so callers override only what they need. The per-channel
     * hooks fire just before that channel's share starts.
     */
    abstract class ShareCallBack {
        /**
         * 点击后出现回调
         */
        open fun onSuc(type: Int) {}

        /**
         * 点击分享等开始
         */
        open fun onStart(type: Int) {}

        /**
         * 点击分享等失败
         */
        open fun onError(type: Int) {}

        /**
         * 点击腾讯等取消
         */
        open fun onCancel(type: Int) {}

        /**
         * 点击关闭分享
         */
        open fun onClose() {}

        open fun onWxShareCallback() {}
        open fun onWxFriendsShareCallback() {}
        open fun onFBShareCallback() {}
        open fun onMessageShareCallback() {}
        open fun onTwitterShareCallback() {}
        open fun onTelegramShareCallback() {}
        open fun onInstgramShareCallback() {}
        open fun onLineShareCallback() {}
        open fun onCopyLinkCallback() {}
        open fun onMoreCallback() {}
        open fun onPicShareCallback() {}
        // 支持异步获取 thumbUrl
        open fun onGetShareContent(channel: String, callback: (content: ShareBean) -> Unit) {}

        /**
         * Type codes passed to onSuc, onStart, onError and onCancel to identify the channel.
         */
        companion object {
            val WX = 1
            val WX_FRIEND = 2
            val FB = 3
            val MESSENGER = 4
            val TWITTER = 5
            val TELEGRAM = 6
            val INSTGRAM = 7
            val LINE = 8
            val COPYLINK = 9
            val MORE = 10
            val PICSHARE = 11
        }
    }

    /**
     * Binds a ShareTypeBean to a TextView, with the label from resId and the icon drawn above the
     * text.
     */
    inner class ListAdapter(layoutResId: Int) :
        BaseQuickAdapter<ShareTypeBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ShareTypeBean) {
            with(helper) {
                with(item) {
                    val tvMine = getView<TextView>(R.id.item)
                    tvMine.setText(resId!!)
                    // An icon of 0 means no drawable; resId must be non-null or the binding
                    // throws.
                    val drawable = if (icon != 0) mContext.resources.getDrawable(icon!!) else null
                    tvMine.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                }
            }
        }
    }

    interface Converter<T> {
        fun adapterConvert(helper: BaseViewHolder, item: Any)
    }

    /**
     * Sends one "click_pv_socialShare" event only when traceContent is non-empty. shareResult is
     * "success" when an app was found and launched, and "fail" when the availability check failed.
     */
    private fun statistics(isSuccess: Boolean) {
        if((traceContent?.length?:0)>0){
            val markMap = LKDataManager.getStaticParams(
                "traceId", traceId
            )
            markMap["traceContent"] = traceContent
            // On the link path this is the tagged url; otherwise it is thumbUrl, including when
            // statisticsShareLinkOrPic is already empty.
            markMap["traceUrl"] = if (statisticsShareLinkOrPic == "link") shareBean.url else shareBean.thumbUrl
            markMap["channel"] = "link"
            markMap["channelStr"] = statisticsShareType
            markMap["shareResult"] = if (isSuccess) "success" else "fail"
            LKDataManager.traceEvent("other", "click_pv_socialShare", "", mCurrentPage, "", "0", markMap)
            // Cleared after each event; if a later event on the same instance runs before
            // loadPicOrShare sets the field again, the empty value sends it down the thumbUrl
            // branch.
            statisticsShareLinkOrPic = ""
        }
    }
}
