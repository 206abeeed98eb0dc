/*
 * Serializable event carrying two required strings, isTop and onClick.
 */
package com.chaos.superapp.home.events

import java.io.Serializable

data class DeliveryHomeEvent(var isTop:String,var onClick:String) : Serializable
