/*
 * String constants for codes the server returns, so a response's code can be compared against a
 * named value instead of a literal. The trailing notes give the meaning attached to each code.
 */
package com.chaos.module_shop.common.net

object ResponseCode {

    const val SERVER_CODE_00000 = "00000"
    const val SERVER_CODE_TN2002 = "TN2002"//TOKEN失效

    const val SERVER_CODE_10065 = "10065"//子账户被禁用
    const val SERVER_CODE_U1004 = "U1004"//用户未登录，直接去登录页
    /**
     * O2051, O2052 and O2053 all carry the same shop-not-open note, so a check for that state has
     * to match all three codes.
     */
    const val SERVER_CODE_O2051 = "O2051"//店铺暂未营业
    const val SERVER_CODE_O2052 = "O2052"//店铺暂未营业
    const val SERVER_CODE_O2053 = "O2053"//店铺暂未营业
    const val SERVER_CODE_TN1004 = "TN1004"//此活动已结束
    const val SERVER_CODE_G1016 = "G1016"//商品已下架
    const val SERVER_CODE_G1017 = "G1017"//商品库存不足
    const val SERVER_CODE_G1098 = "G1098"//拼团活动已结束，若已付款请完成发起拼团/参与拼团，等待开团结果，开团失败款会退回您的对应账户
    const val SERVER_CODE_G1085 = "G1085"//规格参数不匹配
    const val SERVER_CODE_G1086 = "G1086"//商品不可售
    const val SERVER_CODE_G1083 = "G1083"//加入购物车上限弹窗
    const val SERVER_CODE_TN2003 = "TN2003"//未登录
    const val SERVER_CODE_TN2004 = "TN2004"//你的账号在其他设备登录，您已被迫下线。如果不是您本人操作，请及时修改密码。
    const val SERVER_CODE_TN2005 = "TN2005"//手机号重复
    const val SERVER_CODE_TN2006 = "TN2006"//客户端版本号与TMS当前版本号一致
    const val SERVER_CODE_TN1003 = "TN1003"//短信验证码发送失败
    const val SERVER_CODE_TN1036 = "TN1036"//请求验证次数超过上限，换个手机号试一试或5分钟后再试
    const val SERVER_CODE_TN1050 = "TN1050"//忘记密码密码发送失败
    const val SERVER_CODE_TN1051 = "TN1051"//忘记密码申请超限
    const val SERVER_CODE_TN1055 = "TN1055"//短信验证码发送失败
    const val SERVER_CODE_TN1056 = "TN1056"//手机号在1分钟内不能重复发送
    const val SERVER_CODE_TN1059 = "TN1059"//获取验证码次数超过上限，换个手机再试试吧~
}
