package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.View
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.ChooseDServiceBottomPopView
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {



    private var mStartViewTime: Long = 0
    internal var mAddessSelctted = AddressBean()
    private var tatalAmountWithFee: String? = null
    internal var mPayThod: String? = null
    var statisticsActionid: String? = null

    interface ICheckAddress {
        fun check(b: Boolean)
    }

    /**
     * 下单
     */

    internal fun submitOrderClick(list: ArrayList<SaveOrderBean>) {
        // A failing click statistic must not block ordering, so any exception is swallowed.
        try {
            StatisticsUtils.onClickAction(context, statisticsActionid)
        }catch (_:Exception){}

        var isCn = false
        if (isTakeaway()) {
            // The address counts as missing when it is blank or the label still shows the default
            // "deliver to" text.
            if (mAddessSelctted.address.isNullOrEmpty() || mBinding?.addressSelect?.text.toString() == getString(R.string.delivery_to)) {
                val dialog = getWMCommonConfirmDialog(
                    mActivity,
                    "",
                    getString(R.string.select_please),
                    "",
                    getString(R.string.confirm),
                    confirmCallback = { },
                    isNeedBack = true
                )
                dialog.show()
                return
            }
            // A takeaway order is treated as Chinese when the saved address has an addressNo and
            // its mobile starts with "86". Such orders are blocked below.
            isCn = mAddessSelctted.addressNo.isNotEmpty() && mAddessSelctted.mobile.startsWith("86")
        } else {
            val areaCode = mBinding?.areaCode?.text.toString()
            val phone = mBinding?.phoneNumber?.text.toString()
            // Validation rule of the number segment matching the selected area code
            var rule = ""
            val segmentNumbers: ArrayList<SegmentNumberBean>? = mViewModel.segmentNumberEvent.value
            if (!segmentNumbers.isNullOrEmpty()) {
                // Only the first segment entry with this country code supplies the rule. With no
                // entries, or no match, the rule stays empty.
                val matched = segmentNumbers.filter { it.countryCode == areaCode }
                if (matched.isNotEmpty()) {
                    rule = matched[0].rule ?: ""
                }
            }
            if (!ValidateUtils.phoneValidate(
                    areaCode,
                    phone,
                    rule
                )
            ) {
                val string = getString(R.string.phone_error)
                ToastUtil.showToast(string)
                return
            }

            // For non-takeaway orders, the typed area code decides instead, compared after
            // trimming.
            isCn = mBinding?.areaCode?.text?.trim() == "86"

        }


        // Chinese numbers are refused. Confirming opens the address editor in phone-change mode
        // for the current address.
        if (isCn) {
            val dialog = getWMCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.prohibit_cn_number_segment),
                "",
                getString(R.string.confirm),
                confirmCallback = {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/add_new_address")
                            .withParcelable("bean_param", mAddessSelctted)
                            .withString("type", "edit").withString("change", "change_phone")
                    )
                },
                isNeedBack = true
            )
            dialog.show()
            return
        }
        // Only the pay method codes "0", "1" and "2" are accepted. A null or any other value stops
        // submission.
        if (mPayThod != "0" && mPayThod != "1" && mPayThod != "2") {
            val dialog = getWMCommonConfirmDialog(
                mActivity,
                "",
                getString(R.string.pay_method_empty),
                "",
                getString(R.string.confirm),
                confirmCallback = { },
                isNeedBack = true
            )
            dialog.show()
            return
        }
        if (isTakeaway()){
            mBinding?.deliveryServiceLayout.let {
                if (it?.visibility == View.VISIBLE) {
                    // While the delivery service section is visible and no service type is chosen,
                    // the picker opens and submission waits for a choice.
                    if (mViewModel.deliveryServiceType.isEmpty()) {
                        ChooseDServiceBottomPopView.show(
                            context!!,
                            mAddessSelctted,
                            false,
                            mViewModel.deliveryService
                        )
                        return
                    }
                }
            }
        }

        if (isTakeaway() ) {
            // When the global do-not-show flag is set, the reminder counts as already shown, so
            // the check below never stops submission.
            if (GlobalVarUtils.wmChangeReminderDontShow){
                mViewModel.hadShowChangeReminder = true
            }
            if (!mViewModel.hadShowChangeReminder) {
                if(mPayThod == "1" && tatalAmountWithFee!!.toDouble() > 5.0) {
                    createAndShowChangeReminder(list)
                    return
                }
            }
        }
        // Every check above returns early on failure, so the address check runs only once all of
        // them have passed. Its result is passed on to preparedToSubmit.
        checkAddress(object :ICheckAddress{
            override fun check(b: Boolean) {
                preparedToSubmit(b, list)
            }
        })
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records when the view appeared, as the start time for this page.
        mStartViewTime = System.currentTimeMillis()

        setTrackNode(this, PageTrackNode(fragment = this, "type" to "submitOrderPage"))
    }

}
