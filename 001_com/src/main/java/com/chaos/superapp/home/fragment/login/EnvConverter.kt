/*
 * Binds each row of the environment list popup: it sets the bean's name and shows the selected
 * icon only on the row whose position matches GlobalVarUtils.enviroment, with positions 0, 1 and 2
 * paired to "SIT", "UAT" and "PRE".
 */
package com.chaos.superapp.home.fragment.login

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.home.dialog.ListBottomPopView
import com.chaos.superapp.home.model.EnvBean

class EnvConverter : ListBottomPopView.Converter<EnvBean> {
    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
        helper.setText(R.id.list_name,(item as EnvBean).name)
        if ((helper.absoluteAdapterPosition == 0 && GlobalVarUtils.enviroment == "SIT")
            || (helper.absoluteAdapterPosition == 1 && GlobalVarUtils.enviroment == "UAT")
            || (helper.absoluteAdapterPosition == 2 && GlobalVarUtils.enviroment == "PRE") )
        {
            helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.selectted,0)
        }else{
            // The icon is cleared here because a recycled holder may come from a row that showed
            // it.
            helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
    }
}
