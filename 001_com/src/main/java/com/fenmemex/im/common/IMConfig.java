/*
 * Holds constants for IM group chats: the keys read from a group's extension data (business type,
 * order number, and a group-name object keyed by locale tag) and the integer business types that
 * name who takes part in an order chat.
 */
package com.fenmemex.im.common;

/**
 * 全局IM配置信息，一些常量
 */
public class IMConfig {

    // 群扩展业务标识字段
    public static final String GROUP_EX_BIZ_TYPE = "bizType";

    // 群扩展订单编号字段
    public static final String GROUP_EX_ORDER_NO = "orderNo";

    // 群扩展群名称json字段
    public static final String GROUP_EX_NAME_JSON = "groupName";

    // 群扩展群名称json中国语字段
    public static final String GROUP_EX_NAME_JSON_CN = "zh-CN";

    // 群扩展群名称json英语的字段
    public static final String GROUP_EX_NAME_JSON_EN = "en-US";

    // 群扩展群名称json柬语字段
    public static final String GROUP_EX_NAME_JSON_KH = "km-KH";

    // 订单IM类型 1：用户-客服；2：骑手-客服；3：用户-骑手-客服；4：商户-客服；5：用户-骑手-商户-客服
    public static final int GROUP_EX_BIZ_TYPE_USER_CUSTOMER = 1;
    public static final int GROUP_EX_BIZ_TYPE_RIDER_CUSTOMER = 2;
    public static final int GROUP_EX_BIZ_TYPE_USER_RIDER_CUSTOMER = 3;
    public static final int GROUP_EX_BIZ_TYPE_STORE_CUSTOMER = 4;
    public static final int GROUP_EX_BIZ_TYPE_USER_RIDER_STORE_CUSTOMER = 5;
}
