package com.chaos.superapp.home.fragment.merchant.detail

/**
 * Failures are dropped: no event is posted, and the stored count stays unchanged.
 */
internal object MerchantDetailFragmentZhUnreadMessageError : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit {
    }
}
