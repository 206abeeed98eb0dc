/*
 * Models one purchasable variant of a goods item: its prices, stock, spec selection and chosen
 * quantity, kept Serializable. The derived rolePrice picks which price applies to the current user
 * role.
 */
package com.chaos.module_shop.common.model

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.Price
import com.chaos.module_shop.main.model.GoodsDetailBean
import java.io.Serializable

data class Sku constructor(
    val exchangePoint: Int,
    val groupBuyingPrice: Price?,
    val id: String,
    val isDefault: Boolean?,
    val isOutOfStock: Boolean?,
    val marketPrice: Price?,
    val price: Price?,
    val tradePrice: Price?,    //交易价
    val rewardPoint: Int?,
    val sn: String?,
    var specValueKey: String?,
    var thumbnail: String, // 缩略图
    var skuLargeImg: String, // 原图
    val stock: Int,
    val weight: String?,
    val freightSetting: String?=null, //运费
    var specifications:List<String>?=null,   //选中的规格
    var specificationValues:List<SpecificationValues>?=null,    //每个规格下的全部规格数
    var inputNum:String ?= "0" ,   //选中的数量
    var priceRange: GoodsDetailBean.PriceRanges? = null,
    var salePrice: Price? = null,
    var currentSpecValueKey: String? = "",
): Serializable {
    init {
        // The "0" default only covers an omitted argument, so an explicit null is replaced here as
        // well.
        if (inputNum == null) inputNum = "0"
    }

    /**
     * 根据角色获取价格
     */
    val rolePrice: Price? get() {
        if (GlobalVarUtils.isSupplier()) {
            // Suppliers get the trade price, falling back to the ordinary price when it is null;
            // for example, no trade price and a price of 10 gives 10.
            return tradePrice ?: price
        }
        return price
    }
}
