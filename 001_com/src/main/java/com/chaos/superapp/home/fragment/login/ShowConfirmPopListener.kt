/*
 * Select listener that sets the global POPUP_USER_OPPO flag to "1" when position 1 is chosen.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.lib_common.utils.GlobalVarUtils
import com.lxj.xpopup.interfaces.OnSelectListener

class ShowConfirmPopListener : OnSelectListener {

    override fun onSelect(position: Int, text: String?) {
        if (position == 1) {
            GlobalVarUtils.POPUP_USER_OPPO = "1"
        }
    }
}
