/*
 * Binds one row of the environment bottom list. It sets the row's name text and shows a right-hand
 * check icon only when the row's position and the current global environment match.
 */
package com.chaos.superapp.home.fragment.login

import com.chad.library.adapter.base.BaseViewHolder
import android.widget.TextView
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean

class LoginNewV3EnvConverter : ListBottomPopView.Converter<EnvBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        // Throws ClassCastException if the item is null or not an EnvBean.
        helper.setText(R.id.list_name, (item as EnvBean).name)
        // The match uses the adapter position, not the item: only positions 0, 1 and 2 are
        // checked, against SIT, UAT and PRE. Rows at other positions never get the icon. For
        // example, with enviroment "PRE" only position 2 is marked. The else branch clears the
        // icon so that a recycled row does not keep an old check.
        if ((helper.absoluteAdapterPosition == 0 && GlobalVarUtils.enviroment == "SIT") ||
                (helper.absoluteAdapterPosition == 1 && GlobalVarUtils.enviroment == "UAT") ||
                (helper.absoluteAdapterPosition == 2 && GlobalVarUtils.enviroment == "PRE"))
            helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.selectted, 0
            )
        else
            helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
            )
    }
}
