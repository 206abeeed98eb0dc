package com.chaos.lib_common.event

/**
 * Base of the EventBus events that carry an event code (see [EventCode]) and an optional payload.
 */
open class BaseEvent @JvmOverloads constructor(
    val code: Int,
    val data: Any? = null
)
