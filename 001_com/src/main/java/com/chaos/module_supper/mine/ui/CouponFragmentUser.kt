/*
 * Shows the user's used and expired coupons as tabs over a ViewPager2. initView builds the pager
 * adapter, adds one CouponBusinessLineBean per tab (code "13" for used, "14" for expired), each
 * holding mBusinessLine, and attaches a TabLayoutMediator that labels the tabs from titles.
 * initData then hands that same list to the adapter. Each page selection is reported through
 * LKDataManager.traceEvent with that tab's title. mBusinessLine comes from route arguments and
 * must be set before initView, because the beans copy its value when they are created.
 */
package com.chaos.module_supper.mine.ui

import androidx.viewpager2.widget.ViewPager2
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpCouponFragmentUserBinding
import com.chaos.module_supper.mine.adapter.CouponUserViewPaperAdapter
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.callback.Callback

class CouponFragmentUser : BaseFragment<SpCouponFragmentUserBinding>() {

    private var mCouponViewPaperAdapter: CouponUserViewPaperAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    @JvmField
    var mBusinessLine = ""

    /**
     * Shared by the mediator, the page callback and the adapter; its order sets the tab order,
     * with index 0 used and index 1 expired.
     */
    private val titles = mutableListOf<CouponBusinessLineBean>()

    override fun onBindLayout(): Int {
        return R.layout.sp_coupon_fragment_user
    }

    override fun initView() {
        setTitle(R.string.coupon_list_user_title)
        clearStatus()
        mCouponViewPaperAdapter = CouponUserViewPaperAdapter().apply {
            setFragment(this@CouponFragmentUser)
        }
        mBinding?.apply {
            vpCouponList.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpCouponList.adapter = mCouponViewPaperAdapter
            vpCouponList.offscreenPageLimit = 7 /*viewpager缓存可显示的page数量，避免多次反复创建销毁*/
        }
        // If the context is null, the bean is not added, which leaves fewer tabs and pages.
        context?.getString(R.string.coupon_item_state_used)?.let {
            titles.add(CouponBusinessLineBean(it, null, null, "13", null, mBusinessLine))
        }
        context?.getString(R.string.coupon_item_state_expired)?.let {
            titles.add(CouponBusinessLineBean(it, null, null, "14", null, mBusinessLine))
        }
        // The !! calls throw if the binding is null. The mediator rebuilds the tabs when the
        // adapter reports data changes, so the titles appear after initData sets the data.
        tabLayoutMediator = TabLayoutMediator(mBinding?.tyBusinessLineList!!, mBinding?.vpCouponList!!, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = titles[position].title
        }).apply {
            attach()
        }
        mBinding?.vpCouponList?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tracing errors are swallowed so that a failed event never interrupts switching
                // pages.
                try {
                    LKDataManager.traceEvent(
                        "other",
                        "click_my_coupon_category",
                        titles[position].title,
                        this@CouponFragmentUser
                    )
                } catch (ignore: Exception) {

                }
            }
        })
    }

    override fun initData() {
        if (mBusinessLine.isEmpty()) {
            mBusinessLine = ""
        }
        // The adapter gets the same list instance that the mediator and the page callback index
        // into.
        mCouponViewPaperAdapter?.setNewData(titles)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }
}
