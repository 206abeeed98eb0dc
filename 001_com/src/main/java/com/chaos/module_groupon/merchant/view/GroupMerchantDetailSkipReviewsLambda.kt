/*
 * Each invocation calls the fragment's skipToGroupReviews.
 */
package com.chaos.module_groupon.merchant.view

class GroupMerchantDetailSkipReviewsLambda(private val fragment: GroupMerchantDetailFragment):(Unit)->Unit{
    override fun invoke(p1: Unit) {
        fragment.skipToGroupReviews()
    }
}
