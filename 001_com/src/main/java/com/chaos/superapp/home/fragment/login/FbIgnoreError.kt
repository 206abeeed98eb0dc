/*
 * Error handler that takes any Throwable and does nothing with it.
 */
package com.chaos.superapp.home.fragment.login

val FbIgnoreError: (Throwable) -> Unit = {
}
