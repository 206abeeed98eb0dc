package com.chaos.superapp.home.fragment.merchant.detail

import android.view.MotionEvent
import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.TopLayoutManager
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.obj2Int
import com.google.android.material.tabs.TabLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Store page fragment: a product list with a header, two tab strips that mirror each other's
 * selection, and cart add, update and delete callbacks that report to the view model.
 */
@NBSInstrumented
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {

    private var lastTagIndex: Int = 0
    private var newStates = 0
    private var seletPositon = 0
    lateinit var vHeader: View
    var mAdapter: ShopItemAdapter = ShopItemAdapter()
        private set
    lateinit var mLayoutManager: TopLayoutManager
    private var titles: ArrayList<String> = ArrayList()
    private var mapCountOfSKU: ArrayMap<String, String> = ArrayMap()
    private var mapBaseSaleCountOfSKU: ArrayMap<String, String> = ArrayMap()
    var menus: ArrayList<Menu> = ArrayList()
        private set
    private var cartProducts: Map<String, String> = ArrayMap()
    private var recycleTouchScrollTag: Boolean = false

    lateinit var tabLayout: TabLayout

    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    @JvmField
    var productId = ""
    @JvmField
    var mStoreNo = ""

    @JvmField
    var mShareCode = ""

    @JvmField
    var mTraceEventData = ""

    private var storeStatus = ""

    private fun initTabRecycle() {
        mBinding?.apply {
            // The first selection of each tab strip only updates the tab state, without scrolling the list
            var first1 = true
            var first2 = true
            mLayoutManager = TopLayoutManager(context!!, 50.0)
            recyclerView.layoutManager = mLayoutManager
            // Titles and menus are emptied, so tabs and menu rows must be filled again after this
            // runs.
            titles.clear()
            menus.clear()
            vHeader = layoutInflater.inflate(R.layout.item_merchant_header, null)
            // The adapter is rebuilt with the current store number, product id, store status and
            // SKU count maps, so these must be set before this runs.
            mAdapter = ShopItemAdapter(mStoreNo, productId, storeStatus, cartProducts, mapCountOfSKU, mapBaseSaleCountOfSKU,
                add = object : CustomPropSelectPopView.IAdd {
                    override fun add(cartBean: CartBean, count: Int) {
                        // The cart holds at most 150 items. At 150 or more, the pending add state
                        // is reset and the full-cart dialog is shown instead of adding.
                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }

                        // The cart item is stamped with this store's number, status and name
                        // before it goes to the view model.
                        cartBean.apply {
                            storeNo = mStoreNo
                            merchantStoreStatus = this@MerchantDetailFragment.getStoreStatus()
                            storeNameI18n = this@MerchantDetailFragment.getStoreNmae()
                        }
                        mViewModel.addCart(cartBean, count)
                        dismissMinOrderAmountReminder()
                    }

                    override fun addOnLine(addParmsBean: CartAddParmsBean) {
                        // The add is recorded before the limit and concurrency checks, so it is
                        // logged even when one of them rejects it.
                        LKDataManager.addShop(
                            "15",
                            mStandardcollectionSource,
                            mStandardcollectionAssociatedid,
                            addParmsBean.goodsId,
                            mStoreNo,
                            this@MerchantDetailFragment
                        )

                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }

                        // Only the change is sent. For example, going from 2 to 3 sends addDelta 1
                        // as the purchase quantity, not 3.
                        addParmsBean.purchaseQuantity = addParmsBean.addDelta
                        // If another add-to-cart request is still running, this one is dropped
                        // after resetting the pending state.
                        if (LKDataManager.checkAddCartConcurrency("MerchantDetailFragment")) {
                            clearStatus()
                            return
                        }
                        mViewModel.addCartStorePage(addParmsBean)

                        //埋点
                        LKDataManager.traceEvent(
                            "other",
                            "addShopCart",
                            "\u52a0\u5165\u8d2d\u7269\u8f66",
                            TraceUtils.traceDataToArray(mTraceEventData), this@MerchantDetailFragment
                        )

                        dismissMinOrderAmountReminder()
                    }

                    override fun update(addParmsBean: CartAddParmsBean) {
                        // As with addOnLine, this is recorded before the cart limit check.
                        LKDataManager.addShop(
                            "15",
                            mStandardcollectionSource,
                            mStandardcollectionAssociatedid,
                            addParmsBean.goodsId,
                            mStoreNo,
                            this@MerchantDetailFragment
                        )
                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }
                        // Updates also send only the change as purchaseQuantity.
                        addParmsBean.purchaseQuantity = addParmsBean.addDelta

                        mViewModel.updateCart(addParmsBean, null, true)
                    }
                }, delete = object : CartAdapter2.ICartDelete {
                    override fun deleteCount(
                        itemDisplayNo: String,
                        deleteDelta: Int
                        , goodsSkuId: String
                        , list: ArrayList<String>
                        , storeNo: String
                        , businessType: String
                    ) {
                        mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                    }

                    override fun deleteItem(
                        no: String,
                        goodsSkuId: String,
                        list: ArrayList<String>,
                        storeNo: String,
                        businessType: String
                    ) {
                    }

                    override fun deleteStore(merchantDisplayNo: String, storeNo: String, businessType: String) {
                    }

                }, outStock = object : ShopItemAdapter.IOutStock {
                    override fun outStock() {
                        TopSnackUtil.showTopSnack(
                            mBinding?.title,
                            getString(R.string.out_of_stock)
                        )
                    }
                }, click = object : ShopItemAdapter.IItemClick {
                    override fun onItemClick(view: View, productId: ProductBean) {
                        RouterUtil.navigateTo(
                            SkipWithTrack.withReferrerTrackNode(
                                mRouter.build("/home/product_detail")
                                    .withString("product_id", productId.id)
                                    .withString("store_no", productId.storeNo)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    )
                                    .withString("store_share_code", mShareCode)//商户码
                                    .withString("content", mTraceEventData),
                                view,
                            )
                        )
                        //埋点
                        Tracker.postTrack(
                            this@MerchantDetailFragment,
                            this@MerchantDetailFragment,
                            "takeawayProductClick@\u95e8\u5e97\u9875-\u95e8\u5e97\u9875\u5546\u54c1\u70b9\u51fb"
                        )
                    }

                }, cartFull = object : ShopCartPopView.ICartFull {
                    override fun cartFull() {
                        showCartFullDialog()
                    }
                }, callback = object : ShopItemAdapter.UICallback {
                    override fun showLoad() {
                        showLoadingView("", false)
                    }

                })

            // The header must be added before binding, because the inner tab strip lives inside
            // the header view.
            mAdapter.addHeaderView(vHeader)
            mAdapter.bindToRecyclerView(recyclerView)
            mAdapter.iWmListener = TabRecycleWmListener(mAdapter, this@MerchantDetailFragment)

            // This strip scrolls with the list as part of the header. tabLayoutReal comes from the
            // binding and stays outside the list.
            tabLayout = vHeader.findViewById<TabLayout>(R.id.tab_layout).also {
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // This assumes TabLayout never passes a null tab to the listener.
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        // setScrollPosition moves the other strip's indicator without selecting a
                        // tab, so the two listeners do not trigger each other in a loop.
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        // The scroll that follows comes from a tab tap, so the user-drag flag is
                        // cleared before it starts.
                        recycleTouchScrollTag = false
                        // lastTagIndex keeps the last non-zero tab, so choosing tab 0 leaves it
                        // unchanged.
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        // The list scrolls only after both strips have each made their first
                        // selection. Each flag is cleared only by its own strip, so the automatic
                        // first selection on either strip never moves the list.
                        if (!first1 && !first2) {
                            var position = -1
                            // Only header rows (itemType 1) whose menu is already in loadedMenus
                            // count. The loop does not break, so if several rows match, the last
                            // index wins.
                            mAdapter.data?.forEachIndexed { index, bean ->
                                if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                    && mViewModel.loadedMenus.contains(bean.mMenu)
                                ) {
                                    position = index
                                }
                            }
                            if (position != -1) {
                                smoothScrollToPosition(position)
                            } else {
                                // This calls the fragment's onTabSelected(Int), not this
                                // listener's method, when the menu's header row is not in the list
                                // yet.
                                onTabSelected(seletPositon)
                            }
                        }
                        // Only this strip clears first1.
                        first1 = false
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Unlike onTabSelected, reselection always scrolls and ignores the
                        // first-selection flags.
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        var position = -1
                        mAdapter.data?.forEachIndexed { index, bean ->
                            if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                && mViewModel.loadedMenus.contains(bean.mMenu)
                            ) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            smoothScrollToPosition(position)
                        } else {
                            onTabSelected(seletPositon)
                        }
                    }
                })
            }

            //导航tab
            tabLayoutReal.apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        // This mirrors the selection onto the header strip without firing its
                        // listener.
                        tabLayout.setScrollPosition(seletPositon, 0f, true)
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        // This is the same guard as the header strip's: nothing scrolls until both
                        // strips have had their first selection.
                        if (!first2 && !first1) {
                            var position = -1
                            mAdapter.data?.forEachIndexed { index, bean ->
                                if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                    && mViewModel.loadedMenus.contains(bean.mMenu)
                                ) {
                                    position = index
                                }
                            }
                            if (position != -1) {
                                smoothScrollToPosition(position)
                            } else {
                                onTabSelected(seletPositon)
                            }
                        }
                        // Only this strip clears first2.
                        first2 = false
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        tabLayout.setScrollPosition(seletPositon, 0f, true)
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        var position = -1
                        mAdapter.data?.forEachIndexed { index, bean ->
                            if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                && mViewModel.loadedMenus.contains(bean.mMenu)
                            ) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            smoothScrollToPosition(position)
                        } else {
                            onTabSelected(seletPositon)
                        }
                    }
                })
            }

            // Returning false lets the RecyclerView still handle every event. The listener only
            // notes that a finger drag is in progress.
            recyclerView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    recycleTouchScrollTag = true
                }
                // Only ACTION_CANCEL clears the flag here. ACTION_UP leaves it set until a tab tap
                // clears it.
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    recycleTouchScrollTag = false
                }
                false
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The latest scroll state is kept for code outside this listener to check.
                    newStates = newState

                    //SCROLL_STATE_IDLE:0 (静止没有滚动)
                    //SCROLL_STATE_DRAGGING:1(正在被外部拖拽,一般为用户正在用手指滚动)
                    //SCROLL_STATE_SETTLING:2(自动滚动开始)

                }
            })
        }


    }



}
