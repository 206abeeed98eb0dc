/*
 * Wraps a CMS content view in a pull-to-refresh and load-more container, and links it to a
 * draggable floating layer, a background, a login banner and a top bar. initView inflates one of
 * two layouts, chosen by a remote switch, and then registers callbacks on the inner CMSViewBase.
 * Plugin lists drive the float window, the login banner and the top-bar state, and background
 * callbacks paint the container. Refresh and load-more results go to the caller's callbacks and
 * close the SmartRefreshLayout header or footer. Pull gestures flow the other way, into refresh or
 * loadMore on the CMS view. mLoginPluginContent is shared between plugin loading and
 * checkVisibleLoginPlugs, which decides whether the banner is visible.
 */
package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.widget.DragFrameLayout
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.model.CMSPluginsBean
import com.chaos.rpc.LoginLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.json.JSONException

import top.maxim.im.common.utils.ScreenUtils

/**
 * Each of the three constructors calls initView. Because initView returns early once mListLayout
 * exists, the view tree is built at most once per instance.
 */
class CMSPluginView : FrameLayout {
    private var mCMSView: CMSViewBase? = null
    private var mListLayout: View? = null
    private var mLayoutFloating: DragFrameLayout? = null
    /**
     * Receives the success flag each time the inner view reports a refresh result. It can be
     * assigned directly or through setRefreshCallBack.
     */
    var mOnRefreshCallBack: CMSViewBase.OnRefreshCallBack? = null
    private var mOnRefreshCallBackS: OnRefreshCallBack? = null
    private var mTestFloatView: Boolean = false
    private var mBgIgv: ImageView? = null
    private var mTopIgv: ImageView? = null
    private var mTopBgIgv: ImageView? = null
    /**
     * Refresh container from the inflated layout. Load more starts disabled and is switched on
     * only when the CMS view reports it through loadMoreEnable.
     */
    var refreshingCms: SmartRefreshLayout? = null

    /**
     * Cleared at the start of every plugin load and filled from a
     * CMSPluginIdentifyNewUserMarketingView plugin. While it is empty, checkVisibleLoginPlugs
     * hides the login banner.
     */
    var mLoginPluginContent: String = ""
    /**
     * Set by the callback given to initPluginFloatWindow. It is passed back into every later
     * initPluginFloatWindow call, so it persists across plugin loads.
     */
    private var closePluginContent: String = ""

    private var mBgCl: ConstraintLayout? = null
    var mOnLoadMoreCallBack: OnLoadMoreCallBack? = null
    var mOnLoadTopBarCallBack: OnLoadTopBarCallBack? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Forwards show to the location permission layout only when SdkUtil.shouldNotShowLocation
     * returns true; otherwise the call does nothing.
     */
    fun showLocationPermissions(show: Boolean) {
        if (!SdkUtil.shouldNotShowLocation(context))
            return
        PermissionUtils.locationPermissionLayout(show)
    }

    private fun initView(context: Context) {
        if (mListLayout != null)
            return

        // Any value other than exactly "on" selects cms_plugin_layout; "on" selects
        // cms_plugin_layout_v2. Both layouts must contain the ids looked up below.
        val on =
            FirebaseHelper.getInstance().getValue("cms_new_switch").asString() == "on"
        mListLayout = if (!on) {
            // With a null parent, the root's XML layout attributes are not applied, so addView
            // below gives it FrameLayout default params.
            LayoutInflater.from(context).inflate(R.layout.cms_plugin_layout, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.cms_plugin_layout_v2, null)
        }
        // May be null if the chosen layout lacks cms_v, in which case every mCMSView call below is
        // skipped.
        mCMSView = mListLayout?.findViewById(R.id.cms_v)

        // Deferred with post so that children declared inside this view in XML are already
        // attached. The scan also sees mListLayout, which counts only if its root carries one of
        // the tags.
        post {
            if (FirebaseHelper.getInstance().getValue("cms_out_layout_switch").asString() == "on") {
                val childCount = childCount
                var outLayout: View? = null
                var scroll = true
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                    if (childAt.tag != null) {
                        // Any child with a non-null tag must have a String tag for this cast. When
                        // several children match, the last one wins, and the bottom tag also turns
                        // scrolling off.
                        when (val tag = childAt.tag as String) {
                            "cmsOutLayout" -> {
                                outLayout = childAt
                            }
                            "cmsOutLayoutBottom" -> {
                                outLayout = childAt
                                scroll = false
                            }
                        }
                    }
                }
                // With no tagged child, nothing is handed over. Otherwise the CMS view receives
                // the child, and its callback removes that child from this container.
                if (outLayout != null) {
                    mCMSView?.initOutLayout(outLayout, scroll) {
                        removeView(outLayout)
                    }
                }
            }
        }
        addView(mListLayout)
        refreshingCms = mListLayout?.findViewById(R.id.refreshLayout_cms)
        // Load more stays off until the CMS view reports that it can page, so a fresh view never
        // triggers loadMore.
        refreshingCms?.setEnableFooterTranslationContent(false)
        refreshingCms?.setEnableLoadMore(false)
        refreshingCms?.setEnableAutoLoadMore(false)
        mLayoutFloating = mListLayout?.findViewById(R.id.layout_floating)


        // layout_floating
        if (mTestFloatView) {
            val floatingIgv = mLayoutFloating?.findViewById<ImageView>(R.id.igv_floating)
            val layoutParams = floatingIgv?.layoutParams as LinearLayout.LayoutParams
            layoutParams.apply {
                width = ScreenUtils.dp2px(100f)
                height = ScreenUtils.dp2px(100f)
            }
            floatingIgv!!.layoutParams = layoutParams
            mLayoutFloating?.findViewById<ImageView>(R.id.igv_close)?.apply {
                visibility = VISIBLE
            }
            GlideAdvancedHelper.getInstance(context, floatingIgv)
                .setUrl("https://img.example/files/app/floating_test.png")
                .loadImage()
        }


        // For the discover and non-discover scroll types, newState 0 shows the floating layer and
        // any other state hides it.
        mCMSView?.setMOnScrollListener(object : CMSViewBase.OnScrollListener {
            override fun onScroll(newState: Int, type: Int) {
                if (type == mCMSView?.ONSCROLLTYPE_NOT_DISCOVER || type == mCMSView?.ONSCROLLTYPE_DISCOVER) {
                    if (newState == 0) {
                        mLayoutFloating?.show()
                    } else {
                        mLayoutFloating?.hide()
                    }
                } else if (type == mCMSView?.ONSCROLLTYPE_TOP_LAYOUT) {

                }

            }
        })
        mTopIgv = mListLayout?.findViewById(R.id.top_igv)
        mBgCl = mListLayout?.findViewById(R.id.cms_bg_cl)
        mBgIgv = mListLayout?.findViewById(R.id.cms_bg_igv)
        mTopBgIgv = mListLayout?.findViewById(R.id.top_bg_igv)
        // Each plugin list arrives here whole, and the flags below record which kinds it
        // contained.
        mCMSView?.setMPluginCallBack(object : CMSViewBase.PluginCallBack {
            @Throws(JSONException::class)
            override fun loadPluginView(plugins: List<CMSPluginsBean>?) {
                // Reset before the loop, so a list without a login plugin clears content left over
                // from the previous list.
                mLoginPluginContent = ""
                if (!plugins.isNullOrEmpty()) {
                    var isShowFloatWindow = false
                    var isShowTopBar = false
                    // component3 is the plugin identifier and component4 its content. component2
                    // is passed through to CMSUtil unchanged, and a plugin with a null identifier
                    // is skipped.
                    plugins.forEach {
                        val pluginContent = it.component4()
                        it.component3()?.run {
                            when (this) {
                                "CMSPluginIdentifyFloatWindow" -> {
                                    if (pluginContent != null) {
                                        // The float window counts as shown only when the content,
                                        // mListLayout and mCMSView are all non-null.
                                        mListLayout?.let { listLayout ->
                                            mCMSView?.let { cmsView ->
                                                CMSUtil.initPluginFloatWindow(
                                                    listLayout,
                                                    pluginContent,
                                                    it.component2(),
                                                    cmsView,
                                                    closePluginContent
                                                ) {
                                                    closePluginContent = pluginContent
                                                }
                                                isShowFloatWindow = true
                                            }
                                        }
                                    }
                                }
                                "CMSPluginIdentifyNewUserMarketingView" -> {
                                    if (pluginContent != null) {
                                        mLoginPluginContent = pluginContent
                                        mListLayout?.let { listLayout ->
                                            mCMSView?.let { cmsView ->
                                                CMSUtil.initPluginLoginBanner(
                                                    listLayout,
                                                    pluginContent,
                                                    it.component2(),
                                                    cmsView
                                                )
                                            }
                                        }
                                    }
                                }
                                "CMSPluginIdentifyNavigationBar" -> {
                                    // Enabled as soon as a navigation bar plugin is seen, once per
                                    // such plugin. If none is found, the check after the loop
                                    // disables the top bar instead.
                                    mOnLoadTopBarCallBack?.loadTopBarEnable(true)
                                    isShowTopBar = true
                                }
                            }
                        }
                    }
                    if (FirebaseHelper.getInstance()
                            .getValue("PluginFloatWindowFixNotGone").asString() == "on"
                    ) {
                        // 没有悬浮窗插件时隐藏悬浮窗
                        if (!isShowFloatWindow) {
                            val findViewById =
                                mListLayout?.findViewById<DragFrameLayout>(R.id.layout_floating)
                            findViewById?.visibility = View.GONE
                        }
                    }
                    // Runs after the loop so that the banner check sees the final
                    // mLoginPluginContent for this list.
                    if (FirebaseHelper.getInstance()
                            .getValue("cms_login_plugin_visible_fix").asString() == "on"
                    ) {
                        checkVisibleLoginPlugs()
                    }
                    if (!isShowTopBar) {
                        mOnLoadTopBarCallBack?.loadTopBarEnable(false)
                    }
                } else {
                    // An empty or null plugin list always turns the top bar off. The float window
                    // is hidden here under the same switch as above.
                    mOnLoadTopBarCallBack?.loadTopBarEnable(false)
                    if (FirebaseHelper.getInstance()
                            .getValue("PluginFloatWindowFixNotGone").asString() == "on"
                    ) {
                        mListLayout?.findViewById<DragFrameLayout>(R.id.layout_floating)?.visibility =
                            View.GONE
                    }
                    if (FirebaseHelper.getInstance()
                            .getValue("cms_login_plugin_visible_fix").asString() == "on"
                    ) {
                        checkVisibleLoginPlugs()
                    }
                }
            }

            override fun setBackground(colorStr: String) {
            }
        })

        mCMSView?.setMBgCallBack(object : CMSViewBase.BgCallBack {
            override fun setBackground(colorStr: String?) {
                // Colour strings are converted by AppUtils.parseColor and applied to the
                // background container.
                mBgCl?.setBackgroundColor(AppUtils.parseColor(colorStr))
            }

            override fun setBackgroundPic(url: String?) {
                // Loads the image at url into mBgIgv.
                GlideAdvancedHelper.getInstance(context, mBgIgv)
                    .setUrl(url)
                    .loadImage()
            }
        })
        // On every result, success or not, the floating layer reappears 500 ms later, the caller
        // is told, and the header closes.
        mCMSView?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(success: Boolean) {
                mLayoutFloating?.apply {
                    postDelayed({
                        mLayoutFloating?.show()
                    }, 500)
                }
                mOnRefreshCallBack?.onResult(success)
                refreshingCms?.finishRefresh()
            }
        })
        mCMSView?.setOnLoadMoreCallBack(object : CMSViewBase.OnLoadMoreCallBack {
            override fun loadMoreEnable(enable: Boolean) {
                // The caller is told first. On enable, both manual and automatic load more turn
                // on.
                mOnLoadMoreCallBack?.loadMoreEnable(enable)

                if (enable) {
                    refreshingCms?.setEnableLoadMore(true)
                    refreshingCms?.setEnableAutoLoadMore(true)

                    // Under this switch, the no-more-data state left by a previous finishLoadMore
                    // is cleared, so the footer can page again.
                    if (FirebaseHelper.getInstance()
                            .getValue("discover_load_more_fix").asString() == "on"
                    ) {
                        refreshingCms?.resetNoMoreData()
                    }
                }
            }

            override fun onLoadMoreResult(success: Boolean) {
                mOnLoadMoreCallBack?.onLoadMoreResult(success)
                // Finishes with no delay. noMoreData is true whenever mLoadMoreEnable is not true,
                // including when mCMSView is null. For example, success with mLoadMoreEnable false
                // ends the footer in the no-more-data state.
                refreshingCms?.finishLoadMore(
                    0,
                    success,
                    mCMSView?.mLoadMoreEnable != true
                )
            }
        })
        refreshingCms?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Paging is driven by the CMS view, whose result returns through onLoadMoreResult
                // above.
                mCMSView?.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Load more is switched off for the duration of the refresh and comes back only
                // through a later loadMoreEnable(true).
                mLayoutFloating?.hide()
                refreshingCms?.setEnableLoadMore(false)
                refreshingCms?.setEnableAutoLoadMore(false)
                // A refresh only happens when page label, latitude, longitude and paper name are
                // all non-null. Otherwise nothing is requested and the header is finished here.
                // The city code may be null.
                var requested = false
                mCMSView?.let { cmsViewBase ->
                    cmsViewBase.mPageLabel?.let { pageLabel ->
                        cmsViewBase.mLat?.let { lat ->
                            cmsViewBase.mLon?.let { lon ->
                                cmsViewBase.mRefreshPaperName?.let { refreshPaperName ->
                                    requested = true
                                    // mCityCode is passed as read, even when null. The result
                                    // returns through the refresh callback set above, which closes
                                    // the header.
                                    mCMSView?.refresh(pageLabel,mCMSView?.mCityCode, lat, lon, refreshPaperName)
                                }
                            }
                        }
                    }
                }
                if (!requested) {
                    mLayoutFloating?.show()
                    refreshingCms?.finishRefresh()
                }
            }
        })
    }

    private val mRunnableShowFloat = Runnable {
        mLayoutFloating?.show()
    }

    /**
     * The banner is hidden when no login plugin content exists or the user is logged in. If the
     * layout lacks cl_all_login_banner, the method returns without change.
     */
    private fun checkVisibleLoginPlugs() {
        val viewById =
            mListLayout?.findViewById<ConstraintLayout>(R.id.cl_all_login_banner) ?: return
        if (mLoginPluginContent.isEmpty() || LoginLoader.getInstance().isLogin) {
            viewById.visibility = View.GONE
        } else {
            // Under the switch, the banner is also hidden when txt_content has no text. Any
            // exception raised by this check is swallowed, and the banner is then shown.
            try {
                if (FirebaseHelper.getInstance()
                        .getValue("cms_login_plugin_visible_fix").asString() == "on"
                ) {
                    val textView = viewById.findViewById<TextView>(R.id.txt_content)
                    if (textView.text.isNullOrEmpty()) {
                        viewById.visibility = View.GONE
                        return
                    }
                }
            } catch (e: Exception) {
            }
            viewById.visibility = View.VISIBLE
        }
    }

    private fun adapterTopView(topView: View) {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        } else {
            result = DensityUtil.dip2px(context, 25f)
        }
        topView.setPadding(0, result, 0, 0)
    }

    /**
     * Returns the same instance as getCMSView. Both are null if the inflated layout had no cms_v.
     */
    val cmsView: CMSViewBase?
        get() = mCMSView

    fun getCMSView(): CMSViewBase? {
        return mCMSView
    }

    /**
     * Replaces any earlier callback, because only one refresh listener is kept.
     */
    fun setRefreshCallBack(callBack: CMSViewBase.OnRefreshCallBack) {
        mOnRefreshCallBack = callBack
    }

    /**
     * 页面可见性变化时刷新登录插件的显示状态
     */
    fun pageVisible(visible: Boolean) {
        // Re-evaluates banner visibility against the current login state and stored plugin
        // content.
        checkVisibleLoginPlugs()
    }

    interface OnRefreshCallBack {
        fun onResult(success: Boolean)
    }

    /**
     * Receives load-more calls from the inner view before the refresh layout updates its footer.
     */
    interface OnLoadMoreCallBack {
        fun loadMoreEnable(enable: Boolean)

        fun onLoadMoreResult(success: Boolean)
    }

    interface OnLoadTopBarCallBack {
        /**
         * Called with true for each navigation bar plugin, and with false when a plugin list lacks
         * one or is empty or null.
         */
        fun loadTopBarEnable(enable: Boolean)
    }

}
