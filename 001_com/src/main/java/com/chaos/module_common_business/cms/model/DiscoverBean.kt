/*
 * A feed entry holding content, statistics and business fields, which a multi-type list adapter
 * lays out by the number getItemType returns. Entries built with the secondary constructor are
 * typed by template fields; all others are typed by cellType.
 */
package com.chaos.module_common_business.cms.model

/**
 * 发现 - 有趣
 */
data class DiscoverBean(
    val cover: String? = null,
    val contentTags: List<String>? = null,
    val contentTitle: String? = null,
    val publishTime: String? = null,
    val contentLanguage: String? = null,
    val contentLink: String? ="",
    val videoLink: String? ="",
    var hasLike: Boolean? = false,
    var statistics: Statistics? = null,
    val contentNo: String?="",
    val bizLine: String?="",
    val cellType: String? ="",
    val tags: List<String>? = null,
    var bizType: String? ="",
    var showBizLine: String? ="",
    var price: String? =""

): DiscoverBeanBase(){

    // For delivery service template
    constructor(pageTemplateType: String?, dataJson: String? = null, storeLogoShowType: String? = null) : this() {
        // Sets the inherited template fields after this() has given every data field its default.
        this.pageTemplateType = pageTemplateType
        this.dataJson = dataJson
        this.storeLogoShowType = storeLogoShowType
    }

    companion object {
        /**
         * View type numbers that getItemType hands to the adapter.
         */
        const val ITEMTYPE_DISCOVER = 1
        const val ITEMTYPE_INTERESTING = 2
        const val ITEMTYPE_DELIVERY_ZH = 3
        const val ITEMTYPE_DELIVERY_EN_KM = 4

        const val CELLTYPE_DISCOVER = "1"
        const val CELLTYPE_INTERESTING = "2"
    }

    /**
     * Template fields win over cellType: pageTemplateType "12" gives 4 if storeLogoShowType is
     * "SLST002", else 3; otherwise cellType "2" gives 2, and "1", null or any other value gives 1.
     */
    override fun getItemType(): Int {
        var type = ITEMTYPE_INTERESTING
        if (!pageTemplateType.isNullOrEmpty() && pageTemplateType == "12") {
            type = ITEMTYPE_DELIVERY_ZH
            if (storeLogoShowType == "SLST002") {
                type = ITEMTYPE_DELIVERY_EN_KM
            }
            return type
        }

        type = when (cellType) {
            CELLTYPE_DISCOVER -> ITEMTYPE_DISCOVER
            CELLTYPE_INTERESTING -> ITEMTYPE_INTERESTING
            else -> ITEMTYPE_DISCOVER
        }
        return type
    }


}
