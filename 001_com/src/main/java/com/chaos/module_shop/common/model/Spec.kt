package com.chaos.module_shop.common.model

import com.chaos.module_shop.main.model.GoodsDetailBean
import java.io.Serializable

/**
 * 商品规格数据
 */
data class Spec (
    var id: String,
    val name: String,                   //规格名
    val specValues: List<GoodsDetailBean.SpecValue>,  //每个规格下的全部参数
    var localSelectedId:String = "",       //本地记录选中的规格值
    var localSelectedValue:String? = "",    //选中的规格值
    var  isShowRedNum:Boolean=false     //是否显示红点
):Serializable
