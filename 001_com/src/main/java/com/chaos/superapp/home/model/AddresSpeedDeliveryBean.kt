/*
 * Serializable holder for a single nullable speedDelivery flag that defaults to null.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class AddresSpeedDeliveryBean(var speedDelivery: Boolean? = null):Serializable
