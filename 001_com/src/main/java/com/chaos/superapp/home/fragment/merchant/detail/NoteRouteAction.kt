/*
 * Action that ignores its Unit argument and navigates to the note route.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.chaos.lib_common.utils.RouterUtil

internal object NoteRouteAction:Function1<Unit,Unit>{
    override fun invoke(p1: Unit) = RouterUtil.navigateTo("/home/note")
}
