package com.chaos.module_common_business.model

/**
 * Promotion codes come as short tags; null means no promotions were supplied.
 */
data class CategoryStoreListBean(
    // 促销活动：s 秒杀 m 满减 d 打折 gp 拼团 h hotsale 预售
    val promotions : List<String>? = null

):StoreCommonModel()
