package com.chaos.module_common_business.view

import android.content.Context
import android.util.AttributeSet
import com.jyn.vcview.VerificationCodeView

/**
 * The app's SMS / e-mail code input: the row of one-digit boxes of [VerificationCodeView], used by
 * the validate-phone and validate-email screens.
 */
class WowVerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VerificationCodeView(context, attrs)
