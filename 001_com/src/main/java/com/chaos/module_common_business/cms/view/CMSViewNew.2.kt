package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.WMStoreFilterView
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONObject

/**
 * CMS page view: inflates the CMS layout, finds its views, wires up scroll,
 * offset and click listeners, and exposes the card adapter.
 */
class CMSViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CMSViewBase(context, attrs) {

    /**
     * Only type "12" tags items; any other type or a null list leaves the data untouched.
     */
    companion object {
        // Tags every discover item with the page template type when it is "12"
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Example: type "12" with three items sets pageTemplateType to "12" on all three; an
            // empty list changes nothing.
            if (type == "12" && data != null) {
                for (bean in data) {
                    bean.pageTemplateType = type
                }
            }
        }
    }

    private val tag: String = javaClass.simpleName

    var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    private val mCustomizeCardViewList = mutableListOf<CustomizeCardView>()

    private var mListLayout: View? = null

    private var cl_second_title: ConstraintLayout? = null
    private var ty_title_list: RecyclerView? = null
    private var wm_store_filter_view: WMStoreFilterView? = null


    //视图主体
    private var cms_recyclerView: RecyclerView? = null
    //磁贴
    private var vp_discover_list: RecyclerView? = null

    private var ns_discover_list: ConstraintLayout? = null

    private var cms_ns_collapsed: NestedScrollView? = null
    private var loading_layout: ConstraintLayout? = null
    private var loading_fail_tv: TextView? = null

    private var cms_recyclerView_collapsed: RecyclerView? = null

    private var mTopLayout: FrameLayout? = null

    private var out_layout_contain_top: FrameLayout? = null
    private var out_layout_contain_down: FrameLayout? = null
    private var out_layout_contain_bottom: FrameLayout? = null
    private var out_layout_contain_bottom_down: FrameLayout? = null

    private var mParams: Map<String, String>? = null
    private var mTaskNo: String? = null
    private var app_bar_layout: AppBarLayout? = null


    private var mBgIgv: ImageView? = null
    private var mBgCl: CoordinatorLayout? = null


    override fun initView(context: Context) {
        // Guard makes initView idempotent; a second call would otherwise inflate and add another
        // layout and register listeners again.
        if (mListLayout != null) return
        // The remote config flag picks between the layout with outer containers and the plain one;
        // any value but "on" gives the plain layout, whose missing views leave those fields null.
        mListLayout = if (FirebaseHelper.getInstance().getValue("cms_out_layout_switch").asString() == "on") {
            // Inflated with a null parent, so the root's layout params from XML are dropped and
            // addView applies defaults.
            LayoutInflater.from(context).inflate(R.layout.cms_layout_with_outlayout, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.cms_layout, null)
        }
        addView(mListLayout)

        app_bar_layout = mListLayout?.findViewById(R.id.app_bar_layout)
        // Forwards every app bar offset change to the listener set on the base view, if any.
        app_bar_layout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mOnOffsetListener?.offset(appBarLayout, verticalOffset)
        })

        ty_title_list = mListLayout?.findViewById(R.id.ty_title_list)
        cl_second_title = mListLayout?.findViewById(R.id.cl_second_title)
        wm_store_filter_view = mListLayout?.findViewById(R.id.wm_store_filter_view)
        // The title strip scrolls horizontally; the other lists use the default vertical manager.
        val linearLayoutStr = LinearLayoutManager(context)
        linearLayoutStr.orientation = LinearLayoutManager.HORIZONTAL
        ty_title_list?.layoutManager = linearLayoutStr

        cms_ns_collapsed = mListLayout?.findViewById(R.id.cms_ns_collapsed)

        ns_discover_list = mListLayout?.findViewById(R.id.ns_discover_list)
        vp_discover_list = mListLayout?.findViewById(R.id.vp_discover_list)
        vp_discover_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only scroll state changes are reported, tagged so the listener can tell the
                // discover list from the main list.
                mOnScrollListener?.onScroll(newState, ONSCROLLTYPE_DISCOVER)
            }
        })



        loading_layout = mListLayout?.findViewById(R.id.loading_layout)
        loading_fail_tv = mListLayout?.findViewById(R.id.loading_fail_tv)




        mTopLayout = mListLayout?.findViewById(R.id.top_layout_fl)

        out_layout_contain_top = mListLayout?.findViewById(R.id.out_layout_contain_top)
        out_layout_contain_down = mListLayout?.findViewById(R.id.out_layout_contain_down)

        cms_recyclerView_collapsed = mListLayout?.findViewById(R.id.cms_recyclerView_collapsed)
        cms_recyclerView_collapsed?.layoutManager = LinearLayoutManager(context)



        out_layout_contain_bottom = mListLayout?.findViewById(R.id.out_layout_contain_bottom)
        out_layout_contain_bottom_down = mListLayout?.findViewById(R.id.out_layout_contain_bottom_down)

        cms_recyclerView = mListLayout?.findViewById(R.id.cms_recyclerView)
        cms_recyclerView?.layoutManager = LinearLayoutManager(context)
        cms_recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Main card list reports with the non-discover tag.
                mOnScrollListener?.onScroll(newState, ONSCROLLTYPE_NOT_DISCOVER)
            }
        })
        val activityName: String = context.javaClass.simpleName
        // mTaskNo and mParams are read here, during initView, so values assigned later are not
        // seen by the adapter.
        mCMSCardViewAdapter = CMSCardViewAdapter(activityName, mCustomizeCardViewList, mTaskNo, mParams).apply {
            // Waterfall cards are ignored by this adapter.
            mIgnoreWaterFall = true
        }
        mCMSCardViewAdapter?.bindToRecyclerView(cms_recyclerView)
        // The waterfall selection callback is set before the click callback; both are separate
        // setOnClick overloads, so neither replaces the other.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.WaterFallCategorySelectCallBack {
            override fun onSelect(type: String, queryParam: String?, hasCouponDialogShow: Boolean?) {
                onWaterFallSelect(type, queryParam, hasCouponDialogShow, "initView")
            }
        })

        mBgCl = mListLayout?.findViewById(R.id.cms_bg_cl)
        mBgIgv = mListLayout?.findViewById(R.id.cms_bg_igv)


        // Builds a click target, traces the click, then either delegates to the outer callback or
        // routes by default.
        mCMSCardViewAdapter?.setOnClick(object : CMSCardViewAdapter.OnClickCallBack {


            override fun onclick(positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?) {
                Log.d(tag, "setOnClick----$cardBean----$nodeBean")

                val mTargetName = nodeBean?.nodeName ?: ""
                val mNodePublishNo = nodeBean?.nodePublishNo ?: ""
                val nodeContent = nodeBean?.nodeContent
                // JSONObject throws on malformed text; this is outside any try, so bad nodeContent
                // aborts the whole click handler.
                val nodeContentJSONObj: JSONObject? = if (!nodeContent.isNullOrEmpty()) {
                    JSONObject(nodeContent)
                } else {
                    null
                }


                var target = if (nodeBean != null) {
                    // optString returns the fallback "" when "link" is missing, so target stays ""
                    // rather than null for a node without a link.
                    val link = nodeContentJSONObj?.optString("link", "")
                    if (link.isNullOrEmpty()) "" else link
                } else {
                    ""
                }
                if (nodeBean != null) {
                    if (nodeContentJSONObj != null) {
                        // A non-empty iconLink replaces the node link, so a node with both reports
                        // iconLink as the traced route.
                        if (nodeContentJSONObj.has("iconLink")) {
                            val iconLink = nodeContentJSONObj.optString("iconLink", "")
                            try {
                                if (iconLink.isNotEmpty()) {
                                    target = iconLink
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }


                val cardContent = cardBean.cardContent
                // Same as nodeContent: malformed cardContent throws here before any routing or
                // tracing happens.
                val cardContentJSONObj: JSONObject? = if (cardContent != null) {
                    if (cardContent.isNotEmpty()) {
                        JSONObject(cardContent)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (isSubTitle == true) {
                    val subTitleLink = cardContentJSONObj?.optString("subTitleLink", "")
                    try {
                        if (subTitleLink != null) {
                            if (subTitleLink.isNotEmpty()) {
                                // The subtitle link only fills an empty target, so a node link or
                                // iconLink always wins over it.
                                if (target.isEmpty()) {
                                    target = subTitleLink
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val titleLink = cardContentJSONObj?.optString("titleLink", "")
                // target priority: iconLink, then link, then subTitleLink (only for a subtitle
                // click), then titleLink; a later source is used only while target is still empty.
                try {
                    if (titleLink != null) {
                        if (titleLink.isNotEmpty()) {
                            if (target.isEmpty()) {
                                target = titleLink
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // Tracing is wrapped so any failure, including params being null at the non-null
                // assertion, is swallowed and never stops the click from being handled.
                try {
                    val params =
                        LKDataManager.getStaticParams(
                            "route",
                            target
                        )
                    if (mNodePublishNo.isNotEmpty()) {
                        // nodePublishNo is added only when present, so the traced params never
                        // carry an empty value for it.
                        params!!.put("nodePublishNo", mNodePublishNo)
                    }
                    LKDataManager.traceEvent(
                        "click",
                        "@click",
                        mTargetName,
                        mPageName,
                        "${cardBean.cardName}@${positionCard}",
                        "${mTargetName}@${positionNode}",
                        params
                    )
                } catch (e: Exception) {
                }


                // When an outer click callback is set, it takes over navigation: the default
                // RouteUtil routing below never runs, and only the two named nodes are routed here
                // after the callback returns.
                if (mOnClickCallBack != null) {
                    mOnClickCallBack?.onclick(
                        positionCard,
                        cardBean,
                        positionNode,
                        nodeBean,
                        isSubTitle
                    )

                    // Compared by name: "searchEveryThing" opens search with the current city and
                    // coordinates, "routeCitySelect" notifies the city callback before opening
                    // city selection.
                    if (nodeBean != null && nodeBean.nodeName != null && nodeBean.nodeName == "searchEveryThing") {
                        val postcard = ARouter.getInstance().build("/sp/search")
                            .withString("cityCode", mCityCode)
                            .withString("selectted_lati", mLat)
                            .withString("selectted_longt", mLon)
                        RouterUtil.navigateTo(postcard)
                    } else if (nodeBean != null && nodeBean.nodeName != null && nodeBean.nodeName == "routeCitySelect") {
                        mGetCityNameCallBack?.setSelect()
                        val postcard = ARouter.getInstance().build("/home/search/city")
                            .withString("currentCity", mCityCode)
                            .withString("onlyCity", "1")
                        RouterUtil.navigateTo(postcard)
                    }
                    return
                }


                // Default routing uses the raw link, subTitleLink or titleLink for the clicked
                // element, not the merged target, so iconLink is never routed here.
                if (nodeBean != null) {
                    //使用默认操作路由跳转:点击图片或标题
                    val urlHaveReplace = nodeContentJSONObj?.optString("link", "")
                    if (!urlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(urlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (isSubTitle == true) {
                    //使用默认操作路由跳转:点击子标题
                    val subTitleUrlHaveReplace = cardContentJSONObj?.optString("subTitleLink", "")
                    if (!subTitleUrlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(subTitleUrlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    //使用默认操作路由跳转:点击主标题
                    val titleUrlHaveReplace = cardContentJSONObj?.optString("titleLink", "")
                    if (!titleUrlHaveReplace.isNullOrEmpty()) {
                        try {
                            RouteUtil.getValidRoute(titleUrlHaveReplace)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        })

    }

}
