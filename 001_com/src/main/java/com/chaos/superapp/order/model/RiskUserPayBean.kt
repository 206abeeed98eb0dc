/*
 * Holds one flag saying whether the paying user is risky; it defaults to false.
 */
package com.chaos.superapp.order.model

data class RiskUserPayBean(

    //用户是否风险
    val userHasRisk:Boolean = false,

)
