/*
 * Holds one required mutable integer count, with no default, so every construction must supply it.
 */
package com.chaos.module_supper.events

data class MessageEvent(var count: Int)
