/*
 * Gathers web address pieces in a companion object: one base address plus relative paths and
 * String.format templates that callers join onto it. The base address is chosen on every read from
 * GlobalVarUtils.enviroment, and the path fields hold fixed fragments. Fragments ending in "=" or
 * "?" expect an id or query text to be appended directly.
 */
package com.chaos.lib_common

import com.chaos.lib_common.utils.GlobalVarUtils
import java.util.Locale

class WebApis {

    companion object {
        //webH5
        var webBase = "https://store-uat.example/"
            get() = run {
                // The value is lowercased with Locale.ROOT, so "UAT" and "uat" both pick the uat
                // host. Any unmatched value, empty included, falls to the else branch. The getter
                // never reads the stored field, so assigning webBase does not change what later
                // reads return.
                return when(GlobalVarUtils.enviroment.lowercase(Locale.ROOT)){
                    "uat" -> {
                        "https://shop-uat.example/"
                    }
                    "sit" -> {
                        "https://shop-sit.example/"
                    }
                    "pre" -> {
                        "https://shop-pre.example/"
                    }
                    else -> {
                        "https://shop.example/"
                    }
                }
            }
        var storePage = "store/"
        var storePage_new = "h5/shops?storeNo="
        var small_store = "h5/selection-center/MyWeChatStoreUser?supplierId="
        var small_goods = "h5/goodsdetails?productId="
        var classfy = "product_category"
        var webGoodsStore = "h5/my/mycollection"
        var webGoodsComments = "h5/my/commentList"

        var webMyShop = "h5/distributablegoods"
        val webMyGroupBuy = "h5/group-buying/group-record"

        val webDistributorApply = "h5/distribution"
        var webCommission = "h5/mycommission"

        var webOrderDetail = "member/route/page?pageName=member_order&unifiedOrderNo="
        var webEvaluateOrder = "member/route/page?pageName=member_order_review&unifiedOrderNo="
        var webStoreIntroduce = "store/info/"
        var webStoreDeltail = "h5/shopsIntroduce?storeNo="

        var goodsComments = "product/review/list/"
        /**
         * The first placeholder is glued straight onto "storeNo=", so String.format(subRoutPath,
         * "store/", "S1") gives "store/storeNo=S1".
         */
        var subRoutPath = "%sstoreNo=%s"
        /**
         * The six placeholders fill in order: storeNo, lon, lat, language, fromId, routePath.
         */
        var shareUrl = "?storeNo=%s&lon=%s&lat=%s&language=%s&fromId=%s&routePath=%s"
        /**
         * This template uses the key lang rather than language and takes four values, with no
         * coordinates.
         */
        var groupMerchantShareUrl = "?storeNo=%s&lang=%s&fromId=%s&routePath=%s"
        var subGroupProductRoutPath = "%sID=%s"
        /**
         * Six values fill in order: productId, lon, lat, lang, fromId, routePath.
         */
        var groupProductShareUrl = "?productId=%s&lon=%s&lat=%s&lang=%s&fromId=%s&routePath=%s"

        var classificationbycategory = "h5/classificationByCategory?"

        val helpHomePath="h5/help-goods-module/help-list"
        val helpDetailPath="h5/help-goods-module/help-friend?"

        val groupBuyingGoodsDetail="h5/group-buying/goods-detail?"

        val gateway_web="gateway_web"

        val help_center = "h5/help-center/list"
        val seller_help_center = "h5/help-center/list?type=tutorial"

    }

}
