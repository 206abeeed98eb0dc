/*
 * Serializable holder of one required mutable phone string; the class itself does no format
 * checking.
 */
package com.chaos.module_supper.events

import java.io.Serializable

data class PhoneCallEvent(var phone:String):Serializable
