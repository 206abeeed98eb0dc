/*
 * Shows a drop-down with two linked lists. The left list holds the first-level scopes in list. The
 * right list holds the subClassifications of whichever left row is being browsed.
 * parentSelectedPos and childSelectedPos hold the committed choice passed in, and
 * currentSelectedPos and tempParentSelectedPos track the left row being browsed; both adapters
 * read these fields when binding rows. Tapping left row 0 commits at once, tapping another left
 * row only reloads the right list, and tapping a right row commits that parent and child; every
 * commit dismisses the popup and reports through onSelectListener.OnSelect.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.util.extension.getScopeName
import com.chaos.module_common_business.view.LinkedMenuBottomPopView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.noober.background.drawable.DrawableCreator

/**
 * 顶部联动pop
 */
class HomeFilterPopZhView(var mContext: Context, var parentSelectedPos: Int, var childSelectedPos: Int, var list: ArrayList<BusiScopeBean>, var onSelectListener: LinkedMenuBottomPopView.ISelect) : PartShadowPopupView(mContext) {

    //  左侧一级列表当前点击项
    private var currentSelectedPos = 0

    //  左侧列表当前选中项
    private var tempParentSelectedPos = 0

    /**
     * 圆角半径
     */
    private val cornersRadius = DensityUtil.dip2px(mContext, 8f)
    /**
     * Fill shared by every left row that is not highlighted; the rows next to the highlighted one
     * add a rounded corner on top of it.
     */
    private val unSelectedBgColor = mContext.resources.getColor(R.color.color_FFF3F4FA)


    override fun onCreate() {
        super.onCreate()
        // Browsing starts on the committed parent, so both browse markers equal parentSelectedPos
        // until the user taps another left row.
        currentSelectedPos = parentSelectedPos
        tempParentSelectedPos = currentSelectedPos
        val listVb = ListAdapter(R.layout.item_list_top_pop_zh)
        val listItemVb = ListItemAdapter(R.layout.item_list_top_pop_zh)
        val listView = findViewById<RecyclerView>(R.id.recyclerView1)
        val subListView = findViewById<RecyclerView>(R.id.recyclerView2)
        listView?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }
        subListView?.run {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }

        listVb.bindToRecyclerView(listView)
        // Builds the left labels from the beans; only a first bean named "全部" is relabelled
        // "全部分类", and a later "全部" is shown unchanged.
        val toList = arrayListOf<String>()
        list.forEachIndexed { index, busiScopeBean ->
            val scopeName = getScopeName(context, busiScopeBean)
            if (index == 0 && scopeName == "全部") {
                toList.add("全部分类")
            } else {
                toList.add(scopeName)
            }
        }

        listVb.setNewData(toList)
        listView.scrollToPosition(parentSelectedPos)

        listVb.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {//点击一级列表的first item时直接处理不进行下一步
                confirmSelectAll(position, listVb)
                return@setOnItemClickListener
            }
            // Re-tapping the row already being browsed leaves the right list as it is instead of
            // reloading it.
            if (currentSelectedPos == position) return@setOnItemClickListener
            currentSelectedPos = position
            tempParentSelectedPos = position
            // A full refresh is needed because the highlight of the old and new rows and the
            // rounded corners of their neighbours all depend on currentSelectedPos.
            listVb.notifyDataSetChanged()
            listItemVb.setNewData(list[position].subClassifications)
        }
        listItemVb.bindToRecyclerView(subListView)

        // parentSelectedPos must be a valid index into list, or this throws as soon as the popup
        // opens.
        listItemVb.setNewData(list[parentSelectedPos].subClassifications)
        subListView.scrollToPosition(childSelectedPos)

        listItemVb.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // The browsed parent becomes the committed parent only when a child is picked; e.g.
            // opened with parent 1, tapping left row 2 and then right row 0 reports parent 2 and
            // child 0.
            parentSelectedPos = currentSelectedPos
            childSelectedPos = position
            val secondClassification = getScopeName(context, listItemVb.getItem(position)!!)
            // Right row 0 stands for the whole parent, so the reported name is that parent's left
            // label rather than the child's own name.
            var firstCategoryName = if (position == 0) {
                listVb.getItem(parentSelectedPos)!!
            } else {
                secondClassification
            }
            onSelectListener.OnSelect(position, listItemVb.getItem(position)?.scopeCode!!, firstCategoryName, parentSelectedPos, childSelectedPos)
        }
    }

    /**
     * 确认选中一级类目
     */
    private fun confirmSelectAll(position: Int, listVb: ListAdapter) {
        // Reports position 0, an empty scope code, the left label and indices 0 and 0, which means
        // the first parent with no specific child.
        dismiss()
        onSelectListener.OnSelect(0, "", listVb.getItem(position)!!, 0, 0)
    }

    inner class ListAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // A left row is highlighted when it is the committed parent and is still being
            // browsed, or when it is the browsed row; tempParentSelectedPos is always set together
            // with currentSelectedPos, so the second test covers the browsed row.
            val selected = parentSelectedPos == helper.layoutPosition && parentSelectedPos == currentSelectedPos
            val tempSelected = tempParentSelectedPos == helper.layoutPosition
            if (selected || tempSelected) {
                helper.setBackgroundColor(R.id.item_layout, context.resources.getColor(R.color.white))
                helper.setTextColor(R.id.list_name, context.resources.getColor(R.color.color_FC2040))
            } else {
                when (helper.layoutPosition) {
                    // The rows directly above and below the highlighted row each get one rounded
                    // corner on the side facing it, so the unselected fill curves around the white
                    // cell; all other rows stay square.
                    currentSelectedPos - 1 -> {
                        helper.getView<ConstraintLayout>(R.id.item_layout).background = DrawableCreator.Builder()
                                .setSolidColor(unSelectedBgColor)
                                .setCornersRadius(0f, cornersRadius.toFloat(), 0f, 0f)
                                .build()
                    }
                    currentSelectedPos + 1 -> {
                        helper.getView<ConstraintLayout>(R.id.item_layout).background = DrawableCreator.Builder()
                                .setSolidColor(unSelectedBgColor)
                                .setCornersRadius(0f, 0f, 0f, cornersRadius.toFloat())
                                .build()
                    }
                    else -> {
                        helper.getView<ConstraintLayout>(R.id.item_layout).background = DrawableCreator.Builder()
                                .setSolidColor(unSelectedBgColor)
                                .setCornersRadius(0f, 0f, 0f, 0f)
                                .build()
                    }
                }
                helper.setTextColor(R.id.list_name, context.resources.getColor(R.color.color_333333))
            }
            helper.setText(R.id.list_name, item)
        }
    }

    inner class ListItemAdapter(layoutResId: Int) : BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: BusiScopeBean) {
            // Children are marked red only while the committed parent is being browsed; a
            // childSelectedPos of -1 under that parent marks row 0 instead.
            val selected = helper.layoutPosition == childSelectedPos && currentSelectedPos == parentSelectedPos
            val firstAndAll = helper.layoutPosition == 0 && childSelectedPos == -1 && currentSelectedPos == parentSelectedPos
            val first = helper.getView<TextView>(R.id.list_name)
            val scopeName = getScopeName(first.context, item)
            // The "全部" child label is replaced only while the first left row is highlighted.
            first.text = if (scopeName == "全部" && tempParentSelectedPos == 0) "全部分类" else scopeName
            if (selected || firstAndAll) {
                first.setTextColor(first.context.resources.getColor(R.color.color_FC2040))
            } else {
                first.setTextColor(first.context.resources.getColor(R.color.color_333333))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.top_linked_menu_popview_zh
    }

}
