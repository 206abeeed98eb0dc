/*
 * Immutable, Serializable record pairing name and type strings with an integer logo.
 */
package com.chaos.module_bill_payment.main.model

import java.io.Serializable

data class BillPaymentFuncBean(val name:String,val type:String,val logo:Int): Serializable {

}
