/*
 * Serializable data class holding four counters, each kept as a String.
 */
package com.chaos.superapp.home.model

import java.io.Serializable

data class ReviewCountBean(
        var total: String,
        var unlikes: String,
        var pictures: String,
        var likes: String
) : Serializable
