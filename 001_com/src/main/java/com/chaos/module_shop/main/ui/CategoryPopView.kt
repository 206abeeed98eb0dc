/*
 * Shows a two-pane category picker: the user chooses one top-level category on the left and one or
 * more of its children on the right, and the result goes out through BtnOnClickListener. onCreate
 * copies categoryList into mCategoryList without its first entry. It then inserts a synthetic
 * "all" ClassifyBean at the head of the chosen category's children and wires both adapters.
 * selectedPosition (left row), selectedList (right row indexes) and selectedCategoryIds (child
 * ids) are shared by the click handlers, and the adapters read them in convert to colour rows.
 * dismiss takes the inserted "all" entry back out of the children lists.
 */
package com.chaos.module_shop.main.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * selectedPosition indexes mCategoryList, which is categoryList without its first entry, and -1
 * means no left selection. originalSelectedList holds right-row indexes into that category's
 * children.
 */
@SuppressLint("ViewConstructor")
class CategoryPopView constructor(
    context: Context,
    var btnOnClickListener: BtnOnClickListener,
    var categoryList: ArrayList<ClassifyBean>,
    var selectedPosition: Int = 0,
    var originalSelectedList: List<Int> = ArrayList()
) : PartShadowPopupView(context) {

    lateinit var tvConfirm: TextView
    /**
     * Synthetic "all" row built in onCreate. Its id is overwritten with the current left
     * category's id, so choosing it reports the whole parent category.
     */
    var all: ClassifyBean? = null

    /**
     * Ids handed to confirm; the right click handler toggles them together with selectedList.
     */
    private var selectedCategoryIds = ArrayList<String>()
    var mCategoryList = ArrayList<ClassifyBean>()
    /**
     * Highlighted right-row positions; position 0 is the inserted "all" row.
     */
    var selectedList: MutableList<Int> = ArrayList()

    override fun getImplLayoutId(): Int = R.layout.category_pop_view

    override fun onCreate() {
        super.onCreate()
        val confirmView = getTextView(R.id.tv_confirm)
        //根据原列表初始化默认选择
        selectedList.clear()
        // selectedList is a separate list, so clicks change it and leave originalSelectedList as
        // passed in.
        selectedList.addAll(originalSelectedList)

        mCategoryList.clear()
        mCategoryList.addAll(categoryList)
        //手动过滤全部
        mCategoryList.removeAt(0)
        // For example, selectedPosition 2 takes mCategoryList[2].id; -1 falls back to the first
        // category, and no categories gives an empty id.
        val currentCategoryId =
            if (selectedPosition > -1 && mCategoryList.size > 0) {
                mCategoryList[selectedPosition].id
            } else if (mCategoryList.size > 0) {
                mCategoryList[0].id
            } else {
                ""
            }
        all = ClassifyBean(
            ArrayList(),
            null,
            currentCategoryId,
            context.getString(R.string.all),
            "", "", "", "", "", "",
            ArrayList(),
            ArrayList(),
            false,
            false
        )
        // This seed id stays only when selectedPosition is -1; otherwise the block at 136 replaces
        // it.
        selectedCategoryIds?.add(0, currentCategoryId)
        if (selectedPosition > -1) {
            // This edits the shared children list, so "all" becomes child 0 and the real children
            // shift up by one until dismiss removes it.
            all?.let { mCategoryList?.get(selectedPosition)?.children?.add(0, it) }
        }

        val leftRecyclerView: RecyclerView = findViewById(R.id.recycler_view_left)
        val rightRecyclerView: RecyclerView = findViewById(R.id.recycler_view_right)
        val leftAdapter = CategoryLeftAdapter()
        val rightAdapter = CategoryRightAdapter()
        leftRecyclerView.layoutManager = LinearLayoutManager(leftRecyclerView.context)
        leftRecyclerView.setHasFixedSize(true)
        leftAdapter.bindToRecyclerView(leftRecyclerView)
        // Re-clicking the current row does nothing. Switching clears every selection, moves "all"
        // to the head of the new category's children with that category's id, and preselects it.
        leftAdapter.setOnItemClickListener { adapter, view, leftPostion ->
            if (selectedPosition == leftPostion) {
                return@setOnItemClickListener
            }
            if (adapter.data[leftPostion] == null) {
                return@setOnItemClickListener
            }
            val mCategroy = adapter.data[leftPostion] as ClassifyBean
            selectedList.clear()
            selectedCategoryIds?.clear()
            confirmView.isEnabled = false
            selectedPosition = leftPostion
            leftAdapter.notifyDataSetChanged()
            //选择相对于当左边分类中的顺序
            val photoCategories = mCategoryList[selectedPosition].children
            all?.let { allCategory ->
                if (!photoCategories.contains(allCategory)) {
                    allCategory.id = mCategroy.id
                    photoCategories.add(0, allCategory)
                } else {
                    photoCategories.remove(allCategory)
                    allCategory.id = mCategroy.id
                    photoCategories.add(0, allCategory)
                }
                selectedCategoryIds?.add(allCategory.id)
            }
            // For example, after choosing left row 3, selectedList is [0] and selectedCategoryIds
            // holds row 3's id, so confirm reports the whole category.
            selectedList.add(0, 0)
            rightAdapter.setNewData(mCategoryList[selectedPosition].children)
            tvConfirm?.isEnabled = true
        }
        rightRecyclerView.layoutManager = LinearLayoutManager(rightRecyclerView.context)
        rightRecyclerView.setHasFixedSize(true)
        rightAdapter.bindToRecyclerView(rightRecyclerView)
        // Tapping while "all" is selected, or tapping "all" while others are selected, first
        // clears the selection, then the row and its id are toggled. For example, [0] then tap 2
        // gives [2]; [2,3] then tap 0 gives [0]; [0] then tap 0 leaves [0], so "all" cannot be
        // turned off by itself.
        rightAdapter.setOnItemClickListener { adapter, view, postion ->
            //实现右边把全部菜单和左边的菜单显示总是默认将全部选上
            if (selectedList.contains(0)) {
                selectedList.removeAt(0)
                selectedCategoryIds?.clear()
            } else if (selectedList.size > 0 && postion == 0) {
                selectedList?.clear()
                selectedCategoryIds?.clear()
            }
            if (selectedList.contains(postion)) {
                selectedList.remove(postion)
            } else {
                selectedList.add(postion)
            }
            val id = mCategoryList[selectedPosition].children[postion].id
            if (selectedCategoryIds.contains(id)) {
                selectedCategoryIds.remove(id)
            } else {
                selectedCategoryIds.add(id)
            }
            // Confirm is enabled only while at least one right row is highlighted.
            confirmView.isEnabled = !selectedList.isEmpty()
            rightAdapter.notifyDataSetChanged()
        }
        leftAdapter.setNewData(mCategoryList)

        // Indexes are read after "all" was inserted at 68, so 0 in originalSelectedList names the
        // "all" row.
        if (selectedPosition > -1) {
            selectedCategoryIds.clear()
            originalSelectedList.forEach {
                selectedCategoryIds.add(mCategoryList[selectedPosition].children[it].id)
            }
            rightAdapter.setNewData(mCategoryList[selectedPosition].children)
        }

        // confirm is only called when ids exist. It gets a copy of selectedList because dismiss
        // clears selectedList. The popup closes either way.
        tvConfirm = findViewById<TextView>(R.id.tv_confirm).apply {
            isEnabled = !selectedList.isEmpty()
            setOnClickListener {
                if (!selectedCategoryIds.isNullOrEmpty()) {
                    val selectedClone = ArrayList<Int>()
                    selectedClone.addAll(selectedList)
                    btnOnClickListener?.confirm(
                        selectedPosition, selectedCategoryIds, selectedClone
                    )
                }
                dismiss()
            }
        }


        // Does nothing when nothing is selected. If there was an original selection, it reports
        // reset for the current left row and keeps confirm usable. It then drops the left
        // selection to -1 and empties the right pane.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            if (selectedList.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (!originalSelectedList.isNullOrEmpty()) {
                tvConfirm.isEnabled=true
                btnOnClickListener?.reset(selectedPosition)
            }
            selectedPosition = -1
            selectedList?.clear()
            selectedCategoryIds?.clear()
            leftAdapter.notifyDataSetChanged()
            rightAdapter.setNewData(ArrayList())
        }
    }


    /**
     * Caps the popup at 35% of the window height; for example, a 2000 px window gives 700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .35f).toInt()
    }

    /**
     * Removes child 0 from every category that still holds "all", which undoes the insertions in
     * the shared beans. It then notifies the listener and clears selectedList before the base
     * dismiss runs.
     */
    override fun dismiss() {
        categoryList?.forEach {
            if (it.children != null && it.children.contains(all)) {
                it.children?.removeAt(0)
            }
        }
        btnOnClickListener?.onDimiss()
        selectedList?.clear()
        super.dismiss()
    }


    interface BtnOnClickListener {
        fun onDimiss()
        fun confirm(
            position: Int, categoryIds: ArrayList<String>, selectedList: ArrayList<Int>
        )

        fun reset(position: Int)
    }

    /**
     * Colours the row whose position equals selectedPosition with color_FF8812 and the rest with
     * color_323233. The label uses the localized name and falls back to item.name when that is
     * null or empty.
     */
    inner class CategoryLeftAdapter(layoutResId: Int = R.layout.item_category_left) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            if (helper.absoluteAdapterPosition == selectedPosition) {
                helper.apply {
                    setTextColor(R.id.tv_name, resources.getColor(R.color.color_FF8812))
                }
            } else {
                helper.apply {
                    setTextColor(R.id.tv_name, resources.getColor(R.color.color_323233))
                }
            }
            var name = item.nameLocales?.getName()
            name = if (name.isNullOrEmpty()) {
                item.name
            } else {
                name
            }
            helper.setText(R.id.tv_name, name)
        }
    }

    /**
     * Highlights rows whose position is in selectedList. Row 0, the "all" row, shows its name
     * directly; other rows prefer the localized name and fall back to item.name.
     */
    inner class CategoryRightAdapter(layoutResId: Int = R.layout.item_category_left) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            //设置颜色选择
            if (selectedList.contains(helper.absoluteAdapterPosition)) {
                helper.apply {
                    setTextColor(R.id.tv_name, resources.getColor(R.color.color_FF8812))
                }
            } else {
                helper.apply {
                    setTextColor(R.id.tv_name, resources.getColor(R.color.color_323233))
                }
            }
            var name: String? = when (helper.absoluteAdapterPosition) {
                0 -> item.name
                else -> item.nameLocales?.getName() ?: ""

            }
            name = if (name.isNullOrEmpty()) {
                item.name
            } else {
                name
            }
            helper.setText(R.id.tv_name, name)
        }
    }
}
