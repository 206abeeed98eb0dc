/*
 * Lists the user's coupons in a RecyclerView through a CouponAdapter set to the MINE type.
 * initView builds the list and adapter, and initData makes one fixed SpApiLoader.getCouponList
 * call with the arguments 1, 100 and 11. A non-empty response fills the adapter, an empty or null
 * list shows the no-coupon empty view built from CustomEmptyStatus, and a failure is passed to
 * showError. The title bar's right text button opens the past-coupon route.
 */
package com.chaos.module_supper.mine.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseFragment.SimpleBarStyle
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpCouponFragmentBinding
import com.chaos.module_supper.mine.adapter.CouponAdapter
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CouponFragmentS : BaseFragment<SpCouponFragmentBinding>(), BaseQuickAdapter.OnItemClickListener {


    /**
     * Created and bound in initView, so it is null until then; initData's callback relies on it
     * existing by the time the response arrives.
     */
    private var mCouponAdapter: CouponAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.sp_coupon_fragment
    }

    override fun initView() {
        setTitle(R.string.coupon_title)
        clearStatus()

        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

        }
        mCouponAdapter = CouponAdapter(R.layout.item_coupon_sp).apply {
            setType(CouponAdapter.Type.MINE)
        }
        mCouponAdapter?.bindToRecyclerView(mBinding?.recyclerView)
    }

    override fun onBindBarRightText() = arrayOf(getString(R.string.coupon_past_title))

    override fun onBindBarRightStyle(): SimpleBarStyle = SimpleBarStyle.RIGHT_TEXT

    /**
     * The first click opens the past-coupon list and attaches the listener to the view.
     * Later clicks open the past-coupon list, and every call replaces the listener.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        RouterUtil.navigateTo("/sp/coupon_past")
        v.apply {
            setOnClickListener {
                RouterUtil.navigateTo("/sp/coupon_past")
            }
        }
    }

    override fun initData() {
        // Only this one request is made; nothing else loads more items, so the list shows only
        // what this response holds.
        SpApiLoader.getCouponList(1, 100, 11)
            .subscribe({
                // A null list and an empty list both lead to the empty view, and setNewData is not
                // called in that case.
                if (!it.data.list.isNullOrEmpty()) {
                    mCouponAdapter?.setNewData(it.data.list)
                } else {
                    showEmptyView(getString(R.string.no_coupon))
                }
            }, {
                // The !! throws if the binding is gone when the error arrives, for example after
                // the view has been destroyed.
                showError(it, mBinding?.recyclerView!!)
            })
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The soft keyboard is hidden whenever the fragment becomes invisible.
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
