/*
 * Row kinds of the product detail info list, one set on each GoodsKeyValueBean.
 */
package com.chaos.module_shop.main.adapter

/**
 * 详情中各个item类型
 */
enum class GoodsInfoType {
    RATE, SIZE, FREIGHT, DELIVERY, DELIVERY_OVERSEAS, FREIGHT_OVERSEAS, SERVICE
}
