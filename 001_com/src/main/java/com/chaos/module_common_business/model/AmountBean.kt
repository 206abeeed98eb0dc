/*
 * Serializable holder of string amount and currency fields, with cent fields that default to
 * empty.
 */
package com.chaos.module_common_business.model

import java.io.Serializable

data class AmountBean(
  var cy /* 货币代码
    */: String,
  var amt: String,

  var currency: String,
  var amount: String,

  val cent: String ="" ,
  val centFactor: String = ""
) : Serializable
