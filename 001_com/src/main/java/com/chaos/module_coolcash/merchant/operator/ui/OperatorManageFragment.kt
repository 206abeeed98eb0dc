/*
 * Shows a merchant's operators in a list and lets the user unbind an operator, send an operator a
 * password-reset SMS, or open the add screen. Each action goes through a confirm dialog, shows a
 * loading view and calls the view model. A LiveData observer then clears the loading view and
 * shows a toast, reloads the list, fills the adapter or shows an error dialog. The list is queried
 * each time the fragment becomes visible. initView must create the adapter before initListener can
 * attach the item click.
 */
package com.chaos.module_coolcash.merchant.operator.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.databinding.FragmentOperatorManageBinding
import com.chaos.module_coolcash.merchant.operator.adapter.OperatorAdapter
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean
import com.chaos.module_coolcash.merchant.operator.viewmodel.OperatorManageViewModel

/**
 * 商户操作员 查询列表
 */
class OperatorManageFragment : BaseMvvmFragment<FragmentOperatorManageBinding, OperatorManageViewModel>() {

    /**
     * Stays null until initView runs; initListener only attaches the item click when this is
     * already set.
     */
    private var operatorAdapter: OperatorAdapter? = null

    override fun onBindLayout(): Int {
        return R.layout.fragment_operator_manage
    }

    override fun initView() {
        setTitle(R.string.operator_manage)
        mSimpleTitleBar.rightCustomView.findViewById<TextView>(com.chaos.lib_common.R.id.tv1_right).setTextColor(Color.parseColor("#FC2040"))
        operatorAdapter = OperatorAdapter(onClickListener = object : OperatorAdapter.OnClickListener {
            //解绑
            override fun unBinding(mobile: String, name: String) {
                DialogUtils.getConfirmCancelDialog(
                    mActivity as Context,
                    "Tips",
                    getString(R.string.operator_unbinding_tips, name),
                    getString(R.string.payment_code_cancel),
                    getString(R.string.confirm_cc),
                    {
                        // Only the confirm button acts; the cancel callback is empty, so
                        // dismissing the dialog leaves everything as it was.
                        takeUnbinding(mobile)
                    },
                    { },
                    true
                ).show()
            }

            //重置密码
            override fun resetPwd(mobile: String, name: String) {
                DialogUtils.getConfirmCancelDialog(
                    mActivity as Context,
                    "Tips",
                    getString(R.string.operator_reset_pwd_tips, name),
                    getString(R.string.payment_code_cancel),
                    getString(R.string.confirm_cc),
                    {
                        resetPwd(mobile)
                    },
                    { },
                    true
                ).show()
            }

        })

        mBinding?.let {
            it.operatorRv?.let { v ->
                v.layoutManager = LinearLayoutManager(v.context)
                v.adapter = operatorAdapter
            }
        }
    }

    //执行解绑操作
    private fun takeUnbinding(mobile: String) {
        // The loading view stays up until an observer calls clearStatus; every observer, including
        // the error one, does this first.
        showLoadingView("", false)
        mViewModel.unbindingOperator(mobile)
    }

    //执行重置密码操作
    private fun resetPwd(mobile: String) {
        showLoadingView("", false)
        // Success only produces a toast; the list is not reloaded, since the operator's data does
        // not change here.
        mViewModel.sendSmsResetOperatorPwd(mobile)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Running this on every visibility change means returning from the add/edit screen shows
        // the updated list without extra wiring.
        mViewModel.queryMerOperatorList()
    }

    override fun initViewObservable() {
        mViewModel.sendSmsResetOperatorPwdLiveData?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, R.string.sms_sent_tips)
        })

        mViewModel.unbindingOperatorLiveData?.observe(this, Observer {
            clearStatus()
            // After an unbind the list is queried again from the view model rather than having the
            // row removed locally.
            mViewModel.queryMerOperatorList()
        })

        mViewModel.merOperatorListLiveData?.observe(this, Observer {
            clearStatus()
            val list = it.data
            // Null data leaves the adapter as it was; an empty list replaces the rows and then
            // shows the empty-record layout.
            list?.let { r ->
                operatorAdapter?.setNewData(r)
                if (r.isEmpty()) {
                    operatorAdapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_record_internation, null))
                }
            }
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // The error text becomes the dialog body, with only an OK button whose callback does
            // nothing.
            getCommonConfirmDialog(
                mActivity as Context,
                "",
                it,
                "",
                getString(R.string.ok),
                { },
                { },
                true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()
        operatorAdapter?.let { v ->
            v.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as OperatorBean
                // The clicked bean is passed under "operator_bean" to the same route the title-bar
                // button opens, so that screen can tell editing from adding.
                RouterUtil.navigateTo(
                    mRouter.build("/cc/mer/operator_add")
                        .withSerializable("operator_bean", bean)
                )
            }
        }
    }

    override fun onBindBarRightText(): Array<String>? {
        return arrayOf(getString(R.string.add_cc))
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    /**
     * Nothing loads here; the list query runs in onSupportVisible instead.
     */
    override fun initData() {
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Opens the add/edit route with no bean, which the edit path in initListener would
        // otherwise supply.
        RouterUtil.navigateTo(mRouter.build("/cc/mer/operator_add"))
    }
}
