package com.chaos.module_common_business.tracker

/**
 * @title: 追踪节点
 */
interface TrackNode {

    /**
     * 填充自己要上报的参数
     */
    fun fillTackParams(params: TrackParams)
}
