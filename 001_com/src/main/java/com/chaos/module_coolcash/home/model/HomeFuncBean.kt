package com.chaos.module_coolcash.home.model

import java.io.Serializable
import java.util.ArrayList

/**
 *@desc :首页功能bean
 */
data class HomeFuncBean(val bizType: String, val status: String, val logoPath: String,
                        val sort: Int, val businessName: String, val children: ArrayList<ChildrenFuncBean>,
                        var countNum: String = "") : Serializable

/*
{
    "businessName": "扫码收款",
    "bizType": "CODE_PAYMENT",
    "children": [],
    "logoPath": "http://c.hiphotos.baidu.com/image/pic/item/503d269759ee3d6d6fa73c4d43166d224f4ade35.jpg",
    "sort": 2,
    "status": "OPEN"
}
*/
