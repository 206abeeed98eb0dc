package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.UUID

@NBSInstrumented
public class CMSViewNew constructor(
    context: Context,
    attributes: AttributeSet?,
    defaultStyle: Int
) : CMSViewBase(context, attributes, defaultStyle) {
    private var vp_discover_list: RecyclerView? = null

    private var ty_title_list: RecyclerView? = null

    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null

    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null

    private var out_layout_contain_top: FrameLayout? = null

    private var out_layout_contain_down: FrameLayout? = null

    private var out_layout_contain_bottom: FrameLayout? = null

    private var out_layout_contain_bottom_down: FrameLayout? = null

    private var mLayoutOutView: View? = null

    private var openWaterFallList: Boolean? = null

    private var mAddOutLayoutRunnable: Runnable? = null

    private var mCurrentLayoutOutViewIsFallList: Boolean = false


    private var mResponse: BaseResponse<CMSBean>? = null

    private var mWaterFallCategorySelectTitle: String? = null

    private var mOnlyTestShowSecondTitle: Boolean = false

    private var mSecondTitleParam: Map<String, Any>? = null

    private var mWaterFallCategoryType: String? = null

    private var mStoreLogoShowType: String? = "0"

    private var mPageNum: Int = 0

    companion object {
        // Delivery pages ("12") tag every discover item with the page template type
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Only type "12" changes anything; a null list or any other type leaves the items as
            // they are.
            if (type == "12" && data != null) {
                for (bean in data) {
                    bean.pageTemplateType = type
                }
            }
        }
    }

    /**
     * The shared out-view is detached from all four containers before being added to one, since a
     * View can have only one parent; calling this again just moves it.
     */
    private fun addLayoutOutViewV2(isUp: Boolean, isFallList: Boolean) {
        if (mLayoutOutView == null) {
            return
        }
        mCurrentLayoutOutViewIsFallList = isFallList
        // Runs first, before any container changes, so the view is ready before it is placed.
        if (mAddOutLayoutRunnable != null) {
            mAddOutLayoutRunnable?.run()
        }

        out_layout_contain_top?.removeAllViews()

        out_layout_contain_down?.removeAllViews()

        out_layout_contain_bottom?.removeAllViews()

        out_layout_contain_bottom_down?.removeAllViews()
        // isUp shows the top/bottom pair and hides the down pair, or the reverse; isFallList then
        // picks the first container of the visible pair, otherwise the second.
        if (isUp) {
            out_layout_contain_top?.visibility = View.VISIBLE

            out_layout_contain_bottom?.visibility = View.VISIBLE

            out_layout_contain_down?.visibility = View.GONE

            out_layout_contain_bottom_down?.visibility = View.GONE
            if (isFallList) {
                out_layout_contain_top?.addView(mLayoutOutView)
            } else {
                out_layout_contain_bottom?.addView(mLayoutOutView)
            }
        } else {
            out_layout_contain_top?.visibility = View.GONE

            out_layout_contain_bottom?.visibility = View.GONE

            out_layout_contain_down?.visibility = View.VISIBLE

            out_layout_contain_bottom_down?.visibility = View.VISIBLE
            if (isFallList) {
                out_layout_contain_down?.addView(mLayoutOutView)
            } else {
                out_layout_contain_bottom_down?.addView(mLayoutOutView)
            }
        }
    }


    private fun onWaterFallSelect(
        type: String,
        queryParam: String? = null,
        b: Boolean? = null,
        tag: String
    ) {
        // Picking the category already selected does nothing, so repeat taps never reload or
        // scroll.
        if (type == mWaterFallCategoryType) {
            return
        }
        mWaterFallCategoryType = type
        val showTv = (b == true) || mOnlyTestShowSecondTitle
        showSecondTitle(showTv)
        // Categories that already hold items are shown from memory and restore their saved page
        // number; a network load happens only when none match or the match has no items.
        mResponse?.data?.let { cmsBean ->
            cmsBean.dataDiscoverCategory?.let { dataDisc ->
                for (bean in dataDisc) {
                    if (bean.associatedValue == mWaterFallCategoryType) {
                        val list = bean.data
                        if (!list.isNullOrEmpty()) {
                            mPageNum = bean.pageNum
                            initDiscoverBeanType(list)
                            mCMSCardViewDiscoverListAdapter?.setNewData(
                                CMSUtil.filterDiscoverData(
                                    list
                                )
                            )
                            showLoading(false)
                            vp_discover_list?.postDelayed({
                                // The selection may change within the 100 ms delay; scrolling only
                                // if this category is still current keeps a stale callback from
                                // jumping the new list.
                                if (bean.associatedValue == mWaterFallCategoryType) {
                                    vp_discover_list?.scrollToPosition(0)
                                }
                            }, 100)
                            // Load-more is turned back on only when this remote flag is "on";
                            // otherwise it keeps whatever state the previous category left.
                            if (FirebaseHelper.getInstance()
                                .getValue("discover_load_more_fix").asString == "on"
                            ) {
                                vp_discover_list?.postDelayed({
                                    mLoadMoreEnable = true
                                    mOnLoadMoreCallBack?.loadMoreEnable(mLoadMoreEnable)
                                    mOnRefreshCallBack?.onResult(mLoadMoreEnable)
                                    mOnLoadMoreCallBack?.onLoadMoreResult(mLoadMoreEnable)
                                }, 200)
                            }
                            // Non-delivery pages stop here after showing cached items. Delivery
                            // pages leave only the let block and still fall through to a fresh
                            // load below.
                            if (!isDeliveryUI("onWaterFallSelect")) {
                                return
                            }
                        }
                        // Leaves the let block after the first matching category, so later entries
                        // are never checked.
                        return@let
                    }
                }
            }
        }
        showLoading()
        // A fresh load starts from page 0 with an empty list, so items from the previous category
        // never mix with the new ones.
        mPageNum = 0
        mCMSCardViewDiscoverListAdapter?.setNewData(ArrayList())
        loadMore(
            queryParam = queryParam,
            secondTitleParam = if (showTv && !mSecondTitleParam.isNullOrEmpty()) mSecondTitleParam else null
        )
    }

    private fun updateWaterFallCategoryUI(dataStr: String) {
        mCMSCardViewTabListAdapter?.setMSelectPos(0)
        var list: MutableList<DiscoverCategoryBean>? = null
        try {
            if (!isDeliveryUI("updateWaterFallCategoryUI-json-to-bean")) {
                // Non-delivery responses wrap the categories as data.list; delivery responses put
                // the array directly in data. A mismatch throws and is swallowed, leaving list
                // null so nothing below runs.
                list = GsonUtils.fromJson<BaseResponse<BaseListData<DiscoverCategoryBean?>?>>(
                    dataStr,
                    object : TypeToken<BaseResponse<BaseListData<DiscoverCategoryBean?>?>>() {}.type
                ).data?.list as MutableList<DiscoverCategoryBean>
            } else {
                val json = GsonUtils
                    .fromJson<BaseResponse<MutableList<DiscoverCategoryBean>?>>(
                        dataStr,
                        object : TypeToken<BaseResponse<MutableList<DiscoverCategoryBean>?>>() {}.type
                    )
                list = json.data as MutableList<DiscoverCategoryBean>
                try {
                    if (json.rspCd == "00000") {
                        val optJSONArray: JSONArray? = JSONObject(dataStr).optJSONArray("data")
                        if (optJSONArray != null && optJSONArray.length() != 0) {
                            // Keep each category's raw JSON and give it a unique key
                            for (index in 0 until optJSONArray.length()) {
                                try {
                                    // Index i of the raw "data" array is paired with index i of
                                    // the parsed list, so both must keep server order; a short
                                    // list throws here and only that entry is skipped.
                                    list?.get(index)?.dataJson = optJSONArray.get(index).toString()
                                    // A random key per category makes every associatedValue
                                    // distinct, so onWaterFallSelect can match the tapped category
                                    // and stale delayed callbacks can tell it changed.
                                    list?.get(index)?.associatedValue = UUID.randomUUID().toString()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                try {
                    if (!list.isNullOrEmpty()) {
                        if (list[0]?.sortFilter == true) {
                            showSecondTitle(true)
                        }
                    }
                    if (!list.isNullOrEmpty()) {
                        if (!list[0]?.storeLogoShowType.isNullOrEmpty()) {
                            list[0]?.storeLogoShowType?.let {
                                mStoreLogoShowType = it
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        if (list != null) {
            mResponse?.data?.dataDiscoverCategory?.let { dataDisc ->
                if (dataDisc.isNotEmpty()) {
                    if (dataDisc.size == 1) {
                        // With exactly one category, items it already loaded are carried over to
                        // the new first category instead of being dropped when the list is
                        // replaced.
                        val oldData = dataDisc[0].data
                        if (!oldData.isNullOrEmpty()) {
                            if (list.isNotEmpty()) {
                                list[0].data = oldData
                            }
                        }
                    }
                }
            }
            // The tab adapter is created once and reused; later calls only feed it new data, so
            // the page template type given here stays fixed for this view.
            if (mCMSCardViewTabListAdapter == null) {
                mCMSCardViewTabListAdapter = CMSCardViewTabListAdapter(mResponse?.data?.pageTemplateType)
                ty_title_list?.adapter = mCMSCardViewTabListAdapter
                mCMSCardViewTabListAdapter?.setOnItemClickListener { adapter, view, position ->
                    waterFallCategoryItemClick(view, position)
                }
            }
            try {
                mResponse?.data?.pageTemplate?.let { pageTemplate ->
                    JSONObject(pageTemplate).let { jsonObject ->
                        val categoryColor = jsonObject.optString("categoryColor", "")
                        if (categoryColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.setMSelectColor(categoryColor)
                        }
                        val categoryFont = jsonObject.optInt("categoryFont", 0)
                        // A categoryFont of 0, or a missing or non-numeric value, keeps the
                        // adapter's default text size.
                        if (categoryFont != 0) {
                            mCMSCardViewTabListAdapter?.setMTxtSize(categoryFont)
                        }
                        val categoryDefaultColor =
                            jsonObject.optString("categoryDefaultColor", "")
                        if (categoryDefaultColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.setMDefaultColor(categoryDefaultColor)
                        }
                        val categoryBottomLineColor =
                            jsonObject.optString("categoryBottomLineColor", "")
                        if (categoryBottomLineColor.isNotEmpty()) {
                            mCMSCardViewTabListAdapter?.setMBottomLineColor(
                                categoryBottomLineColor
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }

            if (isDeliveryUI("updateWaterFallCategoryUI-setNewData")) {
                if (!list.isNullOrEmpty()) {
                    // Posted so the list opens after the current layout pass rather than while the
                    // categories are still being swapped in.
                    post {
                        openWaterFallList(true, "updateWaterFallCategoryUI")
                    }
                }
            }
            mResponse?.data?.dataDiscoverCategory = list
            mCMSCardViewTabListAdapter?.setNewData(mResponse?.data?.dataDiscoverCategory)
            val mWaterFallCategoryTitle = if (isDeliveryUI("updateWaterFallCategoryUI-mWaterFallCategorySelectTitle"))
                // Both branches read index 0 with get(0), which throws on an empty category list;
                // only a non-null list is checked above.
                FuncUtils.getLanguageNameUp(context, DiscoverCategoryBean.dataJsonToName(mResponse?.data?.dataDiscoverCategory?.get(0)?.dataJson,"updateWaterFallCategoryUI-mWaterFallCategorySelectTitle"))
            else
                FuncUtils.getLanguageName(context, mResponse?.data?.dataDiscoverCategory?.get(0)?.title)
            mWaterFallCategorySelectTitle = mWaterFallCategoryTitle
            mCMSCardViewDiscoverListAdapter?.setMWaterFallCategory(mWaterFallCategoryTitle)
            // Delivery pages select the first category right away; other pages only reset the
            // category type.
            if (isDeliveryUI("updateWaterFallCategoryUI----mCMSCardViewTabListAdapter == null")) {
                waterFallCategoryItemClick(0)
            } else {
                initWaterFallCategoryType()
            }
        }
    }


}
