/*
 * Tab entry for the flyco tab layout that returns its title and the same icon for the selected and
 * unselected states.
 */
package com.chaos.superapp.home.view.store

import com.flyco.tablayout.listener.CustomTabEntity

class CustomTabBean(val title: String, val iconRes: Int) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return iconRes
    }

    override fun getTabUnselectedIcon(): Int {
        return iconRes
    }

}
