package com.chaos.taxi.order.model

/**
 * Every property has a default, so a payload that omits a field still yields an instance: omitted
 * Int fields read as 0, and omitted String and nullable fields read as null. Callers cannot tell
 * an explicit 0 from an absent value for the non-null Ints, such as feedbackSwitch or
 * receiveUpRide. Only addressAdsorbDistance, wayPointCount and couponShowInterval keep that
 * distinction by being nullable. A data class gives structural equals, hashCode and copy, so two
 * responses with identical field values compare equal.
 */
data class TaxiConfigResponse(
    val driverToStartHideRange: Int = 0,          //司机位置点到起点时隐藏显示距离
    val driverToEndHideRange: Int = 0,            //司机位置点到终点时隐藏显示距离
    val upgradeHintText: String? = null,          //运力提示
    val upgradeInstruction: String? = null,       //介绍文案

    val poiAdsorbDistance: Int = 0,               //吸附点距离

    /******************************** 首页 banner **************************************************/
    val homeBannerCommon: String? = null,         //普通会员运价叠加 banner
    val homeBannerDiscount: String? = null,       //普通会员优惠叠加 banner
    val homeBannerDiscountLimit: String? = null,  //普通会员折扣叠加 and 运价有上限 banner
    val homeBannerUpgrade: String? = null,        //高级会员运力 banner

    /******************************** 重新分配 *******************************************************/
    val waitReassignPic: String? = null,          //更新行程弹框正文部分–等待图片
    val reassignSuccessPic: String? = null,       //更新行程弹框正文部分–通用更新成功图片
    val reassignSuccessUpPic: String? = null,     //更新行程弹框正文部分–升舱更新成功图片
    val waitReassignTitle: String? = null,        //更新行程弹框正文部分–等待标题
    val waitReassignSubTitle: String? = null,     //更新行程弹框正文部分–等待副标题
    val reassignSuccessTitle: String? = null,     //更新行程弹框正文部分–通用更新成功标题
    val reassignSuccessSubTitle: String? = null,  //更新行程弹框正文部分–通用更新成功副标题
    val reassignSuccessUpTitle: String? = null,   //更新行程弹框正文部分–升舱更新成功标题
    val reassignSuccessUpSubTitle: String? = null,//更新行程弹框正文部分–升舱更新成功副标题

    /******************************** 升舱 **********************************************************/
    val upgradeTitleOpen: String? = null,         //升舱行程弹框主标题 - 运力植入开
    val upgradeTitleBottom: String? = null,       //升舱行程弹框次标题 - 开闭通用
    val upgradeSubTitle: String? = null,          //升舱行程弹框副标题 - 开闭通用
    val upgradeTitleClose: String? = null,        //升舱行程弹框主标题 - 运力植入关
    val upgradeTitleCloseBottom: String? = null,  //升舱行程弹框次标题 - 运力植入关
    val upgradeTitleCloseSubBottom: String? = null, //升舱行程弹框最底标题 - 运力植入关

    /******************************** 收款展示 ********************************************************/
    val paymentConfirmationInfo: String? = null,  //cx收款展示文案
    val platformExplainInfo: String? = null,      //乘客到店收款后的平台说明

    /******************************** 抢单转单引导展示 ***************************************************/
    val receiveUpRide: Int = 0,                  //升舱: 展示次数

    /******************************** 司机侧强提醒 *******************************************************/
    val feedbackSwitch: Int = 0,                  //强提醒回访开关

    val addressAdsorbDistance:Int? = null,        //地址吸附距离
    val wayPointCount:Int? = null, //途径点数量 最多几个
    val tooManyUserCalling: String? = null,       // 用户通话中弹窗文案
    val couponShowInterval: Long? = null,         // 券码展示时长
    val orderPaymentCancelButtonShow: String? = null, // "1": the ride detail shows the call-ride button on a cancelled payment
    val orderProblemFeedbackShow: String? = null      // "1": the ride detail shows the problem-feedback entry
)
