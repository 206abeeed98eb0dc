/*
 * Shows a drop-down filter with one or two groups of promotion labels taken from listData and
 * reports the chosen labels through onSelectListener. onCreate copies selectedList into a working
 * list, then builds each group either as a four-column RecyclerView driven by ItemAdapter (when
 * StoreCommonConvert.isZh is true) or as a LablesView. Both paths write every selection change
 * into that working list, with index 0 for the first group and index 1 for the second. Clear
 * empties the working list and the visible selection, while OK copies the working list back into
 * selectedList, counts the chosen labels and dismisses. This class writes selectedList only on OK.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.chaos.module_common_business.R
import com.chaos.module_common_business.util.StoreCommonConvert

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * @Describe: 首页-广告标签筛选弹窗
 */
class HomePromotionsPopView(
    mContext: Context,
    private val listData: ArrayList<MarkingTypeBean>,
    var selectedList: ArrayList<MarkingTypeBean>,
    var onSelectListener: ISelect
) : PartShadowPopupView(mContext) {
    /**
     * Stored as a property because the init helpers and the grid layout managers need the context
     * after construction.
     */
    var mContext = mContext


    /**
     * XPopup inflates this layout as the popup body, so every id looked up in onCreate and the
     * init helpers must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.top_promotions_popview
    }

    override fun onCreate() {
        super.onCreate()
        // The flag picks both the build path here and the matching branch in the Clear listener,
        // so the two must stay paired.
        val isZh = StoreCommonConvert.isZh(mContext)

        //临时记录选中数据
        val tempSelectedList = arrayListOf<MarkingTypeBean>()
        // Copies every saved group with a fresh params list and fresh LabelsBean objects, so
        // toggling labels in the popup edits only the copy and the caller's selectedList stays
        // untouched until OK.
        selectedList.forEach {
            val params = arrayListOf<LabelsBean>()
            it.params?.forEach { itP ->
                params.add(LabelsBean(itP.name, itP.value))
            }
            tempSelectedList.add(MarkingTypeBean(it.key, it.title, it.moreChoices, params))
        }

        if (isZh) initLabelZh(tempSelectedList) else initLabelOther(tempSelectedList)

        val rvActivity = findViewById<RecyclerView>(R.id.rv_labels_activity)
        val rvService = findViewById<RecyclerView>(R.id.rv_labels_service)
        val labelsActivity = findViewById<LablesView>(R.id.labels_activity)
        val labelsService = findViewById<LablesView>(R.id.labels_service)
        val okTv = findViewById<TextView>(R.id.ok)
        val clearTv = findViewById<TextView>(R.id.clear)
        clearTv.setOnClickListener {
            // Emptying the working list drops both groups at once; the selection listeners
            // recreate the entries on the next toggle.
            tempSelectedList.clear()
            if (isZh) {
                (rvActivity.adapter as ItemAdapter<*>).clearAllSelect()
                // 只有一组标签时第二个列表没有 adapter
                (rvService.adapter as? ItemAdapter<*>)?.clearAllSelect()
            } else {
                // On the LablesView path both views exist in the layout, so both are cleared even
                // when the second group is hidden.
                labelsActivity.clearAllSelect()
                labelsService.clearAllSelect()
            }

        }
        okTv.setOnClickListener {
            var selectNum: Int = 0
            // The count is the total number of chosen labels across both groups, e.g. two activity
            // labels and one service label give 3.
            tempSelectedList.forEach {
                selectNum += (it.params?.size ?: 0)
            }

            // With nothing chosen, selectedList is emptied even if the working list still holds
            // groups whose params became empty, so the caller never receives empty group entries.
            if (selectNum == 0) {
                selectedList.clear()
            } else {
                selectedList.clear()
                selectedList.addAll(tempSelectedList)
            }

            // The listener gets the same selectedList instance the popup holds, and the popup
            // closes right after.
            onSelectListener.OnSelect(selectedList, selectNum)
            dismiss()
        }
    }

    /**
     * Builds the grid path; the first group always comes from listData[0], so listData must not be
     * empty.
     */
    private fun initLabelZh(tempSelectedList: ArrayList<MarkingTypeBean>) {
        val typeActivity = findViewById<TextView>(R.id.activity)
        val labelsActivity = findViewById<com.chaos.lib_common.widget.LablesView>(R.id.labels_activity)
        val labelsService = findViewById<com.chaos.lib_common.widget.LablesView>(R.id.labels_service)
        val rvActivity = findViewById<RecyclerView>(R.id.rv_labels_activity)
        val rvService = findViewById<RecyclerView>(R.id.rv_labels_service)
        val typeService = findViewById<TextView>(R.id.service)

        val bean = listData[0]
        typeActivity.text = bean.title
        typeActivity.visibility = View.VISIBLE
        labelsActivity.visibility = View.GONE
        rvActivity.visibility = View.VISIBLE

        // The initial selection is stored as adapter positions: each label of the first group
        // found by equality in the saved params is marked, e.g. saved labels matching items 0 and
        // 3 give positions [0, 3].
        val positions = ArrayList<Int>()
        if (tempSelectedList.isNotEmpty()) {
            val params = tempSelectedList[0].params
            if (params != null) {
                bean.params?.let { beanParams -> beanParams.forEachIndexed { index, it -> if (it in params) positions.add(index) } }
            }
        }

        // A null moreChoices is passed through and ItemAdapter treats it as multi-choice, because
        // only false turns on single-choice handling.
        val itemAdapter = ItemAdapter<LabelsBean>(R.layout.item_home_store_filter_pop, positions, bean.moreChoices)
        rvActivity.layoutManager = GridLayoutManager(mContext, 4)

        itemAdapter.bindToRecyclerView(rvActivity)
        bean.params?.let {
            itemAdapter.setNewData(it)
        }
        itemAdapter.setOnChange(object : OnLabelListener {
            override fun onLabelSelectChange(isSelect: Boolean, data: LabelsBean) {
                // The group entry is created on the first toggle with the first group's key. A
                // deselected label ends absent either way: if it was missing it is added and then
                // removed, and if present it is only removed.
                if (tempSelectedList.isEmpty()) tempSelectedList.add(MarkingTypeBean(bean.key, params = arrayListOf()))
                if (tempSelectedList[0].params?.contains(data) == false) {
                    tempSelectedList[0].params?.add(data)
                }
                if (!isSelect) {
                    tempSelectedList[0].params?.remove(data)
                }
            }

        })
        if (rvActivity.itemDecorationCount <= 0 && itemAdapter.data.size > 0) {
            val vSpace = UIUtil.dp2px(context, 10f).toInt()
            val hSpace = UIUtil.dp2px(context, 8f).toInt()
            val line = Math.floor((itemAdapter.data.size / 4).toDouble()).toInt()
            rvActivity.addItemDecoration(SpacesItemDecoration(vSpace, SpacesItemDecoration.GOOD_ACTIVITY_ZH_SPACE, 4 * line, hSpace))
        }



        // The second group appears only when listData has exactly two entries, and its saved
        // selection is read from index 1 only when the working list also holds two groups.
        if (listData.size == 2) {

            val secondData = listData[1]
            typeService.text = secondData.title
            typeService.visibility = View.VISIBLE
            labelsService.visibility = View.GONE
            rvService.visibility = View.VISIBLE

            val positions = ArrayList<Int>()
            val params = secondData.params
            if (params != null && tempSelectedList.size == 2) {
                val selectParams = tempSelectedList[1].params
                if (selectParams != null) {
                    params.forEachIndexed { position, it2 ->
                        if (it2 in selectParams) {
                            positions.add(position)
                        }
                    }
                }
            }
            val itemAdapter = ItemAdapter<LabelsBean>(R.layout.item_home_store_filter_pop, positions, secondData.moreChoices)
            rvService.layoutManager = GridLayoutManager(mContext, 4)

            itemAdapter.bindToRecyclerView(rvService)
            secondData.params?.let {
                itemAdapter.setNewData(it)
            }
            itemAdapter.setOnChange(object : OnLabelListener {
                override fun onLabelSelectChange(isSelect: Boolean, data: LabelsBean) {
                    // The second group must sit at index 1, so an empty working list first gets a
                    // placeholder for the first group, and a one-entry list gets the second group
                    // appended.
                    if (tempSelectedList.isEmpty()) {
                        tempSelectedList.add(MarkingTypeBean(bean.key, params = arrayListOf()))
                        tempSelectedList.add(MarkingTypeBean(secondData.key, params = arrayListOf()))
                    }
                    if (tempSelectedList.size == 1) {
                        tempSelectedList.add(MarkingTypeBean(secondData.key, params = arrayListOf()))
                    }
                    if (tempSelectedList[1].params?.contains(data) == false) {
                        tempSelectedList[1].params?.add(data)
                    }
                    if (!isSelect) {
                        tempSelectedList[1].params?.remove(data)
                    }
                }

            })
            // Same one-time spacing as the first grid.
            if (rvService.itemDecorationCount <= 0 && itemAdapter.data.size > 0) {
                val vSpace = UIUtil.dp2px(context, 10f).toInt()
                val hSpace = UIUtil.dp2px(context, 8f).toInt()
                val line = Math.floor((itemAdapter.data.size / 4).toDouble()).toInt()
                rvService.addItemDecoration(SpacesItemDecoration(vSpace, SpacesItemDecoration.GOOD_ACTIVITY_ZH_SPACE, 4 * line, hSpace))
            }
        }
    }

    /**
     * Builds the LablesView path; the second title and label views start hidden and are shown only
     * when listData has exactly two entries.
     */
    private fun initLabelOther(tempSelectedList: ArrayList<MarkingTypeBean>) {
        val typeActivity = findViewById<TextView>(R.id.activity)
        val labelsActivity = findViewById<com.chaos.lib_common.widget.LablesView>(R.id.labels_activity)
        val labelsService = findViewById<com.chaos.lib_common.widget.LablesView>(R.id.labels_service)
        val typeService = findViewById<TextView>(R.id.service)

        val bean = listData[0]
        typeActivity.text = bean.title
        typeActivity.visibility = View.VISIBLE
        labelsActivity.visibility = View.VISIBLE
        typeService.visibility = View.GONE
        labelsService.visibility = View.GONE

        // Here a null moreChoices selects SINGLE, whereas the grid path treats null as
        // multi-choice.
        if (bean.moreChoices == true) {
            labelsActivity.setSelectType(com.chaos.lib_common.widget.LablesView.SelectType.MULTI)
        } else {
            labelsActivity.setSelectType(com.chaos.lib_common.widget.LablesView.SelectType.SINGLE)
        }
        bean.params?.let { params ->
            labelsActivity.setLabels(params, LablesView.LabelTextProvider<LabelsBean> { label, position, data -> data.name })

            // Saved labels are mapped to their indexes in this group and handed to setSelects.
            if (tempSelectedList.isNotEmpty() && tempSelectedList[0].params != null) {
                val selectList = tempSelectedList[0].params!!
                val positions = ArrayList<Int>()
                params.forEachIndexed { index, it ->
                    if (it in selectList) {
                        positions.add(index)
                    }
                }
                labelsActivity.setSelects(positions)
            }
        }


        // Mirrors the grid listener; data is cast to LabelsBean because setLabels was given
        // LabelsBean items.
        labelsActivity.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                if (tempSelectedList.isEmpty()) tempSelectedList.add(MarkingTypeBean(bean.key, params = arrayListOf()))
                val labelsBean = data as LabelsBean
                if (tempSelectedList[0].params?.contains(labelsBean) == false) {
                    tempSelectedList[0].params?.add(labelsBean)
                }
                if (!isSelect) {
                    tempSelectedList[0].params?.remove(labelsBean)
                }
            }
        })

        if (listData.size == 2) {
            val secondData = listData[1]
            typeService.text = secondData.title
            typeService.visibility = View.VISIBLE
            labelsService.visibility = View.VISIBLE

            if (secondData.moreChoices == true) {
                labelsService.setSelectType(com.chaos.lib_common.widget.LablesView.SelectType.MULTI)
            } else {
                labelsService.setSelectType(com.chaos.lib_common.widget.LablesView.SelectType.SINGLE)
            }
            secondData.params?.let { params ->
                labelsService.setLabels(params, LablesView.LabelTextProvider<LabelsBean> { label, position, data -> data.name })
                if (tempSelectedList.size == 2 && tempSelectedList[1].params != null) {
                    val selectList = tempSelectedList[1].params!!
                    val positions = ArrayList<Int>()
                    params.forEachIndexed { index, it ->
                        if (it in selectList) {
                            positions.add(index)
                        }
                    }
                    labelsService.setSelects(positions)
                }
            }


            // Pads the working list to two entries before writing to index 1, as in the grid path.
            labelsService.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
                override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                    if (tempSelectedList.isEmpty()) {
                        tempSelectedList.add(MarkingTypeBean(bean.key, params = arrayListOf()))
                        tempSelectedList.add(MarkingTypeBean(secondData.key, params = arrayListOf()))
                    }
                    if (tempSelectedList.size == 1) {
                        tempSelectedList.add(MarkingTypeBean(secondData.key, params = arrayListOf()))
                    }
                    val labelsBean = data as LabelsBean
                    if (tempSelectedList[1].params?.contains(labelsBean) == false) {
                        tempSelectedList[1].params?.add(labelsBean)
                    }
                    if (!isSelect) {
                        tempSelectedList[1].params?.remove(labelsBean)
                    }
                }
            })
        }
    }


    /**
     * Binds one group's labels into the grid and reports every selection change through
     * labelListener. positions holds the initially selected adapter positions, and
     * lastSingleSelectPos and clearAllSelected override it on later binds.
     */
    inner class ItemAdapter<T>(
        layoutResId: Int,
        private val positions: List<Int>,
        private val moreChoices: Boolean? = true// true多选
    ) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: T) {
            val name = helper.getView<TextView>(R.id.list_name)
            name.text = (item as LabelsBean).name

            val list = positions

            name.run {
                // After clearAllSelect nothing shows as selected, and since the flag is not reset
                // in this adapter, positions is ignored on every later bind.
                if (clearAllSelected) isSelected = false else isSelected = list.contains(helper.layoutPosition)
            }

            // In single-choice mode any rebind while a choice is active clears this item and
            // reports it as deselected; this is how the previous choice and the initial selection
            // are turned off after the notifyItemChanged calls below.
            if (moreChoices == false) {
                if (lastSingleSelectPos != -1) {
                    name.isSelected = false
                    labelListener?.onLabelSelectChange(false, item)
                }

            }
            name.setOnClickListener {
                // Tapping toggles the item and reports the new state before the single-choice
                // bookkeeping runs.
                name.isSelected = !name.isSelected
                labelListener?.onLabelSelectChange(name.isSelected, item)

                //单选
                if (moreChoices == false) {
                    if (name.isSelected) {
                        //刷新初始选中项
                        if (list.isNotEmpty()) {
                            // If initial positions were given and another item is tapped, the
                            // first initial position is rebound so convert can turn it off.
                            if (list.contains(helper.layoutPosition) == false) {
                                notifyItemChanged(list[0])
                            }
                        }

                        //取消上次单选
                        if (lastSingleSelectPos != -1) {
                            // The rebind is posted, so by the time convert runs
                            // lastSingleSelectPos already holds the new position and the old item
                            // is deselected.
                            notifyItemChanged(lastSingleSelectPos)
                        }
                    }
                    // Deselecting the single choice resets the marker to -1; e.g. tapping item 2
                    // and then item 5 rebinds item 2 and leaves the marker at 5.
                    lastSingleSelectPos = if (name.isSelected) helper.layoutPosition else -1
                }

            }

        }

        /**
         * -1 means no single choice is active.
         */
        private var lastSingleSelectPos = -1

        /**
         * 清除全部已选择
         */
        fun clearAllSelect() {
            // This does not call labelListener, so the caller clears tempSelectedList separately,
            // as the Clear button does.
            clearAllSelected = true
            lastSingleSelectPos = -1
            notifyDataSetChanged()
        }

        /**
         * Once true it stays true for this adapter.
         */
        private var clearAllSelected = false

        fun setOnChange(listener: OnLabelListener) {
            labelListener = listener
        }

        private var labelListener: OnLabelListener? = null
    }

    /**
     * Receives the new selected state and the toggled label from ItemAdapter; the popup's two
     * listeners turn it into tempSelectedList edits.
     */
    fun interface OnLabelListener {
        fun onLabelSelectChange(isSelect: Boolean, data: LabelsBean)
    }
}
