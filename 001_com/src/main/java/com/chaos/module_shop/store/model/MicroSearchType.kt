/*
 * Gives four search targets the codes "0" to "3", passed in but never stored.
 */
package com.chaos.module_shop.store.model

enum class MicroSearchType(searchType: String){
    product("0"),    // 0表示搜索商品
    store("1"),  // 1表示搜索店铺
    micro_goods("2"),// 2表示搜索微求购信息
    micro_main_buyers("3") // 3表示搜索微市场主购人
}
