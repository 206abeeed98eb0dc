package com.chaos.module_shop.order.model

//a:1;b:原始价格;c:$12.72;d:$15.72;l:orderToValidate
data class TipsInfoBean (
    //a:1 国际化文本
    var tipsCode: String="",
    //文本格式：b:原始价格;c:$12.72;d:$15.72;l:orderToValidate
    var tipsInfo: String="",
    var storeNo: String="",
    var storeName: String="",
    var storeAddress: String="",
    //非必填项
    var deliveryArea: String=""
)
