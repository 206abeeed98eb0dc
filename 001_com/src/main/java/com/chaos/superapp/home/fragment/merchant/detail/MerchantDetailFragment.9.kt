package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.OrderAgainEvent
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.home.events.ProductAfterCouponRefreshEvent
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.StoreDetailSkeleton
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.collections.emptyList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    //banner
    var mBannerAdapter: MerchantDetailBannerAdapter? = null

    private var recycleTouchScrollTag = false

    lateinit var tabLayout: TabLayout

    // RESTAURANT
    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()

    private var titles: ArrayList<String> = arrayListOf()

    private var menus: ArrayList<Menu> = arrayListOf()

    private var popView: BasePopupView? = null

    @JvmField
    var statisticsActionid: String = ""

    @JvmField
    var mStoreNo: String = ""

    @JvmField
    var mShareCode: String = ""

    @JvmField
    var mTraceEventData: String = ""

    private var mShopInfo: ShopInfoBean? = null

    private var couponPopupReVisible: Boolean = false

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun getInitStatus(): Callback {
        return StoreDetailSkeleton(0, 1, null)
    }

    // MERCHANT RELATED - RESTAURANT
    fun initMenuViews() {
        // Collects the names of the current menus so they can be compared against the titles that
        // already have tabs.
        var true_menu_list = arrayListOf<String>()
        for (menu in menus) {
            true_menu_list.add(menu.name)
        }

        // Names already present in titles are dropped, so calling this again after more menus load
        // adds tabs only for new names and never duplicates existing ones.
        true_menu_list.removeAll(titles)
        // Titles are only appended to, so a tab's position equals its index in titles; indexOf
        // below depends on that order.
        titles.addAll(true_menu_list)

        // 把tabs加到tabLayout上面  以titles 为唯一标识符
        true_menu_list.forEachIndexed { _, tabTitle ->
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(titles.indexOf(tabTitle))))
            // The sticky tab bar gets an identical tab so both bars stay in step and share the
            // same indices.
            mBinding?.tabLayoutReal?.let {
                it.addTab(it.newTab().setCustomView(getTabView(titles.indexOf(tabTitle))))
            }
        }
    }

    fun getTabView(currentPosition: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.layout_merchant_tab_layout, null)
        val tv = v.findViewById<TextView>(R.id.tv_tab)
        // An index of -1 (title not found) yields an untitled tab view instead of throwing on
        // titles[-1].
        if (currentPosition == -1) return v
        tv.text = titles[currentPosition]
        // Only the first tab starts bold.
        if (currentPosition == 0) {
            tv.typeface = Typeface.DEFAULT_BOLD
        }
        return v
    }

    // Clicking the first tab scrolls the list back to its top
    private fun onFirstTabClick() {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: return
            val customView = tab.customView
            if (customView != null && customView is TextView) {
                customView.typeface = Typeface.DEFAULT_BOLD
                customView.setOnClickListener {
                    // The tab index is read from the view tag, which must hold an Int or this cast
                    // throws.
                    val position = customView.tag as Int
                    // Only the first tab reacts here; the scroll flag is cleared first so the
                    // programmatic scroll isn't treated as a user drag.
                    if (position == 0) {
                        recycleTouchScrollTag = false
                        mBinding?.tabLayoutReal?.setScrollPosition(position, 0f, true)
                        tabLayout.setScrollPosition(position, 0f, true)
                        changeTabTxt(position)
                        smoothScrollToPosition(position)
                    }
                }
            }
        }
    }

    private var mOrderAgainDeleteDone = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderAgainEvent) {
        orderAgain(event.orderNo)
    }

    /**
     * With no store number nothing happens. The first call clears this store's cart; a later call
     * with shopFinish set and the clear already done re-adds the order's items directly.
     */
    private fun orderAgain(orderNo: String, shopFinish: Boolean = false) {
        if (mStoreNo.isNotEmpty()) {
            if (shopFinish && mOrderAgainDeleteDone) {
                addCartAgain(orderNo)
            } else {
                mViewModel.accept(
                    DataLoader.getInstance().deleteCartStoreInStorePage(mStoreNo)
                        .subscribe(
                            {
                                // Set only on success; on failure the flag stays false, so the
                                // next shopFinish call retries the delete.
                                mOrderAgainDeleteDone = true
                                if (shopFinish) addCartAgain(orderNo)
                            },
                            { }
                        )
                )
            }
        }

    }

    private fun showCartFullDialog() {
        getWMCommonConfirmDialog(
            mActivity,
            "",
            getString(R.string.cart_full),
            getString(R.string.delivery_cancel),
            getString(R.string.delivery_clean_up),
            {
                // The popup is closed before leaving for the cart so it doesn't remain over the
                // next screen.
                popView?.let {
                    if (it.isShown) {
                        popView!!.dismiss()
                    }
                }
                RouterUtil.navigateTo(
                    mRouter.build("/home/cart").withString("store_no", mStoreNo)
                        .withString("type", CartFragment.CART_EDIT_MODE)
                )
            },
            { },
            false,
            1
        ).show()
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        // A missing key turns into the text "null" through toString, which still differs from a
        // real store number.
        val storeNo = args.get("store_no").toString()
        mShareCode = args.get("store_share_code").toString()
        // State is reset only when the store actually changes; reopening the same store keeps its
        // menus and tabs.
        if (storeNo != mStoreNo) {
            mStoreNo = storeNo
            menus.clear()
            titles.clear()
            // tabLayout is lateinit and may not be set yet when a bundle arrives before the views
            // exist.
            if (::tabLayout.isInitialized && tabLayout != null) {
                tabLayout.removeAllTabs()
            }
            mBinding?.tabLayoutReal?.removeAllTabs()
            mAdapter?.setNewData(emptyList())
            initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        val count = event.count
        if (count == 0) {
            mBinding?.igvRead?.visibility = View.GONE
            mBinding?.igvRead2?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
            mBinding?.igvRead2?.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductAfterCouponRefreshEvent) {
        mShopInfo?.let {
            // A null flag is skipped as well; only an explicit false triggers the coupon query.
            if (it.merchantCouponBlacked == false) {
                mViewModel.queryThresholdCoupon(mStoreNo, true)
            }
        }
    }

    override fun initData() {
        // The entry suffix is swapped for the order suffix, so events sent from this page are
        // tagged as ordering.
        if (statisticsActionid.isNotEmpty()) statisticsActionid =
            statisticsActionid.replace("_入口", "_下单")
        if (GlobalVarUtils.getMessageCount() == 0) {
            mBinding?.igvRead?.visibility = View.GONE
            mBinding?.igvRead2?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
            mBinding?.igvRead2?.visibility = View.VISIBLE

        }
        getShopinfo()
    }

    private fun getShopinfo() {
        if (mStoreNo.isNotEmpty()) {
            mViewModel.getShopInfo(mStoreNo)
        } else {
            mViewModel.getShopInfo("")
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        TraceUtils.postIntoStoreTraceData(this, mTraceEventData)
        if (LoginLoader.getInstance().isLogin) {
            MessageLoader.getInstance().messageCount()
                .subscribe({ }, { })
        } else {
            // Logged-out users have no server cart, so the local cart is reloaded only when the
            // view model asked for it.
            if (mViewModel.reloadShopCart.value == true) mViewModel.queryCartListWithLogout()
        }

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Banner video is paused whenever the page is hidden so it doesn't keep playing in the
        // background.
        mBannerAdapter?.onPauseVideo()
    }


    override fun onRevisible() {
        super.onRevisible()
        if (couponPopupReVisible) {
            // 获取优惠券
            mViewModel.getStoreCoupon(mStoreNo)
            // Cleared right after the request, so coupons are fetched once per flag set, not on
            // every return.
            couponPopupReVisible = false
        }
        mBinding?.let {
            // The discount strip and its matching cart background are shown again only when there
            // is discount text.
            if (it.discountInfo.text.length > 0) {
                it.discountInfo.visibility = View.VISIBLE
                it.shopCartLayout.background = context?.getShopCartLayoutBackground(false)
            }
        }
    }


}
