package com.chaos.module_coolcash.common.view

import android.text.method.ReplacementTransformationMethod

/**
 * Shows typed latin letters in upper case; the text itself keeps what was typed.
 */
class AlphabetReplaceMethod : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = "abcdefghijklmnopqrstuvwxyz".toCharArray()

    override fun getReplacement(): CharArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
}
