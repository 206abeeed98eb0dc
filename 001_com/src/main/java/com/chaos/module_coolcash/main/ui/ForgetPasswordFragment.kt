/*
 * Screen shown before a payment password reset, where the content depends on who is asking.
 * Non-merchants, and merchants whose role is "10", get a hotline list loaded through the view
 * model. Other merchants instead see a hint naming their manager. Tapping a hotline asks for
 * confirmation and the CALL_PHONE permission before opening the dialer. The next button forwards
 * forgetPwd and skipPath to either the merchant or the regular SMS code check route.
 */
package com.chaos.module_coolcash.main.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentForgetPasswordBinding
import com.chaos.module_coolcash.main.adapter.ContactUsAdapter
import com.chaos.module_coolcash.main.model.ContactUsItemBean
import com.chaos.module_coolcash.main.viewmodel.SettingViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

class ForgetPasswordFragment : BaseMvvmFragment<FragmentForgetPasswordBinding, SettingViewModel>() {

    @JvmField
    var  isMerchant = false

    @JvmField
    var forgetPwd = false

    @JvmField
    var skipPath: String?  = ""

    var  contactUsAdapter:ContactUsAdapter?  = null

    override fun onBindLayout(): Int  = R.layout.fragment_forget_password

    override fun initView() {
        setTitle(getString(R.string.update_pay_password))
        // Merchants with any role other than "10" skip the adapter, so the hint first shows the
        // placeholder filled with a space until the manager info arrives.
        if (isMerchant && (GlobalVarUtils.merchantRole != "10")) {
            clearStatus()
            mBinding?.hintTv?.text = getString(R.string.call_manager_reset_hint, " ")
            mBinding?.careCenterTitle?.visibility = View.GONE
        } else {
            contactUsAdapter = ContactUsAdapter()
            mBinding?.recyclerView?.run {
                adapter = contactUsAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun initData() {
        // This condition reduces to !isMerchant || role == "10", the exact complement of the next
        // check, so exactly one of the two requests is made.
        if (!isMerchant || (isMerchant && GlobalVarUtils.merchantRole == "10")) {
            mViewModel.getContactUsData_2()
        }
        if (isMerchant && (GlobalVarUtils.merchantRole != "10")) {
            mViewModel.getManagerInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        // When the response has no data, the hint keeps its blank-name placeholder text.
        mViewModel.managerInfoData?.observe(this) {
            val data = it.data
            data?.let {
                mBinding?.hintTv?.text =
                    getString(
                        R.string.call_manager_reset_hint,
                        data.managerSurname + " " + data.managerName
                    )
            }
        }

        mViewModel.contactUsData?.observe(this) {
            clearStatus()
            it.data?.let {
                // Each hotline string becomes a PHONE item; if hotlines is null, an empty list is
                // passed to the adapter.
                val list = arrayListOf<ContactUsItemBean>()
                it.hotlines?.forEach { phoneItem ->
                    list.add(ContactUsItemBean(phoneItem, "PHONE"))
                }
                contactUsAdapter?.run {
                    setNewData(list)
                }
            }
        }

        // Any error clears the loading status and shows a single-button dialog with the message.
        mViewModel.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{},{},true).show()
        }
    }

    override fun initListener() {
        super.initListener()
        // The listener attaches only if initView created the adapter, which happens only on the
        // hotline branch.
        contactUsAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ContactUsItemBean
            // Only PHONE items dial, using the content with surrounding whitespace trimmed.
            if (item.type == "PHONE") {
                takeCall(item.content.trim())
            }
        }

        // Both routes carry the same two arguments and differ only in the path chosen by
        // isMerchant.
        mBinding?.nextTv?.setOnClickListener {
            if (isMerchant) {
                RouterUtil.navigateTo(
                    mRouter.build("/cc/mer/update_pwd_sms_code_check")
                        .withBoolean(
                            "forget_password",
                            forgetPwd
                        )
                        .withString("skip_path", skipPath)
                )
            } else {
                RouterUtil.navigateTo(
                    mRouter.build("/cc/sms_code_check")
                        .withBoolean(
                            "forget_password",
                            forgetPwd
                        )
                        .withString("skip_path", skipPath)
                )
            }

        }

    }

    private fun takeCall(phone: String) {
        getCommonConfirmDialog(mActivity,"",getString(R.string.call) + ":" + phone,getString(R.string.Cancel),getString(R.string.Confirm),{
            val rxPermissions = RxPermissions(this)
            // requestEach reports the result for CALL_PHONE; the dial intent opens only when it is
            // granted, and a denial does nothing.
            rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe {
                    if (it.granted) {
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                        startActivity(intent)
                    }
                }
        },{},false).show()
    }

}
