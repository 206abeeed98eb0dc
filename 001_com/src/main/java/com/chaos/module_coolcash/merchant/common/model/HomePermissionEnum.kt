package com.chaos.module_coolcash.merchant.common.model

/**
 * @Description:    商户端，权限码匹配 (商户操作员)
 */

class HomePermissionEnum {
    /**
     * Permission codes for merchant operators. The values are not in declaration order, and SET_UP
     * is 18.
     */
    companion object {
        const val SET_UP = 18  // 设置
        const val WALLET_BALANCE =  10  // 钱包余额
        const val COLLECTION_TODAY =  11  // 收款今天
        const val WALLET_WITHDRAWAL = 12  // 钱包提现

        const val COLLECTION_DATA_QUERY = 13  // 收款数据查询
        const val STORE_MANAGEMENT = 14  // 店铺管理
        const val MERCHANT_CODE_QUERY = 15  // 商户码查询
        const val OPERATOR_MANAGEMENT = 16  // 操作员管理
        const val UPLOAD_VOUCHER =17  // 上传凭证

    }
}
