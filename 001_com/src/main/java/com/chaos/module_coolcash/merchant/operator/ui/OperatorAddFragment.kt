/*
 * Builds the page for adding an operator or, when an operator bean has been routed in, for editing
 * one. initView sets up the digit-only account field and the permission list. initData then fills
 * the list with five local permission rows and, in edit mode, requests the operator's details. The
 * LiveData observers in initViewObservable fill the name, the account values and the switch states
 * from each response, and they clear the loading view. In add mode, hiding the keyboard looks up
 * the typed number, and tapping done saves. mAccount and mAccountNo are shared between the lookups
 * and the save.
 */
package com.chaos.module_coolcash.merchant.operator.ui

import android.app.Activity
import android.text.InputType
import android.text.method.DigitsKeyListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.PhoneNoUtil
import com.chaos.module_coolcash.databinding.FragmentOperatorAddBinding
import com.chaos.module_coolcash.merchant.operator.adapter.PermissionAdapter
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean
import com.chaos.module_coolcash.merchant.operator.model.PermissionBean
import com.chaos.module_coolcash.merchant.operator.viewmodel.OperatorManageViewModel
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment

/**
 * @Description 添加操作员的页面
 */
class OperatorAddFragment :
    BaseMvvmFragment<FragmentOperatorAddBinding, OperatorManageViewModel>() {
    /**
     * True only while this page is visible, so that keyboard events from the shared activity
     * listener are ignored when another page is on top.
     */
    var isOperatorAddFragment = false
    //当前的操作员信息，用于修改操作员详情
    @Autowired(name = "operator_bean")
    @JvmField
    var operatorBean: OperatorBean? = null
    var permissionAdapter: PermissionAdapter? = null
    var mAccount = ""
    var mAccountNo = ""

    override fun onBindLayout() = R.layout.fragment_operator_add
    override fun initView() {
        clearStatus()
        // A non-null operatorBean means edit mode, and the title, the locked account field and the
        // skipped lookup all follow from that.
        setTitle(if (operatorBean != null) R.string.modify_operator else R.string.add_operator)
        mBinding?.apply {
            accountEdittext.apply {
                keyListener = DigitsKeyListener.getInstance("1234567890")
                inputType = InputType.TYPE_CLASS_NUMBER
                if (operatorBean != null) {
                    // When editing, the account is filled in from the detail response and cannot
                    // be retyped.
                    isEnabled = false
                }
            }
        }
        permissionAdapter = PermissionAdapter()
        mBinding?.rvPermission?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = permissionAdapter
        }
    }

    override fun initData() {
        // Rows carry codes 10 to 14, and the detail response can only switch rows on, never add
        // new rows.
        val list = mutableListOf<PermissionBean>()
        list.add(
            PermissionBean(
                getString(R.string.wallet_balance_query_permission),
                10,
                getString(R.string.wallet_balance_query_permission_des)
            )
        )
        list.add(
            PermissionBean(
                getString(R.string.wallet_withdraw_permission),
                11,
                getString(R.string.wallet_withdraw_permission_des)
            )
        )
        list.add(
            PermissionBean(
                getString(R.string.collection_data_permission),
                12,
                getString(R.string.collection_data_permission_des)
            )
        )
        list.add(
            PermissionBean(
                getString(R.string.store_management_permission),
                13,
                getString(R.string.store_management_permission_des)
            )
        )
        list.add(
            PermissionBean(
                getString(R.string.merchant_code_query_permission),
                14,
                getString(R.string.merchant_code_query_permission_des)
            )
        )
        permissionAdapter?.setNewData(list)
        // Details are requested only in edit mode, keyed by the operator's mobile, and the detail
        // or error observer removes the loading view.
        operatorBean?.operatorMobile?.let {
            showLoadingView("", false)
            mViewModel.queryMerOperatorDetail(it)
        }
    }

    override fun initViewObservable() {
        mViewModel.userInfoLiveData?.observe(this, {
            clearStatus()
            it.data?.apply {
                // In add mode mAccount was already set by getUserName, so only the account number
                // is taken from this response.
                this@OperatorAddFragment.mAccountNo = accountNo ?: ""
                mBinding?.tvNameValue?.text = "$firstName $lastName"
            }
        })
        mViewModel.saveMerOperatorLiveData?.observe(this, {
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.save_success))
            pop()
        })
        mViewModel.operatorDetailLiveData?.observe(this, { data ->
            clearStatus()
            data.data?.apply {
                // A null value is kept as an empty string rather than the text "null".
                mAccount = operatorMobile?.toString() ?: ""
                mAccountNo = accountNo?.toString() ?: ""
                // The field shows the number without its area code, while mAccount keeps the full
                // value for saving.
                mBinding?.accountEdittext?.setText(PhoneNoUtil.rmPhoneAreaCode(operatorMobile))
                mBinding?.tvNameValue?.text = name
                // Rows are matched by type, e.g. permissionList [10, 12] switches on the balance
                // query and collection data rows, and the other rows keep their current state.
                permissionAdapter?.data?.forEach {
                    if (permissionList?.contains(it.type) == true) {
                        it.enable = true
                    }
                }
                permissionAdapter?.notifyDataSetChanged()
            }
        })
        mViewModel.errorLiveData?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it!!,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        isOperatorAddFragment = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isOperatorAddFragment = false
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            tvDone.setOnClickListener {
                val list = mutableListOf<Int>()
                // Switched-on permissions are sent, with the ones the operator holds that have no
                // switch here (15, the store data query). If there are none, an empty list is sent.
                permissionAdapter?.data?.filter { it.enable == true }?.forEach {
                    it.type?.let { type -> list.add(type) }
                }
                // Example: an operator holding [10, 15] who has switched on 10 and 12 is saved
                // with [10, 12, 15].
                operatorBean?.permissionList?.filter { code -> permissionAdapter?.data?.none { it.type == code } == true }?.let { list.addAll(it) }
                // An empty id is sent when adding, and the existing operator's id when editing.
                val id = operatorBean?.id?:""
                showLoadingView("", false)
                mViewModel.saveMerOperator(id, mAccount,mAccountNo, list)
            }
        }
        // The listener is attached to the hosting activity rather than this fragment, which is why
        // keyBoardHide checks the visibility flag.
        SoftKeyBoardListener.setListener(context as Activity?, object :SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {
                if(isOperatorAddFragment && operatorBean == null){
                    getUserName()
                }
            }
        })
    }


    private fun getUserName() {
        mBinding?.apply {
            // Spaces are stripped, so "12 345 678" becomes "12345678". Empty input sends no
            // request and leaves mAccount as it was.
            val num = accountEdittext.text.toString().replace(" ", "")
            if (num.isNotEmpty()) {
                //拼接区号
                mAccount = "8550$num"
                showLoadingView("", false)
                mViewModel.getUserInfoByMobile(mAccount)
            }
        }
    }
}
