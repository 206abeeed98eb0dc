package com.chaos.module_coolcash.common.model

/**
 *    desc   :  提升自身等级
 */
class AccountLevel {
    /**
     * Levels are compared as strings sent by the server, not as numbers.
     */
    companion object {
        const val NORMAL = "100"      //vip普通用户
        const val GOLD = "200"        //vip黄金
        const val PLATINUM = "300"     //vip铂金
    }
}
