package com.chaos.superapp.home.fragment.login

import android.content.IntentSender
import android.widget.Toast
import com.google.android.gms.auth.api.identity.BeginSignInResult

/**
 * Launches the One Tap pending intent so the answer comes back to the fragment under REQ_ONE_TAP.
 */
private class StartOneTapSignIn(private val fragment: LoginWithLastTimeFragment) : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
        try {
            // A SendIntentException is shown to the user as a short message, so a failed launch
            // does not pass silently.
            fragment.startIntentSenderForResult(
                result.pendingIntent.intentSender, fragment.REQ_ONE_TAP,
                null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            Toast.makeText(fragment.requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

}
