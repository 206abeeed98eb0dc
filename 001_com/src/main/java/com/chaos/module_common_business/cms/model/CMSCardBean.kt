/*
 * Holds one CMS card from page data and turns its label string into a numeric view type for a
 * multi-type list adapter. getItemType first checks a list of custom card views registered through
 * the companion, returning the itemType of the first one whose identifier equals cardModelLabel.
 * Only if none matches does it fall back to the fixed label table. That list is shared by every
 * instance, so registering it changes how all cards are typed.
 */
package com.chaos.module_common_business.cms.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.cms.adapter.CustomizeCardView

/**
 * Only cardModelLabel affects the view type; because it is a var, a later getItemType call after
 * it changes can return a different type. The other fields, such as cardContent, cardData and
 * nodes, are carried as-is and are not read in this class.
 */
data class CMSCardBean(
    val cardName: String?,
    val location: String?,
    var cardModelLabel: String?,
    var cardContent: String?,
    var nodes: List<CMSNodeBean>?,
    var dataDiscoverCategory: List<DiscoverCategoryBean>?,
    val cardNo: String? = null,
    var cardData: String? = null
) : MultiItemEntity {

    /**
     * These values are view-type keys, not positions; they are all distinct, and 101 and 102 sit
     * above the 1 to 33 card range so they cannot collide with a built-in card value.
     */
    companion object {
        /**
         * Returned for a null label or any label the table does not list, including one that
         * differs only in letter case.
         */
        const val ITEMTYPE_ERROR = 101
        /**
         * Returned only when the label is exactly "emptyData".
         */
        const val ITEMTYPE_EMPTY_DATA = 102

        const val ITEMTYPE_CMSCARDIDENTIFYSINGLEIMAGESCROLLEDCARD = 1
        //宫格区域卡片
        const val ITEMTYPE_CMSCARDIDENTIFYKINGKONGAREACARD = 2
        const val ITEMTYPE_CMSCardIdentifyToolsAreaCard = 3
        //父子宫格卡片
        const val ITEMTYPE_CMSCardIdentifyParentChildKingkongAreaCard = 4
        //标题
        const val ITEMTYPE_CMSCardIdentifyTitleCard = 12
        const val ITEMTYPE_CMSCardIdentifyFourImagePageCard = 10

        const val ITEMTYPE_CMSCardIdentifyListGroupCard = 16

        const val ITEMTYPE_CMSCardIdentifyThreeImage1x1ScrolledCard = 5
        //三图一列卡
        const val ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledCard = 7
        //3:2比例信息流卡片
        const val ITEMTYPE_CMSCardIdentifyThreeImage3x2ScrolledCard = 6
        //三图一列标签卡（对接信息流）
        const val ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledDataSourceCard = 17
        //插件
        const val ITEMTYPE_CMSCardIdentifyNavigationBarPlugin = 23
        //150x375图
        const val ITEMTYPE_CMSCardIdentify150x375SingleImageScrolledCard = 14
        //80x375图
        const val ITEMTYPE_CMSCardIdentify80x375SingleImageScrolledCard = 15
        //魔方卡
        const val ITEMTYPE_CMSCardIdentifyCubeScrolledCard = 13
        const val ITEMTYPE_CMSCardIdentifyGoNowCarCard = 32
        const val ITEMTYPE_CMSCardIdentifyGoNowCarMaxCard = 33
        const val ITEMTYPE_CMSCardIdentifySixImageCard = 9
        //自动轮播单图卡片（对接信息流）
        const val ITEMTYPE_CMSCardIdentifySingleImageAutoScrollCard = 22
        //工具栏卡片（icon标题栏）
        const val ITEMTYPE_CMSCardIdentifyToolsAreaScrolledCard = 21
        const val ITEMTYPE_CMSCardIdentifyMainEntranceCard = 20
        const val ITEMTYPE_CMSCardIdentifyImageListDataSourceCard = 18
        const val ITEMTYPE_CMSCardIdentifyMuItipleIconTextMarqueeCard = 11
        const val ITEMTYPE_CMSCardIdentifyTwoImagePagedCard = 8
        //瀑布流卡片（对接信息流）
        const val ITEMTYPE_CMSCardIdentifyWaterfallDataSourceCard = 19
        //宫格
        const val ITEMTYPE_CMSCardIdentifyYumNowKingKongAreaDataSourceCard = 25
        //优美食：轮播banner
        const val ITEMTYPE_CMSCardIdentifyYumNowBannerDataSourceCard = 26
        const val ITEMTYPE_CMSCARDIDENTIFYIMAGETEXTSCROLLEDDATASOURCECARD = 24
        const val ITEMTYPE_CMSCardIdentifyYumNowBrandPromoDataSourceCard = 27
        //超值优选（轮播banner）
        const val ITEMTYPE_CMSCardIdentifyYumNowBannerAutoScrollDataSourceCard = 28
        //超值优选（单品推荐）
        const val ITEMTYPE_CMSCardIdentifyYumNowGoodsRecommendDataSourceCard = 29
        //超值优选（门店推荐）
        const val ITEMTYPE_CMSCardIdentifyYumNowStoreRecommendDataSourceCard = 30
        const val ITEMTYPE_CMSCardIdentifyYumNowFoucsRecommendDataSourceCard = 31

        /**
         * Held in the companion, so one list serves every CMSCardBean; while it is null only the
         * built-in table is used, and each setter call replaces the whole list.
         */
        private var mCustomizeCardViewList: List<CustomizeCardView>? = null

        /**
         * getItemType reads this list on every call, so a new list applies the next time any card
         * is typed; it is separate from the list kept by CMSPluginsBean.
         */
        fun setCustomizeCardViewList(customizeCardViewList: List<CustomizeCardView>) {
            mCustomizeCardViewList = customizeCardViewList
        }
    }

    override fun getItemType(): Int {
        // Checked before the built-in table, so a registered view whose cardViewIdentify() equals
        // a built-in label takes that label over; among duplicates the first one in the list wins.
        mCustomizeCardViewList?.forEach {
            if (cardModelLabel == it.cardViewIdentify()){
                // The custom itemType is returned unchecked, so a value equal to a built-in
                // constant such as 1 would make both kinds share one view type.
                return it.itemType
            }
        }
        // Exact, case-sensitive match: "CMSCardIdentifyTitleCard" gives 12 and
        // "CMSPluginIdentifyNavigationBar" gives 23, while the same label gives 2 in
        // CMSPluginsBean; a null label falls through to 101.
        return when (cardModelLabel) {
            "CMSCardIdentifyTitleCard" -> ITEMTYPE_CMSCardIdentifyTitleCard
            "CMSCardIdentifySingleImageScrolledCard" -> ITEMTYPE_CMSCARDIDENTIFYSINGLEIMAGESCROLLEDCARD
            // the auto-scroll card is shown with the single image scrolled card type
            "CMSCardIdentifySingleImageAutoScrollCard" -> ITEMTYPE_CMSCARDIDENTIFYSINGLEIMAGESCROLLEDCARD
            "CMSCardIdentifyKingkongAreaCard" -> ITEMTYPE_CMSCARDIDENTIFYKINGKONGAREACARD
            "CMSCardIdentifyToolsAreaCard" -> ITEMTYPE_CMSCardIdentifyToolsAreaCard
            "CMSCardIdentifyParentChildKingkongAreaCard" -> ITEMTYPE_CMSCardIdentifyParentChildKingkongAreaCard
            "CMSCardIdentifyFourImagePageCard" -> ITEMTYPE_CMSCardIdentifyFourImagePageCard
            "CMSCardIdentifyThreeImage1x1ScrolledCard" ->
                ITEMTYPE_CMSCardIdentifyThreeImage1x1ScrolledCard
            "CMSCardIdentifyThreeImage3x2ScrolledCard" -> ITEMTYPE_CMSCardIdentifyThreeImage3x2ScrolledCard
            "CMSCardIdentifyThreeImage7x3ScrolledCard" -> ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledCard
            "CMSCardIdentify150x375SingleImageScrolledCard"
            -> ITEMTYPE_CMSCardIdentify150x375SingleImageScrolledCard
            "CMSCardIdentify80x375SingleImageScrolledCard"
            -> ITEMTYPE_CMSCardIdentify80x375SingleImageScrolledCard
            "CMSCardIdentifyCubeScrolledCard" -> ITEMTYPE_CMSCardIdentifyCubeScrolledCard
            "CMSCardIdentifySixImageCard" -> ITEMTYPE_CMSCardIdentifySixImageCard
            "CMSCardIdentifyMainEntranceCard" -> ITEMTYPE_CMSCardIdentifyMainEntranceCard
            "CMSCardIdentifyImageListDataSourceCard" -> ITEMTYPE_CMSCardIdentifyImageListDataSourceCard
            "CMSCardIdentifyMuItipleIconTextMarqueeCard" -> ITEMTYPE_CMSCardIdentifyMuItipleIconTextMarqueeCard
            "CMSPluginIdentifyNavigationBar" -> ITEMTYPE_CMSCardIdentifyNavigationBarPlugin
            "CMSCardIdentifyToolsAreaScrolledCard" -> ITEMTYPE_CMSCardIdentifyToolsAreaScrolledCard
            "CMSCardIdentifyTwoImagePagedCard" -> ITEMTYPE_CMSCardIdentifyTwoImagePagedCard
            "CMSCardIdentifyThreeImage7x3ScrolledDataSourceCard" ->  ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledDataSourceCard
            "CMSCardIdentifyWaterfallDataSourceCard" -> ITEMTYPE_CMSCardIdentifyWaterfallDataSourceCard
            "CMSCardIdentifyYumNowKingKongAreaDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowKingKongAreaDataSourceCard
            "CMSCardIdentifyImageTextScrolledDataSourceCard" -> ITEMTYPE_CMSCARDIDENTIFYIMAGETEXTSCROLLEDDATASOURCECARD
            "CMSCardIdentifyYumNowBannerDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowBannerDataSourceCard
            "CMSCardIdentifyYumNowBrandPromoDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowBrandPromoDataSourceCard
            "CMSCardIdentifyYumNowBannerAutoScrollDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowBannerAutoScrollDataSourceCard
            "CMSCardIdentifyYumNowGoodsRecommendDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowGoodsRecommendDataSourceCard
            "CMSCardIdentifyYumNowStoreRecommendDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowStoreRecommendDataSourceCard
            "CMSCardIdentifyYumNowFoucsRecommendDataSourceCard" -> ITEMTYPE_CMSCardIdentifyYumNowFoucsRecommendDataSourceCard
            "CMSCardIdentifyListGroupCard" -> ITEMTYPE_CMSCardIdentifyListGroupCard
            "CMSCardIdentifyGoNowCarMaxCard" -> ITEMTYPE_CMSCardIdentifyGoNowCarMaxCard
            "emptyData" -> ITEMTYPE_EMPTY_DATA
            else -> return ITEMTYPE_ERROR
        }
    }
}
