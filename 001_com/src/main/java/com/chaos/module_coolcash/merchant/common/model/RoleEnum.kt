package com.chaos.module_coolcash.merchant.common.model

/**
 * @Description:    商户端，角色区分
 */

class RoleEnum {

    /**
     * Role codes are strings, so compare them with string equality, not as numbers.
     */
    companion object {

        const val Merchant_Super_Manager = "10" // 主账号
        const val Merchant_Operator = "11" //商户操作员
        const val Store_Manager = "12" //门店管理员
        const val Store_Clerk = "13" //门店操作员 Guest


    }

}
