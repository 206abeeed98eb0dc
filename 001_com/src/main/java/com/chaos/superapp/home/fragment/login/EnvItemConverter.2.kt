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
        // Mark the row matching the current environment
        if ((helper.absoluteAdapterPosition == 0 && GlobalVarUtils.getEnviroment() == "SIT")
            || (helper.absoluteAdapterPosition == 1 && GlobalVarUtils.getEnviroment() == "UAT")
            || (helper.absoluteAdapterPosition == 2 && GlobalVarUtils.getEnviroment() == "PRE")
        ) {
            helper.getView<TextView>(R.id.list_name).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.selectted,
                0
            )
        } else {
            // The drawable is cleared explicitly because recycled views may still carry the mark.
            helper.getView<TextView>(R.id.list_name)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
