package com.chaos.module_common_business.event

/**
 * Posted after a successful login, so pages waiting for it carry on. msg is free text, usually empty.
 */
data class LoginEvent(var msg: String)
