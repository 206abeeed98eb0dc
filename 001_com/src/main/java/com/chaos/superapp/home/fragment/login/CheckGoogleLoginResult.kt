/*
 * Exposes a private function object taking a Google BeginSignInResult; its body performs no
 * action.
 */
package com.chaos.superapp.home.fragment.login

import com.google.android.gms.auth.api.identity.BeginSignInResult

private object CheckGoogleLoginResult : (BeginSignInResult) -> Unit {
    override fun invoke(result: BeginSignInResult) {
    }

}
