package com.chaos.rpc.bean

/** 骑手信息
 * String riderNo, 骑手编号
 * String riderName, 骑手姓名
 * String riderHeadUrl, 骑手头像
 * String managerPhone, 骑手售后电话
 * String transferTelephone, 骑手转接电话
 * String  platformCellcard, 平台转接电话（非Smart号码）
 * String  platformSmart; smart转接号码
 * String riderPhone,骑手电话号码
 * String storePhone, 店铺电话号码
 * String storeName 店铺名称
 */
data class RiderInfoBean(
    var riderNo: String?,//骑手编号
    var riderName: String?,//骑手姓名
    var riderHeadUrl: String?,//骑手头像
    var managerPhone: String?,//骑手售后电话
    var transferTelephone: String?,//骑手转接电话
    var platformCellcard: String?,//平台转接电话（非Smart号码)
    var platformSmart: String?,//Smart转接号码
    var riderPhone: String?,//骑手电话号码
    var storePhone: String?,//店铺电话号码
    var storeName: String?,//店铺名称
)
