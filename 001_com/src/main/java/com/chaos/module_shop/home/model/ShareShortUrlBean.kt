/*
 * Holds a share link's long, short and spare URLs with its title, content, image and type, all as
 * required, mutable, non-null strings in a serializable class.
 */
package com.chaos.module_shop.home.model

import java.io.Serializable

data class ShareShortUrlBean(
    var longUrl: String,
    var shortUrl: String,
    var shortCode: String,

    var spareUrl: String,
    var shareTitle: String,
    var shareContent: String,
    var shareLocal: String,
    var shareImage: String,
    var type: String
) : Serializable
