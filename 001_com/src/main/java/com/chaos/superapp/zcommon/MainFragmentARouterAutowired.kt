/*
 * Sets MainFragment.userCMS from the "userCMS" string in its arguments when ARouter calls inject.
 */
package com.chaos.superapp.zcommon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/*
* 该类由ARouter自动生成，请勿修改任何代码
*/
open class `MainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MainFragment = target as MainFragment
        // Throws if the fragment has no arguments; a missing key sets userCMS to null, replacing
        // its default.
        substitute.userCMS = substitute.arguments!!.getString("userCMS")
    }
}
