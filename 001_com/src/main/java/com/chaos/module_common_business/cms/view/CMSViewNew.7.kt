package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.net_utils.net.BaseResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CMSViewBase(context, attrs) {

    private var mAddOutLayoutRunnable: Runnable? = null

    private val mDisposables: CompositeDisposable = CompositeDisposable()

    var mPageNum = 0

    private val tag = this::class.java.simpleName

    private var mLoadMoreUrl: String? = null
    private var mQueryParam: String? = null
    private var mWaterFallMapMore: Map<String, Any>? = null
    private var mLoadMorePosCard: Int = 0
    private var mPageSize: Int = 0

    private var mResponse: BaseResponse<CMSBean>? = null
    private var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null

    private var app_bar_layout: AppBarLayout? = null
    private var cms_recyclerView: RecyclerView? = null
    private var cms_recyclerView_collapsed: RecyclerView? = null
    private var ty_title_list: RecyclerView? = null
    private var ns_discover_list: ConstraintLayout? = null
    private var out_layout_contain_top: FrameLayout? = null
    private var out_layout_contain_down: FrameLayout? = null
    private var out_layout_contain_bottom: FrameLayout? = null
    private var out_layout_contain_bottom_down: FrameLayout? = null

    /**
     * 刷新订单行程信息
     * @param order 订单编号
     * @param distance 剩余距离
     * @param time 剩余时间
     */
    override fun refreshRideInfo(
        order: String,
        distance: Long,
        time: Long
    ) {
        // 1. 找到卡片位置
        val targetIndex = mResponse?.data?.cards?.indexOfFirst { card ->
            card.itemType == 32 || card.itemType == 33
        } ?: -1
        // Returns when no card has itemType 32 or 33, or when the response, its data or its card
        // list is null; only the first matching card is ever updated.
        if (targetIndex == -1) return

        // 2. 取出卡片
        val card = mResponse?.data?.cards?.get(targetIndex)
        val cardData = card?.cardData
        // A card with null or empty cardData is skipped, so no JSON parse is attempted and nothing
        // is redrawn.
        if (card == null || cardData.isNullOrEmpty()) return

        // 3. 反序列化
        val type = object : TypeToken<CMSCarBean>() {}
        val carBean = GsonUtils.fromJson<CMSCarBean>(cardData, type.type)
        // A car card without a driverStatusBean has no ride to update, so the call ends here.
        val taxiStatusBean = carBean.driverStatusBean ?: return

        // 4. 更新行程信息
        if (
            taxiStatusBean.orderNo == order &&
            taxiStatusBean.ongoingCount == 1 &&
            (
                    taxiStatusBean.rideStatus == 2 ||
                            taxiStatusBean.rideStatus == 5
                    )
        ) {
            // The new time and distance are applied only when the order number matches, exactly
            // one ride is ongoing, and rideStatus is 2 or 5; otherwise the push is ignored.
            taxiStatusBean.remainingTime = time
            taxiStatusBean.remainingDistance = distance
            // The edited bean is written back to cardData as JSON, because the adapter binds from
            // that string and would otherwise show the old values.
            card.cardData = GsonUtils.toJson(carBean)
            mResponse?.data?.cards?.set(targetIndex, card)

            // 5. 通知刷新
            mCMSCardViewAdapter?.notifyItemChanged(
                targetIndex,
                "UPDATE_TAXI"
            )
        }
    }

    private fun checkFireBasePageLabel(pageLabel: String): String {
        if (pageLabel.isEmpty()) {
            return pageLabel
        }
        return try {
            val labelListJson =
                FirebaseHelper.getInstance().getValue("cms_page_mapping")
                    .asString()
            Log.d(
                tag,
                "inputLabel:$pageLabel" + "----------checkFireBasePageLabel----labelListJson:$labelListJson"
            )
            // The substring check skips JSON parsing when the label cannot be a key, but it can
            // pass on a value match; the later has() check decides the key lookup.
            if (labelListJson.isNotEmpty() && labelListJson.contains(pageLabel)) {
                val json = JSONObject(labelListJson)
                if (json.has(pageLabel)) {
                    // An empty mapped value counts as no mapping, so the original label is
                    // returned.
                    json.optString(pageLabel, "").apply {
                        if (this.isNotEmpty()) {
                            return this
                        }
                    }
                }
            }
            pageLabel
        } catch (e: Exception) {
            pageLabel
        }
    }

    private fun checkFireBasePageLabelCash(pageLabel: String): String {
        if (pageLabel.isEmpty()) {
            // An empty label maps to an empty result, which means the cash page is not shown.
            return ""
        }
        val allCash = FirebaseHelper.getInstance().getValue("cms_cash_all").asString()
        //如果配置了all_cash显示，则所有的cash cms都显示
        if (allCash == "on") {
            return pageLabel
        }
        return try {
            val labelListJson =
                FirebaseHelper.getInstance().getValue("cms_cash_mapping")
                    .asString()
            // Only labels that are keys of cms_cash_mapping are returned; anything else, including
            // a parse failure, yields "".
            if (labelListJson.isNotEmpty() && labelListJson.contains(pageLabel)) {
                val json = JSONObject(labelListJson)
                if (json.has(pageLabel)) {
                    return pageLabel
                }
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun loadMore(
        pageSize: Int?,
        lat: String?,
        lon: String?,
        queryParam: String?,
        mapMore: Map<String, Any>?
    ) {
        // Null arguments keep the values from the previous call, so a later page request can pass
        // only what changed.
        if (queryParam != null) {
            mQueryParam = queryParam
        }
        pageSize?.let {
            // A page size of 0 is ignored so that it cannot overwrite a valid stored size.
            if (pageSize != 0) {
                mPageSize = pageSize
            }
        }
        // Nothing is requested without both coordinates.
        if (lat != null && lon != null) {
            val pageUrl = mLoadMoreUrl
            val posCard = mLoadMorePosCard
            updateDataSource(
                pageUrl,
                posCard,
                -1,
                lat,
                lon,
                if (mapMore.isNullOrEmpty() && !mWaterFallMapMore.isNullOrEmpty()) {
                    mWaterFallMapMore
                } else {
                    mapMore
                },
                mQueryParam
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions are cleared on detach so that responses arriving later do not touch views
        // that are gone.
        mDisposables.clear()
    }

    override fun scrollToTopForScreen() {
        cms_recyclerView?.scrollToPosition(0)
        app_bar_layout?.setExpanded(true)
    }

    private fun checkShowTopLayout(cardModelLabel: String?): Boolean =
        !cardModelLabel.isNullOrEmpty() && cardModelLabel == "CMSPluginIdentifyNavigationBar"

    @Throws(JSONException::class)
    private fun updateViewData(
        v: View,
        position: Int,
        bean: CMSCardBean
    ) {
        mCMSCardViewAdapter?.apply {
            updateTopLayoutData(v, position, bean)
        }
    }

    var mWaterFallCategorySelectTitle: String = ""
    var mWaterFallCategorySelectType: String = ""
    var mWaterFallCategorySelectPosition: Int = 0
    var mStoreLogoShowType: String = ""//后台这边store的logo显示方式
    var openWaterFallList: Boolean? = null
    private fun openWaterFallList(open: Boolean, tag: String) {
        // Repeated calls with the same state are no-ops; the null start value makes the first call
        // always apply.
        if (openWaterFallList == open) {
            return
        }
        openWaterFallList = open
        if (open) {
            app_bar_layout?.visibility = View.VISIBLE
            ty_title_list?.visibility = View.VISIBLE
            ns_discover_list?.visibility = View.VISIBLE
            cms_recyclerView?.apply {
                if (childCount > 0) {
                    // The recycler that is being hidden drops its children before the shared
                    // adapter is attached to the other list, so one adapter never drives two
                    // visible lists.
                    removeAllViews()
                }
                visibility = View.GONE
            }
            // With fix_cms_out_layout set to "off", the older two-container layout is used; any
            // other value uses the V2 path, which sets up its own containers.
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                out_layout_contain_top?.visibility = View.VISIBLE
                out_layout_contain_down?.visibility = View.VISIBLE
                out_layout_contain_bottom?.visibility = View.GONE
                out_layout_contain_bottom_down?.visibility = View.GONE
            }
            cms_recyclerView_collapsed?.apply {
                visibility = View.VISIBLE
                adapter = mCMSCardViewAdapter
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                addLayoutOutView(true)
                addLayoutOutViewDown(true)
            } else {
                addLayoutOutViewV2(mCurrentLayoutOutViewIsUp, true)
            }
        } else {
            app_bar_layout?.visibility = View.GONE
            ty_title_list?.visibility = View.GONE
            ns_discover_list?.visibility = View.GONE
            cms_recyclerView_collapsed?.apply {
                if (childCount > 0) {
                    removeAllViews()
                }
                visibility = View.GONE
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                out_layout_contain_top?.visibility = View.GONE
                out_layout_contain_down?.visibility = View.GONE
                out_layout_contain_bottom?.visibility = View.VISIBLE
                out_layout_contain_bottom_down?.visibility = View.VISIBLE
            }
            cms_recyclerView?.apply {
                visibility = View.VISIBLE
                adapter = mCMSCardViewAdapter
            }
            if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                    .asString() == "off"
            ) {
                addLayoutOutView(false)
                addLayoutOutViewDown(false)
            } else {
                addLayoutOutViewV2(mCurrentLayoutOutViewIsUp, false)
            }
        }
    }

    /**
     * The same flag picks V1 or V2 here, and it has to match the one used in openWaterFallList, or
     * the stored views will not line up with the containers used.
     */
    override fun initOutLayout(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        if (FirebaseHelper.getInstance().getValue("fix_cms_out_layout")
                .asString() == "off"
        ) {
            initOutLayoutV1(view, isLayoutUp, addRun)
        } else {
            initOutLayoutV2(view, isLayoutUp, addRun)
        }
    }

    private fun initOutLayoutV1(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        if (isLayoutUp) {
            // V1 keeps separate top and bottom views, each of which is placed by its own add
            // method.
            mLayoutOutView = view
        } else {
            mLayoutOutViewBottom = view
        }
        mAddOutLayoutRunnable = addRun
    }

    private var mCurrentLayoutOutViewIsUp = false
    private var mLayoutOutView: View? = null
    private var mLayoutOutViewBottom: View? = null

    private fun initOutLayoutV2(view: View, isLayoutUp: Boolean, addRun: Runnable) {
        mLayoutOutView = view
        mAddOutLayoutRunnable = addRun
        mCurrentLayoutOutViewIsUp = isLayoutUp
        // V2 places the view at once in the non-waterfall position; openWaterFallList moves it
        // later.
        addLayoutOutViewV2(isLayoutUp, false)
    }

    private fun addLayoutOutView(isUp: Boolean) {
        if (mLayoutOutView == null) {
            return
        }
        // The runnable runs before each re-parenting, and removeAllViews on both containers clears
        // the view's old parent so addView does not fail.
        mAddOutLayoutRunnable?.run()
        out_layout_contain_top?.removeAllViews()
        out_layout_contain_bottom?.removeAllViews()
        if (isUp) {
            out_layout_contain_top?.addView(mLayoutOutView)
        } else {
            out_layout_contain_bottom?.addView(mLayoutOutView)
        }
    }

    private fun addLayoutOutViewDown(isUp: Boolean) {
        if (mLayoutOutViewBottom == null) {
            return
        }
        mAddOutLayoutRunnable?.run()
        out_layout_contain_down?.removeAllViews()
        out_layout_contain_bottom_down?.removeAllViews()
        if (isUp) {
            out_layout_contain_down?.addView(mLayoutOutViewBottom)
        } else {
            out_layout_contain_bottom_down?.addView(mLayoutOutViewBottom)
        }
    }

}
