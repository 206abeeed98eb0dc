/*
 * Event holding one mutable status string, which callers may omit.
 */
package com.chaos.superapp.home.events

data class CheckStatusChangeEvent(var status:String ="")
