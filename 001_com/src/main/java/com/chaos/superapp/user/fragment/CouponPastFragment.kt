/*
 * Lists the user's past coupons in a vertical RecyclerView with the same adapter setup as the
 * current-coupons screen. initView clears any status and binds the adapter. initData then makes
 * one request with a coupon-state filter and hands the result straight to the adapter. Unlike the
 * current-coupons screen, it has no title-bar button and no separate empty-result branch.
 */
package com.chaos.superapp.user.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CouponPastFragmentBinding
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

class CouponPastFragment : BaseFragment<CouponPastFragmentBinding>(), BaseQuickAdapter.OnItemClickListener {

    private var mCouponAdapter : CouponListAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.coupon_past_fragment
    }

    override fun initView() {
        setTitle(R.string.coupon_past_title)
        // Clears any existing status view before the list is set up and loaded.
        clearStatus()
        mBinding
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // Uses the same fixed business-line string and fragment wiring as the current-coupons
        // screen.
        mCouponAdapter = CouponListAdapter(bL = "YumNow", currentFragment = this)
        mCouponAdapter?.fragment = this
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
    }

    override fun initData() {

        // Differs from the current-coupons request only in the couponState value set on the bean.
        // It is still a single page of up to 100 items.
        CommonApiLoader.couponListV2(CouponBusinessLineBean(couponState = "14"),pageNum = 1,pageSize = 100).subscribe({
            // The list goes to the adapter unchecked, so an empty result leaves the list empty
            // without calling showEmptyView.
            mCouponAdapter?.setNewData(it.data.list)
        },{ throwable ->
            mBinding?.recyclerView?.let { throwable.showError(it) }
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the soft keyboard whenever the fragment becomes invisible.
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback {
        // Supplies CustomEmptyStatus as this fragment's empty-state callback.
        return CustomEmptyStatus()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
