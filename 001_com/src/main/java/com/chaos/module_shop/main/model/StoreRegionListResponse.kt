package com.chaos.module_shop.main.model

import java.io.Serializable

/*
    店铺地域查询结果
 */
data class StoreRegionListResponse(val storeInfoDTOList: List<StoreInfoDTO>) : Serializable
