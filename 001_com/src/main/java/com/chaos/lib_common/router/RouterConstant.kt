package com.chaos.lib_common.router

/**
 * Activity routes the password login opens: binding a third-party sign-in to an account, and
 * choosing the country code of a phone number. Neither page is in this program's route tables, so
 * navigating to them finds no route.
 */
object RouterConstant {
    const val HOME_BIND_ACCOUNT_ACT_PATH = "/home/bind_account_activity"
    const val HOME_NATION_SELECT_ACT_PATH = "/home/nation_select_activity"
}
