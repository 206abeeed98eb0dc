/*
 * Result of binding an invite code: status, failure message and the code.
 */
package com.chaos.module_coolcash.international.model

data class BindingInviteCodeBean(
        val status: Boolean? = null,
        val failMsg: String? = null,
        val inviteCode: String? = null
)
