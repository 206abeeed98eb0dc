/*
 * Home screen for entertainment payments. It shows a list of categories loaded from the view
 * model, puts a search icon in the title bar, and navigates to a detail page for a tapped
 * category. initData calls categoryInquiry, and the result arrives through
 * entertainmentListLiveData, which replaces the adapter data when categories is present. Errors
 * arrive through errorLiveData and are shown in a confirm dialog. The adapter is bound to its
 * RecyclerView in initView, so it must exist before any result is delivered.
 */
package com.chaos.module_bill_payment.main.ui

import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.databinding.FragmentEntertainmentPaymentBinding
import com.chaos.module_bill_payment.main.adapter.EntertainmentAdapter
import com.chaos.module_bill_payment.main.viewmodel.EntertainmentViewModel

class EntertainmentHomeFragment :
    BaseMvvmFragment<FragmentEntertainmentPaymentBinding, EntertainmentViewModel>() {

    var mEntertainmentAdapter: EntertainmentAdapter? = null

    override fun onBindLayout(): Int = R.layout.fragment_entertainment_payment

    override fun initViewObservable() {
        mViewModel?.entertainmentListLiveData?.observe(this, Observer {
            clearStatus()
            // A response without data or categories leaves the current list unchanged.
            it.data?.let { response ->
                response.categories?.let { categories ->
                    mEntertainmentAdapter?.setNewData(categories)
                }
            }
        })

        // Shows the error value in the common confirm dialog with an OK label. Both listeners are
        // empty lambdas.
        mViewModel?.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                this, mActivity,
                "", it, "", getString(R.string.ok),
                cancelListener = { },
                confirmListen = { }, bHideCancel = false
            ).show()
        })

        mViewModel?.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                this, mActivity,
                "", it, "", getString(R.string.ok),
                cancelListener = { },
                confirmListen = { }, bHideCancel = false
            ).show()
        })
    }

    override fun initView() {
        // The title text is left empty, and the search icon set as the right view is the bar's
        // only action.
        setTitle("")
        val iv = ImageView(context)
        iv.setImageResource(R.mipmap.icon_home_search)
        iv.setOnClickListener {
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/bill_payment/entertainment_search")
            )
        }
        // The right padding keeps the search icon away from the edge of the title bar.
        mSimpleTitleBar.setPadding(0, 0, 30, 0)
        mSimpleTitleBar.setRightView(iv)
        //初始化adapter
        mEntertainmentAdapter = EntertainmentAdapter(R.layout.item_entertainment_payment).apply {
            // The layout manager is set before bindToRecyclerView attaches the adapter.
            mBinding?.rvEntertainment?.let {
                it.layoutManager = LinearLayoutManager(it.context)
            }
            bindToRecyclerView(mBinding?.rvEntertainment)
            setOnItemClickListener { adapter, view, position ->
                //跳转
                RouterUtil.navigateTo(
                    ARouter.getInstance()
                        .build("/bill_payment/entertainment_detail")
                        .withSerializable(
                            "entertainment_category_info",
                            data[position]
                        )
                )
            }
        }
    }

    override fun initData() {
        mViewModel?.categoryInquiry()
    }


}
