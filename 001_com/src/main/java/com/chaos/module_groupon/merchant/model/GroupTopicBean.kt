/*
 * Holds one topic section: an image, a name, a type tag, and the lists of products and stores it
 * shows.
 */
package com.chaos.module_groupon.merchant.model

data class GroupTopicBean(
    var image: LangName?,
    var name: StoreName?,
    var type:String = "",
    var products: List<GroupProductTopicBean>,
    var stores: List<RecommendDataBean>,
){
    /**
     * These are the expected values of type; its empty default matches none of them.
     */
    companion object{
        val TYPE_PICTURE = "picture"      //  图标
        val TYPE_STORE = "gStore"         //  商户
        val TYPE_PRODUCT = "gProduct"     //  商品
    }
}
