/*
 * Opens a bottom-sheet environment picker for LoginNewV3Fragment, built on the anchor's context.
 * The popup closes on an outside touch, cannot be dragged, and uses LoginNewV3EnvConverter to draw
 * its rows. Picking a row updates GlobalVarUtils.enviroment, then the fragment's switchEnv label,
 * then the application base through BaseApplication.changeBase.
 */
package com.chaos.superapp.home.fragment.login

import android.widget.TextView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

internal class LoginNewV3EnvSelectAction(
        private val anchor: TextView,
        private val list: ArrayList<EnvBean>,
        private val fragment: LoginNewV3Fragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        val context = anchor.context
        XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ListBottomPopView(
                        anchor.context,
                        list,
                        LoginNewV3EnvConverter(),
                        OnSelectListener { position, text ->
                            when (position) {
                                // Only the position counts: 0 to 5 become SIT, UAT, UAT2, FAT, PRE
                                // and PROD. Any other position leaves the environment as it was.
                                0 -> GlobalVarUtils.enviroment = "SIT"
                                1 -> GlobalVarUtils.enviroment = "UAT"
                                2 -> GlobalVarUtils.enviroment = "UAT2"
                                3 -> GlobalVarUtils.enviroment = "FAT"
                                4 -> GlobalVarUtils.enviroment = "PRE"
                                5 -> GlobalVarUtils.enviroment = "PROD"
                            }
                            // Both this label and changeBase read the global back, so the global
                            // must be assigned before them. For an unmatched position they
                            // re-apply the old value.
                            fragment.mBinding?.switchEnv?.text = GlobalVarUtils.enviroment
                            BaseApplication.changeBase(GlobalVarUtils.enviroment)
                        }, "请选择环境"))
                .show()
    }
}
