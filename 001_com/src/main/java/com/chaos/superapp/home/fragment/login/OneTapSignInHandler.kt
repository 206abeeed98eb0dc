/*
 * Starts the One Tap sign-in UI from the returned pending intent with request code REQ_ONE_TAP, so
 * the outcome comes back through the fragment's activity result.
 */
package com.chaos.superapp.home.fragment.login

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class OneTapSignInHandler(private val fragment: LoginNewV4Fragment) :
    Function1<BeginSignInResult, Unit> {
    override fun invoke(result: BeginSignInResult) {
        try {
            fragment.startIntentSenderForResult(
                result.pendingIntent.intentSender, fragment.REQ_ONE_TAP,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // A failure to send the intent is only logged, and the user is not told.
            Log.e("OneTapSignInHandler", "Couldn't start One Tap UI", e)
        }
    }
}
