package com.chaos.rpc.bean

/**
 * Classname：WNIMMemberInfo
 * Description：用户角色表，仅限个人与个人聊天使用
 */
data class WNIMMemberInfo(
    /**
     * peerId，在用户服务中的userId
     */
    var operatorNo: String?,
    var personalNickname:String?,
    var personalAvatar:String?,
    /**
     * 对方角色（根据role去区分用户身份）
     * ①	平台客服		CUSTOMER
     * ②	骑手			YUMNOW_RIDER
     * ③	商家			YUMNOW_MERCHANT
     * ④	消费者			YUMNOW_USER
     * ⑤	平台其他人员	YUMNOW_EMPLOYEE
     * ⑥	其他			UNKNOWN
     */
    var role:String?
){
    /**
     * role is a free String matched by exact, case-sensitive equality against these values. A role
     * with no constant here, such as YUMNOW_EMPLOYEE, matches none of them.
     */
    companion object{
        /** 平台客服 */
        const val ROLE_CUSTOMER = "CUSTOMER"
        /** 骑手 */
        const val ROLE_YUMNOW_RIDER = "YUMNOW_RIDER"
        /** 商家 */
        const val ROLE_YUMNOW_MERCHANT = "YUMNOW_MERCHANT"
        /** 消费者 */
        const val ROLE_YUMNOW_USER = "YUMNOW_USER"
        /** 未知 */
        const val ROLE_UNKNOWN = "UNKNOWN"
    }

}
