package com.chaos.module_shop.main.model

/**
 * The empty parentheses declare no constructor parameters, so constants carry only their name and
 * ordinal.
 */
enum class OrderType(){
    GENERAL,//普通购买
    EXCHANGE,//积分兑换
    BARGAIN, //砍价活动
    GROUPON, //拼团
    PANIC_BUYING, //抢购
    SEC_KILL, //限时秒杀
    OVERSEAS //海淘
}
