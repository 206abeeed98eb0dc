/*
 * Shows the coupons that apply to an order and passes the chosen one back through the
 * CartViewModel. initData requests coupons using the order's currency, amount, store, merchant and
 * address number, lists only the matching type, and preselects the coupon whose code equals
 * mSelectCouponNo. Picking a coupon in the adapter or tapping the right bar text posts a
 * CouponBean to mViewModel.selectCoupon() and then pops this fragment. All three lateinit fields
 * must be injected before initData reads them, or Kotlin throws on access.
 */
package com.chaos.superapp.order.fragment

import android.app.Application
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.adapter.CouponSelectAdapter
import com.chaos.module_common_business.model.CouponBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CouponValidateFragmentDelBinding
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.ValidateCouponBean
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

class ValidateCouponFragment : BaseMvvmFragment<CouponValidateFragmentDelBinding, CartViewModel>(), BaseQuickAdapter.OnItemClickListener {
    private var mCouponAdapter: CouponSelectAdapter? = null
    /**
     * Filled from the "bean_param" argument; it supplies the currency, amount, store and merchant
     * for the coupon request.
     */
    @Autowired(name = "bean_param")
    lateinit var mBean: ValidateCouponBean

    @Autowired(name = "addressNo")
    lateinit var mAddressNo: String

    /**
     * Code of the coupon already applied to the order; an empty value skips preselection.
     */
    @Autowired(name = "id")
    lateinit var mSelectCouponNo: String
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun initView() {
        // The two strings are joined with no separator between them.
        setTitle(context?.resources!!.getString(R.string.choose_coupon) + context?.resources!!.getString(R.string.coupon_title))
        clearStatus()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(mBinding?.recyclerView?.context)
        mBinding?.recyclerView?.setHasFixedSize(true)
        // The adapter starts with no data; initData fills it, and the empty view appears while the
        // list is empty.
        mCouponAdapter = CouponSelectAdapter(null, "YumNow")
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        mCouponAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty_del, null))
        mCouponAdapter?.setSelectCallBack(object : CouponSelectAdapter.SelectCallBack {
            override fun onSelect(bean: CouponBean) { //将保存Live对象
                // If selectCoupon() returns null, nothing is posted but the fragment still pops.
                mViewModel.selectCoupon()?.postValue(bean)
                pop()
            }
        })
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initData() {
        showInitView()
        // Status is cleared in both the success and error branches, so the loading view never
        // stays up after a response.
        DataLoader.getInstance().getValidateCouponList("", "", 1, 100, mBean.currencyType, mBean.amount, mBean.storeNo, mBean.merchantNo, mAddressNo).subscribe({ data ->
            clearStatus()
            // only coupons of type "15" are listed
            mCouponAdapter?.setNewData(data.data.list.filter {
                it.couponType == "15"
            })
            // On a lateinit String this only tests for empty, since the property cannot hold null.
            if (!mSelectCouponNo.isNullOrEmpty()) {
                Log.d("mSelectCouponNo", "1mSelectCouponNo-----$mSelectCouponNo")
                // The search runs over the full response list, not the filtered one shown in the
                // adapter.
                val bean = data.data.list.find { bean -> bean.couponCode.equals(mSelectCouponNo) }
                bean?.let {
                    Log.d("mSelectCouponNo", "2mSelectCouponNo-----${it.couponCode}")
                    mCouponAdapter?.selectCoupon(it)
                }
            }


        }) { e ->
            clearStatus()
            // The error is shown only while the binding and its RecyclerView exist.
            mBinding?.recyclerView?.let {
                showError(e,
                    it
                )
            }
        }
    }

    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun onBindLayout(): Int {
        return R.layout.coupon_validate_fragment_del
    }


    override fun initViewObservable() {}


    /**
     * Row taps are ignored here; a selection arrives only through SelectCallBack.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * This right bar text lets the user continue without a coupon.
     */
    override fun onBindBarRightText(): Array<String?> {
        return arrayOf(getString(R.string.validate_coupon_not_used))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // an empty coupon means "no coupon used"
        mViewModel.selectCoupon()?.postValue(
            CouponBean()
        )
        // Popping after posting returns the user to the previous screen with the result already
        // queued.
        pop()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The keyboard is hidden whenever the fragment stops being visible.
        hideSoftInput()
    }
}
