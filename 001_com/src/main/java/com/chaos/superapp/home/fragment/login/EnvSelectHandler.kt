/*
 * Two click handlers open an XPopup bottom sheet of environments. On selection each writes the
 * chosen name into GlobalVarUtils, shows it on the fragment's switchEnv label and passes it to
 * BaseApplication.changeBase. The LoginFragment handler maps six positions and, when the remote
 * "hello_switch" value is "on", also resets WNHelloClient's base URL. The TestPhoneCallFragment
 * handler maps four positions and draws its rows with an inline converter.
 */
package com.chaos.superapp.home.fragment.login

import android.widget.TextView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean
import com.lk.push.WNHelloClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnSelectListener
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R

/**
 * The view is used only for its context. The list order must match the position mapping in the
 * listener, because position alone decides the environment.
 */
internal class EnvSelectHandler(
    private val view: TextView,
    private val list: java.util.ArrayList<EnvBean>,
    private val fragment: LoginFragment
) :
    (Unit) -> Unit {
    /**
     * The sheet closes on an outside touch and cannot be dragged. Rows are drawn by
     * EnvItemConverter.
     */
    override fun invoke(p1: Unit) {
        XPopup.Builder(view.context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                ListBottomPopView(
                    view.context,
                    list,
                    EnvItemConverter(),
                    OnSelectListener { position, text ->
                        when (position) {
                            // A position above 5 matches no branch, so the stored environment
                            // stays as it was, but the label and changeBase still receive it.
                            0 -> {
                                GlobalVarUtils.enviroment = "SIT"
                            }
                            1 -> {
                                GlobalVarUtils.enviroment = "UAT"
                            }
                            2 -> {
                                GlobalVarUtils.enviroment = "UAT2"
                            }
                            3 -> {
                                GlobalVarUtils.enviroment = "FAT"
                            }
                            4 -> {
                                GlobalVarUtils.enviroment = "PRE"
                            }
                            5 -> {
                                GlobalVarUtils.enviroment = "PROD"
                            }
                        }
                        // The binding is read null-safely, so when it is gone only the label
                        // update is skipped and the base change still runs.
                        fragment.mBinding?.switchEnv?.text = GlobalVarUtils.enviroment

                        BaseApplication.changeBase(GlobalVarUtils.enviroment)

                        // The client URL changes only when the remote value equals "on". Any other
                        // value leaves WNHelloClient as it was.
                        if (FirebaseHelper.getInstance()
                                .getValue("hello_switch").asString == "on"
                        ) {

                            // SIT has its own host, UAT and UAT2 share one, and FAT, PRE and PROD
                            // use the default host. For example, position 2 sets UAT2 and so
                            // selects the UAT host.
                            var url = when (GlobalVarUtils.enviroment) {
                                "SIT" -> {
                                    "https://hello-sit.backend.example/hello-worker/?"
                                }
                                "UAT", "UAT2" -> {
                                    "https://hello-uat.backend.example/hello-worker/?"
                                }
                                else -> {
                                    "https://hello.backend.example/hello-worker/?"
                                }
                            }
                            WNHelloClient.setBaseUrl(url)

                        }
                    },

                    "请选择环境"
                )
            ).show()

    }

}

/**
 * 环境切换点击，列表位置依次对应 SIT / UAT / PRE / PROD
 */
internal class TestPhoneCallEnvSelectHandler(
    private val view: TextView,
    private val list: ArrayList<EnvBean>,
    private val fragment: TestPhoneCallFragment
) : (Unit) -> Unit {
    /**
     * The popup setup matches EnvSelectHandler's, but this listener has no remote-config step.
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
                            // Row 0 is checked for SIT, 1 for UAT and 2 for PRE. The else branch
                            // clears the icon so that a reused row holder keeps no check from an
                            // earlier binding.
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
                            // Positions 0 to 3 map to SIT, UAT, PRE and PROD. Any other position
                            // leaves the environment unchanged, though the label and base are
                            // still refreshed.
                            when (position) {
                                0 -> GlobalVarUtils.setEnviroment("SIT")
                                1 -> GlobalVarUtils.setEnviroment("UAT")
                                2 -> GlobalVarUtils.setEnviroment("PRE")
                                3 -> GlobalVarUtils.setEnviroment("PROD")
                            }
                            fragment.mBinding?.switchEnv?.text = GlobalVarUtils.getEnviroment()
                            BaseApplication.changeBase(GlobalVarUtils.getEnviroment())
                        }
                    }, "请选择环境")
            ).show()
    }

}
