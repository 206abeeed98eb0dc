/*
 * Carries the contact details for the store, customer and rider in a chat; every field is
 * nullable, and the store name comes in three language variants.
 */
package com.chaos.rpc.bean

data class IMInfoBean(
    var storeOperators:List<String>?,//1.聊天的客服账号
    var storePhone:String?,//2.商户联系电话
    var userNo: String?,//3.客人ID
    var userPhone: String?,//4.客人手机号
    var riderNo:String?,//5.骑手ID
    var riderPhone:String?,//6.骑手手机号
    var storeNo: String?,//7.商家ID
    var storeOperator: String?,//8.当前会话客服ID
    var storeNameZh: String?,
    var storeNameEn: String?,
    var storeNameKm: String?,
    var storeLogo: String?
)
