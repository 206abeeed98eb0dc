package com.chaos.superapp.zcommon.util

import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.Preference

/**
 * Values the delivery line keeps in preferences: its search history and whether the user has
 * bound the Telegram bot that sends order news (with the bot's link), as the order detail reads
 * them.
 */
object BusinessGlobal {

    /** Delivery search history, a JSON list of the words searched. */
    var hintRecords: String by Preference(Constans.SP.HINT_RECORD, "")

    /** Whether the user's Telegram account is bound to the order bot. */
    var isBindTg: Boolean by Preference("WM_TG_BIND", false)

    /** Link that opens the order bot in Telegram ("" when the server gave none). */
    var tgUrl: String by Preference("WM_TG_BOT_LINK", "")

    @JvmName("bindTgUpdate")
    fun setBindTg(value: Boolean) {
        isBindTg = value
    }

    @JvmName("tgUrlUpdate")
    fun setTgUrl(value: String) {
        tgUrl = value
    }
}
