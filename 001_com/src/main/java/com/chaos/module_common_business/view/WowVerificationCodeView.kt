package com.chaos.module_common_business.view

import android.content.Context
import android.util.AttributeSet
import com.jyn.vcview.VerificationCodeView

/**
 * The app's code input: a row of one-digit boxes ([VerificationCodeView]) that reports the code
 * through setOnCodeFinishListener as it is typed and when every box is filled.
 */
open class WowVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerificationCodeView(context, attrs)
