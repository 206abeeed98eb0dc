package com.chaos.module_supper.main.model

/**
 * localSelectedId and localSelectedValue start empty until a spec value is picked.
 */
data class Spec(var id:String, val name: String, val specValues: List<GoodsDetailBean.SpecValue>, var localSelectedId:String = "", var localSelectedValue:String = "")
