/*
 * Binds the user to an upper-level promoter chosen by account number. The number is looked up when
 * the soft keyboard closes. The returned name is shown, and the bind button is enabled only for a
 * non-blank name. Pressing the button sends the stored login name and display name. On a bind
 * result the fragment pops itself. The lookup and bind results, plus any error, all arrive through
 * view-model live data that this fragment observes.
 */
package com.chaos.module_coolcash.international.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.databinding.FragmentPromoterBindingBinding
import com.chaos.module_coolcash.international.model.PromoterInfoResponse
import com.chaos.module_coolcash.international.viewmodel.PromoterBindingViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PromoterBindingFragment : BaseMvvmFragment<FragmentPromoterBindingBinding, PromoterBindingViewModel>() {

    /**
     * True only between onSupportVisible and onSupportInvisible. The keyboard listener is attached
     * to the host activity, so this flag stops it from starting lookups while another screen is
     * showing.
     */
    var isPromoterBindingFragment: Boolean = false
    /**
     * Set by getUserName just before each lookup. The bind click sends this value, not the field's
     * current text.
     */
    var promoterLoginName = ""
    //上级推广员姓名
    var promoterName = ""
    override fun initViewObservable() {
        mViewModel?.promoterInfoLiveData?.observe(this) {
            clearStatus()
            // The button is disabled until a real name comes back. A null result leaves the
            // button disabled and the name shown earlier as it was.
            mBinding?.tvBinding?.isEnabled = false
            val data: PromoterInfoResponse = it.data as PromoterInfoResponse? ?: return@observe
            // Null parts become empty strings. With both parts null the name is a single space,
            // which trims to empty and so leaves binding disabled.
            promoterName = "${data.surname ?: ""} ${data.name ?: ""}"
            mBinding?.tvNameValue?.text = promoterName
            if (promoterName.trim() != "") {
                mBinding?.tvBinding?.isEnabled = true
            }
        }
        mViewModel?.bindPromoterLiveData?.observe(this) {
            clearStatus()
            // The toast depends on a non-null string result, but the fragment pops either way.
            if (it.data as String? != null) {
                ToastUtil.showToast(getString(R.string.binding_success))
            }
            pop()

        }
        mViewModel?.errorLiveData?.observe(this) {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true,
            ).show()
        }
    }

    override fun onBindLayout() = R.layout.fragment_promoter_binding

    override fun onSupportVisible() {
        super.onSupportVisible()
        isPromoterBindingFragment = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isPromoterBindingFragment = false
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.binding_promoter_title)
    }

    override fun initListener() {
        super.initListener()

        mBinding?.accountEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only a fully cleared field resets the name and button. Partial edits keep the
                // last looked-up name until the keyboard closes.
                if (p0?.length == 0) {
                    mBinding?.tvNameValue?.text = ""
                    mBinding?.tvBinding?.isEnabled = false
                }
            }

        })
        mBinding?.layoutParent?.setOnClickListener {
            InputMethodUtils.hideSoftInput(mActivity)
        }
        mBinding?.tvBinding?.setOnClickListener {
            // Shows loading; clearStatus in the bind result or error observer hides it again.
            showLoadingView("")
            mViewModel?.bindPromoter(promoterLoginName, promoterName)
        }
        SoftKeyBoardListener.setListener(context as Activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {

                }

                // The lookup runs when the keyboard closes, not on each keystroke. The old name is
                // cleared and binding disabled before the new result arrives, so a failed lookup
                // leaves nothing to bind.
                override fun keyBoardHide(height: Int) {
                    if (isPromoterBindingFragment) {
                        mBinding?.tvNameValue?.text = ""
                        mBinding?.tvBinding?.isEnabled = false
                        getUserName()
                    }

                }

            })
    }

    override fun initData() {
    }

    private fun getUserName() {
        val binding = mBinding ?: return
        val promoterId =
            binding.accountEdittext.text.toString().replace(" ", "")
        // An empty or all-space entry starts no request, so the name stays cleared and binding
        // stays disabled.
        if (promoterId.isNotEmpty()) {
            // the login name is the entered number behind a fixed prefix
            promoterLoginName = "8550$promoterId"
            showLoadingView("", false)
            mViewModel?.getPromoterInfo(promoterLoginName)
        }

    }
}
