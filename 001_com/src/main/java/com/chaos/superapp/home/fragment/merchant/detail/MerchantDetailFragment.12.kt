package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import androidx.collection.ArrayMap
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.SharePicToPopView
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.obj2Int
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner

@NBSInstrumented
class MerchantDetailFragment :
    BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    private var popView: BasePopupView? = null
    private var sharePicToPopView: BasePopupView? = null
    private var similarStorePopView: SimiliarStorePopView? = null
    private var wmStoreCouponPopupView: WMCouponPopupView? = null
    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()
    private var menus = ArrayList<Menu>()


    companion object {
        // These values live in the companion object, so they are shared by every instance of this
        // fragment and outlive its view. Only bestCouponBody is reset in onDestroyView.
        var couponMutexShowedTip = false

        // 购物车弹框是否显示
        var cartPopupViewShowStatus: Boolean? = null
        var sopCountMap = HashMap<String, Int>()

        // 单品优惠推荐
        var availableBestSaleCount = "0"
        var availableSopSaleCount = 0
        var lastBestDiscountChoice = 0
        var marketTypes = arrayListOf<String>()
        var cartItems = ArrayList<ArrayMap<String, String>>()
        var bestCouponBody = BestCouponBody()

        // This returns false when availableBestSaleCount is zero or below, whatever the market
        // types are. Otherwise it is true when any of the types "11", "18" or "21" is present.
        fun offerd(): Boolean {
            if (obj2Int(availableBestSaleCount) <= 0) {
                return false
            }
            return marketTypes.contains("11")
                .or(marketTypes.contains("18"))
                .or(marketTypes.contains("21"))
        }
    }

    @JvmField
    var mStandardcollectionSource: String = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    @JvmField
    var mStoreNo = ""
    @JvmField
    var mTraceEventData = ""
    var vHeader: View? = null
    var mBannerAdapter: MerchantDetailBannerAdapter? = null
    private var mStartViewTime = 0L


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val oldSize = mAdapter?.data?.filter { it.itemType == 1 }?.size ?: 0
        val size = menus.size
        // Item type 1 counts the menus already shown, so it doubles as the index of the next menu
        // to load. With none shown or with all shown, paging stops with no more data.
        if (oldSize in 1..size) {
            val nextMenus: MutableList<Menu> = ArrayList()
            var sum = 0
            for (menuIndex in oldSize until size) {
                val menu = menus[menuIndex]
                nextMenus.add(menu)
                sum += menu.count.toInt()
                // The menu that pushes the running count past loadSize is still kept, so one batch
                // can go beyond loadSize. For example, with loadSize 20 and counts 15, 10 and 5,
                // the batch is the first two menus, 25 items.
                if (sum > loadSize) {
                    break
                }
            }
            if (nextMenus.size == 0) {
                mBinding?.refreshLayout?.finishLoadMore(true)
            } else {
                mViewModel.getMoreProductList(nextMenus)
            }
        } else {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    // 返回键
    override fun onBackPressedSupport(): Boolean {
        // Open popups are closed first, then the full-screen banner, then the similar-store popup.
        // Each one takes the back press on its own, so the page is left only when none of them is
        // showing.
        if (sharePicToPopView != null && (sharePicToPopView as SharePicToPopView).isShow) {
            (sharePicToPopView as SharePicToPopView).closePop()
            return true
        }
        // The banner's current page tells the adapter which item may be in full screen. Index 0 is
        // used when there is no header.
        val index = if (vHeader != null) {
            val mBanner = vHeader!!.findViewById<Banner>(R.id.store_adv)
            mBanner.currentItem
        } else {
            0
        }
        val isBack = mBannerAdapter?.onBackPressedCloseFullScreen(index) ?: false
        if (isBack) {
            return true;
        }
        if (similarStorePopView != null && similarStorePopView!!.isShow) {
            similarStorePopView?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding?.refreshLayout!!, null)
    }

    override fun onDestroyView() {
        mBinding?.contentLayout?.let {
            // The dwell time is measured from mStartViewTime up to the moment the view is torn
            // down.
            it.setTrackNode(
                TrackNode(
                    "time" to "${System.currentTimeMillis() - mStartViewTime}",
                    "type" to "storePagePlaceOrder"
                )
            )
            Tracker.postTrack(it, this, "takeawayPageResidenceTime@门店页-停留下单页的时长")
        }
        // The adapter is detached from the RecyclerView before it is dropped, so the list holds no
        // reference to it after the view is gone.
        mBinding?.recyclerView?.adapter = null
        mAdapter = null
        popView?.dismiss()
        wmStoreCouponPopupView?.dismiss()
        mBannerAdapter?.releaseVideo()
        similarStorePopView?.dismiss()
        bestCouponBody = BestCouponBody()
        super.onDestroyView()
    }

    override fun onReload(v: View) {
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    // 初始化跟埋点相关的东西
    private fun initBuryingPoint() {
        // With no source passed in, the global source is used, or "other" if that is empty. A
        // source that was passed in gets this page's label appended instead.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = BusinessGlobal.standardcollectionSource.ifEmpty { "other" }
        } else {
            mStandardcollectionSource += "|外卖门店详情页"
        }

        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid =
                BusinessGlobal.standardcollectionAssociatedid.ifEmpty { "" }
        }

        LKDataManager.pv(
            "store_detail_pv",
            "外卖门店PV",
            mStandardcollectionSource,
            mStandardcollectionAssociatedid,
            mStoreNo,
            null,
            mTraceEventData,
            this
        )

    }
}
