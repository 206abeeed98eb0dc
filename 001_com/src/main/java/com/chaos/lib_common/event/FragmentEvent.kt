/*
 * Same shape as ActivityEvent: an integer code with an optional payload, passed to BaseEvent.
 */
package com.chaos.lib_common.event

class FragmentEvent : BaseEvent {

    constructor(
        code: Int
    ) : super(code)

    constructor(
        code: Int,
        o: Any
    ) : super(code, o)

}
