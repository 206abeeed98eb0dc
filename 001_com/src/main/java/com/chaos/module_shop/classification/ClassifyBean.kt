package com.chaos.module_shop.classification

import java.io.Serializable

/**
 * Implements Serializable, so every nested type must stay Serializable too. Children reuse this
 * type recursively for second and third levels. deliveryAreaHeight uses 0 to show and -1 to hide.
 */
data class ClassifyBean(
    val children: MutableList<ClassifyBean>,//二、三级菜单
    var nameLocales: Map<String, String>?,
    var id: String,//Id
    val name: String, // 底部名称
    val icon: String,//顶部图标
    val uncheckimgUrl: String,//未选中图片
    val selectedimgUrl: String,//选中图片
    val advImgUrl: String, // 广告图片
    val advAppUrl: String, // 广告链接
    val type: String, //类型
    val brands: List<ClassifyItemBean>, // 品牌
    val productCategories: List<ClassifyItemBean>,// 产品分类
    var isSelect: Boolean = false,//根据监听重新设置是否选中
    var isShowSelect: Boolean = false,//底部的颜色，01背景是否显示
    var iconLocalRes: Int? = null,//顶部的菜单图片本地图片
    var isTheme: Boolean?=null,//是否是主题活动
    var isPlaceholder: Boolean?=null,//是否是占位分类
    var childPosition : Int?=-1,//二级分类选择位置
    var isShow : Boolean?=true,//子菜单是否展开
    var deliveryAreaHeight:Int? = 0,//是否设置了配送区域,0 那么直接显示，-1 就是不显示，
) : Serializable
