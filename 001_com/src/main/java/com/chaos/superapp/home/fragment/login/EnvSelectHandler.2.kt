package com.chaos.superapp.home.fragment.login

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 环境切换点击，列表位置依次对应 SIT / UAT / PRE / PROD
 */
internal class TestPhoneCallEnvSelectHandler(
    private val view: TextView,
    private val list: ArrayList<EnvBean>,
    private val fragment: TestPhoneCallFragment
) : (Unit) -> Unit {
    /**
     * Shows the environment picker; the tapped row sets the global environment and switches the
     * application base.
     */
    override fun invoke(p1: Unit) {
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                ListBottomPopView(view.context,
                    list, object : ListBottomPopView.Converter<EnvBean> {
                        override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
                            helper.setText(R.id.list_name, (item as EnvBean).name)
                            // Position 3 has no case here, so PROD rows never show the check mark;
                            // positions must match the order used in onSelect.
                            if ((helper.adapterPosition == 0 && GlobalVarUtils.getEnviroment() == "SIT") ||
                                (helper.adapterPosition == 1 && GlobalVarUtils.getEnviroment() == "UAT") ||
                                (helper.adapterPosition == 2 && GlobalVarUtils.getEnviroment() == "PRE")
                            )
                                helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.mipmap.selectted,
                                    0
                                )
                            else
                                helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                        }
                    }, object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            // Positions outside 0 to 3 leave the environment unchanged, yet the
                            // label and base are still refreshed from the current value.
                            when (position) {
                                0 -> GlobalVarUtils.setEnviroment("SIT")
                                1 -> GlobalVarUtils.setEnviroment("UAT")
                                2 -> GlobalVarUtils.setEnviroment("PRE")
                                3 -> GlobalVarUtils.setEnviroment("PROD")
                            }
                            fragment.mBinding?.switchEnv?.text = GlobalVarUtils.getEnviroment()
                            // The label is set before the base switch, and both read back from
                            // GlobalVarUtils rather than the tapped text.
                            BaseApplication.changeBase(GlobalVarUtils.getEnviroment())
                        }
                    }, "请选择环境")
            ).show()
    }

}
