package com.chaos.superapp.order.adapter

import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.module_common_business.model.OrderDetailBean
import com.chaos.superapp.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.Disposable

@NBSInstrumented
class OrderDetailAdapter : BaseMultiItemQuickAdapter<OrderDetailBean, BaseViewHolder> {


    private var contactType = 0

    var isPickUp: Boolean = false

    private var showReminderToast: Boolean = false

    private var transitShowTag: Boolean = false

    private var _intervalDisposable: Disposable? = null

    private fun setStatusStr(item: OrderDetailBean) {

        // Titles are picked by position (3, 5, 6, 7, 12), so reordering or inserting entries
        // changes which text each state shows.
        val statusStrs = arrayListOf(
            mContext.getString(R.string.common_order_detail_waiting_accept),
            mContext.getString(R.string.order_status_accept),
            mContext.getString(R.string.order_status_delivery),
            mContext.getString(R.string.common_order_detail_delivered),
            mContext.getString(R.string.common_order_detail_completed),
            mContext.getString(R.string.common_order_detail_canceling),
            mContext.getString(R.string.common_order_detail_canceled),
            mContext.getString(R.string.common_order_detail_refunded),
            mContext.getString(R.string.order_status_refunded),
            mContext.getString(R.string.common_order_detail_waiting_pay),
            mContext.getString(R.string.order_track_rider_received),
            mContext.getString(R.string.order_track_rider_arrived),
            mContext.getString(R.string.delivered_station),
        )


        // Reset per-render flags and cancel any running interval before the branch decides whether
        // to set them again. Without this, a reminder toast or transit tag from an earlier state
        // would carry over.
        showReminderToast = false
        transitShowTag = false
        _intervalDisposable?.dispose()
        // Every elapsed-time check in this method measures against serviceTime and not the device
        // clock. Only when serviceTime is null does it fall back to the local time.
        val orderTime = item.orderDetailForUser.serviceTime ?: System.currentTimeMillis().toString()
        val orderEventList = item.orderDetailForUser.orderEventList
        // eventType "59" in the order's event list marks a reassignment. It is read only in the
        // "15" branch to swap the title for statusStrs[12].
        val isReAssign = orderEventList.filter { it.eventType == "59" }.isNotEmpty()
        when (item.orderDetailForUser.bizState) {
            "10" -> {
                updateMap(!isPickUp, mContext.getString(R.string.accept_soon))
                var str = ""

                item.orderDetailForUser.orderTime?.let {
                    // Remaining wait before the 15-minute acceptance window runs out, measured at
                    // serviceTime. Example: ordered 4 min before serviceTime gives 15*60000 -
                    // 240000 = 660000 ms, which is 11.0 min and selects the "5-15" text.
                    val milliUntilFinished = 15 * 60 * 1000L - (orderTime.toLong() - it.toLong())
                    // Fractional minutes, so 0.5 min falls below 1f and shows the "1" text rather
                    // than rounding up. A negative value from an overdue order also lands in the
                    // else branch.
                    val min = milliUntilFinished * 1f / (60 * 1000L)
                    str = when {
                        min >= 5f -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_content),
                                "5-15"
                            )
                        }
                        min >= 1f -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_less_content),
                                "5"
                            )
                        }
                        else -> {
                            String.format(
                                mContext.getString(R.string.delivery_expected_less_content),
                                "1"
                            )
                        }
                    }

                    // Called even when the remaining time is zero or negative, so
                    // prepareUpdateOrderDetail receives the raw remainder.
                    prepareUpdateOrderDetail(milliUntilFinished)
                }
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                }

                val optionFoldTypes = mutableListOf<Int>().apply {
                    if (showMerchantContact(item)) {
                        add(DetailOptionAdapter.type_Contact_Merchant)
                    }
                    add(DetailOptionAdapter.type_Suggestion)
                    add(DetailOptionAdapter.type_Cancel)

                }
                updateInfoContainer(
                    mContext.getString(R.string.common_order_detail_waiting_accept),
                    str,
                    mContext.getString(R.string.delivery_waiting_accept_detail),
                    optionTypes,
                    optionFoldTypes
                )
            }
            "11" -> {
                val actualPrepareTime =
                    item.orderDetailForUser.actualPrepareTime ?: "0" //实际出餐时间戳, 返回0时则无实际出餐数据
                val canCancel = item.orderDetailForUser.canCancel

                val boosterType =
                    item.orderDetailForUser.deliveryTimelinessType == "10"
                val expectPrepareTime =
                    item.orderDetailForUser.estimatePrepareTime ?: "0"
                val expectArriveTime = item.orderDetailForUser.riderEstimateArriveTime
                    ?: item.orderDetailForUser.deliveryInfo?.eta ?: "0"
                val riderStatus =
                    item.orderDetailForUser.deliveryInfo?.deliveryStatus ?: 10               //骑手状态
                val riderAcceptTime = item.orderDetailForUser.deliveryInfo?.riderAcceptTime
                    ?: "0"            //骑手接单时间戳
                val riderArrivedTime = item.orderDetailForUser.deliveryInfo?.riderArrivedStoreTime
                    ?: "0"        //骑手到店时间戳
                val canUpdate = item.orderDetailForUser.isUpdateAddress == "13"              //是否允许修改地址

                val expectTimeStr = DateFormatUtils.getSdfTime(
                    expectArriveTime.toString(),
                    DateFormatUtils.getSimpleFormat("HH:mm")
                )
                val pickUpCode = item.orderDetailForUser.pickUpCode ?: ""
                var statusName = String.format(
                    mContext.getString(R.string.delivery_time_about),
                    expectTimeStr
                )



                var orderLineStatusStyleType = OrderLineStatusStyle.SECOND.type
                var delayStatus = false
                var storeOverTime = false
                var pickUpOverTime = false

                var mapInfoStr = ""
                var statusNameStr = ""
                var detailStr = ""
                // when(true) is used as a plain if/else on actualPrepareTime. Only the equality
                // branch can match true, so everything else falls to the rider-status branch.
                when (true) {
                    (actualPrepareTime == "0") -> {
                        mapInfoStr = mContext.getString(R.string.preparing)
                        // Delay counts only against the expected prepare time, and it matters
                        // below only when boosterType is set.
                        delayStatus = (orderTime.toLong() > expectPrepareTime.toLong())
                        when {
                            boosterType && delayStatus -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_dine_out_time_out_title)
                                detailStr =
                                    mContext.getString(R.string.delivery_accepted_time_out_detail)
                                showReminderToast = true
                                // For pickup orders the headline becomes the expected meal-ready
                                // time, and the timeout detail text is cleared.
                                if (isPickUp) {
                                    val endTime = DateFormatUtils.getSdfTime(
                                        expectPrepareTime.toString(),
                                        DateFormatUtils.getSimpleFormat("HH:mm")
                                    )

                                    statusName = String.format(
                                        mContext.getString(R.string.delivery_expected_availability_of_meals),
                                        endTime
                                    )
                                    detailStr = ""

                                }
                            }
                            boosterType -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_accepted_reserve_content)
                                detailStr = mContext.getString(R.string.delivery_accepted_detail)
                                if (isPickUp) {
                                    statusNameStr =
                                        mContext.getString(R.string.wm_wait_for_self_pickup)
                                    val endTime = DateFormatUtils.getSdfTime(
                                        expectPrepareTime.toString(),
                                        DateFormatUtils.getSimpleFormat("HH:mm")
                                    )

                                    statusName = String.format(
                                        mContext.getString(R.string.delivery_expected_availability_of_meals),
                                        endTime
                                    )

                                }

                            }
                            else -> {
                                statusNameStr =
                                    mContext.getString(R.string.delivery_waiting_dining_out_title)
                                // This branch formats the date as well as the time ("dd/MM
                                // HH:mm"), unlike the "HH:mm" used elsewhere.
                                statusName = String.format(
                                    mContext.getString(R.string.delivery_time_about),
                                    DateFormatUtils.getSdfTime(
                                        expectArriveTime.toString(),
                                        DateFormatUtils.getSimpleFormat("dd/MM HH:mm")
                                    )
                                )
                                detailStr = mContext.getString(R.string.delivery_accepted_detail)
                            }
                        }

                    }
                    else -> {
                        when (riderStatus) {
                            // Statuses 10 and 20 mean the food is ready and a rider is not yet at
                            // the store. delayStatus is compared against the expected arrival time
                            // here.
                            10, 20 -> {
                                delayStatus = orderTime.toLong() > expectArriveTime.toLong()
                                val delayContent =
                                    mContext.getString(R.string.delivery_waiting_delivery_accept_title)
                                val delayTitle =
                                    mContext.getString(R.string.delivery_waiting_delivery_accept_title)
                                mapInfoStr = delayContent
                                statusNameStr = delayTitle
                                val diff = orderTime.toLong() - actualPrepareTime.toLong()

                                // Integer minutes since food-ready time. Under 10 min, a refresh
                                // is scheduled for the moment the 10-minute mark is reached.
                                // Example: diff 240000 ms schedules 360000 ms ahead.
                                if (diff / (60 * 1000) >= 10) {
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery1_accept_detail)
                                } else {
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_accept_detail)

                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)
                                }
                            }
                            30 -> {
                                orderLineStatusStyleType = OrderLineStatusStyle.THIRD.type
                                val diff = orderTime.toLong() - riderAcceptTime.toLong()
                                // The same 10-minute rule applies, counted from the rider's accept
                                // time. Crossing it sets storeOverTime, which moves Reminder to
                                // the primary options.
                                val isOverTime = diff / (60 * 1000) >= 10
                                if (isOverTime) {
                                    storeOverTime = true
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_delivery_store_time_out_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_time_out_detail)
                                } else {
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_store_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_store_detail)
                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)
                                }


                            }
                            40 -> {
                                orderLineStatusStyleType = OrderLineStatusStyle.THIRD.type

                                // The 10-minute rule is counted from the rider's store-arrival
                                // time. Crossing it sets pickUpOverTime.
                                val diff = orderTime.toLong() - riderArrivedTime.toLong()
                                val isOverTime = diff / (60 * 1000) >= 10
                                if (isOverTime) {
                                    pickUpOverTime = true
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_delivery_pick_up_time_out_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_picking_time_out_detail)
                                } else {
                                    statusNameStr =
                                        mContext.getString(R.string.delivery_waiting_delivery_pick_up_title)
                                    detailStr =
                                        mContext.getString(R.string.delivery_delivery_store_picking_detail)
                                    prepareUpdateOrderDetail(10 * 60 * 1000L - diff)

                                }
                            }
                            else -> {
                                statusNameStr = ""
                                detailStr = ""
                                mapInfoStr = ""
                            }
                        }
                        // For pickup orders, the rider-status texts are replaced after the switch,
                        // whatever the rider status was.
                        if (isPickUp) {
                            statusNameStr = mContext.getString(R.string.wm_wait_for_self_pickup)
                            statusName =
                                mContext.getString(R.string.delivery_store_alread_served_pls_pick_up)

                            detailStr = ""
                        }
                    }
                }

                updateMap(!isPickUp, mapInfoStr)

                val titles = mutableListOf<String>()
                titles.add(statusNameStr)
                // When cancelling is not allowed, the description of event "15" is placed above
                // the time line in the same title.
                if (canCancel == true) {
                    titles.add(statusName)
                } else {
                    titles.add("${getNewEventDes("15")}\n${statusName}")
                }
                titles.add(detailStr)

                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                optionTypes.apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)

                }
                if (canUpdate && !isPickUp) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Modify_Address)
                }
                val isShowContactRider = showRiderContact(item)
                if (isShowContactRider) {
                    optionTypes.add(DetailOptionAdapter.type_Contact_Rider)
                }
                // Overtime at the store or at pickup always shows Reminder as a primary option,
                // but never for pickup orders.
                if (storeOverTime) {
                    if(!isPickUp){
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }

                } else if(pickUpOverTime){
                    if(!isPickUp){
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }
                } else {
                    // When the rider is contactable and not late, Reminder goes into the folded
                    // options once the rider status is past 20. Otherwise lateness or a status
                    // past 20 makes it a primary option.
                    if (isShowContactRider && !delayStatus) {
                        if (riderStatus > 20 && !isPickUp) {
                            optionFoldTypes.add(DetailOptionAdapter.type_Reminder)
                        }
                    } else if ((delayStatus || riderStatus > 20) && !isPickUp) {
                        optionTypes.add(DetailOptionAdapter.type_Reminder)
                    }
                }
                if (isPickUp) {
                    optionTypes.add(DetailOptionAdapter.type_PickUp)
                }
                if (showMerchantContact(item)) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                }

                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                if (canCancel == true) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Cancel)
                }

                // The titles list always holds exactly three entries: status name, time line and
                // detail.
                updateInfoContainer(
                    titles[0],
                    titles[1],
                    titles[2],
                    optionTypes,
                    optionFoldTypes,
                    orderLineStatusStyleType,
                    pickUpCode
                )
            }

            "15" -> {
                contactType = 1
                val eta = item.orderDetailForUser.deliveryInfo?.eta ?: ""
                val riderEstimateArriveTime = item.orderDetailForUser.riderEstimateArriveTime ?: ""
                // An empty eta fails toLong() with NumberFormatException. The same applies to
                // other numeric strings defaulted to "" or to non-numeric values from the server.
                val delayNumber = orderTime.toLong() > eta.toLong()
                var statusNameStr: String
                val contentStr: String
                val detailStr: String
                val statusName: String
                val canCancel = item.orderDetailForUser.canCancel
                val canUpdate = item.orderDetailForUser.isUpdateAddress == "13"
                if (delayNumber) {
                    statusNameStr =
                        mContext.getString(R.string.delivery_deliverying_time_out_title)
                    val endTime = DateFormatUtils.getSdfTime(
                        eta.toString(),
                        DateFormatUtils.getSimpleFormat("HH:mm")
                    )

                    // Overdue time in whole minutes, raised to at least 1 so the text never reads
                    // 0. Above 60 it splits into hours and minutes. Example: 125 min gives 2 and
                    // 5.
                    var delayTime = (orderTime.toLong() - eta.toLong()) / (60 * 1000)
                    if (delayTime.toInt() == 0) {
                        delayTime = 1
                    }
                    contentStr = if (delayTime > 60) {
                        String.format(
                            mContext.getString(R.string.delivery_deliverying_time_out1_content),
                            delayTime / 60,
                            delayTime - ((delayTime / 60) * 60),
                            endTime
                        )
                    } else {
                        String.format(
                            mContext.getString(R.string.delivery_deliverying_time_out_content),
                            delayTime,
                            endTime
                        )
                    }
                    detailStr =
                        mContext.getString(R.string.delivery_deliverying_time_out_detail)
                    // Schedules a local per-minute update so the overdue minute count keeps
                    // increasing.
                    updateOneMinutesInLocal("15", orderTime.toLong(), eta.toLong(), endTime)
                } else {
                    statusNameStr =
                        mContext.getString(R.string.order_status_delivery)
                    if (isReAssign) {
                        statusNameStr = statusStrs[12]
                        transitShowTag = true
                    }
                    detailStr = mContext.getString(R.string.delivery_deliverying_detail)
                    // This is a string comparison, not a numeric one. It is reliable only while
                    // both timestamps have the same number of digits. A range is shown when eta is
                    // later than the rider's estimate.
                    statusName = if (eta.compareTo(riderEstimateArriveTime) > 0) {
                        val startTime = DateFormatUtils.getSdfTime(
                            riderEstimateArriveTime,
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        val endTime = DateFormatUtils.getSdfTime(
                            eta.toString(),
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        String.format(
                            mContext.getString(R.string.delivery_time_about),
                            "$startTime-$endTime"
                        )
                    } else {
                        val endTime = DateFormatUtils.getSdfTime(
                            eta.toString(),
                            DateFormatUtils.getSimpleFormat("HH:mm")
                        )
                        String.format(mContext.getString(R.string.delivery_time_about), endTime)
                    }
                    contentStr = statusName
                }
                val titles = mutableListOf<String>()
                titles.add(statusNameStr)
                if (canCancel == true) {
                    titles.add(contentStr)
                } else {
                    titles.add("${getNewEventDes("15")}\n${contentStr}")
                }
                titles.add(detailStr)

                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                // Reminder is folded while on time and becomes primary once overdue. It never
                // appears in both lists.
                if (!delayNumber) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Reminder)
                }
                if (canUpdate) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Modify_Address)
                }
                if (showMerchantContact(item)) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                }
                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                optionTypes.add(DetailOptionAdapter.type_Contact_Customer_Service)
                if (showRiderContact(item)) {
                    optionTypes.add(DetailOptionAdapter.type_Contact_Rider)
                }
                if (delayNumber) {
                    optionTypes.add(DetailOptionAdapter.type_Reminder)
                }
                if (canCancel == true) {
                    optionFoldTypes.add(DetailOptionAdapter.type_Cancel)
                }
                // Only this branch passes the pickup flag to updateMap, unlike the plain
                // updateMap() calls in the other states.
                updateMap(!isPickUp)
                updateInfoContainer(
                    titles[0],
                    titles[1],
                    titles[2],
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.THIRD.type
                )
            }
            "16" -> {
                contactType = 1
                updateMap()
                val optionTypes = mutableListOf<Int>()
                val optionFoldTypes = mutableListOf<Int>()
                optionTypes.add(DetailOptionAdapter.type_Refund)
                optionTypes.add(DetailOptionAdapter.type_Contact_Customer_Service)
                val deliveryInfo = item.orderDetailForUser.deliveryInfo
                if (deliveryInfo?.ata != null) {
                    val ata = deliveryInfo.ata!!.toLongOrNull() ?: 0L
                    // The rider can be contacted only within 2 hours (7,200,000 ms) of the actual
                    // arrival time, measured with the device clock. A missing or unparseable ata
                    // becomes 0 and hides the option.
                    if (ata > 0L && (System.currentTimeMillis() - ata) < 7200_000L && showRiderContactWithOrderDone(item)) {
                        optionFoldTypes.add(DetailOptionAdapter.type_Contact_Rider)
                    }
                }
                optionTypes.add(DetailOptionAdapter.type_Confirm)
                var deliveryDes = mContext.getString(R.string.common_order_detail_delivered_des)
                if (isPickUp) {
                    deliveryDes = mContext.getString(R.string.common_order_detail_pickup_des)
                }
                optionFoldTypes.add(DetailOptionAdapter.type_Contact_Merchant)
                optionFoldTypes.add(DetailOptionAdapter.type_Suggestion)
                updateInfoContainer(
                    statusStrs[3],
                    deliveryDes,
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.CONFIRM.type
                )
            }
            "20" -> {
                updateMap()
                contactType = 2
                // When refund info is present, the refund-failed text replaces the delivered or
                // pickup description in the completed state.
                val refundFailed = if (ValidateUtils.isValidate(item.orderDetailForUser.refundInfo)) {
                    mContext.getString(R.string.common_order_detail_refund_failed)
                } else null
                var deliveryDes = mContext.getString(R.string.common_order_detail_delivered_des)
                if (isPickUp) {
                    deliveryDes = mContext.getString(R.string.common_order_detail_pickup_des)
                }

                var orderReview = false
                // The presence of an ADD_COMMENT operation decides whether the Evaluate layout
                // with folded options is used.
                item.orderInfo.operationList?.let {
                    for (i in it.indices) {
                        if (it[i].orderOperation == "ADD_COMMENT") {
                            orderReview = true
                        }
                    }
                }
                // A null optionConfig gives null, which the == true checks treat as false.
                val isOrderCancel = item.orderDetailForUser.optionConfig?.isShowContactOrderFinished(item)

                val optionTypes = mutableListOf<Int>()

                if (orderReview) {
                    optionTypes.apply {
                        add(DetailOptionAdapter.type_Order_Again)
                        add(DetailOptionAdapter.type_Evaluate)
                        if (isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Customer_Service)
                        }
                        if (isOrderCancel == true && showRiderContactWithOrderDone(item)) {
                            add(DetailOptionAdapter.type_Contact_Rider)
                        }
                    }
                    val optionFoldTypes = mutableListOf<Int>().apply {
                        if (showMerchantContact(item) && isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Merchant)
                        }
                        add(DetailOptionAdapter.type_Suggestion)

                    }
                    updateInfoContainer(
                        mContext.getString(R.string.common_order_detail_completed),
                        refundFailed ?: deliveryDes,
                        "",
                        optionTypes,
                        optionFoldTypes,
                        OrderLineStatusStyle.FOURTH.type
                    )
                } else {
                    optionTypes.apply {
                        add(DetailOptionAdapter.type_Order_Again)
                        add(DetailOptionAdapter.type_Suggestion)
                        if (isOrderCancel == true) {
                            add(DetailOptionAdapter.type_Contact_Customer_Service)
                        }
                        val deliveryInfo = item.orderDetailForUser.deliveryInfo
                        if (deliveryInfo?.ata != null) {
                            val ata = deliveryInfo.ata!!.toLongOrNull() ?: 0L
                            if (ata > 0L && (System.currentTimeMillis() - ata) < 7200_000L && showRiderContactWithOrderDone(item)) {
                                add(DetailOptionAdapter.type_Contact_Rider)
                            }
                        }
                    }
                    updateInfoContainer(
                        mContext.getString(R.string.common_order_detail_completed),
                        refundFailed ?: deliveryDes,
                        "",
                        optionTypes,
                        mutableListOf<Int>().apply {
                            if (showMerchantContact(item) && isOrderCancel == true) {
                                add(DetailOptionAdapter.type_Contact_Merchant)
                            }
                        },
                        OrderLineStatusStyle.FOURTH.type
                    )
                }
            }
            "19" -> {
                contactType = 1
                updateMap()
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                    if (showRiderContactWithOrderDone(item)) {
                        add(DetailOptionAdapter.type_Contact_Rider)
                    }
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[7],
                    mContext.getString(R.string.common_order_detail_refunding_des),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FOURTH.type
                )
            }
            "12" -> {
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Customer_Service)
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[5],
                    mContext.getString(R.string.order_detail_cancelling_desc),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FOURTH.type
                )
                updateMap()

            }
            "13" -> {
                contactType = 2
                var reasonDetail: String? = getNewEventDes("12")
                var reasonTitle: String? = getNewEventDes("16")
                // Invalid event descriptions are turned into null so the fallback chain ends at
                // the default canceled description. An invalid title uses the detail text instead.
                if (!ValidateUtils.isValidate(reasonDetail)) {
                    reasonDetail = null
                }
                if (!ValidateUtils.isValidate(reasonTitle)) {
                    reasonTitle = reasonDetail
                }
                val isOrderCancel = item.orderDetailForUser.optionConfig?.isShowContactOrderCancel(item)
                val optionTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Order_Again)
                    if (isOrderCancel == true) {
                        add(DetailOptionAdapter.type_Contact_Customer_Service)
                    }
                }
                val optionFoldTypes = mutableListOf<Int>().apply {
                    add(DetailOptionAdapter.type_Contact_Merchant)
                    add(DetailOptionAdapter.type_Suggestion)
                }
                updateInfoContainer(
                    statusStrs[6],
                    reasonTitle ?: mContext.getString(R.string.common_order_detail_canceled_des),
                    "",
                    optionTypes,
                    optionFoldTypes,
                    OrderLineStatusStyle.FIFTH.type
                )
                updateMap()
            }
            "99" -> {
                updateMap()
                // A missing expire time defaults to "15". If startUpdateTime throws for any
                // reason, it is retried once with "10".
                val expectTime = item.orderInfo.expireTime ?: "15"
                try {
                    startUpdateTime(expectTime)
                } catch (e: Exception) {
                    startUpdateTime("10")
                }
            }
            else -> {
                updateMap()
            }
        }
    }

    /**
     * type values are positional codes handed to updateInfoContainer. Renumbering them changes the
     * style each state receives.
     */
    enum class OrderLineStatusStyle(val type: Int) {
        FIRST(0), SECOND(1), THIRD(2), FOURTH(3), FIFTH(4), CONFIRM(5)
    }

}
