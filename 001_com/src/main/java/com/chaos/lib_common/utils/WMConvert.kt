/*
 * Builds the ARouter postcard for the merchant detail page, picking the _zh route when the app
 * language matches language_zh; route defaults to the ARouter singleton but can be supplied.
 */
package com.chaos.lib_common.utils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.R
import com.chaos.lib_common.mvvm.view.BaseActivity

object WMConvert {
    /*
    * 商户详情页路由，中文环境使用中文页面
    * */
    fun merchantBuild(route: ARouter = ARouter.getInstance()): Postcard {
        return route.build(
            if (BaseActivity.mInstance?.getString(R.string.language_zh) == GlobalVarUtils.getLang())
                "/home/merchant_detail_zh"
            else "/home/merchant_detail"
        )
    }
}
