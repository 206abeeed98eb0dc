/*
 * Holds mutable review counts as strings; only middles may be null, defaulting empty.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class StoreReviewCountBean(var total:String,var criticals:String,var images:String,var praises:String,var middles: String? = ""): Serializable
