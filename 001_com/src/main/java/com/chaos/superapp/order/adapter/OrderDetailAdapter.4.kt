package com.chaos.superapp.order.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.event.RefreshDataEvent
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.superapp.R
import com.chaos.superapp.order.viewmodel.OrderDetailViewModel
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class OrderDetailAdapter : BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder>() {
	private var countDownTimer: CountDownTimer? = null

	/**
	 * 配送中状态且有骑手编号时显示骑手联系方式
	 */
	private fun showRiderContact(orderDetailBean: OrderDetailBean): Boolean {
		val deliveryInfo = orderDetailBean.orderDetailForUser.deliveryInfo
		if (deliveryInfo != null) {
			val deliveryStatus = deliveryInfo.deliveryStatus
			if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50) {
				if (!TextUtils.isEmpty(deliveryInfo.rider?.riderNo)) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 同上，另包含状态 60
	 */
	private fun showRiderContactWithOrderDone(orderDetailBean: OrderDetailBean): Boolean {
		val deliveryInfo = orderDetailBean.orderDetailForUser.deliveryInfo
		if (deliveryInfo != null) {
			val deliveryStatus = deliveryInfo.deliveryStatus
			if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50 || deliveryStatus == 60) {
				if (!TextUtils.isEmpty(deliveryInfo.rider?.riderNo)) {
					return true
				}
			}
		}
		return false
	}

	/**
	 * 判断商家信息是否有电话
	 */
	private fun showMerchantContact(orderDetailBean: OrderDetailBean): Boolean {
		val merchantInfo = orderDetailBean.merchantStoreDetail
		val contactNumber = merchantInfo?.contactNumber
		return contactNumber.isNullOrEmpty().not()
	}

	private fun getNewEventDes(eventType: String): String {
		item.orderDetailForUser.orderEventList.forEach {
			if (it.eventType == eventType) {
				when (eventType) {
					"16" -> {
						// The operation codes "Unpaid" and "wait_store_accept" take fixed texts
						// ahead of any reason name or description.
						if (it.orderCancelReason?.operationCode == "Unpaid") {
							return mContext.getString(R.string.common_order_detail_unpay_service)
						} else if (it.orderCancelReason?.operationCode == "wait_store_accept") {
							return mContext.getString(R.string.common_order_detail_unaccepted_store)
						} else if (it.orderCancelReason != null || it.eventDesc.isNullOrEmpty().not()) {

							// Picks the cancel-reason name for the current language, falling back
							// to English; an empty result falls through to the event description.
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									it.orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									it.orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									it.orderCancelReason?.nameZh ?: ""
								}

								else -> {
									it.orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && it.eventDesc.isNullOrEmpty().not()) {
								it.eventDesc
							} else {
								reason
							}
							return String.format(mContext.getString(R.string.order_cancel_reason), cancelReason)
						}
					}

					"15" -> {
						// Operate platform "20" picks the store text and "30" the service text;
						// any other value picks the system text.
						if (it.operatePlatform == "20") {
							return mContext.getString(R.string.common_order_detail_store_refuse_cancel, it.eventDesc)
						} else if (it.operatePlatform == "30") {
							return mContext.getString(R.string.common_order_detail_service_refuse_cancel, it.eventDesc)
						} else {
							return mContext.getString(R.string.common_order_detail_system_refuse_cancel, it.eventDesc)
						}
					}

					"12" -> {
						if (it.orderCancelReason != null || it.eventDesc.isNullOrEmpty().not()) {
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									it.orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									it.orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									it.orderCancelReason?.nameZh ?: ""
								}

								else -> {
									it.orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && it.eventDesc.isNullOrEmpty().not()) {
								it.eventDesc
							} else {
								reason
							}
							// Platform "20" picks the store-refuse text; every other platform uses
							// the service-refuse text.
							if (it.operatePlatform == "20") {
								return String.format(mContext.getString(R.string.common_order_detail_store_refuse), cancelReason)
							} else {
								return String.format(mContext.getString(R.string.common_order_detail_service_refuse), cancelReason)
							}
						}
					}
				}
				// Returns empty once the first event of the given type is found and no branch
				// produced text; later events of the same type are not checked.
				return ""
			}
		}
		return ""
	}

	/**
	 * Unlike getNewEventDes, types "16" and "12" share one text here and type "15" has no system
	 * case; a matching event of another type is skipped and the search goes on, so an empty result
	 * means no text was built for the type.
	 */
	fun getEventDes(eventType: String): String {
		item.orderDetailForUser.orderEventList.forEachIndexed { index, _ ->
			if (item.orderDetailForUser.orderEventList[index].eventType == eventType) {
				when (eventType) {
					"16", "12" -> {
						if (item.orderDetailForUser.orderEventList[index].orderCancelReason != null || item.orderDetailForUser.orderEventList[index].eventDesc.isNullOrEmpty().not()) {
							val reason = when (GlobalVarUtils.getLang()) {
								mContext.getString(R.string.language_en) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameEn ?: ""
								}

								mContext.getString(R.string.language_khmer) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameKm ?: ""
								}

								mContext.getString(R.string.language_zh) -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameZh ?: ""
								}

								else -> {
									item.orderDetailForUser.orderEventList[index].orderCancelReason?.nameEn ?: ""
								}
							}
							val cancelReason = if (reason.isEmpty() && item.orderDetailForUser.orderEventList[index].eventDesc.isNullOrEmpty().not()) {
								item.orderDetailForUser.orderEventList[index].eventDesc
							} else {
								reason
							}
							return String.format(mContext.getString(R.string.order_cancel_reason), cancelReason)
						}
						return ""
					}

					"15" -> {
						if (item.orderDetailForUser.orderEventList[index].operatePlatform == "20") {
							return mContext.getString(R.string.common_order_detail_store_refuse_cancel, item.orderDetailForUser.orderEventList[index].eventDesc)
						} else {
							return mContext.getString(R.string.common_order_detail_service_refuse_cancel, item.orderDetailForUser.orderEventList[index].eventDesc)
						}
					}
				}
			}
		}
		return ""
	}

	private fun startUpdateTime(creatTime: String) {
		// The stored pay list is JSON for a list of order numbers; when it is not valid per
		// ValidateUtils, the order counts as not paying.
		val originSuccessList = GsonUtils.fromJson<List<String>>(BusinessGlobal.getSuccessPayList(), object : TypeToken<List<String>>() {}.type)
		val isPaying = if (ValidateUtils.isValidate(originSuccessList)) {
			originSuccessList!!.contains(item.orderInfo.orderNo)
		} else {
			false
		}
		// 剩余支付时间（秒）
		val leftTime = (item.orderInfo.createTime.toLong() / 1000) + (creatTime.toLong() * 60) - (System.currentTimeMillis() / 1000)
		// At or past the deadline no timer starts; the timeout text is shown once with cancel and
		// pay options and the customer-service contact.
		if ((leftTime <= 0)) {
			val mutableList = ArrayList<Int>()
			val contactList = ArrayList<Int>()
			mutableList.add(DetailOptionAdapter.type_Cancel)
			mutableList.add(DetailOptionAdapter.type_Pay)
			contactList.add(DetailOptionAdapter.type_Contact_Customer_Service)
			updateInfoContainer(
				mContext.getString(R.string.common_order_detail_waiting_pay),
				mContext.getString(R.string.wn_bills_pay_timeout),
				mContext.getString(R.string.common_order_detail_unpay_service),
				mutableList,
				contactList
			)
		} else {
			// Duration is leftTime seconds in milliseconds, ticking once a second, so the first
			// tick shows close to the full remaining time.
			countDownTimer = object : CountDownTimer(1000 * leftTime, 1000) {
				override fun onTick(restMis: Long) {
					// Each tick stops the timer if the context is gone or the order is no longer
					// in biz state "99", so a stale countdown never redraws a changed order.
					if (mContext == null || item.orderDetailForUser.bizState != "99") {
						this.cancel()
						return
					}
					val mutableList = ArrayList<Int>()
					if (isPaying) {
						mutableList.add(DetailOptionAdapter.type_Contact_Customer_Service)
						updateInfoContainer(
							mContext.getString(R.string.order_detail_paying),
							mContext.getString(R.string.delivery_waiting_pay_content, String.format("%02d:%02d", restMis / 1000 / 60 % 60, restMis / 1000 % 60)),
							mContext.getString(R.string.delivery_waiting_pay_detail),
							mutableList
						)
						// For an order found in the stored successful-pay list, the paying text is
						// drawn on the first tick and the timer is then cancelled, so no further
						// ticks or onFinish refresh follow.
						this.cancel()
					} else {
						val contactList = ArrayList<Int>()
						mutableList.add(DetailOptionAdapter.type_Cancel)
						mutableList.add(DetailOptionAdapter.type_Pay)
						contactList.add(DetailOptionAdapter.type_Contact_Customer_Service)
						updateInfoContainer(
							mContext.getString(R.string.common_order_detail_waiting_pay),
							mContext.getString(R.string.delivery_waiting_pay_content, String.format("%02d:%02d", restMis / 1000 / 60 % 60, restMis / 1000 % 60)),
							mContext.getString(R.string.delivery_waiting_pay_detail),
							mutableList,
							contactList
						)
					}
				}

				override fun onFinish() {
					if (mContext == null) {
						this.cancel()
						return
					}
					// When time runs out, a refresh event is posted so the detail is reloaded
					// rather than updated locally.
					OrderDetailViewModel.refreshDetailEvent?.postValue(RefreshDataEvent())
				}
			}
			countDownTimer?.start()
		}
	}

}
