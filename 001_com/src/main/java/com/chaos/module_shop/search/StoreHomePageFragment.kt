/*
 * Builds a store home screen whose tabs come from storeType and switches among them through a
 * bottom navigation bar. After the arguments are injected, initData either builds the tabs at once
 * or first waits for the view model's supplier lookup. That lookup's observer then sets storeType
 * and builds the tabs. initFragment fills mFragments and inflates the matching menu. Menu item ids
 * map to indexes in that list, and setFragmentPosition hides the previous tab and shows the new
 * one inside one container. EventBus messages close this screen or store a label that is used for
 * click statistics.
 */
package com.chaos.module_shop.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LayoutShopStoreHomeFragmentBinding
import com.chaos.module_shop.main.event.BuriedPointEvent
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.search.viewmodel.StoreHomePageViewModel
import com.chaos.module_shop.store.model.CloseStoreEvent
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.ui.MicroClassificationFragment
import com.chaos.module_shop.store.ui.MicroStoreOrderFragment
import com.chaos.module_shop.store.ui.MyMicroStoreFragment
import com.chaos.module_shop.store.ui.SellerProfitFragment
import com.chaos.module_shop.store.ui.SellerProfitWNFragment
import com.chaos.module_shop.store.ui.ShopBuyerStoreDetailFragment
import com.chaos.module_shop.store.ui.ShopSellerStoreDetailFragment
import com.chaos.rpc.LoginLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreHomePageFragment : BaseMvvmFragment<LayoutShopStoreHomeFragmentBinding, StoreHomePageViewModel>() {

    /**
     * Tab fragments in the order they were added. The positions passed to setFragmentPosition
     * index into this list.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Holds the operatorNo of the first customer-list entry, or "" when the list is empty.
     */
    var operatorNo: String = ""
    /**
     * Index of the tab on screen, hidden at the next switch. It starts at 0, so the first switch
     * hides and then reshows tab 0.
     */
    private var lastIndex = 0
    /**
     * Label from the latest BuriedPointEvent with a message. It is used as a prefix in the
     * classification-click statistic.
     */
    var businessString: String? = null

    /**
     * 店铺id
     */
    @JvmField
    var mStoreNo: String = ""

    @JvmField
    var actionTag: String = ""

    @JvmField
    var storeType: String = ""

    @JvmField
    var supplierId: String = ""

    @JvmField
    var mStandardcollectionSource: String = "other"

    @JvmField
    var mStandardcollectionAssociatedid: String = ""

    @JvmField
    var goods_source: String = ""

    override fun initView() {
        // The injector may have written null or "" here. In that case the value falls back to the
        // global source, and to "other" when that is empty too.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = BusinessGlobal.getStandardcollectionSource().let {
                if (it.isNotEmpty()) it else "other"
            }
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid = BusinessGlobal.getStandardcollectionAssociatedid().let {
                if (it.isNotEmpty()) it else ""
            }
        }

        (activity as BaseActivity).changeStatusColor()
        clearStatus()
    }

    override fun initData() {
        // storeType can be null at run time because the injector stores Bundle.getString results
        // straight into the field. A logged-in user with no type therefore waits for the supplier
        // lookup, whose observer calls initFragment. Every other case builds the tabs now.
        if (LoginLoader.getInstance().isLogin && storeType == null) {
            showLoadingView()
            mViewModel?.isSupplier()
        } else {
            initFragment()
        }
    }

    override fun initViewObservable() {
        clearStatus()
        mViewModel.getStoreCustomerListData()?.observe(this) {
            // Only the first entry counts. A null or empty list clears operatorNo to "".
            operatorNo = if (it.data.isNullOrEmpty()) "" else ((it.data as MutableList<*>)[0] as StoreCustomerListBean).operatorNo
        }

        mViewModel.supplierInfo?.observe(this) {
            clearStatus()
            // A true supplierFlag always makes this a seller store. Otherwise a missing type
            // becomes buyer, and an existing type is kept. The tabs are rebuilt on each emission.
            val supplier = it.data as SupplierBean?
            if (supplier?.supplierFlag == true) {
                storeType = StoreType.Supplier_Store_Seller.name
            } else {
                if (storeType == null) {
                    storeType = StoreType.Supplier_Store_Buyer.name
                }
            }
            initFragment()
        }
    }

    private fun initFragment() {
        // The store_home analytics event is sent only when a store number is present, with
        // "source" falling back to "".
        if (!mStoreNo.isNullOrEmpty()) {
            val params: MutableMap<String,Any> = HashMap()
            val storeIds: MutableList<String> = ArrayList()
            storeIds.add(mStoreNo!!)
            params["storeId"] = storeIds
            params["source"] = goods_source ?: ""
            mixpanel("store_home", "store_home", params)
        }
        // Parse errors are swallowed and leave this at "". If apollo is present but lacks the
        // field, it becomes null.
        var tNSupplierIncomePageGoBack: String? = ""
        try {
            val whiteListBean = GsonUtils.fromJson<WhiteListBean>(
                BusinessGlobal.getJssdkWhiteListCommon(),
                JssdkWhiteListTypeToken().type
            )
            if (whiteListBean?.apollo != null) {
                tNSupplierIncomePageGoBack = whiteListBean.apollo?.tNSupplierIncomePageGoBack
            }
        } catch (e: Exception) {
        }

        if (storeType == null) {
            storeType = StoreType.Supplier_Store_Buyer.name
        }
        mFragments = mutableListOf()
        // storeType is matched against enum names as strings. Supplier_Store_Buyer and any unknown
        // name fall to the else branch.
        when (storeType) {

            StoreType.Micro_Store_Seller.name -> {
                mFragments.add(MyMicroStoreFragment.newInstance(supplierId))
                mFragments.add(MicroStoreOrderFragment.newInstance())
                // With a flag of "" or "0" the WN profit tab is used. With "1" or null,
                // SellerProfitFragment is used.
                if (tNSupplierIncomePageGoBack != "1" && tNSupplierIncomePageGoBack != null)
                    mFragments.add(SellerProfitWNFragment.newInstance())
                else
                    mFragments.add(SellerProfitFragment.newInstance())
                mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu_micro_seller)
            }

            StoreType.Micro_Store_Buyer.name -> {
                mFragments.add(ShopBuyerStoreDetailFragment.getInstance(supplierId))
                mFragments.add(MicroClassificationFragment.getInstance(supplierId))
                mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu_micro_buyers)
            }

            StoreType.Supplier_Store_Seller.name -> {
                mFragments.add(ShopSellerStoreDetailFragment.newInstance(mStoreNo!!))
                mFragments.add(StoreClassificationFragment.newInstance(mStoreNo!!, "seller"))
                mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu)
            }

            else -> {
                // The detail tab is added only when both the source and the associated id are
                // non-null. The classification tab then follows it.
                mStandardcollectionSource?.let { source ->
                    mStandardcollectionAssociatedid?.let { associatedId ->
                        StoreDeatilFragment.newInstance(
                            mStoreNo!!,
                            source,
                            associatedId
                        )
                    }?.let { mFragments.add(it) }
                }
                mFragments.add(StoreClassificationFragment.newInstance(mStoreNo!!))
                mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu)
            }
        }

        // Shows the first tab. Because lastIndex is 0, this hides and then shows the same
        // fragment.
        setFragmentPosition(0)
        // The customer list is requested only for a valid store number. Its result arrives in the
        // operatorNo observer.
        if (ValidateUtils.isValidate(mStoreNo)) {
            mViewModel.getStoreCustomerList(mStoreNo!!)
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.layout_shop_store_home_fragment
    }

    override fun enableSwipeBack() = false

    override fun enableSimplebar() = false
    override fun enableLazy() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomNavigation()
    }

    private fun initBottomNavigation() {
        // Returning true marks the item as selected. The course item returns false, so the current
        // tab stays highlighted while the web page opens.
        mBinding?.bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_store_home -> {
                    setFragmentPosition(0)
                    true
                }
                // Positions follow the order in which initFragment added fragments. The
                // notifications and order items both map to index 1, and profit maps to index 2.
                R.id.navigation_store_notifications -> {
                    // The statistic is logged only after a BuriedPointEvent has supplied a label.
                    businessString?.let {
                        StatisticsUtils.onClickAction(
                            context,
                            "${businessString}店铺主页_点击分类"
                        )
                    }
                    setFragmentPosition(1)
                    true
                }
                R.id.navigation_store_order -> {
                    setFragmentPosition(1)
                    true
                }
                R.id.navigation_store_profit -> {
                    setFragmentPosition(2)
                    true
                }
                R.id.navigation_store_course -> {
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/mall/webview_container")
                            .withString(
                                "webUrl",
                                WebApis.webBase + WebApis.seller_help_center
                            )
                    )
                    // Records the buyer_book event with the global supplier id as buyerId.
                    val params: MutableMap<String,Any> = HashMap()
                    params["buyerId"] = GlobalVarUtils.getSupplierId()
                    mixpanel("buyer","buyer_book",params)
                    false
                }
                else -> false
            }
        }
    }


    /**
     * Hides the previous tab, adds the target to fl_container on its first use, then shows it. For
     * example, with lastIndex 0 and position 1, tab 0 is hidden, tab 1 is added and shown, and
     * lastIndex becomes 1. A position past the end of mFragments throws.
     */
    private fun setFragmentPosition(position: Int) {
        val ft = childFragmentManager.beginTransaction()
        val currentFragment = mFragments[position]
        val lastFragment = mFragments[lastIndex]
        // lastIndex is updated before the commit, so the next call hides this tab.
        lastIndex = position
        ft.hide(lastFragment)
        if (!currentFragment.isAdded) {
            childFragmentManager.beginTransaction().remove(currentFragment).commitAllowingStateLoss()
            ft.add(R.id.fl_container, currentFragment)
        }
        ft.show(currentFragment)
        // Lets a switch run even after the state is saved, at the cost of losing the change if the
        // state is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * Closes this screen whenever any CloseStoreHomeEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(closeStoreHomeEvent: CloseStoreHomeEvent) {
        pop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreEvent(storeEvent: CloseStoreEvent) {
        // Closes only when the event's flag is true.
        if (storeEvent.b) {
            pop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(buriedPointEvent: BuriedPointEvent) {
        // A null message is ignored, so the previous label stays.
        if (buriedPointEvent.getMessage() != null) {
            businessString = buriedPointEvent.getMessage()
        }
    }

    /**
     * Sets both the second menu item's check mark and the visible tab, so the bar and the content
     * agree.
     */
    fun gotoMoreTab() {
        mBinding?.bottomNavigationView?.menu?.getItem(1)?.isChecked = true
        setFragmentPosition(1)
    }
}
