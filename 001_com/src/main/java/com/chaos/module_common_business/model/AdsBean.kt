/*
 * Holds one ad interaction record: which banner, where it sits, whether it was closed or entered,
 * and optional order, payment, user and store details. The companion object supplies the string
 * codes that the bannerLocation, action and businessLine fields take.
 */
package com.chaos.module_common_business.model

/**
 * Only clickTime and action must be passed; bannerLocation and businessLine are non-null but
 * default to an empty string, and every other field is nullable.
 */
data class AdsBean constructor(
    var bannerId: String? = "", //广告id
    var clickTime:String,
    var link: String? = null,  //链接
    var h5link: String? = null, //链接
    var imageUrl: String? = null,  //图片链接
    var action: String,  //广告动作close关闭  enter进入
    var bannerLocation: String = "",  //广告位置
    var bannerTitle: String? = "",  //广告标题
    var submitTime: String? = "",  //提交时间
    var orderAmount: String? = "",  //订单金额
    var payAmount: String? = "",  //支付金额
    var orderNo: String? = "",  //订单号
    var businessLine: String = "",  //业务线 (SuperApp)
    var userId:String? = "",  //用户id
    var storeNo:String? = ""  //商户id
) {
    /**
     * These are plain vals rather than const, so Java callers read them through the Companion
     * getters.
     */
    companion object {

        /*************************  广告位置 *****************************/
        //全部
        val bannerlocation_all = "0"
        /**
         * Codes 1 to 4 make up the first location group, after 0 for all locations.
         */
        val bannerlocation_wn_kingkong = "1"
        val bannerlocation_wn_banner = "2"
        //工具
        val bannerlocation_wn_tool = "3"
        //上新
        val bannerlocation_wn_wsNew = "4"

        //焦点图
        val bannerlocation_yn_focusBanner = "10"
        //一排两个广告(第一个)
        val bannerlocation_yn_promotion1 = "11"
        //一排两个广告(第二个)
        val bannerlocation_yn_promotion2 = "12"
        //中部大图广告
        val bannerlocation_yn_middlebanner = "13"
        //店铺列表插入卡片
        val bannerlocation_yn_storeInsert = "14"

        //焦点图
        val bannerlocation_wn_focusBanner = "15"
        /**
         * Each promotion code directly follows its group's focus banner code, so 15 pairs with 16.
         */
        val bannerlocation_wn_promotion = "16"

        //焦点图
        val bannerlocation_tn_focusBanner = "17"
        /**
         * Codes 17 and 18 form the last pair before the popup codes 31 to 33.
         */
        val bannerlocation_tn_promotion = "18"

        //弹窗
        val bannerlocation_wn_popup = "31"
        //弹窗
        val bannerlocation_yn_popup = "32"
        //弹窗
        val bannerlocation_tn_popup = "33"
        //app开屏广告
        val bannerlocation_appStartPopup = "40"


        /*************************  动作 *****************************/
        //点击关闭
        val action_close = "close"
        //点击进入
        val action_enter = "enter"


        /*************************  业务线 *****************************/
        //superApp
        val businessLine_sa = "SuperApp"
        /**
         * Business line codes are readable names, unlike the numeric location codes.
         */
        val businessLine_yn = "YumNow"
        val businessLine_tn = "TinhNow"
        val businessLine_gp = "TinhNow"
        val businessLine_ptu = "PhoneTopUp"
        //viPay
        val businessLine_vp = "ViPay"

    }
}
