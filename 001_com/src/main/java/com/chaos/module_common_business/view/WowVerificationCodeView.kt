package com.chaos.module_common_business.view

import android.content.Context
import android.util.AttributeSet
import com.jyn.vcview.VerificationCodeView

/**
 * The code input of the sign-in screens (validate e-mail): a [VerificationCodeView], one box per
 * digit, that tells its OnCodeFinishListener the code once every box is filled.
 */
class WowVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerificationCodeView(context, attrs)
