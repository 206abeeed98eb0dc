/*
 * Common type for payment-list entries, each exposing its TaxiPayWay and adapter item type.
 */
package com.chaos.taxi.order.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

interface PaymentMethodBean : MultiItemEntity, Serializable {
    val payWay: TaxiPayWay
}
