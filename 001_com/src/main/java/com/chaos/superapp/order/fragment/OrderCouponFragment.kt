/*
 * Shows a two-page coupon picker, with available and unavailable coupons, for the order described
 * by the injected ValidateCouponBean. The route injector must fill the lateinit fields before
 * initView runs, because the title and the child list fragments are built from them. Coupon data
 * is requested from the activity-scoped CartViewModel in initData, on onRevisible and on each
 * refreshCouponListEvent, always with the same injected arguments. The "not use" button posts an
 * empty CouponBean to the voucher or delivery stream, chosen by getVoucherCoupon, and then closes
 * the page.
 */
package com.chaos.superapp.order.fragment

import android.graphics.Typeface
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ColorUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.adapter.GroupTFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CartCouponFragmentBinding
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.getStatusBarHeight
import com.google.android.material.tabs.TabLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * Description：优惠券选择界面
 */
@NBSInstrumented
class OrderCouponFragment: BaseMvvmFragment<CartCouponFragmentBinding, CartViewModel>() {

    /**
     * Set from route arguments by the ARouter injector; reading any of these lateinit fields
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBean: ValidateCouponBean

    lateinit var mAddressNo: String

    lateinit var mActivityNo: ArrayList<String>

    lateinit var mSelectCouponNo: String

    lateinit var mVoucherCouponNo: String

    private val fragments: ArrayList<OrderCouponListFragment> = arrayListOf()

    override fun enableLazy() = false

    override fun enableSimplebar() = false

    override fun onBindViewModel(): Class<CartViewModel> = CartViewModel::class.java

    override fun onBindLayout(): Int = R.layout.cart_coupon_fragment

    /**
     * Scoped to the host activity, so anything else asking that activity and factory for
     * CartViewModel gets this same instance.
     */
    override fun createViewModel(): CartViewModel = ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))

    /**
     * The !! throws NullPointerException if the factory singleton is null.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance(BaseApplication.application)!!

    override fun initViewObservable() {
        mViewModel.selectUnUseCouponTab.observe(this) {
            // Index 1 is the unavailable-coupons tab.
            mBinding?.tabLayoutCoupon?.selectTab(mBinding?.tabLayoutCoupon?.getTabAt(1))
        }
        mViewModel.refreshCouponListEvent.observe(this) {
            fetchCouponsData()
        }
    }

    override fun initView() {
        mBinding?.clStatusBar?.layoutParams?.height = getStatusBarHeight(this)
        context?.let {
            var s = it.resources.getString(R.string.choose_coupon)
            // For example, getVoucherCoupon 1 gives choose_coupon + coupon_title, and any other
            // value gives choose_coupon + delivery_shipping_coupon.
            s += if (mBean.getVoucherCoupon == 1) {
                it.resources.getString(R.string.coupon_title)
            } else {
                it.resources.getString(R.string.delivery_shipping_coupon)
            }
            mBinding?.tvTitle?.text = s
            mBinding?.tvRightTitle?.text = it.resources.getString(R.string.change_code_to_voucher_wm)
        }
        // Must come after injection, since it reads mSelectCouponNo and mBean.
        initPagerAndTabLayout()
    }

    override fun initData() {
        clearStatus()
        fetchCouponsData()
    }

    override fun initListener() {
        mBinding?.ivBack?.setOnClickListener {
            pop()
        }
        mBinding?.tvRightTitle?.setOnClickListener {
            RouteUtil.getValidRoute("https://h5.shop.example/mview/marketing/redeemCoupon")
        }
        mBinding?.tvNotUse?.setOnClickListener {
            if (mBean.getVoucherCoupon == 1) {
                // An empty CouponBean stands for "no coupon" and goes to the stream matching the
                // coupon type; if the stream is null, nothing is posted but the page still pops.
                mViewModel.selectCoupon()?.postValue(CouponBean())
            }else{
                mViewModel.selectDeliveryCoupon()?.postValue(CouponBean())
            }
            pop()
        }
    }

    override fun onRevisible() {
        // Refetches each time the page becomes visible again.
        fetchCouponsData()
    }

    private fun initPagerAndTabLayout() {
        val tabs = arrayListOf<String>()
        tabs.add(getString(R.string.delivery_order_coupons_available))
        tabs.add(getString(R.string.delivery_order_coupons_unavailable))
        // One list fragment per tab, with index 0 for available and 1 for unavailable; both share
        // the same current selection and order fields.
        tabs.forEachIndexed { index, s ->
            val fragment = OrderCouponListFragment.newInstance(index, mSelectCouponNo, mBean.getVoucherCoupon  == 1,mBean.isPickUp, mBean.storeNo,mBean.amount)
            fragments.add(fragment)
        }
        val adapter = GroupTFragmentPagerAdapter(childFragmentManager, fragments)
        // With two tabs the limit is 1, so both pages stay alive.
        mBinding?.viewpager?.offscreenPageLimit = tabs.size -1
        mBinding?.viewpager?.adapter = adapter
        mBinding?.tabLayoutCoupon?.setupWithViewPager(mBinding?.viewpager)
        // Custom views are set after setupWithViewPager because it rebuilds the tabs from the
        // adapter, which would drop views set earlier.
        mBinding?.tabLayoutCoupon?.getTabAt(0)?.setCustomView(R.layout.item_search_tab_view)
        mBinding?.tabLayoutCoupon?.getTabAt(1)?.setCustomView(R.layout.item_search_tab_view)
        val availableTabView = mBinding?.tabLayoutCoupon?.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_search_item)
        val unAvailableTabView = mBinding?.tabLayoutCoupon?.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_search_item)
        // Styled by hand because the listener below is added after tab 0 is already selected and
        // does not fire for it.
        availableTabView?.let {
            it.text = tabs[0]
            it.setTextColor(ColorUtils.getColor(R.color.color_FFFC2040));
            it.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        unAvailableTabView?.let {
            it.text = tabs[1]
            it.setTextColor(ColorUtils.getColor(R.color.color_999999));
        }
        mBinding?.tabLayoutCoupon?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_search_item)?.apply {
                    isSelected = true
                    setTextColor(ColorUtils.getColor(R.color.color_FFFC2040))
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_search_item)?.apply {
                    isSelected = false
                    setTextColor(ColorUtils.getColor(R.color.color_999999));
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    invalidate()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        });
    }

    private fun fetchCouponsData() {
        // Every refresh path ends here.
        mViewModel.getOrderCouponsData(mBean, mAddressNo, mActivityNo, mVoucherCouponNo)
    }

    /**
     * Exposes the injected bean to callers holding this fragment.
     */
    fun getValidateCouponBean() = mBean

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }
}
