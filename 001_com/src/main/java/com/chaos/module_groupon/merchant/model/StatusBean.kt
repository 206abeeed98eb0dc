/*
 * A nullable code and message pair that Java serialization can write out.
 */
package com.chaos.module_groupon.merchant.model

import java.io.Serializable

data class StatusBean(var code : String? , var message : String?) : Serializable
