package com.chaos.lib_common.utils.speaker

/** The sentence spoken when money comes in: the amount with its currency ("en-US" US dollars, "cb" Cambodian riels). */
object TemplateManager {
    @JvmStatic
    fun getTemplateEN(amount: String, currency: String): String =
        "Received $amount " + if (currency == "cb") "riels" else "dollars"
}
