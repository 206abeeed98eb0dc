/*
 * Lists the merchant's stores and opens a store's menu screen when a row is tapped. Each time the
 * fragment becomes visible it asks StoreManageViewModel for the store list. The list observer puts
 * the result into StoreAdapter, and the error observer shows a confirm dialog. Some merchant roles
 * also get a right-bar text that opens the store add route with no arguments.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentStoreManageBinding
import com.chaos.module_coolcash.merchant.store.adapter.StoreAdapter
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.viewmodel.StoreManageViewModel

class StoreManageFragment :
    BaseMvvmFragment<FragmentStoreManageBinding, StoreManageViewModel>() {

    /**
     * Created in initView. initListener attaches the click handler through ?., so it expects the
     * adapter to exist by then.
     */
    var storeAdapter: StoreAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_store_manage
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.store_manage))
        val tv1_right =
            mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right)
        tv1_right.setTextColor(Color.parseColor("#FC2040"))
        storeAdapter = StoreAdapter()
        storeAdapter?.let {
            mBinding?.storeRv?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
            }
        }
    }

    override fun initData() {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every visible call, so the list reloads each time the screen is shown again.
        mViewModel.queryMerStore()
    }

    override fun initViewObservable() {
        (mViewModel as StoreManageViewModel).queryMerStoreLiveData?.observe(this, Observer {
            // Runs first, so the loading state ends even when data is null and the observer
            // returns.
            clearStatus()
            // The element type is not checked here; initListener casts the tapped item to
            // StoreBean.
            val list = it.data as List<StoreBean>? ?: return@Observer
            // An empty result clears the rows from an earlier non-empty load and sets the empty
            // view.
            if (list.size > 0) {
                storeAdapter?.setNewData(list)
            } else {
                storeAdapter?.setNewData(list)
                // Inflates a new empty view with no parent on each empty result.
                storeAdapter?.setEmptyView(
                    layoutInflater.inflate(
                        R.layout.layout_empty_record_internation,
                        null
                    )
                )
            }
        })
        (mViewModel as StoreManageViewModel).errorLiveData?.observe(this, Observer {
            clearStatus()
            // Shows the error text with a single OK button whose callback does nothing.
            getCommonConfirmDialog(
                (mActivity as Context),
                "",
                it, "", getString(R.string.ok), {}, {}, true
            ).show()
        })
    }

    override fun onBindBarRightText(): Array<String> {
        // Any other role, including an unset one, gets an empty array.
        if (GlobalVarUtils.merchantRole == "10" || GlobalVarUtils.merchantRole == "11") {
            return arrayOf(getString(R.string.add_store))
        }
        return emptyArray()
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Opens the add screen without a bean, unlike the detail screen's edit action, which
        // passes "store_detail_bean".
        val postcard = mRouter.build("/cc/mer/store_add")
        RouterUtil.navigateTo(postcard)
    }

    override fun initListener() {
        super.initListener()
        storeAdapter?.setOnItemClickListener { adapter, view, position ->
            val storeBean = adapter.getItem(position) as StoreBean
            val postcard = mRouter.build("/cc/mer/store")
                .withSerializable("store_bean", storeBean)
            RouterUtil.navigateTo(postcard)
        }
    }
}
