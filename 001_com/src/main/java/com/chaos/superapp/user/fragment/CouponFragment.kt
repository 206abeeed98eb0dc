/*
 * Lists the user's coupons in a vertical RecyclerView and links to the past-coupons screen.
 * initView builds the adapter and binds it to the list. initData then loads coupons with one
 * request and either fills the adapter or shows an empty or error state. A right-hand text button
 * in the bar opens the past-coupons route.
 */
package com.chaos.superapp.user.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.CouponFragmentBinding
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

class CouponFragment : BaseFragment<CouponFragmentBinding>(), BaseQuickAdapter.OnItemClickListener {

    private var mCouponAdapter : CouponListAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.coupon_fragment
    }

    override fun initView() {
        setTitle(R.string.coupon_title)
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // The adapter gets a fixed business-line string and this fragment, which is also assigned
        // to its fragment property on the next line.
        mCouponAdapter = CouponListAdapter(bL = "YumNow", currentFragment = this)
        mCouponAdapter?.fragment = this
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.coupon_past_title))
    }

    override fun onBindBarRightStyle(): SimpleBarStyle {
        return  SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Opens the past-coupons screen by its router path.
        RouterUtil.navigateTo("/user/coupon_past")
    }

    override fun initData() {

        // A single request for page 1 with page size 100, using a default business-line bean, so
        // at most 100 coupons are shown and there is no further paging.
        CommonApiLoader.couponListV2(CouponBusinessLineBean(),pageNum = 1,pageSize = 100).subscribe({
            // The loading state is cleared before branching, so it goes away on success whether or
            // not the list is empty.
            clearStatus()
            if (it.data.list.isEmpty()){
                // An empty result shows the empty view with a "no coupon" message instead of
                // filling the adapter.
                showEmptyView(getString(R.string.no_coupon))
            }else{
                mCouponAdapter?.setNewData(it.data.list)
            }
        },{ throwable ->
            clearStatus()
            // The error is shown against the RecyclerView, and only while the binding exists.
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

    /**
     * Supplies CustomEmptyStatus as this fragment's empty-state callback.
     */
    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }
}
