package com.chaos.module_supper.events

/**
 *     desc   : 退出登录类型
 */
enum class TYPE {
    /**
     * Order of constants fixes their ordinal values; reordering changes any ordinal-based
     * comparison.
     */
    SYSTEM_LOGINOUT,//系统级别退出登录
    PSW_UPDATE,  //修改密码退出登录
    USER_LOGINOUT //用户自己点击退出登录
}
