package com.chaos.module_supper.web

/**
 * Failure handler for the add-to-cart request; passes the throwable's message on as the failure
 * reason.
 */
internal class ShopPlugin2HandleEvent7Failure(private val plugin: ShopPlugin2, private val action: String?, private val param: String?) : Function1<Throwable?,Unit> {
    override fun invoke(obj: Throwable?) {
        obj!!.printStackTrace()
        plugin.setFailedCallBack(action, param, obj.message)
    }
}
