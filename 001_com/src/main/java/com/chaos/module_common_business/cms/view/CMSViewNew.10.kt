package com.chaos.module_common_business.cms.view

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSPluginsBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.net_utils.net.BaseResponse
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew : CMSViewBase {
    private val tag = javaClass.simpleName
    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null
    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null
    private var mResponse: BaseResponse<CMSBean>? = null
    private var mWaterFallCategorySelectType: String? = null
    private var mStoreLogoShowType: String? = null
    private var mPageNum: Int = 0

    private var mWaterFallCategorySelectTitle: String? = null
    private var mWaterFallCategorySelectPosition = 0
    private var txtLocationDetail: TextView? = null
    private var ty_title_list: RecyclerView? = null
    private var debug = false

    private fun initPluginBarView(v: View?, bean: CMSPluginsBean) {
        val bg_cl = v?.findViewById<ConstraintLayout>(R.id.bg_cl)
        val bg_igv = v?.findViewById<ImageView>(R.id.bg_igv)
        val igv_icon = v?.findViewById<ImageView>(R.id.igv_icon)
        val search_txt = v?.findViewById<TextView>(R.id.search_txt)

        val pluginName = bean.pluginName
        val pluginContent = bean.pluginContent
        // json stays null when pluginContent is null. Every opt* call below then yields null, and
        // the null checks and defaults handle that.
        var json: JSONObject? = null
        if (pluginContent != null) {
            // A malformed pluginContent string throws here, and nothing in this method catches it.
            json = JSONObject(pluginContent!!)
        }
        search_txt?.setOnClickListener { v ->
            try {
                // Tracking failures are swallowed so that they never block the navigation that
                // follows.
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_search", this.mPageName,
                        pluginName, "search", cmsParamsMap)
            } catch (e: Exception) {
            }

            // The collection source is set before navigating so the search page records where it
            // was opened from.
            BusinessGlobal.setStandardcollectionSource(this.mPageName + "." + pluginName + ".search")
            RouterUtil.navigateTo(ARouter.getInstance().build("/sp/search")
                    .withString("cityCode", this.mCityCode)
                    .withString("selectted_lati", this.mLat)
                    .withString("selectted_longt", this.mLon))
        }
        val txt_location = v?.findViewById<TextView>(R.id.txt_location)
        txt_location?.maxWidth = ScreenUtils.getScreenWidth(this.context)
        txt_location?.setOnClickListener { v ->
            try {
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_lbs", this.mPageName,
                        pluginName, "lbs", cmsParamsMap)
            } catch (e: Exception) {
            }

            // The callback is notified before the city picker opens. "onlyCity" = "1" is passed to
            // the picker.
            mGetCityNameCallBack?.setSelect()
            BusinessGlobal.setStandardcollectionSource(this.mPageName + "." + pluginName + ".rightButton")
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/search/city")
                    .withString("currentCity", this.mCityCode)
                    .withString("onlyCity", "1"))
        }
        if (v != null) {
            // The detail view is kept in a field so that it can be updated outside this method.
            txtLocationDetail = v.findViewById(R.id.txt_location_detail)
        }
        txtLocationDetail?.maxWidth = ScreenUtils.getScreenWidth(this.context)
        txtLocationDetail?.setOnClickListener { v ->
            try {
                val cmsParamsMap = LKDataManager.getStaticParams("pluginName", pluginName)
                LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_lbs", this.mPageName,
                        pluginName, "lbs", cmsParamsMap)
            } catch (e: Exception) {
            }

            mGetCityNameCallBack?.setSelect()
            // Unlike the txt_location click, this one does not set a collection source.
            RouterUtil.navigateTo(ARouter.getInstance().build("/home/search/city")
                    .withString("currentCity", this.mCityCode)
                    .withString("onlyCity", "1"))
        }
        if (txtLocationDetail != null) {
            // A missing callback leaves the detail text empty.
            txtLocationDetail!!.text = if (mGetCityNameCallBack == null) null else mGetCityNameCallBack?.name
        }
        // The red default applies only when the key is absent. With null json, parseColor receives
        // null.
        val backgroundColor = json?.optString("backgroundColor", "#FC2040")
        bg_cl?.setBackgroundColor(AppUtils.parseColor(backgroundColor))
        val backgroundImage = json?.optString("backgroundImage", "")
        // The background image is hidden first, so a stale image from an earlier bind disappears
        // when none is configured.
        bg_igv?.visibility = View.GONE
        if (!TextUtils.isEmpty(backgroundImage)) {
            bg_igv?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(this.context, bg_igv).setUrl(backgroundImage).loadImage()
        }
        val icon = json?.optString("icon", "")
        if (!TextUtils.isEmpty(icon)) {
            GlideAdvancedHelper.getInstance(this.context, igv_icon).setUrl(icon).loadImage()
        } else {
            // Without a configured icon, the bundled default drawable is shown.
            igv_icon?.setImageResource(R.drawable.quanera_index_icon)
        }
        val link = json?.optString("link", "")
        igv_icon?.setOnClickListener { v ->
            if (link != null && link.length > 0) {
                try {
                    val cmsParamsMap = LKDataManager.getStaticParams("route", link)
                    LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_icon", this.mPageName,
                            pluginName, "icon", cmsParamsMap)
                } catch (e: Exception) {
                }

                // The source path "<page>.<plugin>.icon" is attached to the link before routing.
                val link1 = LKDataManager.addSourceAndAssociatedId(link, this.mPageName + "." + pluginName + ".icon", "")
                RouteUtil.getValidRoute(link1!!)
            }
        }
        var enableSearch = json?.optBoolean("enableSearch", true)
        // A null result means there was no JSON at all, so search stays enabled by default.
        if (enableSearch == null) {
            enableSearch = true
        }

        search_txt?.visibility = View.VISIBLE
        search_txt?.visibility = if (enableSearch) View.VISIBLE else View.GONE
        var enableLocation = json?.optBoolean("enableLocation", true)
        // Location is treated the same way: it defaults to enabled when there is no JSON.
        if (enableLocation == null) {
            enableLocation = true
        }

        txt_location?.visibility = View.VISIBLE
        txtLocationDetail?.visibility = View.VISIBLE

        txt_location?.visibility = if (enableLocation) View.VISIBLE else View.GONE
        txtLocationDetail?.visibility = if (enableLocation) View.VISIBLE else View.GONE
        val igv_right_icon = v?.findViewById<ImageView>(R.id.igv_right_icon)
        val rightImage = json?.optString("rightImage", "")
        if (!TextUtils.isEmpty(rightImage)) {
            igv_right_icon?.visibility = View.VISIBLE
            GlideAdvancedHelper.getInstance(this.context, igv_right_icon).setUrl(rightImage).loadImage()
        } else {
            igv_right_icon?.visibility = View.GONE
        }
        val rightLink = json?.optString("rightImageLink", "")
        igv_right_icon?.setOnClickListener { v ->
            if (!rightLink.isNullOrEmpty()) {
                try {
                    val cmsParamsMap = LKDataManager.getStaticParams("route", rightLink)
                    LKDataManager.traceEvent("click", "@click", "click_navigationBarPlugin_rightButton", this.mPageName,
                            pluginName, "rightButton", cmsParamsMap)
                } catch (e: Exception) {
                }

                RouteUtil.getValidRoute(rightLink)
            }
        }
    }

    // 是否为配送UI
    private fun isDeliveryUI(tag: String): Boolean {
        // The argument is not read; only the response's template type decides the result.
        return mResponse?.data?.pageTemplateType == "12"
    }

    /**
     * 每日发现：发现主分类点击事件
     * @param view
     * @param position
     */
    private fun waterFallCategoryItemClick(view: View, position: Int) {
        // Returns early when the index is past the category list, which guards the list lookup in
        // the overload called below. If the category list itself is null, this check is skipped
        // and the overload skips its own lookup too.
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null
                && mResponse!!.data.dataDiscoverCategory.size <= position) {
            return
        }
        // The edge-aware scrolling only runs when this remote config value is exactly "on". Any
        // other value, or an empty one, uses the plain scroll.
        val fastYa = FirebaseHelper.getInstance().getValue("h5_pay_empty_fix").asString()
        if (TextUtils.equals(fastYa, "on")) {
            try {
                if (debug) {
                    Log.d(tag, "updateWaterFallCategoryUI---setOnItemClickListener---" +
                            view.left + "--" + view.right + "---" + (view.right - view.left) + "---"
                            + ScreenUtils.getScreenWidth(context) + "----" + view.x)
                }
                // A tab counts as near the right edge when its right side lies within half its own
                // width of the screen width. For example, a 200px tab on a 1080px screen triggers
                // when right >= 980.
                if (view.right >= ScreenUtils.getScreenWidth(context) - (view.right - view.left) / 2) {
                    //靠近右边缘时多滚动一位
                    if (mCMSCardViewTabListAdapter != null && mCMSCardViewTabListAdapter!!.data != null
                            && position + 1 <= mCMSCardViewTabListAdapter!!.data.size) {
                        // Scrolling one slot further brings the next tab into view. The bound uses
                        // <= size, so position + 1 may equal the item count.
                        ty_title_list?.smoothScrollToPosition(position + 1)
                    } else {
                        ty_title_list?.smoothScrollToPosition(position)
                    }
                } else {
                    ty_title_list?.smoothScrollToPosition(position)
                }
            } catch (e: Exception) {
                ty_title_list?.smoothScrollToPosition(position)
            }
        } else {
            ty_title_list?.smoothScrollToPosition(position)
        }
        waterFallCategoryItemClick(position)
    }

    /**
     * 每日发现：发现主分类点击事件
     * @param position
     */
    private fun waterFallCategoryItemClick(position: Int) {
        mCMSCardViewTabListAdapter?.selectPos = position
        //这里必须赋个值，更新一下原来的
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null) {
            val response = mResponse
            for (it in response!!.data.dataDiscoverCategory) {
                if (it.associatedValue == mWaterFallCategorySelectType) {
                    it.pageNum = mPageNum
                }
            }
        }
        if (mResponse != null && mResponse!!.data != null && mResponse!!.data.dataDiscoverCategory != null) {
            val discoverCategoryBean = mResponse!!.data.dataDiscoverCategory[position]
            if (discoverCategoryBean != null) {
                val associatedValue = discoverCategoryBean.associatedValue
                // Reselecting the current category, or one with a null associatedValue, changes
                // nothing and does not trigger a reload.
                if (associatedValue != null && associatedValue != mWaterFallCategorySelectType) {
                    // Delivery pages (template type "12") take the title from the category's
                    // dataJson. Other pages take it from the plain title field.
                    if (isDeliveryUI("updateWaterFallCategoryUI-mWaterFallCategorySelectTitle-setOnItemClickListener")) {
                        mWaterFallCategorySelectTitle = FuncUtils.getLanguageNameUp(context, DiscoverCategoryBean.dataJsonToName(discoverCategoryBean.dataJson, "updateWaterFallCategoryUI-mWaterFallCategorySelectTitle-setOnItemClickListener"))
                    } else {
                        mWaterFallCategorySelectTitle = FuncUtils.getLanguageName(context, discoverCategoryBean.title)
                    }

                    mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = mWaterFallCategorySelectTitle
                    // The selected type is updated only after the save loop above has run, so that
                    // loop still matched the previous type.
                    mWaterFallCategorySelectType = associatedValue
                    mWaterFallCategorySelectPosition = position
                    // A null storeLogoShowType keeps the previous value instead of clearing it.
                    discoverCategoryBean.storeLogoShowType?.let {
                        mStoreLogoShowType = discoverCategoryBean.storeLogoShowType
                    }
                    onWaterFallSelect(mWaterFallCategorySelectType, discoverCategoryBean.queryParam, discoverCategoryBean.sortFilter, "waterFallCategoryItemClick")
                }
            }
        }
    }

    companion object {

        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Stamps template type "12" onto every item so each item carries the delivery flag.
            // Any other type, or a null list, leaves the items untouched.
            if (type == "12" && data != null) {
                for (item in data) {
                    item.pageTemplateType = type
                }
            }
        }
    }

}
