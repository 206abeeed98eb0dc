/*
 * Shows the available pay ways in a RecyclerView and lets the user pick one. A pick is published
 * through BusinessGlobal and CashViewModel's static LiveData for key, name and resource id, then
 * the fragment asks to be hidden by posting false to showPayWayFrg. Whenever visibility is
 * queried, the adapter re-marks the way held in cashWay, so a choice made elsewhere shows up here.
 */
package com.chaos.module_common_business.cash

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.R
import com.chaos.module_common_business.databinding.CashPayWayFragmentBinding
import com.chaos.module_common_business.util.BusinessGlobal

class CashPayWayFragment : BaseMvvmFragment<CashPayWayFragmentBinding, CashViewModel>() {
    /**
     * Built together with the fragment and attached in initView, so the click listener works on
     * this same instance.
     */
    var wayAdapter: CashWayAdapter = CashWayAdapter()

    override fun isSupportVisible(): Boolean {
        CashViewModel.cashWay?.value?.let { wayAdapter.setChecked(it) }
        return super.isSupportVisible()
    }

    companion object {
        /**
         * 创建fragment
         *
         * @param data 初始化数据传递到Fragment
         */
        fun newInstance(data: Bundle): CashPayWayFragment {
            val fragment = CashPayWayFragment()
            fragment.arguments = data
            return fragment
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.cash_pay_way_fragment
    }

    override fun initData() {
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        // Clears any leftover loading state before the list is set up.
        clearStatus()
        mBinding?.wayRecycle?.layoutManager = LinearLayoutManager(context)
        mBinding?.wayRecycle?.adapter = wayAdapter
    }

    override fun initListener() {
        mBinding?.backIgv?.setOnClickListener {
            // Back only hides this fragment; the current selection is left unchanged.
            CashViewModel.showPayWayFrg?.postValue(false)
        }


        wayAdapter.setOnItemClickListener { adapter, view, position ->
            val item = wayAdapter.getItem(position) as CashWayBean?
            if (item?.key == CashActivity.CASHWAY_WALLET && CashViewModel.balanceNotAvailable?.value == true) {
                CashViewModel.walletInvalidBusi?.postValue(true)
            } else {
                // BusinessGlobal is updated at once, while the postValue calls below reach
                // observers on a later main-thread pass.
                BusinessGlobal.selectedPayWay = item?.key!!
                BusinessGlobal.selectedPayWayName = item?.key.toString()
                // A missing resource id is stored as 0.
                BusinessGlobal.selectedPayWayResId = item?.resourceId ?: 0
                CashViewModel.cashWay?.postValue(item?.key)
                CashViewModel.cashWayName?.postValue(item?.name)
                CashViewModel.cashWayResId?.postValue(item?.resourceId)
                wayAdapter.setChecked(position)
                // A full refresh redraws both the previously checked row and the newly checked
                // one.
                wayAdapter.notifyDataSetChanged()
                CashViewModel.showPayWayFrg?.postValue(false)
            }

        }
    }

    override fun initViewObservable() {
    }


}
