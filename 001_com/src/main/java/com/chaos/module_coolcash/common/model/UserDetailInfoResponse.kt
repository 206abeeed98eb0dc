package com.chaos.module_coolcash.common.model

import java.io.Serializable

/**
 * Every field is nullable with a null default, so an object can be built even when a field is
 * absent, and readers must handle null for each one. Status and level values are plain strings,
 * not enums, so an unknown value still fits. Implementing Serializable lets the object be passed
 * whole, for example through an Intent or Bundle, as long as each field stays serializable.
 */
data class UserDetailInfoResponse(
    val version: String? = null,
    /**
     * 用户信息
     */
    val nickName: String? = null, //用户昵称
    val loginName: String? = null, //当前登录用户名
    val headUrl: String? = null, //用户头像
    val accountNo: String? = null, //用户账号
    val authStatus: String? = null, //实名认证状态：DONE - 已实名认证完成 DOING - 认证中 FAILED - 验证失败 INIT - 未实名认证
    val accountLevel: String? = null, //账号等级：B1 - 普通用户 B2 - 中级用户 B3 - 高级用户
    val loginPwdExist: Boolean? = null, //是否设置过登录密码
    val authInfoList: List<String>? = null, //实名认证列表: 需要认证的证件类型列表 ID - 身份证 PASSPORT - 护照 FOREIGNER_CARD - 外国人永久居留证
    val tradePwdExist: Boolean? = null, //交易密码是否存在
    val invitationCode: String? = null, //邀请码
    val upgradeStatus: String? = null, //升级状态是否允许：0 - 不允许 1 - 允许
    val upgradeMessage: String? = null, //升级信息: 可升级时提示文案
    val upgradeDesc: String? = null, //升级信息: 不可升级时提示文案
    val firstName: String? = null, //用户first_name
    val lastName: String? = null, //用户last_name
    val billEmail: String? = null,  //绑定的邮箱
    /**
     * 证件信息
     */
    val cardType: String? = null, //证件类型
    val birthday: String? = null, //出生日期 birthday
    val cardNum: String? = null, //证件号码 id_num
    val idCardFrontUrl: String? = null, //身份证正面照 id_card_front
    val idCardBackUrl: String? = null, //身份证反面照 id_card_back
    val cardHandUrl: String? = null, //手持身份证半身照 id_card_hand_shot
    val expirationTime: String? = null, //证件过期时间 certificate_date
    val country: String? = null, //所属国家 country

    val sex: String? = null, //性别
    val visaExpirationTime: String? = null, //有效时间
    val enableMerchantService: Boolean? = null, //是否开启商服
    val customerNo: String? = null //ekyc三方客戶ID
) : Serializable
