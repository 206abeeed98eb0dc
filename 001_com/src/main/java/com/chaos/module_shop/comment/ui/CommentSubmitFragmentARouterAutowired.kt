/*
 * Copies the "orderNo" fragment argument into CommentSubmitFragment.orderNo and keeps the existing
 * value when the key is absent; the arguments bundle must not be null.
 */
package com.chaos.module_shop.comment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated Code, Do not modify !!!
class `CommentSubmitFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CommentSubmitFragment

        substitute.orderNo = substitute.arguments!!.getString("orderNo") ?: substitute.orderNo
    }
}
