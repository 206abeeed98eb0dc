/*
 * Event carrying one mutable integer count; equality compares only count.
 */
package com.chaos.superapp.home.events

data class MessageEvent(var count: Int)
