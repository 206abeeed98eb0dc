/*
 * Flags whether the paying user is under risk control and carries a warning message; defaults are
 * false and empty.
 */
package com.chaos.module_common_business.model

data class RiskUserPayBean (
  val userHasRisk: Boolean = false,//是否存在风控用户
  val message: String = ""//警示语
)
