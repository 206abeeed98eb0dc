/*
 * Holds a help result's task, activity, user and goods details, with no field allowed to be null.
 */
package com.chaos.module_shop.help.model

import java.io.Serializable

data class HelpSuccessResponse(
    val taskId: String,
    val userName: String,
    val userImage: String,
    val activityId: String,
    val goodsNameImage: String,
    val goodsName: String
) :
    Serializable
