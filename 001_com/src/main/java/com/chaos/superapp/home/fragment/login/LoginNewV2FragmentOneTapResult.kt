/*
 * Launches the Google one-tap sign-in intent carried by a BeginSignInResult from
 * LoginNewV2Fragment, so the reply returns to the fragment under REQ_ONE_TAP.
 */
package com.chaos.superapp.home.fragment.login

import android.content.IntentSender
import android.util.Log
import com.google.android.gms.auth.api.identity.BeginSignInResult

internal class LoginNewV2FragmentOneTapResult(private val fragment: LoginNewV2Fragment) :
    Function1<BeginSignInResult, Unit> {
    override fun invoke(result: BeginSignInResult) {
        try {
            // The fill-in intent and options are null and all flags are zero, so the intent sender
            // is started exactly as Google built it.
            fragment.startIntentSenderForResult(
                result.pendingIntent.intentSender, fragment.REQ_ONE_TAP,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // a failed one-tap launch is logged
            Log.e("LoginNewV2Fragment", "Could not start one-tap sign-in", e)
        }
    }
}
