package com.chaos.module_common_business.event

/**
 * @desc : LiveEventBus 事件发送类型
 */
enum class TYPE {

    /**
     * 已在线 上线提醒
     */
    SYSTEM_LOGINOUT,

    /**
     * 修改密码 上线提醒
     */
    PSW_UPDATE,

    /**
     * 用户主动退出登录
     */
    USER_LOGINOUT


}
