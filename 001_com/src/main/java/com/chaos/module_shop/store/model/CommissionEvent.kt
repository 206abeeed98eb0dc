/*
 * Immutable event pairing a SellerProfitWNFragment profit type with a refresh flag.
 */
package com.chaos.module_shop.store.model

import com.chaos.module_shop.store.ui.SellerProfitWNFragment

data class CommissionEvent(val profitType: SellerProfitWNFragment.ProfitType, val isRefresh: Boolean)
