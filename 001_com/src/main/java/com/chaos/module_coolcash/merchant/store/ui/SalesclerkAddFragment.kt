/*
 * Lets a user add a new store staff member or edit an existing one, with ARouter injecting the
 * store and, in edit mode, the member being edited. initView sets up the numeric account field and
 * the role defaults, and showSalesclerkInfo fills the form in edit mode. Each time the soft
 * keyboard hides while this fragment is visible, the typed number is looked up through the view
 * model, and the result supplies the account number and display name. Submitting sends the
 * account, role and all-stores flag to saveAndUpdateClerk. A success shows a toast and pops the
 * fragment, and an error opens a dialog.
 */
package com.chaos.module_coolcash.merchant.store.ui

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.PhoneNoUtil
import com.chaos.module_coolcash.databinding.FragmentSalesclerkAddBinding
import com.chaos.module_coolcash.merchant.store.model.SalesclerkBean
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.viewmodel.SalesclerkViewModel

/**
 * 新增/修改店员
 */
class SalesclerkAddFragment :
    BaseMvvmFragment<FragmentSalesclerkAddBinding, SalesclerkViewModel>() {

    /**
     * A null value selects add mode in initView, and a non-null value selects edit mode through
     * showSalesclerkInfo.
     */
    @JvmField
    @Autowired(name = "salesclerk_bean")
    var salesclerkBean: SalesclerkBean? = null

    /**
     * Supplies the store name shown and the storeNo; doSubmit does nothing while this or its
     * storeNo is null.
     */
    @JvmField
    @Autowired(name = "store_bean")
    var storeBean: StoreBean? = null

    /**
     * Passed as the last argument of saveAndUpdateClerk; the tbSwitch listener and both role
     * listeners write to it.
     */
    var canQueryStoreData = false // 是否可查看全部门店数据
    var mAccount: String = "" // 完整帐号（区号+本地号码）
    /**
     * Stays empty until it is copied from the edited bean or filled by a user lookup.
     */
    var mAccountNo: String = "" // 用户帐号
    var roleSelected = "" // "12"为店长、"13"为店员
    /**
     * Gates the keyboard-hide callback so that a lookup only runs while this fragment is the
     * visible one.
     */
    var isSalesclerkAddFragment = false

    override fun onBindLayout() = R.layout.fragment_salesclerk_add

    override fun initView() {
        clearStatus()
        setTitle(R.string.add_salesclerk)
        mBinding?.etAccount?.apply {
            // Limits typing to digits, though spaces are still stripped later in getUserName and
            // submitEnableCheck.
            keyListener = DigitsKeyListener.getInstance("1234567890")
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Checking on every edit keeps submit disabled while the field is empty.
                    submitEnableCheck()
                }
            })
        }
        storeBean?.let { store ->
            mBinding?.storeNameValue?.let {
                it.text = store.storeName
            }
        }
        if (salesclerkBean != null) {
            showSalesclerkInfo()
        } else {
            // A manager adding staff may only add a clerk, so the manager option is hidden and
            // clerk is preselected.
            if (GlobalVarUtils.merchantRole == "12") {
                mBinding?.apply {
                    cbManager.visibility = View.GONE
                    tvManager.visibility = View.GONE
                    cbClerk.isChecked = true
                    roleSelected = "13"
                }
            }
        }
        // Sets the initial submit state for either mode.
        submitEnableCheck()
    }

    private fun showSalesclerkInfo() {
        mBinding?.let { it ->
            salesclerkBean?.apply {
                setTitle(R.string.modify_salesclerk)
                it.etAccount.isEnabled = false
                // mAccount keeps the full stored number, while the field shows it with the area
                // code removed.
                mAccount = operatorMobile.toString()
                mAccountNo = accountNo.toString()
                it.etAccount.setText(PhoneNoUtil.rmPhoneAreaCode(operatorMobile))
                it.tvNameValue.text = userName

                // A null role or code gives the string "null", which matches neither branch, so
                // the checkboxes keep their layout state.
                roleSelected = role?.code.toString()
                if (roleSelected == "12") {
                    it.cbManager.isChecked = true
                    it.cbClerk.isChecked = false
                    it.tbSwitch.isChecked = true // 默认打开“全部门店”
                    it.tbSwitch.isEnabled = false
                }
                if (roleSelected == "13") {
                    it.cbManager.isChecked = false
                    it.cbClerk.isChecked = true
                }

                // "15" 为查看全部门店数据的权限
                val viewPermission =
                    permission?.filter { it.code == "15" }?.size

                // A null permission list leaves the switch as it is, and a count of 0 unchecks it,
                // even after the manager default set above.
                viewPermission?.let { count ->
                    it.tbSwitch.isChecked = count > 0
                }

                // 店长查看
                if (GlobalVarUtils.merchantRole == "12") {
                    // 店长不能选择更改角色
                    it.cbManager.isEnabled = false
                    // Locks both role boxes, so only the all-stores switch can still change for a
                    // clerk.
                    it.cbClerk.isEnabled = false
                    // 如果被修改的是店长
                    if (roleSelected == "12") {
                        it.cbClerk.visibility = View.GONE
                        it.tvSalesclerk.visibility = View.GONE
                        // 店长不能调整权限
                        it.tbSwitch.isEnabled = false
                        // 不能提交
                        it.tvSubmit.visibility = View.GONE
                    }
                    else {
                        it.cbManager.visibility = View.GONE
                        it.tvManager.visibility = View.GONE

                        // Runs again after hiding the manager option so the submit state reflects
                        // the loaded clerk.
                        submitEnableCheck()
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.saveAndUpdateClerkLiveData?.observe(this, Observer {
            // clearStatus ends the loading view shown by doSubmit or getUserName.
            clearStatus()
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.save_success))
            pop()
        })
        mViewModel.userInfoLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let {
                // Replaces any earlier value, and becomes empty when the lookup returns no
                // accountNo.
                mAccountNo = it.accountNo ?: ""
                val firstName = it.firstName
                val lastName = it.lastName
                mBinding?.tvNameValue?.text = "$firstName $lastName"
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Shows the error text with only an OK button; both callbacks do nothing.
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                { },
                { },
                true,
            ).show()
        })
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        isSalesclerkAddFragment = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isSalesclerkAddFragment = false
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // Keeps canQueryStoreData in step with manual toggles of the switch.
            it.tbSwitch?.setOnCheckedChangeListener { compoundButton, b ->
                canQueryStoreData = b
            }

            // 选中“店长”，取消“店员”的选中状态，同时打开“全部门店”开关，并且不允许更改
            it.cbManager.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    roleSelected = "12"
                    it.cbClerk.isChecked = false
                    mBinding?.tbSwitch?.isChecked = true
                    canQueryStoreData = true // 店长默认可以看到全部单据
                    mBinding?.tbSwitch?.isEnabled = false
                }
                else {
                    // Re-checking when the other box is also unchecked keeps one role selected.
                    // When the clerk listener unchecks this box, clerk is already checked, so
                    // nothing bounces back.
                    if (!it.cbClerk.isChecked) {
                        it.cbManager.isChecked = true
                    }
                }

                submitEnableCheck()
            }

            // 选中“店员”，默认关闭“全部门店”开关，并且允许更改
            it.cbClerk.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    roleSelected = "13"
                    it.cbManager.isChecked = false
                    mBinding?.tbSwitch?.isEnabled = true
                    mBinding?.tbSwitch?.isChecked = false
                    canQueryStoreData = false // 店员默认不可查看所有门店单据
                }
                else {
                    // Mirrors the manager case so a role can't be cleared by tapping the checked
                    // box.
                    if (!it.cbManager.isChecked) {
                        it.cbClerk.isChecked = true
                    }
                }

                submitEnableCheck()
            }

            it.tvSubmit.setOnClickListener {
                doSubmit()
            }
        }
        // The lookup runs when the keyboard hides rather than on each keystroke, so a half-typed
        // number is not queried.
        SoftKeyBoardListener.setListener(
            context as Activity?,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardHide(height: Int) {
                    if (isSalesclerkAddFragment) {
                        getUserName()
                    }
                }

                override fun keyBoardShow(height: Int) {}
            })
    }

    private fun getUserName() {
        mBinding?.let { it1 ->
            val localPhone = it1.etAccount.text.toString().replace(" ", "")
            if (localPhone.isNotEmpty()) {
                // For example, input "12 345 678" becomes "12345678", and mAccount becomes
                // "855012345678".
                mAccount = "8550" + localPhone
                // The loading view is closed by the userInfo or error observer.
                showLoadingView("", false)
                mViewModel.getUserInfoByMobile(mAccount)
            }
        }

    }

    private fun doSubmit() {
        storeBean?.storeNo?.let {
            showLoadingView("", false)
            // An empty id is sent when no salesclerkBean was injected.
            mViewModel.saveAndUpdateClerk(
                salesclerkBean?.id ?: "",
                mAccount,
                mAccountNo,
                it,
                roleSelected,
                canQueryStoreData
            )
        }
    }

    /**
     * 检测提交按钮是否可用
     *
     * 1、手机号码非空
     * 2、选择“店长”或者“店员”
     */
    private fun submitEnableCheck() {
        mBinding?.let {
            val phone = it.etAccount.text.toString().replace(" ", "")
            // Both boxes can only be unchecked before any role has been picked, because the
            // listeners re-check the last box.
            val selected = it.cbManager.isChecked || it.cbClerk.isChecked
            it.tvSubmit.isEnabled = phone.isNotEmpty() && selected
        }
    }

    override fun initData() {
    }
}
