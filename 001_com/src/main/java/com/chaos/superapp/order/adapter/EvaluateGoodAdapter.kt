/*
 * Binds each goods row to a good/bad pair of checkboxes plus two cover images, stores the choice
 * in the item's dislike as "10" (good) or "11" (bad), and shows the item's first picture and name.
 * The boxes stay mutually exclusive through one shared listener. When the flag set by disableRb is
 * true, the boxes are disabled and cover clicks are ignored. The flag is only read during binding,
 * so rows that are already bound do not pick up a change until they are bound again.
 */
package com.chaos.superapp.order.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.order.model.GoodsListBean
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ResourceType")
class EvaluateGoodAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_evaluate_goods) :
    BaseQuickAdapter<GoodsListBean, BaseViewHolder>(layoutResId) {

    /**
     * Read on each bind and on each cover click.
     */
    var disableRadioBtn: Boolean = false
    /**
     * Runs on every bind. dislike is set to "10" only when it is still empty, and the boxes are
     * set from the stored value.
     */
    override fun convert(helper: BaseViewHolder?, item: GoodsListBean?) {
        val checkGood = helper?.getView<CheckBox>(R.id.good_cb)
        val checkBad = helper?.getView<CheckBox>(R.id.bad_cb)
        val goodCover = helper?.getView<ImageView>(R.id.good_cover)
        val badCover = helper?.getView<ImageView>(R.id.bad_cover)

        //默认设置为好评：好评"10"，差评"11"
        if (item?.dislike.isNullOrEmpty()) item?.dislike = "10"
        // Listeners are cleared before isChecked is set. Otherwise, on a recycled view, the
        // previous row's listener would fire and write this row's state into the previous item.
        checkGood?.setOnCheckedChangeListener(null)
        checkBad?.setOnCheckedChangeListener(null)
        checkGood?.isChecked = item?.dislike != "11"
        checkBad?.isChecked = item?.dislike == "11"

        // A change to one box flips the other, which fires this listener once more. For example,
        // when good is checked, bad is set false, then good is set to !false = true. Good is
        // already true, so no further event fires and the loop stops. Exactly one box therefore
        // stays checked.
        val checkChangedListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
            when (buttonView) {
                checkGood -> {
                    checkBad?.isChecked = !(checkGood?.isChecked ?: false)
                }
                checkBad -> {
                    checkGood?.isChecked = !(checkBad?.isChecked ?: false)
                }
            }
            // Runs after the pairing, so dislike matches the good box's final state.
            item?.dislike = if (checkGood?.isChecked == true) "10" else "11"
        }
        if (disableRadioBtn) {
            checkGood?.isEnabled = false
            checkBad?.isEnabled = false
        }
        // Listeners are attached only after the initial state is set, so binding itself writes
        // nothing back to the item.
        checkGood?.setOnCheckedChangeListener(checkChangedListener)
        checkBad?.setOnCheckedChangeListener(checkChangedListener)

        goodCover?.setOnClickListener {
            if (disableRadioBtn) {
                return@setOnClickListener
            }
            checkGood?.isChecked = true
            //好评
            item?.dislike = "10"
        }
        badCover?.setOnClickListener {
            if (disableRadioBtn) {
                return@setOnClickListener
            }
            checkBad?.isChecked = true
            //差评
            item?.dislike = "11"
        }
        val logo = item?.commodityPictureIds
        // A null or empty picture list gives an empty URL, and the error image is set for failed
        // loads.
        val logoUrl = if (logo?.isEmpty() == false) {
            logo?.get(0)
        } else {
            ""
        }
        GlideAdvancedHelper.getInstance(mContext, helper?.getView<ImageView>(R.id.logo_iv)) //设置上下文数据
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .setCorner(XPopupUtils.dp2px(mContext, 2f)) //设置圆角
            //设置url地址
            .setUrl(logoUrl)
            //加载图片
            .loadImage()
        helper?.setText(R.id.name_tv, item?.commodityName)
    }

    /**
     * Callers need to set this before rows are bound, or rebind afterwards, for it to take effect.
     */
    public fun disableRb(disable: Boolean) {
        disableRadioBtn = disable
    }
}
