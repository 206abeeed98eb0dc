/*
 * Wraps an integer event code, optionally with a payload, handing both to BaseEvent.
 */
package com.chaos.lib_common.event

class ActivityEvent : BaseEvent {

    constructor(
        code: Int
    ) : super(code)

    constructor(
        code: Int,
        data: Any
    ) : super(code, data)

}
