/*
 * Hosts a store home screen whose bottom navigation switches between child fragments picked by
 * store type. The ARouter-injected fields feed initData. When the user is logged in and storeType
 * is null, initData asks the view model whether the user is a supplier. The supplierInfo observer
 * may upgrade storeType and then builds the tabs; in every other case the tabs are built at once.
 * initFragment fills mFragments and the menu, shows index 0, and may request the customer list,
 * whose first operatorNo is kept. setFragmentPosition shares mFragments and lastIndex with the
 * navigation listener and gotoMoreTab, and EventBus events close the screen through pop().
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LayoutShopStoreHomeFragmentBinding
import com.chaos.module_shop.more.ui.HelpCenterFragment
import com.chaos.module_shop.search.StoreClassificationFragment
import com.chaos.module_shop.search.StoreDeatilFragment
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.search.viewmodel.StoreHomePageViewModel
import com.chaos.module_shop.store.model.CloseStoreEvent
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.rpc.LoginLoader

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmallStoreHomePageFragment : BaseMvvmFragment<LayoutShopStoreHomeFragmentBinding,StoreHomePageViewModel>() {

    /**
     * Rebuilt by initFragment. setFragmentPosition indexes into it, so every position used must be
     * below its size.
     */
    private var mFragments = mutableListOf<Fragment>()
    /**
     * Index of the fragment shown now, which is hidden on the next switch. It starts at 0,
     * matching the first tab shown.
     */
    private var lastIndex = 0

    @JvmField
    @Autowired(name = "store_no")
    var mStoreNo:String? = ""

    @JvmField
    @Autowired(name = "action_tag")
    var actionTag:String? = ""

    /**
     * A null value means the type is still unknown, and it makes initData look up the supplier
     * status for logged-in users.
     */
    @JvmField
    @Autowired(name = "store_type")
    var storeType:String? = null

    @JvmField
    @Autowired(name = "supplier_id")
    var supplierId:String? = ""

    /**
     * Holds the operatorNo of the first entry in the store's customer list, or an empty string
     * when that list is null or empty.
     */
    var operatorNo = ""

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initViewObservable() {
        clearStatus()
        mViewModel?.getStoreCustomerListData()?.observe(this, Observer {
            operatorNo = if (it.data == null || (it.data as MutableList<StoreCustomerListBean>).isEmpty()) {
                ""
            } else {
                (it.data as MutableList<StoreCustomerListBean>)[0].operatorNo
            }
        })
        mViewModel?.supplierInfo?.observe(this, Observer {
            clearStatus()
            // A null bean or a false supplierFlag leaves storeType unchanged, and initFragment
            // runs in both cases.
            val supplierBean = it.data as SupplierBean?
            if (supplierBean?.supplierFlag == true) {
                storeType = StoreType.Supplier_Store_Seller.name
            }
            initFragment()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.layout_shop_store_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomNavigation()
    }

    override fun initView() {
        (activity as BaseActivity).changeStatusColor()
        clearStatus()
    }

    override fun initData() {
        // Example: a logged-in user opens the screen with no store_type argument. The loading view
        // shows, and the tabs are built later by the supplierInfo observer. A guest, or a caller
        // that passes a type, gets the tabs built here.
        if (LoginLoader.getInstance().isLogin() && storeType == null) {
            showLoadingView()
            mViewModel?.isSupplier()
        } else {
            initFragment()
        }
    }

    private fun initFragment() {
        mFragments = mutableListOf()
        if (storeType == StoreType.Micro_Store_Seller.name) {
            mFragments.add(MyMicroStoreFragment.newInstance(supplierId))
            mFragments.add(MicroStoreOrderFragment.newInstance())
            mFragments.add(SellerProfitFragment.newInstance())
            mFragments.add(HelpCenterFragment.newInstance())
            // Each branch pairs its fragment list with a menu whose item ids initBottomNavigation
            // maps to list positions.
            mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu_micro_seller)
        } else if (storeType == StoreType.Micro_Store_Buyer.name) {
            mFragments.add(ShopBuyerStoreDetailFragment.getInstance(supplierId ?: ""))
            mFragments.add(MicroClassificationFragment.getInstance(supplierId ?: ""))
            mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu_micro_buyers)
        } else if (storeType == StoreType.Supplier_Store_Seller.name) {
            mFragments.add(ShopSellerStoreDetailFragment.newInstance(mStoreNo ?: ""))
            mFragments.add(StoreClassificationFragment.newInstance(mStoreNo ?: "", "seller"))
            mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu)
        } else {
            // Covers a null storeType and any value that matches none of the three names above.
            mFragments.add(StoreDeatilFragment.newInstance(mStoreNo ?: "", "", ""))
            mFragments.add(StoreClassificationFragment.newInstance(mStoreNo ?: ""))
            mBinding?.bottomNavigationView?.inflateMenu(R.menu.bottom_nav_menu)
        }
        view?.requestLayout()
        setFragmentPosition(0)
        // The customer list is requested only when mStoreNo passes ValidateUtils.isValidate, so
        // operatorNo stays empty otherwise.
        if (ValidateUtils.isValidate(mStoreNo)) {
            mViewModel.getStoreCustomerList(mStoreNo ?: "")
        }
    }

    private fun initBottomNavigation() {
        // Returning true marks the tapped item as selected. Ids that are not listed fall through
        // to false, which leaves the selection unchanged.
        mBinding?.bottomNavigationView?.setOnNavigationItemSelectedListener ByListener@ {
            when (it.itemId) {
                R.id.navigation_store_home -> {
                    setFragmentPosition(0)
                    return@ByListener true
                }
                R.id.navigation_store_notifications -> {

                    StatisticsUtils.onClickAction(context, "[电商]店铺主页_点击分类")
                    setFragmentPosition(1)
                    return@ByListener true
                }
                R.id.navigation_store_order -> {
                    StatisticsUtils.onClickAction(context, "[电商]店铺主页_点击订单")
                    setFragmentPosition(1)
                    return@ByListener true
                }
                R.id.navigation_store_profit -> {
                    setFragmentPosition(2)
                    StatisticsUtils.onClickAction(context, "[电商]店铺主页_点击收益")
                    return@ByListener true
                }
                R.id.navigation_store_course -> {
                    return@ByListener true
                }
            }
            return@ByListener false
        }
    }

    private fun setFragmentPosition(position: Int) {
        val mCurrentFragment: Fragment
        val ft = childFragmentManager.beginTransaction()
        // Precondition: position must be below mFragments.size. For example, the buyer and default
        // layouts hold only two fragments.
        mCurrentFragment = mFragments[position]
        val lastFragment = mFragments[lastIndex]
        lastIndex = position
        ft.hide(lastFragment)
        // A fragment that is not yet attached goes through a separate remove transaction and is
        // then added to fl_container in ft. One that is already attached is only shown.
        if (!mCurrentFragment.isAdded) {
            childFragmentManager.beginTransaction().remove(mCurrentFragment).commitAllowingStateLoss()
            ft.add(R.id.fl_container, mCurrentFragment)
        }
        ft.show(mCurrentFragment)
        // commitAllowingStateLoss lets the switch commit even after the instance state is saved.
        // The change may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreEvent(event: CloseStoreEvent) {
        // Closes the screen only when the event's b flag is true. CloseStoreHomeEvent below closes
        // it with no condition.
        if (event.b) {
            pop()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseStoreHomeEvent) {
       pop()
    }

    /**
     * Marks the second menu item as checked and switches to fragment 1 directly, so this needs at
     * least two fragments in mFragments.
     */
    fun gotoMoreTab() {
        mBinding?.bottomNavigationView?.menu?.getItem(1)?.isChecked = true
        setFragmentPosition(1)
    }

}
