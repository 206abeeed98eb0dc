/*
 * Shows one store in a two-tab pager, with reviews first and store info second, under a tab strip
 * and a back button. The annotated fields come from the arguments "page", "store_no" and
 * "detail_shop_info". initView replaces null values and builds both child fragments from them. It
 * then attaches the pager adapter and the tab navigator and opens the second tab when index is 1.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.adapter.TabNavigatorAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ReviewFragmentBinding
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.jakewharton.rxbinding3.view.clicks
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ReviewFragment : BaseFragment<ReviewFragmentBinding>() {

    /**
     * Only the value 1 changes the starting tab; 0 or any other value leaves the reviews tab
     * selected.
     */
    @JvmField
    @Autowired(name = "page")
    var index = 0
    @JvmField
    @Autowired(name = "store_no")
    var mStoreNo: String? = ""
    @JvmField
    @Autowired(name = "detail_shop_info")
    var mShopInfo: ShopInfoBean? = ShopInfoBean()
    private lateinit var mStoreReviewFragment: StoreReviewFragment
    private lateinit var mStoreInfoFragment: StoreInfoFragment

    override fun onBindLayout(): Int =R.layout.review_fragment

    override fun enableLazy(): Boolean =false

    override fun enableSimplebar(): Boolean =false

    override fun initView() {
        clearStatus()
        // A missing "store_no" argument arrives as null, so it becomes an empty string before it
        // reaches the child factories.
        if (mStoreNo == null) mStoreNo = ""
        // The fallback bean carries only the store number, so the info tab still receives the
        // store it belongs to.
        if (mShopInfo == null) mShopInfo = ShopInfoBean().apply { storeNo = mStoreNo ?: "" }
        val titleList = arrayOf(getString(R.string.review_title), getString(R.string.shop_info_delivery))
        val fragments = ArrayList<Fragment>()
        mStoreReviewFragment = StoreReviewFragment.newInstance(mStoreNo ?: "")
        mStoreInfoFragment = StoreInfoFragment.newInstance(mShopInfo!!)
        fragments.add(mStoreReviewFragment)
        fragments.add(mStoreInfoFragment)
        val mAdapter = TFragmentPagerAdapter(childFragmentManager, fragments)
        // With exactly two pages, a limit of 2 keeps both child fragments alive while the user
        // switches tabs.
        mBinding?.viewpager?.offscreenPageLimit = 2
        mBinding?.viewpager?.adapter = mAdapter
        val commonNavigator =  CommonNavigator(context)
        val list = titleList.asList()
        commonNavigator.adapter = TabNavigatorAdapter(list, mBinding?.viewpager!!, 50f)
        commonNavigator.isAdjustMode = true
        // The cast needs the line view's parent to be a ConstraintLayout; the top margin then
        // pushes it below the status bar.
        val params: ConstraintLayout.LayoutParams =mBinding?.line?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusBarHeight(this)
        mBinding?.line?.layoutParams =params
        mBinding?.magicIndicator?.navigator = commonNavigator
        // Binding keeps the indicator in step with swipes, while TabNavigatorAdapter handles taps
        // on the tabs.
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
        // The indicator and the pager are both set here, so the highlighted tab matches the page
        // that is shown first.
        if (index==1){
            mBinding?.magicIndicator?.onPageSelected(1)
            mBinding?.viewpager?.setCurrentItem(1)
        }
    }

    override fun initListener(){
        super.initListener()
        mBinding?.back?.clicks()?.subscribe({pop()})
    }

    override fun initData() {

    }
}
