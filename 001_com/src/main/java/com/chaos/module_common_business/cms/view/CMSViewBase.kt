/*
 * An abstract FrameLayout base for CMS page views. Each constructor hands off to initView, where a
 * subclass builds its content, and the subclass implements refresh, loadCash, loadMore, setTaskNo
 * and setUrlParams to fetch and show data. Page label, city code, coordinates and load-more
 * coordinates sit in public fields that hosts and subclasses share, and loadMore takes the
 * load-more pair as its defaults. Hosts register the nested callback interfaces through the
 * setters, and the subclass reports back through whichever callback fields are non-null.
 */
package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSPluginsBean
import com.google.android.material.appbar.AppBarLayout
import org.json.JSONException

abstract class CMSViewBase : FrameLayout {

    companion object {
        const val POST_DATA_TAG = "dataSource"
        const val POST_DATA_WATER_FALL_TAG = "waterfallDataSource"
        const val POST_DATA_CATE_TAG = "categoryDataSource"
        const val CARD_ITEM_TYPE_WATER_FALL = "CMSCardIdentifyWaterfallDataSourceCard"
        /**
         * Holds the view currently attached to a window. It is set on attach and cleared on
         * detach, so with two views attached it points at whichever attached last, and it becomes
         * null when the view it points at detaches.
         */
        var mCMSViewBase: CMSViewBase? = null
    }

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
     * Runs inside the superclass constructor, so the subclass's own property initializers and init
     * blocks have not run yet when it executes. Fields declared in this base class are already
     * set, because their initializers run before the secondary constructor bodies.
     */
    abstract fun initView(context: Context)

    abstract fun initOutLayout(view: View, isUp: Boolean, addRun: Runnable)

    var mRefreshPaperName = ""
    /**
     * Overrides inherit these defaults and cannot redeclare them, so a call without cityCode or
     * pageSize passes an empty string and 0 to every subclass.
     */
    abstract fun refresh(
        pageLabel: String,
        cityCode: String? = "",
        lat: String,
        lon: String,
        pageName: String,
        pageSize: Int? = 0
    )

    var mPageName = ""

    abstract fun loadCash(pageLabel: String? = null)

    var mLoadMoreLat: String? = ""//页面加载lat
    var mLoadMoreLon: String? = ""//页面加载lon
    /**
     * The lat and lon defaults are read from mLoadMoreLat and mLoadMoreLon at each call, so a
     * caller that omits them gets whatever those fields hold at that moment, which is the empty
     * string until something assigns them.
     */
    abstract fun loadMore(
        pageSize: Int? = 0,
        lat: String? = mLoadMoreLat,
        lon: String? = mLoadMoreLon,
        queryParam : String? = null,
        mapMore:Map<String,Any>?= null)

    abstract fun setTaskNo(taskNo: String?)

    var mChannel: String? = ""
    var mPageLabel = ""
    var mCityCode: String? = ""
    var mCityCodeCheck: String? = ""
    var mLat: String? = ""
    var mLon: String? = ""
    var mLatCheck: String? = ""
    var mLonCheck: String? = ""

    abstract fun setUrlParams(params: MutableMap<String, String>?)

    var mLoadMoreEnable = false
    abstract fun dataIsEmpty(): Boolean
    abstract fun isRefreshing(): Boolean
    abstract fun updateListData()
    abstract fun scrollToTopForScreen()

    var mOnOffsetListener: OnOffsetListener? = null
    var mOnClickCallBack: CMSCardViewAdapter.OnClickCallBack? = null
    var mOnRefreshCallBack: OnRefreshCallBack? = null
    var mOnLoadMoreCallBack: OnLoadMoreCallBack? = null
    var mOnPageTemplateCallBack: OnPageTemplateCallBack? = null
    var mOnScrollListener: OnScrollListener? = null
    var mBgCallBack: BgCallBack? = null
    var mGetCityNameCallBack: GetCityNameCallBack? = null
    var mPluginCallBack: PluginCallBack? = null
    fun setClickCallback(onClickCallBack: CMSCardViewAdapter.OnClickCallBack) {
        mOnClickCallBack = onClickCallBack
    }

    /**
     * A Kotlin var already produces a JVM setter named setMChannel, so a function with that name
     * would clash with it. The JvmName exposes this one to Java as updateMChannel, and the four
     * setters below use the same rename.
     */
    @JvmName("updateMChannel")
    fun setMChannel(channel: String?) {
        mChannel = channel
    }

    @JvmName("updateMGetCityNameCallBack")
    fun setMGetCityNameCallBack(callBack: GetCityNameCallBack?) {
        mGetCityNameCallBack = callBack
    }

    @JvmName("updateMOnScrollListener")
    fun setMOnScrollListener(listener: OnScrollListener?) {
        mOnScrollListener = listener
    }

    @JvmName("updateMPluginCallBack")
    fun setMPluginCallBack(callBack: PluginCallBack?) {
        mPluginCallBack = callBack
    }

    @JvmName("updateMBgCallBack")
    fun setMBgCallBack(callBack: BgCallBack?) {
        mBgCallBack = callBack
    }

    fun setRefreshCallBack(callBack: OnRefreshCallBack) {
        mOnRefreshCallBack = callBack
    }

    fun setOnLoadMoreCallBack(callBack: OnLoadMoreCallBack) {
        mOnLoadMoreCallBack = callBack
    }

    fun setOnPageTemplate(callBack: OnPageTemplateCallBack) {
        mOnPageTemplateCallBack = callBack
    }

    /**加载打车数据*/
    open fun refreshRideInfo(order: String, distance: Long, time: Long) {
    }

    open fun checkTopView(plugins: MutableList<CMSPluginsBean>?) {
    }

    abstract fun openSelectCity(): Boolean

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mCMSViewBase = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mCMSViewBase === this) {
            mCMSViewBase = null
        }
    }

    interface OnRefreshCallBack {
        fun onResult(success: Boolean)
    }

    interface OnLoadMoreCallBack {
        fun loadMoreEnable(enable: Boolean)
        fun onLoadMoreResult(success: Boolean)
    }

    interface OnOffsetListener {
        fun offset(appBarLayout: AppBarLayout, verticalOffset: Int)
    }

    interface BgCallBack {
        fun setBackground(colorStr: String?)
        fun setBackgroundPic(url: String?)
    }

    interface PluginCallBack {
        fun setBackground(colorStr: String)
        /**
         * Declares JSONException in the JVM signature, so Java implementations may throw it and
         * Java callers must handle it.
         */
        @Throws(JSONException::class)
        fun loadPluginView(plugins: List<CMSPluginsBean>?)
    }

    interface GetCityNameCallBack {
        fun setSelect()
        fun getName(): String
    }

    interface OnPageTemplateCallBack {
        fun onResult(type: String)
    }

    /**
     * These are instance properties rather than companion constants, so reading them needs a
     * CMSViewBase instance and they are not compile-time constants.
     */
    val ONSCROLLTYPE_NOT_DISCOVER = 1
    val ONSCROLLTYPE_DISCOVER = 2
    val ONSCROLLTYPE_TOP_LAYOUT = 3

    interface OnScrollListener {
        fun onScroll(newState: Int, type: Int)
    }
}
