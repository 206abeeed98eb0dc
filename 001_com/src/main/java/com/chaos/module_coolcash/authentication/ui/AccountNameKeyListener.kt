/*
 * Restricts typed input to a fixed character set while reporting plain text input.
 */
package com.chaos.module_coolcash.authentication.ui

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 *  Accepts only Latin letters and spaces.
 */
internal class AccountNameKeyListener internal constructor() : NumberKeyListener() {
    override fun getAcceptedChars(): CharArray {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
    }

    /**
     * Reports the text class so soft keyboards offer letters.
     */
    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_TEXT
    }

}
