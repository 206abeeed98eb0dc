/*
 * Opens a bottom-sheet list of environments, using the anchor TextView's context, and applies the
 * chosen one. A selection sets GlobalVarUtils.enviroment, shows it on the fragment's switchEnv
 * label, then passes it to BaseApplication.changeBase.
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
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LoginNewV4EnvSelectAction(
    private val anchor: TextView,
    private val list: ArrayList<EnvBean>,
    private val fragment: LoginNewV4Fragment,
) : Lambda<Unit>(arity = 1), Function1<Unit, Unit> {
    /**
     * The Unit argument is ignored. Each call builds and shows a new popup that closes on an
     * outside touch and cannot be dragged.
     */
    override fun invoke(param1: Unit) {
        XPopup.Builder(anchor.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                ListBottomPopView(
                    anchor.context,
                    list,
                    EnvConverter(),
                    OnSelectListener { position, text ->
                        run {
                            // Positions 0 to 5 map to fixed names; for example, tapping position 2
                            // sets "UAT2". Any other position keeps the previous value, which is
                            // still shown and passed to changeBase.
                            when (position) {
                                0 -> GlobalVarUtils.enviroment = "SIT"
                                1 -> GlobalVarUtils.enviroment = "UAT"
                                2 -> GlobalVarUtils.enviroment = "UAT2"
                                3 -> GlobalVarUtils.enviroment = "FAT"
                                4 -> GlobalVarUtils.enviroment = "PRE"
                                5 -> GlobalVarUtils.enviroment = "PROD"
                            }
                            // Both lines read the global after the when block, so the label and
                            // changeBase get the same value.
                            fragment.mBinding?.switchEnv?.text = GlobalVarUtils.enviroment
                            BaseApplication.changeBase(GlobalVarUtils.enviroment)
                        }
                    },
                    "请选择环境"
                )
            ).show()
    }
}
