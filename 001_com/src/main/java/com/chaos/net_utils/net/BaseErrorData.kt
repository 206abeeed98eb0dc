package com.chaos.net_utils.net

import java.io.Serializable

/**
 * Data that comes with a failed check, such as a wrong password: how many tries are left
 * ([count]) and how long the account stays locked ([time]).
 */
open class BaseErrorData(
    var count: String? = "",
    var time: String? = ""
) : Serializable
