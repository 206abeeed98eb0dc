package com.chaos.superapp.home.fragment.login

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Helpers of the login pages. */
object Util {

    /**
     * Opens the login bot [username] in the Telegram app with the start code [randomCode]
     * (`tg://resolve?domain=...&start=...`); the server then signs the user in under that code.
     */
    @JvmStatic
    fun toTelegram(randomCode: String, username: String, context: Context?) {
        val ctx = context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=${Uri.encode(username)}&start=${Uri.encode(randomCode)}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}
