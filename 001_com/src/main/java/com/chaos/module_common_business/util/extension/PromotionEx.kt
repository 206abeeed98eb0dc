/*
 * Picks a delivery-fee promotion label and computes the delivery fee a promotion leaves to pay,
 * both from the promotion's ladder rules. When no rule has a positive preferential ratio, the
 * first rule's discount amount decides the outcome; otherwise the ratios decide it. Both label
 * functions return one of two string resources in the same way, but they weigh ratios of 100
 * differently.
 */
package com.chaos.module_common_business.util.extension

import android.content.Context
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.Promotion
import com.chaos.module_common_business.model.ThemeItem
import java.util.Locale

fun Promotion.toDeduceDeliveryStr(context:Context) :String{
    var tmp = 0.0
    ladderRules?.let {
        if(it.isNotEmpty()){
            val list = it.filter { rule->rule.preferentialRatio > 0 }
            if(list.isEmpty()){
                tmp = it[0].discountAmt.amount.toDouble()
            }else{
                // With ratio rules present, the deduction label is chosen as soon as any rule's
                // ratio differs from 100.
                if(it.any { item->item.preferentialRatio != 100 }){
                    tmp = 1.0
                }
            }
        }
    }
    return if (tmp > 0) context.getString(R.string.deduce_delivery_fee) else context.getString(R.string.delivery_shipping_fee_reduce)
}
fun Promotion.getDeduceDelivery(distance:Int,delivery:Double):Double{
    // Meters become kilometers rounded to one decimal, e.g. 2360 becomes "2.4" and then 2.4.
    val kmDistance = (String.format(Locale.ENGLISH,"%.1f",distance/1000f)).toFloat()
    var tmp = 0.0
    ladderRules?.let {
        if(it.isNotEmpty()){
            val list = it.filter { rule->rule.preferentialRatio > 0 }
            if(list.isEmpty()){
                tmp = it[0].discountAmt.amount.toDouble()
            }else{
                it.forEach { rule->
                    if(kmDistance >= rule.startDistance && kmDistance < rule.endDistance){
                        // The ratio is a percentage of the fee, e.g. ratio 50 with delivery 3.0
                        // gives 1.5.
                        tmp = rule.preferentialRatio*delivery/100f
                    }
                }
            }
        }
    }
    // A zero result, or a distance that matches no range, falls back to the full delivery fee.
    return  if (tmp>0) tmp else delivery
}
fun ThemeItem.Store.Promotion.toDeduceDeliveryStr(context:Context) : String {
    var tmp = 0.0
    ladderRules?.let {
        if(!it.isNullOrEmpty()){
            val list = it.filter { rule -> rule?.preferentialRatio?:0 > 0 }
            if(list.isEmpty()){
                tmp = it[0]?.discountAmt?.amount?.toDouble()?:0.0
            }else{
                // Here any rule at exactly 100 selects the reduction label, and null rules count
                // as ratio 0 in the filter above.
                if(it.any { item->item?.preferentialRatio == 100 }){
                    tmp = 0.0
                }else{
                    tmp = 1.0
                }
            }
        }
    }
    return if (tmp > 0) context.getString(R.string.deduce_delivery_fee) else context.getString(R.string.delivery_shipping_fee_reduce)
}
