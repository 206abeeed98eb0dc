/*
 * Binds one row of the environment picker, showing the bean's name and a check icon at the row's
 * right end when its position matches the environment stored in GlobalVarUtils.
 */
package com.chaos.superapp.home.fragment.login

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean

class EnvItemConverter : ListBottomPopView.Converter<EnvBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        helper.setText(R.id.list_name, (item as EnvBean).name)
        // Row 0 is checked for SIT, row 1 for UAT and row 2 for PRE; every other row or
        // environment falls to the else branch, which clears the icon.
        if (helper.adapterPosition == 0 && GlobalVarUtils.enviroment == "SIT" || helper.adapterPosition == 1 && GlobalVarUtils.enviroment == "UAT" ||
            helper.adapterPosition == 2 && GlobalVarUtils.enviroment == "PRE"
        ) {
            helper.getView<TextView>(R.id.list_name)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.selectted, 0)
        } else {
            helper.getView<TextView>(R.id.list_name)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }
}
