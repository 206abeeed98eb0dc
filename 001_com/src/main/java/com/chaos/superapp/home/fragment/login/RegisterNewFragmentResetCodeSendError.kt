/*
 * Reports a failed code-send request through showError on the fragment's resend view; fragment
 * status and the shared count are not reset.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentResetCodeSendError(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    /**
     * The `!!` throws if mBinding is null by the time the error arrives.
     */
    override fun invoke(p1: Throwable) {
        // 处理发送错误
        showError(p1, fragment.mBinding!!.resend)
    }
}
