/*
 * A ListView-style adapter for a row of category options, each with an icon and a title. Exactly
 * one position is styled as selected. The list and selectedPos are public, mutable state. The
 * setNewData overloads and updateSelectedPos change that state and then call notifyDataSetChanged,
 * which redraws every option. getView inflates a fresh data-binding layout for each call and then
 * styles it from the item at that position and from selectedPos.
 */
package com.chaos.module_groupon.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean

class GroupRecommendOptionsAdapter<T : ViewDataBinding>(
    private val layoutId: Int
) : BaseAdapter() {

    /**
     * Index that gets the selected style. It is never checked against list size, so a value out of
     * range just leaves every option unselected.
     */
    var selectedPos: Int = 0
    var list: ArrayList<SecondaryRecommendDataBean> = arrayListOf()

    fun setNewData(list: List<SecondaryRecommendDataBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the items and the selection at once, so only one redraw is triggered instead of
     * two.
     */
    fun setNewData(list: List<SecondaryRecommendDataBean>, pos: Int) {
        this.list.clear()
        this.list.addAll(list)
        this.selectedPos = pos
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight. The items stay as they are, but all views are redrawn.
     */
    fun updateSelectedPos(pos: Int) {
        this.selectedPos = pos
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {

        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new binding is inflated on each call, so the views here are always fresh and need no reset
     * of recycled state.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vh: T = DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context),
            layoutId, null, false
        )
        val view = vh.root
        // A null classificationName is the "all" option and takes the group_album_all string.
        view.findViewById<TextView>(R.id.tv_options_title).text =
            if (list[position].classificationName == null) {
                parent?.context?.resources?.getString(R.string.group_album_all)
            } else {
                parent?.context?.let { getName(it, list[position].classificationName) }
            }

        parent?.context?.let {
            // A non-zero icon shows the bundled group_all_option image. Otherwise the photo URL is
            // loaded with rounded corners.
            if (list[position].icon != 0) {
                view.getImageView(R.id.iv_options_pic)?.setImageResource(R.mipmap.group_all_option)
            } else {
                GlideAdvancedHelper.getInstance(it, view.getImageView(R.id.iv_options_pic))
                    .setUrl(list[position].photo).setError(R.drawable.shadow_holder_place_45_45)
                    .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                    .setCircle(false).setCorner(8).loadImage()
            }
        }
        // The selected item gets the red tint and the selected background. Others get dark grey
        // text and no background. When parent is null, no color can be read, so the view is
        // returned unstyled.
        if (position == selectedPos) {
            val color1 = parent?.context?.resources?.getColor(R.color.color_FFFC2040) ?: return view
            view.getImageView(R.id.iv_options_pic)
                ?.setBackgroundResource(R.drawable.shape_option_selected_bg)
            view.getTextView(R.id.tv_options_title)?.setTextColor(color1)
        } else {
            val color1 = parent?.context?.resources?.getColor(R.color.color_333333) ?: return view
            view.getImageView(R.id.iv_options_pic)?.setBackgroundResource(0)
            view.getTextView(R.id.tv_options_title)?.setTextColor(color1)
        }

        return view
    }


}
