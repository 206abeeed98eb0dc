/*
 * Error handler for a plugin request: prints the stack trace, then passes the error message to the
 * plugin's failure callback with the stored action and param.
 */
package com.chaos.module_supper.web

internal class ShopPlugin2CartAddError(private val plugin: ShopPlugin2, private val action: String?, private val param: String?) : Function1<Throwable?,Unit> {
    override fun invoke(error: Throwable?) {
        error!!.printStackTrace()
        plugin.setFailedCallBack(action, param, error.message)
    }
}
