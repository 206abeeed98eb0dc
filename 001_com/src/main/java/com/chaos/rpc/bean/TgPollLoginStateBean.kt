package com.chaos.rpc.bean

/**
 * Telegram polling login state information
 *
 * @property status Login status (AUTHORIZED/AUTHORIZING/EXPIRED)
 * @property token Authorization token
 * @property mobile Mobile number
 * @property oldUser Whether this is an existing user
 * @property telegramUserId Telegram user ID
 * @property telegramUsername Telegram username
 * @property message Status message
 * @property remainSeconds Remaining seconds for expiration
 */
data class TgPollLoginStateBean(
    var status: String?,
    var token: String?,
    var mobile: String?,
    var oldUser: String?,
    var telegramUserId: String?,
    var telegramUsername: String?,
    var message: String?,
    var remainSeconds: String?
) {
    /**
     * Only status has named values. The other fields, including the counts in remainSeconds, stay
     * raw nullable strings and must be parsed by the caller.
     */
    companion object {
        /**
         * Login status constants
         */
        const val STATUS_AUTHORIZED = "AUTHORIZED"
        /**
         * Status arrives as a nullable String, so compare it with these exact upper-case values.
         * Any other text, or null, matches none of them.
         */
        const val STATUS_AUTHORIZING = "AUTHORIZING"
        const val STATUS_EXPIRED = "EXPIRED"
    }
}
