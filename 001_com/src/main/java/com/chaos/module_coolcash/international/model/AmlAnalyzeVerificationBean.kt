/*
 * Carries an AML verification result as a code and a message.
 */
package com.chaos.module_coolcash.international.model

data class AmlAnalyzeVerificationBean(
    val resultCode: String,
    val resultMessage: String
)
