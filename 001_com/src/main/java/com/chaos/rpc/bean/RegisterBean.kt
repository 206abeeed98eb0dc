/*
 * Immutable, serializable pair of flags: active and register.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class RegisterBean(val active: Boolean, val register: Boolean) : Serializable
