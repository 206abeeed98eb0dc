/*
 * A banner page holder for GeneralAdsBean items whose view setup and data update hooks both do
 * nothing.
 */
package com.chaos.module_supper.main.adapter

import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.chaos.module_common_business.model.GeneralAdsBean

class HomeBannerAdapter(itemView: View) : Holder<GeneralAdsBean>(itemView) {
    override fun initView(itemView: View?) {
    }

    override fun updateUI(data: GeneralAdsBean?) {
    }
}
