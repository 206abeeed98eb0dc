/*
 * Error handler that dismisses the current activity's loading dialog, then shows the error
 * message, or "Error" when it has none.
 */
package com.chaos.module_common_business.util

import com.chaos.lib_common.mvvm.view.BaseActivity

val validRouteLoginError: (Throwable) -> Unit = {
    BaseActivity.mInstance?.dismissLoadingDialog()
    BaseActivity.mInstance?.let { it1 ->
        BaseActivity.showErrorDialog(
            it1,
            it.message ?: "Error"
        )
    }
}
