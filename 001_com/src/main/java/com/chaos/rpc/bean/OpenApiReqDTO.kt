/*
 * Bundles an open-API request's fields; only sign is var, so it can be set after construction.
 */
package com.chaos.rpc.bean

import java.io.Serializable

data class OpenApiReqDTO(
    val app_id:String,
    val service:String,
    val charset:String,
    val sign_type:String,
    var sign:String,
    val timestamp:String,
    val version:String,
    val redirect_url:String,
    val biz_content:String,
    val access_token:String?,
    val open_id : String
):Serializable
