package com.chaos.module_common_business.util

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.awl.AwlLoginBean
import com.chaos.net_utils.net.BaseResponse

/**
 * 路由跳转
 */
val validRouteLoginNavigator : (BaseResponse<AwlLoginBean?>) -> Unit  = {
    ARouter.getInstance().build("/sp/web_container").withString("webUrl", it.data?.loginUrl)
        .withString(
            "businessLine", "Lotto"
        ).navigation()
}
