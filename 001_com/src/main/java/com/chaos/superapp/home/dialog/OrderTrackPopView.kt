/*
 * Shows a bottom popup listing an order's tracking timeline. onCreate fills a RecyclerView through
 * OrderTrackAdapter with the output of generateStatusView. That method maps each server OrderEvent
 * code onto a fixed set of step entries, picks the step sequence from the pickup and transit
 * flags, and trims the sequence when it finds a cancellation. The result then passes through
 * generateDoing, which marks the step right after a completed one as in progress.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.module_common_business.model.OrderEvent
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * isPickUp swaps the delivery steps for the self-pickup ones, and isTransit adds the forwarded
 * step, but only in the delivery sequence.
 */
class OrderTrackPopView(
    var mContext: Context,
    var trackBean: List<OrderEvent>,
    var preDeliveredTime: String? = "",
    /**
     * 自提方式
     */
    val isPickUp: Boolean = false,
    val isTransit: Boolean = false // 如果是中转订单，且是外卖订单，添加中转状态

) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_track
    }

    override fun onCreate() {
        super.onCreate()
        val trackRecycle: RecyclerView = findViewById(R.id.track_recycle)
        val iv_close: ImageView = findViewById(R.id.iv_close)

        trackRecycle.layoutManager = LinearLayoutManager(context)
        val adapter = OrderTrackAdapter()
        trackRecycle.adapter = adapter
        adapter.addData(generateStatusView(trackBean))
        iv_close.setOnClickListener { dismiss() }

        adapter.data.size - 1

    }

    /**
     * 根据订单状态, 返回状态数组, 然后返回正确的轨迹列表
     * @param sourceList 服务器提供的订单数据 2-已完成, 1-正在进行, 0-等待进行
     */
    fun generateStatusView(sourceList: List<OrderEvent>): List<OrderTrackBean> {
        // trackStatusList is the sequence that gets returned. trackStatusListAll holds the full
        // candidate sequence and is read only to choose which steps to keep on cancellation.
        val trackStatusList = ArrayList<OrderTrackBean>()
        val trackStatusListAll = ArrayList<OrderTrackBean>()
        val allTrackStatus = arrayListOf<String>(
            mContext.getString(R.string.order_track_ordered),
            mContext.getString(R.string.order_track_accept),
            mContext.getString(R.string.order_track_rider_received),
            mContext.getString(R.string.order_track_rider_arrived),
            mContext.getString(R.string.order_status_delivery),
            mContext.getString(R.string.order_track_delivered),
            mContext.getString(R.string.order_track_cancel),
            mContext.getString(R.string.wm_wait_for_self_pickup), // 等待顾客自提
            mContext.getString(R.string.delivery_processed),
            mContext.getString(R.string.delivered_station),
        )

        val orderOrdered = OrderTrackBean(allTrackStatus[0])
        val orderAccepted = OrderTrackBean(allTrackStatus[1])
        val orderDrivingTrack = OrderTrackBean(allTrackStatus[2])
        val orderArrivedDeliveryPoint = OrderTrackBean(allTrackStatus[3])
        val drivingTrack2 = OrderTrackBean(allTrackStatus[4])
        // preDeliveredTime goes through !!, so a null value throws here. The same value is
        // compared again in the cancellation filter.
        val ArrivedDeliveryPoint3 = OrderTrackBean(allTrackStatus[5], preDeliveredTime!!)
        val orderCanceled = OrderTrackBean(allTrackStatus[6])
        val orderPickup = OrderTrackBean(allTrackStatus[7])
        val forwarding = OrderTrackBean(allTrackStatus[8])
        val forwarded = OrderTrackBean(allTrackStatus[9])

        // Each known code sets its step's time and marks it completed (2). If a code appears more
        // than once, its last occurrence in sourceList wins, and unknown codes are ignored.
        for (orderEvent in sourceList) {
            when (orderEvent.eventType) {
                "10", "31" -> {
                    orderOrdered.valueTime = orderEvent.eventTime.toString()
                    orderOrdered.status = 2
                }
                "11" -> {
                    orderAccepted.valueTime = orderEvent.eventTime.toString()
                    orderAccepted.status = 2
                }
                "23" -> {
                    orderDrivingTrack.valueTime = orderEvent.eventTime.toString()
                    orderDrivingTrack.status = 2
                }
                "25" -> {
                    orderArrivedDeliveryPoint.valueTime = orderEvent.eventTime.toString()
                    orderArrivedDeliveryPoint.status = 2
                }
                "33" -> {
                    drivingTrack2.valueTime = orderEvent.eventTime.toString()
                    drivingTrack2.status = 2
                }
                "19", "20", "37" -> {
                    // Codes 19, 20 and 37 complete two entries at once: ArrivedDeliveryPoint3,
                    // which only the delivery sequence uses, and forwarding, which only the pickup
                    // sequence uses.
                    ArrivedDeliveryPoint3.valueTime = orderEvent.eventTime.toString()
                    ArrivedDeliveryPoint3.status = 2
                    forwarding.valueTime = orderEvent.eventTime.toString()
                    forwarding.status = 2
                }
                // 仅在没有 "11" 事件时才记为取消
                "13" -> {
                    // The inner scan covers the whole list, so an 11 anywhere, before or after
                    // this 13, suppresses the cancellation.
                    var check = true
                    for (orderEvent in sourceList ) {
                        if (orderEvent.eventType == "11") {
                            check = false
                        }
                    }
                    if (check) {
                        orderCanceled.valueTime = orderEvent.eventTime.toString()
                        orderCanceled.status = 2
                    }
                }
                "12", "14", "16", "27" -> {
                    orderCanceled.valueTime = orderEvent.eventTime.toString()
                    orderCanceled.status = 2
                }
                "17" -> {
                    orderPickup.valueTime = orderEvent.eventTime.toString()
                    orderPickup.status = 2
                }
                "59" -> {
                    forwarded.valueTime = orderEvent.eventTime.toString()
                    forwarded.status = 2
                }
                else -> {
                }
            }
        }
        // 将所有的状态进行添加操作
        trackStatusListAll.add(orderOrdered)
        trackStatusListAll.add(orderAccepted)
        // For example, a delivery transit order yields ordered, accepted, orderDrivingTrack,
        // orderArrivedDeliveryPoint, drivingTrack2, forwarded, ArrivedDeliveryPoint3.
        if (isPickUp) {
            // 自提的轨迹
            trackStatusListAll.add(orderPickup)
            trackStatusListAll.add(forwarding)
        }else {
            // 配送
            trackStatusListAll.add(orderDrivingTrack)
            trackStatusListAll.add(orderArrivedDeliveryPoint)
            trackStatusListAll.add(drivingTrack2)
            // 是否是中转出单
            if (isTransit) {
                trackStatusListAll.add(forwarded)
            }
            trackStatusListAll.add(ArrivedDeliveryPoint3)
        }

        //根据取消状态 只保留已发生的状态并追加取消状态
        if (orderCanceled.valueTime.isNotEmpty()) {
            for (index in trackStatusListAll.indices) {
                // A step is kept only if its time is non-empty and differs from preDeliveredTime.
                // A step whose time equals that estimate is dropped even if an event set it.
                if (trackStatusListAll[index].valueTime.isNotEmpty() && trackStatusListAll[index].valueTime != preDeliveredTime) {
                    trackStatusList.add(trackStatusListAll[index])
                }
            }
            // The cancelled step is always appended last, wherever the cancel event sat in
            // sourceList.
            trackStatusList.add(orderCanceled)
        } else {
            // 将所有的状态进行添加操作
            trackStatusList.add(orderOrdered)
            trackStatusList.add(orderAccepted)
            if (isPickUp) {
                trackStatusList.add(orderPickup)
                trackStatusList.add(forwarding)
            }else {
                trackStatusList.add(orderDrivingTrack)
                trackStatusList.add(orderArrivedDeliveryPoint)
                trackStatusList.add(drivingTrack2)
                // 是否是中转出单
                if (isTransit) {
                    trackStatusList.add(forwarded)
                }
                trackStatusList.add(ArrivedDeliveryPoint3)
            }
        }
        // For example, a delivery order with events 10 and 11 has ordered and accepted at 2, and
        // generateDoing turns orderDrivingTrack to 1 if its status is still 0.
        return generateDoing(trackStatusList)
    }

    // 关闭按钮的点击在 onCreate 中单独处理
    override fun onClick(v: View?) {
    }
}
