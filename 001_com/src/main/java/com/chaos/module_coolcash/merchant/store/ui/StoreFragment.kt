/*
 * Shows a fixed three-item menu for one store and sends each tap to its screen, passing along the
 * storeBean this fragment received. initData fills the list and initListener maps list positions
 * to routes, so the two must keep the same order.
 */
package com.chaos.module_coolcash.merchant.store.ui

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentStoreBinding
import com.chaos.module_coolcash.merchant.store.adapter.StoreInfoAdapter
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.viewmodel.StoreManageViewModel

@Route(path = "/cc/mer/store")
class StoreFragment : BaseMvvmFragment<FragmentStoreBinding, StoreManageViewModel>() {

    // Filled from the "store_bean" route argument
    @JvmField
    var storeBean: StoreBean? = null
    var storeInfoAdapter: StoreInfoAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_store
    }

    /**
     * Creates the adapter that initData and initListener both reach through ?. calls.
     */
    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.store_manage))
        storeInfoAdapter = StoreInfoAdapter()
        storeInfoAdapter?.let {
            mBinding?.storeInfoRv?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
            }
        }

    }

    override fun initData() {
        val list = mutableListOf(
            getString(R.string.store_detail),
            getString(R.string.store_receiver_code),
            getString(R.string.salesclerk_manage)
        )
        // Depends on initView having created the adapter; if it is still null, the list is
        // silently dropped.
        storeInfoAdapter?.setNewData(list)
    }

    override fun initListener() {
        super.initListener()
        // Positions outside 0 to 2 match no branch and do nothing. A null storeBean is forwarded
        // unchanged to every route.
        storeInfoAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    // Opens the detail screen, which reads "store_bean" and queries by its
                    // storeNo.
                    val postcard =
                        mRouter.build("/cc/mer/store_detail")
                            .withSerializable("store_bean", storeBean)
                    RouterUtil.navigateTo(postcard)
                }
                //门店code
                1 -> {
                    // Adds the extra string "receiver_code_type" set to "STORE" alongside the
                    // store.
                    val postcard =
                        ARouter.getInstance().build("/cc/mer/receiver_code")
                            .withSerializable("store_bean", storeBean)
                            .withString("receiver_code_type", "STORE")
                    RouterUtil.navigateTo(postcard)
                }
                //店员管理
                2 -> {
                    val postcard =
                        mRouter.build("/cc/mer/salesclerk_manage")
                            .withSerializable("store_bean", storeBean)
                    RouterUtil.navigateTo(postcard)
                }
            }
        }
    }

    override fun initViewObservable() {
    }


}
