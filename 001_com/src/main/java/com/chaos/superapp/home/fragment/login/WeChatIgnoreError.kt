/*
 * Error handler that takes any Throwable and ignores it.
 */
package com.chaos.superapp.home.fragment.login

val WeChatIgnoreError: (Throwable) -> Unit = {

}
