/*
 * Part-shadow popup that lists activity category names, closes on a tap and reports the tapped
 * index through onSelectListener. onCreate turns each category into its localized name and then
 * chooses a layout by comparing lang with the app's Chinese language string. The Chinese layout is
 * a four-column grid of labels, and any other language gets a vertical list with radio buttons.
 * The labels view is hidden in both cases. Each inner adapter reads selectedPos to mark the
 * current entry.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.view.LinkedMenuBottomPopView
import com.chaos.superapp.R
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * @description 活动频道-分类弹窗
 */
class ActivityMenuPopView(
    val mContext: Context,
    var selectedPos: Int = 0,
    val lang: String,
    val list: List<ActivityBean.CategoryNameBean>,
    val onSelectListener: LinkedMenuBottomPopView.ISelect
) : PartShadowPopupView(mContext) {
    /**
     * The base popup inflates this layout into popupContentView, which onCreate then searches for
     * its views.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.top_activity_menu_popview
    }

    override fun onCreate() {
        super.onCreate()

        // A missing name becomes an empty string instead of being dropped, so each row index still
        // matches its index in list.
        var mList: List<String> = list.map {
            return@map it.nameI18n ?: ""
        }
        val flexBox = popupContentView.findViewById<LablesView>(R.id.labels_view)
        val gridRecyclerView = popupContentView.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter: BaseQuickAdapter<String, BaseViewHolder>

        // Needs an exact string match, and every other value takes the list branch.
        if (context.getString(R.string.language_zh) == lang) {
            flexBox.visibility = View.GONE
            gridRecyclerView.visibility = View.VISIBLE
            adapter = ItemAdapter(R.layout.item_good_activity_pop_zh)
            gridRecyclerView.layoutManager = GridLayoutManager(mContext, 4)
            adapter.bindToRecyclerView(gridRecyclerView)
            adapter.setNewData(mList)
            // Only the position is meaningful to the listener; the other arguments are fixed empty
            // strings and zeros. The popup is dismissed before the callback runs.
            adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                dismiss()
                onSelectListener.OnSelect(position, "", "", 0, 0)
            }
            // The decoration is added only when the RecyclerView has none, so spacing is never
            // applied twice.
            if (gridRecyclerView.itemDecorationCount <= 0) {
                gridRecyclerView.addItemDecoration(
                    SpacesItemDecoration(
                        dp(10),
                        SpacesItemDecoration.GOOD_ACTIVITY_ZH_SPACE,
                        4 * Math.floor((mList.size / 4).toDouble())
                            .toInt(),
                        dp(8)
                    )
                )
            }
        } else {
            adapter = ListAdapter(R.layout.item_list_bottom_pop_delivery)
            // Null-checked here, yet the bind below uses the view regardless.
            if (null != gridRecyclerView) {
                gridRecyclerView.layoutManager = LinearLayoutManager(mContext)
                gridRecyclerView.setHasFixedSize(true)
                gridRecyclerView.visibility = View.VISIBLE
            }
            flexBox.visibility = View.GONE
            adapter.bindToRecyclerView(gridRecyclerView)
            adapter.setNewData(mList)
            adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                dismiss()
                onSelectListener.OnSelect(position, "", "", 0, 0)
            }
        }
    }

     /**
      * Row adapter for the list layout. It compares layoutPosition with selectedPos, and since
      * there is no header that equals the data index. Each bind sets both the typeface and the
      * radio background in either branch, so a recycled row is reset.
      */
     inner class ListAdapter<T>(layoutResId: Int) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            val listName = helper.getView<TextView>(R.id.list_name)
            listName.text = item.toString()
            if (helper.layoutPosition == selectedPos) {
                listName.typeface = Typeface.DEFAULT_BOLD
            } else {
                listName.typeface = Typeface.DEFAULT
            }
            val radioButton: RadioButton = helper.getView(R.id.radio)
            if (helper.layoutPosition == selectedPos) {
                radioButton.setBackgroundResource(R.mipmap.checked_selectted)
            } else {
                radioButton.setBackgroundResource(R.mipmap.checked_unselectted)
            }
        }
    }

    /**
     * Grid adapter for the Chinese layout: only the cell at selectedPos gets the red text and the
     * selected background. No else branch exists, so other cells keep what the layout or an
     * earlier bind gave them.
     */
    inner class ItemAdapter<T>(layoutResId: Int) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            val listName = helper.getView<TextView>(R.id.list_name)
            listName.text = item.toString()
            if (helper.layoutPosition == selectedPos) {
                listName.setTextColor(
                    listName.context.resources.getColor(R.color.color_FC2040)
                )
                listName.setBackgroundResource(R.drawable.label_select_good_activity_bg)
            }
        }
    }


}
