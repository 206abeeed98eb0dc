/*
 * Handles the actions raised by the order detail adapter's items by opening other pages through
 * ARouter, showing XPopup dialogs, or asking the fragment's view model for data. It keeps no state
 * of its own. Each handler reads the owning fragment's current adapter data, detailBean, orderNo,
 * bottom-sheet behavior and view binding at call time. The contact handlers build a list of phone
 * entries and pass it to a popup together with a callback object that also holds the fragment. The
 * map handlers share rvFoldStatusHeight: changePeekHeight writes it and merchantInfo reads it
 * later to offset the camera.
 */
package com.chaos.superapp.order.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.PointMarker
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.module_common_business.model.storename
import com.chaos.module_common_business.model.OrderDetailForUser
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.PartialRefundBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.getStorename
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.view.OrderContactChannelSelectView
import com.chaos.module_common_business.view.OrderPhoneBean
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.OrderTrackPopView
import com.chaos.superapp.home.events.TabChangeEvent
import com.chaos.superapp.order.adapter.OrderDetailAdapter
import com.chaos.superapp.order.model.ModifyOrderDetailBean
import com.chaos.superapp.zcommon.util.obj2Long
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.moveMap
import com.chaos.superapp.zcommon.util.hasNativeMap
import com.chaos.superapp.zcommon.view.CallPhonePopupView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import im.manager.ChatManager
import im.manager.IMServiceManager
import org.greenrobot.eventbus.EventBus

/**
 * Every handler goes through orderDetailFragment. Handlers that read orderDetailAdapter.data[0]
 * need the adapter to hold at least one item when they are called.
 */
class OrderDetailBusinessListener(private val orderDetailFragment:OrderDetailFragment):OrderDetailAdapter.IBusinessListener {
    override fun onAutoCancel(orderNO: String) {

    }

    /**
     * Opens the merchant page for the same store and passes the previous order number, so that
     * page can build the repeat order.
     */
    override fun onOrderAgain(orderNO: String, storeNo: String, storeName: String?) {
        RouterUtil.navigateTo(
            WMConvert.merchantBuild(ARouter.getInstance())
                .withString("store_no", storeNo)
                .withString("STORE_ORDER_AGAIN_NO", orderNO)
                .withString(
                    "standardcollection_source",
                    orderDetailFragment.mStandardcollectionSource + "|订单详情.再来一单",
                )
                .withString("standardcollection_associatedid",orderDetailFragment.mStandardcollectionAssociatedid)
                .withString("content",
                    orderDetailFragment.mTraceEventData?.ifEmpty {
                        // The trace content uses mTraceEventData when it is non-empty. When it is
                        // empty, new trace data is built from the store number and name. When it
                        // is null, the safe call gives null and nothing is built.
                        TraceUtils.setTraceData(
                            storeNo,
                            pagePath = "order_detail",
                            storeName = storeName
                        )
                    }
                )
        )
        // Posts the tab change with index 0 after starting navigation, so subscribers react while
        // the merchant page opens.
        EventBus.getDefault().post(TabChangeEvent(0))

    }

    /**
     * Shows the loading view before the reminder request. The safe call on mViewModel means no
     * request is made if it is null.
     */
    override fun onReminder(orderNO: String) {
        orderDetailFragment.showLoadingView(null)
        orderDetailFragment.mViewModel?.getOrderReminder(orderNO)
    }

    override fun onTrack(orderNO: String) {
        // The track popup uses the adapter's first item. If that item or its event list is null,
        // no popup is shown.
        val detailBean = orderDetailFragment.orderDetailAdapter.data[0] as OrderDetailBean?
        val p: OrderDetailForUser? =
            detailBean?.orderDetailForUser
        // The event list is the only required data. The ETA may be null and is passed through as
        // is.
        val orderEventList = p?.orderEventList ?: return
        // The last two popup flags are whether serviceType equals "20" and whether
        // deliveryServiceType is non-empty.
        XPopup.Builder(orderDetailFragment.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                OrderTrackPopView(
                    orderDetailFragment.context!!, orderEventList,
                    p.deliveryInfo?.eta,
                    p.serviceType == "20", !p.deliveryServiceType.isNullOrEmpty()
                )
            )
            .show()
    }

    /**
     * Builds up to two phone entries, one from the store and one from the rider. The popup then
     * offers them next to the IM group, if there is one.
     */
    override fun onContact(contactType: Int) {
        val list = ArrayList<OrderPhoneBean>()
        val contactNumber = orderDetailFragment.orderDetailAdapter.data[0]?.merchantStoreDetail?.contactNumber
        // The store entry is skipped when contactType is 2 or the store has no contact number.
        if (!TextUtils.isEmpty(contactNumber) &&   //商家
            contactType != 2
        ) {
            list.add(
                OrderPhoneBean(
                    orderDetailFragment.getString(R.string.commone_contact_deliveryman),
                    orderDetailFragment.orderDetailAdapter.data[0]?.merchantStoreDetail?.contactNumber!!
                )
            )
        }
        val detailBean = orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser
        val deliveryStatus = detailBean?.deliveryInfo?.deliveryStatus
        // The rider entry needs an active delivery status (non-null and not 10, 20, 60 or 70) with
        // bizState other than "20", or contactType 1. For example, contactType 1 with
        // deliveryStatus null passes this test.
        if ((deliveryStatus != null &&
                    deliveryStatus != 10 &&
                    deliveryStatus != 20 &&
                    deliveryStatus != 60 &&
                    deliveryStatus != 70 &&
                    orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser?.bizState != "20")
            || contactType == 1) {
            // Status 60 is excluded here as well, so contactType 1 alone cannot add a rider entry
            // while the status is 60.
            if (deliveryStatus != 60) {
                if (!TextUtils.isEmpty(
                        orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderPhone)
                ) {
                    // Once riderPhone is present, riderNo and the order number must be non-null,
                    // or the !! throws.
                    list.add(
                        OrderPhoneBean(
                            orderDetailFragment.getString(R.string.commone_contact_merchant),
                            orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderPhone!!,
                            orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderNo!!,
                            orderDetailFragment.orderDetailAdapter.data[0]?.orderInfo?.orderNo!!
                        )
                    )
                }
            }
        }
        // The IM group id is used only for delivery statuses 30, 40 and 50. For any other status,
        // including null, it is the empty string.
        val imGroupId: String? = if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50
        ) {
            orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser.imGroupId
        } else {
            ""
        }

        // The popup needs a non-null context because of the !!. ContactChannelPhoneCall receives
        // the fragment to act on whichever entry is picked.
        XPopup.Builder(orderDetailFragment.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                OrderContactChannelSelectView(
                    orderDetailFragment.context!!, imGroupId, list, ContactChannelPhoneCall(orderDetailFragment),
                    isDelivery = true)
            )
            .show()

    }

    /**
     * Runs the interface's default onPayOrder first, then builds the cashier payload for the
     * "YumNow" business line.
     */
    override fun onPayOrder(
        outPayOrderNo: String?,
        aggregateOrderNo: String,
        price: Price,
        merchantNo: String?,
        payType: String?,
        storeNo: String?,
    ) {
        super.onPayOrder(outPayOrderNo, aggregateOrderNo, price, merchantNo, payType, storeNo)
        var scene = "YumNow"
        val checkMultiPayOrder = outPayOrderNo?.length
        // The price, aggregate order number, merchant, pay type and store go into the payload
        // unchanged.
        val data = CashBusinessBean(
            payAmount = price,
            businessLine = scene,
            aggregateOrderNo = aggregateOrderNo,
            merchantNo = merchantNo,
            payType = payType,
            storeNo = storeNo
        )
        // The service type comes from the fragment's detailBean, not from the parameters, so
        // detailBean must already be loaded.
        data.setServiceType(orderDetailFragment.detailBean.orderDetailForUser.serviceType)
        // The remote "PayAgainCheck" flag picks the route. Only the exact value "on" sends the
        // payload to PayAgainResultFragment.check. Any other value opens the pay activity with the
        // payload under "CashBusiness".
        if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
            PayAgainResultFragment.check(data)
        } else {
            ARouter.getInstance().build("/lin/payActivity")
                .withObject("CashBusiness", data)
                .navigation()
        }
    }

    /**
     * Asks the user before confirming. Only the second callback calls the view model; the first
     * callback does nothing.
     */
    override fun onConfirm(orderNO: String) {
        orderDetailFragment.getCommonConfirmDialog(
            orderDetailFragment.mActivity,
            "",
            orderDetailFragment.getString(R.string.hint_confirm_Order),
            orderDetailFragment.getString(R.string.confirm),
            orderDetailFragment.getString(R.string.not_now),
            { },
            {
                orderDetailFragment.mViewModel.getOrderConfirm(orderNO)
            },
            false)
            .show()

    }

    /**
     * Shows loading, then asks the view model for the cancel reasons of this order.
     */
    override fun onCancel(orderNO: String) {
        orderDetailFragment.showLoadingView()
        orderDetailFragment.mViewModel.getOrderCancelReasonList(orderNO)
    }

    /**
     * If detailBean has no order number, the evaluation page is opened with a null transfer
     * object.
     */
    override fun onEvaluate() {
        var orderListBean: OrderListBean? = null
        if (orderDetailFragment.detailBean?.orderDetailForUser?.orderNo != null) {
            // The same store name is stored under all three locale keys. A null
            // merchantStoreDetail or store name makes the !! throw.
            orderListBean = OrderListBean(
                orderNo = orderDetailFragment.detailBean?.orderDetailForUser?.orderNo!!,
                storeNo = orderDetailFragment.detailBean?.orderDetailForUser?.storeNo ?: "",
                storeName = mapOf(
                    "km-KH" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!,
                    "zh-CN" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!,
                    "en-US" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!
                ),
                storeLogo = orderDetailFragment.detailBean?.merchantStoreDetail?.logo,
                deliverType = orderDetailFragment.detailBean?.orderDetailForUser?.deliveryInfo?.deliverType,
                serviceType = orderDetailFragment.detailBean?.orderDetailForUser?.serviceType
            )
        }
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_evaluate").withObject("ORDER_TRANSFER_OBJECT", orderListBean)
        )
    }

    /**
     * Builds the same kind of transfer object as onEvaluate, with the paid amount added and
     * without serviceType. A null order number again passes null to the page.
     */
    override fun onRefund(orderNO: String) {
        var orderListBean: OrderListBean? = null
        if (orderDetailFragment.detailBean?.orderDetailForUser?.orderNo != null) {
            // actualAmount must be non-null whenever orderNo is set, or the !! throws.
            orderListBean = OrderListBean(
                actualPayAmount = orderDetailFragment.detailBean?.orderDetailForUser?.actualAmount!!,
                orderNo = orderDetailFragment.detailBean?.orderDetailForUser?.orderNo!!,
                storeNo = orderDetailFragment.detailBean?.orderDetailForUser?.storeNo ?: "",
                storeName = mapOf(
                    "km-KH" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!,
                    "zh-CN" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!,
                    "en-US" to orderDetailFragment.detailBean?.merchantStoreDetail?.storename!!
                ),
                storeLogo = orderDetailFragment.detailBean?.merchantStoreDetail?.logo,
                deliverType = orderDetailFragment.detailBean?.orderDetailForUser?.deliveryInfo?.deliverType
            )
        }
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_refund").withObject("ORDER_TRANSFER_OBJECT", orderListBean)
        )
    }

    /**
     * Picks one of three refund detail pages. The extra delivery fee flag wins first; after that,
     * the remote "FlutterRefundDetailV2" flag decides.
     */
    override fun refundDetail(
        extraDeliveryFee: Boolean,
        deliveryAggregateNo: String,
        partialRefundBean: PartialRefundBean?
    ) {
        if (extraDeliveryFee) {
            // For the extra delivery fee, the page is keyed by deliveryAggregateNo instead of the
            // fragment's order number.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/common/refund_common_detail").withString("orderNo", deliveryAggregateNo)
            )

        } else if (FirebaseHelper.getInstance().getValue("FlutterRefundDetailV2").asString() == "on") {
            // The Flutter page receives a route URL built from the fragment's order number.
            // partialRefundBean is not passed on this branch.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/flutter/page")
                    .withString(
                        "routeurl", FlutterPageFragment.refundCommonDetailPageUrl(orderDetailFragment.orderNo)
                    )
            )
        } else {
            // The native page also receives partialRefundBean, which may be null.
            RouterUtil.navigateTo(
                ARouter.getInstance().build("/common/refund_common_detail")
                    .withString("orderNo", orderDetailFragment.orderNo)
                    .withSerializable("list_data", partialRefundBean)
            )
        }
    }

    /**
     * Registers a bottom-sheet callback that captures this call's show value, then sets the map
     * visibility and the initial sheet state.
     */
    override fun showMap(show: Boolean) {
        orderDetailFragment.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //只有折叠状态且显示地图时才能滑动地图
                orderDetailFragment.mBinding?.mapView?.setGestureEventsEnable(
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && show) {
                        // Example: show true with the sheet collapsed enables map gestures; any
                        // other state disables them.
                        true
                    } else {
                        false
                    }
                )
            }

            // Only state changes matter here; slide offsets are ignored.
            override fun onSlide(p0: View, p1: Float) {}
        })
        // The map appears only when show is true and hasNativeMap returns true for the context.
        // Otherwise the list takes over the sheet.
        if (show && hasNativeMap(orderDetailFragment.context)) {
            orderDetailFragment.mBinding?.mapView?.visibility = View.VISIBLE
            // Collapsing leaves room above the sheet for the visible map.
            orderDetailFragment.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            orderDetailFragment.mBinding?.mapView?.visibility = View.GONE
            //把列表从中心移到顶部
            orderDetailFragment.mBinding?.orderDetailRecycle?.let {
                // The recycler's current height becomes the peek height. This is 0 if the recycler
                // has not been laid out yet.
                orderDetailFragment.behavior.peekHeight = it.height
            }
            // Expanding keeps the list fully open while the map is hidden.
            orderDetailFragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Ignores the call unless change is true and height is positive, so a zero or negative height
     * never replaces the peek height.
     */
    override fun changePeekHeight(change: Boolean, height: Int) {
        Log.d("OrderDetailFragment", "changePeekHeight:${change}  ${height}")
        if (change && height > 0) {
            orderDetailFragment.behavior.peekHeight = height
            // The stored height is read later by merchantInfo to offset the camera.
            orderDetailFragment.rvFoldStatusHeight = height.toFloat()
        }
    }

    /**
     * Places the store marker only when detailBean has a store with both coordinates and the
     * fragment has a context.
     */
    override fun merchantInfo(statusDes: String) {
        val merchantStoreDetail = orderDetailFragment.detailBean?.merchantStoreDetail
        if (merchantStoreDetail != null && merchantStoreDetail.latitude != null && merchantStoreDetail.longitude != null && orderDetailFragment.context != null) {
            // The marker view is filled with the status text and store logo, then turned into a
            // bitmap for the map.
            val pointMarker = PointMarker(orderDetailFragment.context!!)
            pointMarker.defaultType = PointMarker.MerchantType
            pointMarker.setDes(statusDes)
            pointMarker.setMarkerIv(orderDetailFragment.detailBean?.merchantStoreDetail?.logo)
            val millisInFuture: Long = 300
            // The work is posted 300 ms later on the map view. If the binding or map view is null,
            // nothing is posted.
            orderDetailFragment.mBinding?.mapView?.postDelayed({
                // Coordinates come from the store captured before the delay, but bizState is read
                // again when the post runs.
                orderDetailFragment.addStoreMarker(
                    merchantStoreDetail.latitude!!,
                    merchantStoreDetail.longitude!!,
                    pointMarker.getBitmpFromView()
                )
                // The camera moves to the store only for bizState "10" or "11".
                if (orderDetailFragment.detailBean?.orderDetailForUser?.bizState == "10"
                    || orderDetailFragment.detailBean?.orderDetailForUser?.bizState == "11"
                ) {
                    // When a fold height is known, the camera is offset by a quarter of it. For
                    // example, a height of 800 gives an offset of 200.
                    if (orderDetailFragment.rvFoldStatusHeight > 0) {
                        orderDetailFragment.moveMap(
                            orderDetailFragment.mBinding?.mapView,
                            merchantStoreDetail.latitude!!,
                            merchantStoreDetail.longitude!!,
                            0.0f,
                            orderDetailFragment.rvFoldStatusHeight / 4
                        )
                    } else {
                        // Without a recorded fold height, the camera centers on the store with no
                        // offset.
                        orderDetailFragment.moveMap(
                            orderDetailFragment.mBinding?.mapView,
                            merchantStoreDetail.latitude!!,
                            merchantStoreDetail.longitude!!
                        )
                    }
                }
            }, millisInFuture)
        }
    }

    /**
     * Prefers the order's IM group and falls back to a phone popup. orderDetailForUser on the
     * first adapter item is accessed without a null check.
     */
    override fun onContactRider(phoneBean: OrderPhoneBean) {
        val deliveryInfo = orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser.deliveryInfo
        val deliveryStatus = deliveryInfo?.deliveryStatus
        val bizState = orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser.bizState
        // The group id is taken for delivery statuses 30, 40 or 50, or for bizState "16", "19" or
        // "20". Otherwise it is the empty string.
        val imGroupId: String? =
            if (deliveryStatus == 30 || deliveryStatus == 40 || deliveryStatus == 50 || bizState == "16" || bizState == "19" || bizState == "20"
            ) {
                orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser.imGroupId
            } else {
                ""
            }
        // A null or empty group id skips chat. A null context also skips the popup, so nothing is
        // shown.
        if (!imGroupId.isNullOrEmpty()) {
            orderDetailFragment.showLoadingView()
            // Loading is shown before the IM group is opened. ContactRiderCallback holds the
            // fragment, the phone entry and the group id for the result.
            ChatManager.openMessageGroupWOWNOWIM(
                orderDetailFragment.context, imGroupId, null, "", "", null,
                ContactRiderCallback(
                    orderDetailFragment, phoneBean, imGroupId,))

        } else if (orderDetailFragment.context != null) {
            // ContactRiderChoice receives this listener as well as the fragment, so the choice
            // made in the popup can call back into these handlers.
            XPopup.Builder(orderDetailFragment.context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .enableDrag(false)
                .asCustom(
                    CallPhonePopupView(
                        orderDetailFragment.context!!, phoneBean.phone, phoneBean.id,
                        ContactRiderChoice(orderDetailFragment.context!!, phoneBean, this, orderDetailFragment)
                    )
                )
                .show()
        }
    }

    /**
     * Copies the store, address number, delivery fee, paid amount, payment method and merchant
     * from the given bean for the modify-address page.
     */
    override fun onModifyAddress(orderDetailBean: OrderDetailBean, modify: Boolean) {
        val modifyOrderDetailBean = ModifyOrderDetailBean(
            orderDetailBean.orderDetailForUser.storeNo,
            orderDetailBean.orderDetailForUser.receiver?.addressNo,
            orderDetailBean.orderDetailForUser.commodity?.deliverFee,
            orderDetailBean.orderDetailForUser.actualAmount,
            orderDetailBean.orderInfo.paymentMethod,
            orderDetailBean.orderInfo.merchantNo
        )
        // The order number comes from the fragment, not from orderDetailBean. The modify flag
        // travels as "type".
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_modify_address").withBoolean("type", modify).withString(
                "orderNo", orderDetailFragment.orderNo
            ).withSerializable("content", modifyOrderDetailBean)
        )
    }

    /**
     * Hands the link to any app that handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if none does.
     */
    override fun onBindTg(tgUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val content_url: Uri = Uri.parse(tgUrl)
        intent.data = content_url
        orderDetailFragment.startActivity(intent)
    }

    /**
     * Delegates to autoRefreshDetail so both entry points reload the detail the same way.
     */
    override fun updateOrderDetail() {
        autoRefreshDetail()
    }

    /** Complaint / refund request of a finished order: the feedback entry page ("/discover/order_feedback"). */
    override fun feedback(item: OrderDetailBean) {
        // obj2Long converts the service and finish times. A null hasPostSale is sent as false.
        val detail = item.orderDetailForUser
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_feedback")
                .withString("orderNo", item.orderInfo.orderNo)
                .withLong("serviceTime", obj2Long(detail.serviceTime))
                .withLong("finishTime", obj2Long(detail.finishTime))
                .withBoolean("hasPost", detail.hasPostSale ?: false)
        )
    }

    /** Progress of the complaint already filed for this order ("/discover/order_feedback/detail"). */
    override fun deliveryFeedbackEnter(serviceId: String, handleStatus: String) {
        // Only the fragment's order number is forwarded to the detail page.
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/discover/order_feedback/detail")
                .withString("orderNo", orderDetailFragment.orderNo)
        )
    }

    /**
     * Reloads the order detail only when checkOrderOnIsEmpty returns false for the current order
     * number. The label passed identifies this caller.
     */
    override fun autoRefreshDetail() {
        if (!orderDetailFragment.checkOrderOnIsEmpty(
                orderDetailFragment.orderNo,
                "initListener-autoRefreshDetail"
            )
        ) {
            orderDetailFragment.mViewModel.getOrderDetail(orderDetailFragment.orderNo)
        }
    }


    override fun confirmPickup(orderNO: String) {
        // Asks the user before confirming pickup. The first callback shows loading and then
        // requests the pickup confirmation; the second does nothing.
        getWMCommonConfirmDialog(orderDetailFragment.mActivity,
            orderDetailFragment.getString(R.string.wm_kind_reminder),
            orderDetailFragment.getString(R.string.wm_are_you_sure_received_goods),
            orderDetailFragment.getString(R.string.Cancel),
            orderDetailFragment.getString(R.string.confirm),
            {
                orderDetailFragment.showLoadingView("", false)
                orderDetailFragment.mViewModel.confirmPickUp(orderNO)
            },
            {
            },
            false).show()
    }

    /**
     * Builds the store and rider entries with the same rules as onContact. It passes an empty
     * group id, so no IM group is offered.
     */
    override fun onContactCustomerService(contactType: Int) {
        val list = ArrayList<OrderPhoneBean>()
        val contactNumber = orderDetailFragment.orderDetailAdapter.data[0]?.merchantStoreDetail?.contactNumber
        if (!TextUtils.isEmpty(contactNumber) && contactType != 2) {
            list.add(
                OrderPhoneBean(
                    orderDetailFragment.getString(R.string.commone_contact_deliveryman),
                    orderDetailFragment.orderDetailAdapter.data[0]?.merchantStoreDetail?.contactNumber!!
                )
            )
        }
        val detailBean = orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser
        val deliveryStatus = detailBean?.deliveryInfo?.deliveryStatus

        // contactType 1 bypasses the delivery status test. The rider entry still needs a status
        // other than 60 and a non-empty rider phone.
        if ((deliveryStatus != null && deliveryStatus != 10 && deliveryStatus != 20 && deliveryStatus != 60 && deliveryStatus != 70 && orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser?.bizState != "20") || contactType == 1
        ) {
            if (deliveryStatus != 60 &&
                !TextUtils.isEmpty(orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderPhone)
            ) {
                // riderNo and the order number must be non-null here, or the !! throws.
                list.add(
                    OrderPhoneBean(
                        orderDetailFragment.getString(R.string.commone_contact_merchant),
                        orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderPhone!!,
                        orderDetailFragment.orderDetailAdapter.data[0]?.orderDetailForUser?.deliveryInfo?.rider?.riderNo!!,
                        orderDetailFragment.orderDetailAdapter.data[0]?.orderInfo?.orderNo!!
                    )
                )
            }
        }
        // Besides the phone handler, CustomerServiceInviteSupport is passed as i, and both receive
        // the fragment.
        XPopup.Builder(orderDetailFragment.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                OrderContactChannelSelectView(
                    orderDetailFragment.context!!, "", list,
                    CustomerServicePhoneCall(orderDetailFragment),
                    isDelivery = true,
                    i = CustomerServiceInviteSupport(orderDetailFragment)
                )
            )
            .show()

    }

    /**
     * Chooses between calling the store and opening a group chat with merchant, user and rider.
     */
    override fun onContactMerchant() {
        val bizState = orderDetailFragment.orderDetailAdapter.data[0].orderDetailForUser.bizState
        // A missing contact number becomes the empty string, so the check below needs no null
        // test.
        val contactNumber =
            orderDetailFragment.orderDetailAdapter.data[0].merchantStoreDetail?.contactNumber?.let {
                it
            } ?: ""
        // bizState "20" always leads to the call popup. bizState "13" leads there only with a
        // non-empty number. For example, "13" with no number falls through to the group chat.
        if (bizState == "20" || (bizState == "13" && contactNumber.isNotEmpty() == true)) {
            // With a null context, this branch shows nothing.
            if (orderDetailFragment.context != null) {
                XPopup.Builder(orderDetailFragment.context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .enableDrag(false)
                    .asCustom(
                        CallPhonePopupView(orderDetailFragment.context!!, contactNumber, "",
                            ContactMerchantChoice(this,orderDetailFragment,contactNumber)
                        ))
                    .show()
            }
        } else {
            // Loading is shown before the group chat is created. The result goes to
            // ContactMerchantImCallback, which holds the fragment.
            orderDetailFragment.showLoadingView()
            // The chat is created for the fragment's order number, using the operator number and
            // the IM device id.
            ChatManager.getInstance().createGroupChatWithMerchantUserRider(
                orderDetailFragment.orderNo,
                GlobalVarUtils.getOperatorNo(),
                IMServiceManager.mDeviceId,
                false, ContactMerchantImCallback(orderDetailFragment)
            )
        }

    }

    /**
     * Opens the app suggestion page with the fragment's current order number.
     */
    override fun onGoToSuggestion() {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/sp/appSuggestion").withString(
                "orderNo",
                orderDetailFragment.orderNo
            )
        )
    }
}
