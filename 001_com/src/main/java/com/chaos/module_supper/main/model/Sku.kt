/*
 * Describes one selectable specification of a product: its several prices, points, stock, weight
 * and images, identified by id and a spec value key. It is a plain serializable value. Many fields
 * are nullable, and freightSetting defaults to null. The id, thumbnail, skuLargeImg, exchangePoint
 * and stock must always be given at construction.
 */
package com.chaos.module_supper.main.model

import com.chaos.module_common_business.model.Price
import java.io.Serializable

/**
 * Only specValueKey, thumbnail and skuLargeImg are var and can be reassigned after construction;
 * every other field is fixed once built.
 */
data class Sku(
        /**
         * 兑换积分
         */
        val exchangePoint: Int,
        /**
         * 拼团价
         */
        val groupBuyingPrice: Price?,
        /**
         * skuId
         */
        val id: String,
        /**
         * 是否是默认的库存选项
         */
        val isDefault: Boolean?,
        /**
         * 是否无库存
         */
        val isOutOfStock: Boolean?,
        /**
         * 市场价
         */
        val marketPrice: Price?,
        /**
         * 零售价
         */
        val price: Price?,
        /**
         * 社区价
         */
        val tradePrice: Price?,
        /**
         * 返利
         */
        val rewardPoint: Int?,
        /**
         * 规格编码
         */
        val sn: String?,
        /**
         * 规格值 key
         */
        var specValueKey: String?,
        /**
         * 缩略图
         */
        var thumbnail: String,
        /**
         * 大图
         */
        var skuLargeImg: String,
        /**
         * 库存
         */
        val stock: Int,
        /**
         * 重量
         */
        val weight: String?,


        /**
         * 运费设置
         */
        val freightSetting: String? = null
) : Serializable
