/*
 * A serializable spec holding its values, plus the local selection's id and value, both empty
 * until set.
 */
package com.chaos.module_supper.main.model

import java.io.Serializable

data class Spec(var id:String, val name: String, val specValues: List<GoodsDetailBean.SpecValue>, var localSelectedId:String = "", var localSelectedValue:String = "") : Serializable
