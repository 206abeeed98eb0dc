package com.chaos.module_common_business.model

/*满减单*/

data class FullReductionRule (
    val discountAmt: Price?,        //减免金额
    val laderRuleNo: String? = "", //* 梯度规则编号， ( 规则编号 ，有值时表示该价格为梯度阶梯满减单价)
    val thresholdAmt: Price?       //起始数量门槛控制
)
