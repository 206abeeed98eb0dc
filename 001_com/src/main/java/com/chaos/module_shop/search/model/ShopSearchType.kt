/*
 * Enumerates search sources, each carrying a distinct Int code from 0 to 11.
 */
package com.chaos.module_shop.search.model

/**
 * Each code currently equals its ordinal, but value stays fixed if entries are reordered.
 */
enum class ShopSearchType(val value: Int) {
    all(0),
    fromMainCategory(1),//主类目点击
    fromStoreCategory(2),
    fromStoreDeatil(3),
    fromHome(4),//从首页搜索
    fromSmallStore(5),//小店类目点击
    fromSelectionCenter_goods(6),
    fromSelectionCenter_store(7),
    fromSelectionCenter(8),//精选中心
    fromMicroMain(9),//微商城首页类目进从入
    fromMicroClassify(10),//微商城分类点击
    fromMicroSupperStore(11),//超市小店类目列表点击
}
