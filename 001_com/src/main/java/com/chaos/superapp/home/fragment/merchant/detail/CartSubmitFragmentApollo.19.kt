package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.module_common_business.model.TransferRemindBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.dialog.ChooseDServiceBottomPopView
import com.chaos.superapp.home.dialog.DeliveryServiceNoticeCenterDialog
import com.chaos.superapp.home.dialog.DeliveryStationCenterDialog
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.extension.getAddressBeanKey
import com.chaos.superapp.zcommon.util.extension.setupAddressInRemark
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    var mAddessSelctted = AddressBean()
    private lateinit var oldConsigneeAddressInRemark: String

    var mPayThod: String? = null

    private fun setUpTransferPoint(transferPointBean: TransferPointBean?) {
        mBinding?.layoutTransitNotice?.clTransitNotice?.visibility = View.GONE
        // A missing point or a zero latitude counts as no transfer point; the station and service
        // type are cleared so they are not submitted.
        if (null == transferPointBean || obj2Double(transferPointBean.transferLat) == 0.0) {
            mBinding?.deliveryServiceLayout?.visibility = View.GONE
            mViewModel.transferStationId = ""
            mViewModel.deliveryServiceType = ""

            // Drop the consignee address that was appended to the remark earlier
            val origin = mViewModel.getRemarkMessage(isTakeaway())
            // Nothing was appended before, so the remark is left untouched.
            if (oldConsigneeAddressInRemark.isNotEmpty()) {
                var target = ",$oldConsigneeAddressInRemark"
                var index = origin.indexOf(target)
                if (index < 0) {
                    target = oldConsigneeAddressInRemark
                    index = origin.indexOf(target)
                }
                val newMsg = if (index >= 0) {
                    val start = index
                    val end = start + target.length
                    origin.removeRange(start, end).toString()
                } else {
                    origin
                }
                mViewModel.setRemarkMessage(mActivity, newMsg, isTakeaway())
            }

            return
        }

        mBinding?.clPickupStation?.setOnClickListener {
            DeliveryStationCenterDialog.show(context!!, transferPointBean)
        }
        mBinding?.tvPickupStation?.text = transferPointBean.transferName
        mBinding?.deliveryServiceLayout?.visibility = View.VISIBLE
        mBinding?.deliveryService?.setOnClickListener {
            ChooseDServiceBottomPopView.show(
                context!!,
                mAddessSelctted,
                mViewModel.deliveryServiceType.isNotEmpty(),
                mViewModel.deliveryService
            )
        }
        val transferRemind = GlobalVarUtils.transferRemind
        val isBusiness = transferPointBean.whetherBusiness == 1
        if (!isBusiness) {
            mBinding?.deliveryServiceLayout?.visibility = View.GONE
        }
        if (transferRemind.isEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            // An empty stored reminder list skips parsing; the picker resets to "choose" and may
            // show the notice dialog.
            return
        }

        val remindList: ArrayList<TransferRemindBean> = Gson().fromJson(transferRemind,
            object : TypeToken<ArrayList<TransferRemindBean>>() {}.type)
        if (remindList.isNullOrEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        // Only the first reminder whose key matches the selected address is used.
        val filter = remindList.filter { getAddressBeanKey(it, mAddessSelctted) == it.addressKey }
        if (filter.isNullOrEmpty()) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }

        val transferRemindBean = filter[0]
        if (!transferRemindBean.checkedRemind) {
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        // A saved reminder whose service type the view model's deliveryService list does not
        // contain is dropped from the stored list and written back, so it is not matched again.
        if (!mViewModel.deliveryService.contains(transferRemindBean.serviceType.toInt())) {
            remindList.remove(transferRemindBean)
            GlobalVarUtils.transferRemind = GsonUtils.toJson(remindList)
            showDeliveryService(transferPointBean, isBusiness)
            return
        }
        mBinding?.layoutTransitNotice?.clTransitNotice?.apply {
            setOnClickListener {
                visibility = View.GONE
            }
            // For a non-business point the notice is shown only for home delivery, and the return
            // leaves the service type unapplied.
            if (!isBusiness) {
                if (transferRemindBean.serviceType == "10") visibility = View.VISIBLE
                return
            }
        }
        changeTransit(
            transferRemindBean.serviceType,
            setupAddressInRemark(
                context!!,
                transferRemindBean.building,
                transferRemindBean.floor,
                transferRemindBean.room
            )
        )
    }


    /**
     * 设置送达服务方式
     */
    private fun showDeliveryService(transferPointBean: TransferPointBean, isBusiness: Boolean) {
        mViewModel.transferStationId = ""
        mViewModel.deliveryServiceType = ""
        mBinding?.deliveryService?.text = getString(R.string.choose)
        if (!isBusiness) {
            return
        }
        // With the address chooser hidden, the notice dialog is not shown.
        if (mBinding?.chooseAddress?.visibility == View.GONE) return
        // The notice dialog needs both a title and content.
        if (!transferPointBean.bulletFrameTitle.isNullOrEmpty() && !transferPointBean.bulletFrameContent.isNullOrEmpty()) {
            DeliveryServiceNoticeCenterDialog.show(
                context!!,
                transferPointBean, mAddessSelctted, mViewModel.deliveryService
            )
        }
    }

    private fun changeTransit(
        serviceType: String,
        consigneeAddress: String,
    ) {
        mViewModel.deliveryServiceType = serviceType
        // Falls back to an empty id when the transfer point event holds no value.
        mViewModel.transferStationId = mViewModel.transferPointEvent.value?.transferStationId ?: ""
        when (serviceType) {
            "10" -> {
                mBinding?.clPickupStation?.visibility = View.GONE
                mBinding?.deliveryService?.text = getString(R.string.home_delivery)
                mViewModel.deliveryServiceFloorInfo = consigneeAddress
                // Payment method "1" is set on the cart again after switching to home delivery or
                // station pickup.
                if (mPayThod == "1") setCartPayMethod()
            }

            "20" -> {
                mBinding?.clPickupStation?.visibility = View.VISIBLE
                mBinding?.deliveryService?.text = getString(R.string.pick_up_at_the_station)
                mViewModel.deliveryServiceFloorInfo = ""
                LogUtils.d("changeTransit: $mPayThod")
                if (mPayThod == "1") setCartPayMethod()
            }

            "30" -> {
                mBinding?.clPickupStation?.visibility = View.GONE
                mBinding?.deliveryService?.text = getString(R.string.pick_up_rider_contact)
                mViewModel.deliveryServiceFloorInfo = ""
            }
        }
        val origin = mViewModel.getRemarkMessage(isTakeaway())
        // On an empty remark no stripping is needed; home delivery's address becomes the whole
        // remark.
        if (origin.isEmpty()) {
            when (serviceType) {
                "10" -> mViewModel.setRemarkMessage(mActivity, consigneeAddress, isTakeaway())
            }
        } else {
            // The address is stripped with its leading comma first, so "note,addr" becomes "note"
            // rather than "note,"; a bare match covers the case where the address was the whole
            // remark.
            var target = ",$oldConsigneeAddressInRemark"
            var index = origin.indexOf(target)
            if (index < 0) {
                target = oldConsigneeAddressInRemark
                index = origin.indexOf(target)
            }
            // If the previous address is no longer in the remark, the remark stays as it is and
            // only the new address is appended.
            val newMsg = if (index < 0) {
                origin
            } else {
                val start = index
                val end = start + target.length
                origin.removeRange(start, end).toString()
            }
            mViewModel.setRemarkMessage(mActivity, newMsg, isTakeaway())

            // Only home delivery ("10") puts the floor address back into the remark; "20" and "30"
            // leave it stripped.
            when (serviceType) {
                "10" -> {
                    val msg =
                        if (newMsg.isEmpty()) consigneeAddress else "$newMsg,$consigneeAddress"
                    mViewModel.setRemarkMessage(mActivity, msg, isTakeaway())
                }
            }
        }
        // Remembered so the next change or the removal of the transfer point can strip exactly
        // this text from the remark.
        oldConsigneeAddressInRemark = consigneeAddress
    }

    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }

    interface ICheckAddress {
        fun check(result: Boolean)
    }
}
