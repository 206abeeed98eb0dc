package com.chaos.rpc.bean

import java.io.Serializable

/**
 * 类的功能描述：配送员IM数据
 */
data class WNIMRiderInfoBean(
        var riderNo: String?, var riderName: String?, var riderHeadUrl: String?,  // 配送员信息
        var managerPhone: String?, var transferTelephone: String?,               // 联系人电话
        var platformCellcard: String?, var platformSmart: String?,               // 平台电话
        var riderPhone: String?                                                  // 配送员电话
) : Serializable
