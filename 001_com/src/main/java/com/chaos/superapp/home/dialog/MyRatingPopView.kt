/*
 * Shows a bottom sheet with a store's logo and name and read-only star ratings for the meal and,
 * when present, the delivery. The stars come from RateBean as strings, are parsed with toInt, and
 * are mapped to one of five text labels, so valid values run from 1 to 5.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView

import per.wsj.library.AndRatingBar

class MyRatingPopView(mContext: Context, var ratingBean: RateBean) : BottomPopupView(mContext),
    View.OnClickListener {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_rating
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate() {
        val storeLogo = findViewById<ImageView>(R.id.store_logo_iv)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val storeNameTv = findViewById<TextView>(R.id.store_name_tv)
        val dinnerRate = findViewById<TextView>(R.id.dinner_rate_iv)
        val deliveryRate = findViewById<TextView>(R.id.deliver_rate_iv)
        val dinnerBar = findViewById<AndRatingBar>(R.id.dinner_rb)
        val deliverBar = findViewById<AndRatingBar>(R.id.deliver_rb)
        val deliverLl = findViewById<ConstraintLayout>(R.id.deliver_ll)

        GlideAdvancedHelper.getInstance(context, storeLogo)
            .setError(R.mipmap.store_default_round)
            .setPlaceholder(R.mipmap.store_default_round).setUrl(ratingBean.storeLogo)
            .setCircle(true).loadImage()
        storeNameTv.text = ratingBean.storeName
        // The progress value is the parsed star count, and it is set before the label lookup
        // below.
        dinnerBar.setProgress(ratingBean.dinnerStar.toInt())
        // The delivery rating row is made visible only when deliveryStar is non-empty.
        if (!TextUtils.isEmpty(ratingBean.deliveryStar)) {
            deliverLl.visibility = View.VISIBLE
            deliverBar.setProgress(ratingBean.deliveryStar.toInt())
        }

        // Index star minus one picks the label, so a rating of 3 reads comment_rate_level_3.
        val strings = intArrayOf(R.string.comment_rate_level_1,R.string.comment_rate_level_2,R.string.comment_rate_level_3,R.string.comment_rate_level_4,R.string.comment_rate_level_5 )
        // The meal label is set first, so when deliveryStar is empty or not a number, its toInt
        // failure is caught here and leaves only the delivery label unset.
        try {
             dinnerRate.text = context.getString(strings[ratingBean.dinnerStar.toInt()-1])
            deliveryRate.text = context.getString(strings[ratingBean.deliveryStar.toInt()-1])
        }catch (nfe: NumberFormatException){

        }

        closeIv.setOnClickListener {
            dismiss()
        }

    }


    /**
     * All four fields default to empty strings, and the two star fields hold integer text from 1
     * to 5.
     */
    data class RateBean(
        var storeName: String = "",
        var storeLogo: String = "",
        var dinnerStar: String = "",
        var deliveryStar: String = ""
    )
}
