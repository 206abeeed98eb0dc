/*
 * Styles each label in a LablesView. The localized speed-service label gets bold orange text, its
 * own background and a left icon, and any other label gets red text and a promo background.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.chaos.lib_common.widget.LablesView
import com.chaos.superapp.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class SpeedLabelTextProvider(view: LablesView): LablesView.LabelTextProvider<String> {
    private val view: LablesView

    init {
        this.view = view
    }

    override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
        // Matching is by exact text against the localized string, so only a label whose text
        // equals it gets the speed style.
        if(data == view.resources.getString(R.string.speed_service)) {
            label?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            label?.gravity = Gravity.CENTER_VERTICAL
            label?.setTextColor(view.getResources().getColor(R.color.color_FC821A_New))
            label?.setBackgroundResource(R.drawable.shap_speed_bg)
            label?.compoundDrawablePadding = UIUtil.dip2px(view.getContext(), 5.0)
            label?.setCompoundDrawablesWithIntrinsicBounds(
                    view.getResources().getDrawable(R.mipmap.speed_icon1), null, null, null)
        }else {
            label?.setTextColor(view.getResources().getColor(R.color.color_FC2040))
            label?.setBackgroundResource(R.drawable.prom_label_item_bg_v1);
        }

        // The text itself is returned unchanged.
        return data;
    }

}
