/*
 * Post-processes an ordered list of track steps for display, flagging each step that directly
 * follows a completed one as in progress.
 */
@file:JvmName("OrderTrackPopViewKt")

package com.chaos.superapp.home.dialog

import java.util.ArrayList

/**
 * 为订单轨迹记录，输出第一条为正在执行记录添加
 * 默认 2-已完成, 1-正在进行, 0-等待进行
 * @param [targetList]
 * @return [List<OrderTrackBean>] 返回一个可以直接使用的轨迹列表
 */
fun generateDoing(targetList: List<OrderTrackBean>) : List<OrderTrackBean> {
    if (targetList.isEmpty()) return emptyList()
    // 将修改状态之后的轨迹组成返回值
    val trackList = ArrayList<OrderTrackBean>()
    var preOrderEvent: OrderTrackBean
    var nextOrderEvent: OrderTrackBean
    // 将第一个对象添加进去，防止后续错过第一个对象
    trackList.add(targetList[0])

    // 开始遍历，如果上一个对象为 2-已完成并且当前对象为 0-等待进行，将当前对象的状态改为 1-正在进行
    for (i in 1 until targetList.size) {
        preOrderEvent = targetList[i - 1]
        nextOrderEvent = targetList[i]
        if (preOrderEvent.status == 2 && nextOrderEvent.status == 0) {
            nextOrderEvent.status = 1
        }
        trackList.add(targetList[i])
    }
    return trackList
}
