package com.chaos.lib_common.utils

object PayPasswordCheckUtil {

    /**
     * The pay-password rule: six digits, not all the same digit, and not a run that goes up or
     * down by one at each step (such as 123456 or 654321).
     */
    @JvmStatic
    fun isMatchedPayPsw(psw: String?): Boolean {
        if (psw == null || !psw.matches(Regex("\\d{6}"))) return false
        if (psw.all { it == psw[0] }) return false
        val steps = (1 until psw.length).map { psw[it] - psw[it - 1] }
        if (steps.all { it == 1 } || steps.all { it == -1 }) return false
        return true
    }
}
