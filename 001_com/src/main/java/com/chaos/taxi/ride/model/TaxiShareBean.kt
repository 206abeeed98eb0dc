/*
 * Immutable holder for share text, two images, a link and a background image, all nullable.
 */
package com.chaos.taxi.ride.model

data class TaxiShareBean(
    val title: String?,
    val desc: String?,
    val content: String?,
    val image1: String?,
    val image2: String?,
    val link: String?,
    val bgImage: String?
)
