/*
 * Holds one pop-up advertisement as plain mutable fields, with separate Chinese, English and Khmer
 * copies of each link, image and multi-image list, plus fields saying where, when, how often and
 * to whom it shows. The companion object supplies the string codes those fields carry. No logic
 * lives here, and every field has a default, so an instance can be built with no arguments.
 */
package com.chaos.module_common_business.model

/**
 *  弹出广告
 */
data class PopAdvertisementBean(
    var popNo: String = "",                             // 广告编号
    var popName: String = "",                           // 广告名字
    var location: String = "",                          // 位置 10中间
    var zhUrl: String = "",                             // 中文跳转地址
    var enUrl: String = "",                             // 英文跳转地址
    var kmUrl: String = "",                             // 柬文跳转地址
    var zhImgUrl: String = "",                          // 中文图片地址
    var enImgUrl: String = "",                          // 英文图片地址
    var kmImgUrl: String = "",                          // 柬文图片地址
    var termType: String = "",                          // 端口
    var appVersion: String? = null,                     // APP版本号
    var closeAfterSec: String = "",                     // 图片停留时间, 单位秒
    var areaCode: String = "",                          // 国家代号
    var clientType: String = "",                        // 广告对象
    var showType: String? = null,                       // 展示类型
    var picShowRule: String? = null,                    // 多图展示方式 10随机 11 轮询
    var zhImageAndLinkInfos: MutableList<ImageAndLinkInfoBean>? = null, // 中文多图
    var enImageAndLinkInfos: MutableList<ImageAndLinkInfoBean>? = null, // 英文多图
    var kmImageAndLinkInfos: MutableList<ImageAndLinkInfoBean>? = null, // 柬文多图
    var endTime: String? = null,                        // 广告结束时间
    var openOcacasion: String? = null,                  // 弹出时机
    var popTimeType: String? = null,                    // 弹窗时段
    var popStartTime: String? = null,                   // 弹窗开始时间
    var popEndTime: String? = null,                     // 弹窗结束时间
    var showCount: String? = null                       // 弹窗次数
) {
    // The same code, such as "10" or "11", means different things in different fields, so take the
    // constant from the group named after the field being checked.
    companion object {
        val POPTIMETYPE_ANY_TIME = "10" // 任意时段
        val POPTIMETYPE_BETWEEN_TIME = "11" // 指定时段

        val TERMTYPE_ANDROID = "android"

        /**
         * Values for showType: once per day versus every time.
         */
        val SHOWTYPE_EVERYDAY_ONETIME = "10" // 每天一次

        val SHOWTYPE_EVERYTIME = "11" // 每次都展示

        /**
         * Values for clientType; spelling and case must match exactly, since String equality is
         * case-sensitive.
         */
        val CLIENTTYPE_YUMNOW = "YumNow" // 点外卖用户
        val CLIENTTYPE_TINHNOW = "TinhNow" // tinhnow业务用户
        val CLIENTTYPE_SUPERAPP = "SuperApp" // 全部用户

        /**
         * Values for picShowRule, which chooses how entries are taken from a language's
         * ImageAndLinkInfos list.
         */
        val PICSHOWRULE_RANDOM = "10" // 随机
        val PICSHOWRULE_POLLING = "11" // 轮询

        val LOCATION_CENTER = "10" // 中间

        /**
         * Values for openOcacasion, spelled as the field is, covering app opening, login state,
         * user groups and entering each business.
         */
        val OPENOCACASION_OPEN_APP = "10" // 打开app时
        val OPENOCACASION_ALL_USER = "11" // 全部用户
        val OPENOCACASION_FIRST_LOGIN_USER = "12" // 首次登录用户
        val OPENOCACASION_GROUP_USER = "13" // 按用户群组
        val OPENOCACASION_USER_ENTER_TINHNOW = "14" // 用户进入tinhnow
        val OPENOCACASION_GROUP_USER_ENTER_TINHNOW = "15" // 按用户群组进入tinhnow
        val OPENOCACASION_USER_ENTER_YUMNOW = "16" // 用户进入yumnow
        val OPENOCACASION_GROUP_USER_ENTER_YUMNOW = "17" // 按用户群组进入yumnow
        val OPENOCACASION_OPEN_APP_NOT_REGISITER_LOGIN = "18" // 用户打开app，不注册，不登录
        val OPENOCACASION_OPEN_APP_NOT_LOGIN = "19" // 用户打开app，已注册，不登录
    }
}
