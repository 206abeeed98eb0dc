/*
 * Implements a store filter bar with three buttons (business scope, sort order, promotion labels),
 * each opening an XPopup anchored under filterRoot. onPrepare stores the listener and loads scope
 * and label data into fields, which the popups read each time they are rebuilt. Each selection
 * updates its button's text or colour and the matching state field, then getNearByStoreList builds
 * a query map and passes it to StoreFilterListener.onParams; this view never loads stores itself.
 * Popup show and dismiss callbacks swap the arrow icons. Taps do nothing until onPrepare has set
 * the listener, because every click runs through onScrollToStart.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView

import chaos.glidehelper.DensityUtil

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.CmsWmStoreFilterLayoutBinding
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.ClassificationName
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.util.StoreCommonConvert
import com.chaos.superapp.home.dialog.HomeFilterPopView
import com.chaos.superapp.home.dialog.HomeFilterPopZhView
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import io.reactivex.disposables.CompositeDisposable

class WMStoreFilterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    /**
     * Collects the two requests started in onPrepare through doOnSubscribe, so that clearing it on
     * detach cancels any still pending.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * mSort is the value sent as sortType. mSortCondition is the row index of the chosen sort, as
     * a string, and only marks that row as checked when the sort popup is rebuilt.
     */
    private var mSort: String = ""
    private var mSortCondition: String = "" //排序条件

    /**
     * Selected first- and second-level indices in the scope popup. They are passed back to
     * HomeFilterPopZhView only, and 0 and -1 are the starting values that resetSortView restores.
     */
    var cuisine1Default = 0
    var cuisine2Default = -1
    /**
     * Drives the arrow icons. While it is above 0, the promotions button keeps the coupon drawable
     * whether or not its popup is open.
     */
    private var selectedMarkingCount = 0 //当前选中总个数

    /**
     * The same list instance is given to HomePromotionsPopView, and getNearByStoreList reads it
     * when building the query.
     */
    private val selectedMarkingList = ArrayList<MarkingTypeBean>() //已选中的活动
    var selectScope: String = ""//营业范围

    private var cuisinePopView: BasePopupView? = null
    private var sortPopView: BasePopupView? = null
    private var activityPopView: BasePopupView? = null

    private var mListener: StoreFilterListener? = null

    /**
     * onScrollToStart receives the popup toggle as a lambda, so the implementer decides when or
     * whether it runs. onParams receives the finished query map.
     */
    interface StoreFilterListener {
        fun onScrollToStart(method: () -> Unit)
        fun onParams(params: Map<String, Any>)
    }

    //营业范围数据源
    private var scopList: ArrayList<BusiScopeBean> = ArrayList()

    //活动数据源
    private var markingList: ArrayList<MarkingTypeBean> = ArrayList()

    /**
     * Inflated without a parent and attached in init, so the layout is a child of this
     * FrameLayout.
     */
    val binding = CmsWmStoreFilterLayoutBinding.inflate(LayoutInflater.from(context), null, false)


    init {
        addView(binding.root)
        initListener()
    }

    /**
     * The two requests run independently. On error, each falls back to an empty list, so the scope
     * list still gets its "all" entry and the promotions button is hidden.
     */
    fun onPrepare(listener: StoreFilterListener) {
        this.mListener = listener
        CommonApiLoader.queryBusiScope().doOnSubscribe {
            mDisposables.add(it)
        }.subscribe({
            initBusiScopeDatas(it.data)
        }) {
            initBusiScopeDatas(emptyList())
        }
        // The selected address takes priority over the current location. If either coordinate is
        // still empty, both fall back to a fixed coordinate pair; the same rule is repeated in
        // getNearByStoreList.
        val lat = (GlobalVarUtils.selecttedAddressLat.ifEmpty { GlobalVarUtils.currentLat })
        val lon = (GlobalVarUtils.selecttedAddressLont.ifEmpty { GlobalVarUtils.currentLont })
        val newLat = if (lat.isNotEmpty() && lon.isNotEmpty()) lat else "11.568231"
        val newLon = if (lat.isNotEmpty() && lon.isNotEmpty()) lon else "104.909059"
        CommonApiLoader.queryMarkingFilter(newLat.toDouble(), newLon.toDouble()).doOnSubscribe {
            mDisposables.add(it)
        }.subscribe({
            initLabelsData(it.data)
        }) {
            initLabelsData(emptyList())
        }
    }

    /**
     * Restores the labels, colours, counter and state fields to their starting values. It neither
     * calls getNearByStoreList nor notifies the listener, so the caller must request a fresh list
     * if one is needed.
     */
    fun resetSortView() {
        binding.all.apply {
            text = context.getString(R.string.type_sort)
            setTextColor(resources.getColor(R.color.color_333333))
        }

        binding.sort.apply {
            text = context.getString(R.string.sort_by_pick)
            setTextColor(resources.getColor(R.color.color_333333))
        }

        binding.select.apply {
            setTextColor(resources.getColor(R.color.color_333333))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_store_label_down, 0)
        }

        binding.selectNum.visibility = View.INVISIBLE

        mSort = ""
        mSortCondition = ""
        cuisine1Default = 0
        cuisine2Default = -1
        selectScope = ""
        selectedMarkingCount = 0
        selectedMarkingList.clear()
    }

    /**
     * Only popups that exist and are showing are dismissed. Null popups, which have never been
     * opened, are skipped.
     */
    fun dismissPop() {
        if (cuisinePopView?.isShow == true) {
            cuisinePopView?.dismiss()
        }

        if (sortPopView?.isShow == true) {
            sortPopView?.dismiss()
        }

        if (activityPopView?.isShow == true) {
            activityPopView?.dismiss()
        }
    }

    private fun initListener() {
        binding.all.setOnClickListener {
            // Each popup is rebuilt so it reflects the current selection, and its button toggles
            // it. The listener runs it after scrolling, and with no listener set nothing
            // happens.
            mListener?.onScrollToStart {
                if (cuisinePopView?.isShow == true) {
                    cuisinePopView?.dismiss()
                } else {
                    initBusiScopeView()
                    cuisinePopView?.show()
                }
            }
        }

        binding.sort.setOnClickListener {
            mListener?.onScrollToStart {
                if (sortPopView?.isShow == true) {
                    sortPopView?.dismiss()
                } else {
                    initSorByPopularClick()
                    sortPopView?.show()
                }
            }
        }
        binding.select.setOnClickListener {
            mListener?.onScrollToStart {
                if (activityPopView?.isShow == true) {
                    activityPopView?.dismiss()
                } else {
                    initLabelsPopView()
                    activityPopView?.show()
                }
            }
        }
    }

    /**
     * Turns the server tree into the popup's source. A synthetic "all" root with an empty
     * scopeCode comes first, and each first-level entry gets an "all" child carrying the parent's
     * code. For example, a scope with 3 sub-entries ends up with 4, the first of which selects the
     * whole parent.
     */
    private fun initBusiScopeDatas(datas: List<BusiScopeBean>) {
        scopList.clear()
        val list = ArrayList<BusiScopeBean>()
        datas.forEach {
            val secondList = ArrayList<BusiScopeBean>()
            // The synthetic child keeps the parent's original subClassifications, captured before
            // the parent's list is replaced below.
            val allSecondList = BusiScopeBean(
                ClassificationName(
                    `en-US` = context.getString(R.string.all_scope),
                    `km-KH` = context.getString(R.string.all_scope),
                    `zh-CN` = context.getString(R.string.all_scope),
                ),
                scopeCode = it.scopeCode,
                subClassifications = it.subClassifications,
            )
            secondList.add(allSecondList)
            secondList.addAll(it.subClassifications)
            // This replaces subClassifications on the incoming bean itself, so the objects
            // returned by the request are changed in place.
            it.subClassifications = secondList
            list.add(it)
        }
        val allList = BusiScopeBean(
            classificationName = ClassificationName(
                `en-US` = context.getString(R.string.all_scope),
                `km-KH` = context.getString(R.string.all_scope),
                `zh-CN` = context.getString(R.string.all_scope),
            ),
            scopeCode = "",
            subClassifications = listOf(
                BusiScopeBean(
                    classificationName = ClassificationName(
                        `en-US` = context.getString(R.string.all_scope),
                        `km-KH` = context.getString(R.string.all_scope),
                        `zh-CN` = context.getString(R.string.all_scope),
                    ),
                    scopeCode = "",
                    subClassifications = emptyList(),
                )
            )
        )
        scopList.add(allList)
        scopList.addAll(list)
    }

    /**
     * Hides the button when the list is null or empty, or when no entry has any params. In that
     * second case it returns early, so markingList keeps whatever it held before.
     */
    private fun initLabelsData(markingTypeBeans: List<MarkingTypeBean>?) {
        if (markingTypeBeans.isNullOrEmpty()) {
            binding.select.visibility = View.INVISIBLE
            binding.selectNum.visibility = View.INVISIBLE
        } else {
            if (markingTypeBeans.count { it.params?.isNotEmpty() == true } == 0) {
                binding.select.visibility = View.INVISIBLE
                binding.selectNum.visibility = View.INVISIBLE
                return
            }
            binding.select.visibility = View.VISIBLE
            markingList.clear()
            markingList.addAll(markingTypeBeans)
        }
    }

    /**
     * Rebuilt on every open so the popup starts from the current selection. It returns without
     * creating a popup while no scope data has arrived; cuisinePopView is then null and show()
     * does nothing.
     */
    private fun initBusiScopeView() {
        if (scopList.isEmpty()) return

        val listener = object : LinkedMenuBottomPopView.ISelect {
            override fun OnSelect(position: Int, code: String, name: String, type1: Int, type2: Int) {
                binding.all.apply {
                    setTextColor(resources.getColor(R.color.color_FC2040))
                    text = name
                }
                // The chosen code becomes businessCode in the query, and the indices let the next
                // rebuild reopen at the same place.
                selectScope = code
                cuisine1Default = type1
                cuisine2Default = type2
                getNearByStoreList()
            }
        }

        // The Chinese layout is capped at 440dp of height, while other locales pass 0 to
        // maxHeight.
        val height = if (StoreCommonConvert.isZh(context)) {
            DensityUtil.dip2px(context, 440f)
        } else {
            0
        }

        // The Chinese view is positioned by the two indices, and the other view by the selected
        // scope code.
        val view = if (StoreCommonConvert.isZh(context)) {
            HomeFilterPopZhView(context, cuisine1Default, cuisine2Default, scopList, listener)
        } else {
            HomeFilterPopView(context, selectScope, scopList, listener)
        }

        // Every popup shares the same show/dismiss pattern: the show callback raises its own
        // arrow, with 0 for scope, 1 for sort and 2 for promotions, and the dismiss callback
        // lowers all of them.
        cuisinePopView = XPopup.Builder(context).atView(binding.filterRoot)
            .maxHeight(height)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(0)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            }).asCustom(view)
    }

    private fun initSorByPopularClick() {
        val dataList = ArrayList<SortBean>()
        // Row 0 counts as checked both when nothing has been chosen yet (an empty condition) and
        // when it was chosen explicitly.
        dataList.add(
            SortBean(
                context.getString(R.string.sort_by_pick),
                mSortCondition == "0" || mSortCondition.isEmpty()
            )
        )
        dataList.add(
            SortBean(
                context.getString(R.string.sort_distance),
                mSortCondition == "1"
            )
        )
        dataList.add(
            SortBean(
                context.getString(R.string.sort_sell),
                mSortCondition == "2"
            )
        )
        dataList.add(
            SortBean(
                context.getString(R.string.sort_rate),
                mSortCondition == "3"
            )
        )
        sortPopView = XPopup.Builder(context).atView(binding.filterRoot)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(1)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            })
            .asCustom(HomeSortPopView(context, dataList,
                object : HomeSortPopView.Converter<SortBean> {
                    // Marks the checked row with the checked image and the red text colour; every
                    // other row gets the unchecked image and the dark colour.
                    override fun adapterConvert(helper: BaseViewHolder, item: Any?) {
                        val bean = item as SortBean
                        helper.setText(R.id.list_name, bean.name)
                        val radioButton = helper.getView<RadioButton>(R.id.radio)
                        radioButton.isChecked = bean.checked
                        if (radioButton.isChecked) {
                            radioButton.setBackgroundResource(R.mipmap.checked_selectted)
                        } else {
                            radioButton.setBackgroundResource(R.mipmap.checked_unselectted)
                        }
                        val textView = helper.getView<TextView>(R.id.list_name)
                        if (bean.checked) {
                            textView.setTextColor(textView.resources.getColor(R.color.color_FC2040))
                        } else {
                            textView.setTextColor(textView.resources.getColor(R.color.color_333333))
                        }
                    }

                }) { position, text ->
                binding.sort.apply {
                    // Takes the label from dataList rather than from the callback's text argument.
                    this.text = dataList[position].name
                    setTextColor(resources.getColor(R.color.color_FC2040))
                }
                // Stores the row index. For example, tapping the third row gives "2", so that row
                // is checked when the popup is next built.
                mSortCondition = position.toString()
                for (index in dataList.indices) {
                    // Also updates the current list so the open adapter's data matches the new
                    // choice.
                    dataList[index].checked = index == position
                }
                // The row position is matched to SortType by ordinal, so the row order must follow
                // the enum order. If no constant has that ordinal, mSort keeps its previous value.
                CommonApiLoader.SortType.values().forEach {
                    if (it.ordinal == position) { //需要排序
                        mSort = it.value
                    }
                }
                getNearByStoreList()
            })
    }

    /**
     * Returns without creating a popup while no labels are loaded, which leaves activityPopView as
     * it was.
     */
    private fun initLabelsPopView() {
        if (markingList.isEmpty()) {
            return
        }
        activityPopView = XPopup.Builder(context).atView(binding.filterRoot)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    allIconUp(2)
                }

                override fun onDismiss() {
                    allIconDown()
                }
            }).asCustom(
                HomePromotionsPopView(context, markingList, selectedMarkingList
                ) { list, selectedCount ->
                    if (selectedCount == 0) {
                        // The button turns red as soon as at least one label is selected.
                        binding.select.setTextColor(resources.getColor(R.color.color_333333))
                    } else {
                        binding.select.setTextColor(resources.getColor(R.color.color_FC2040))
                    }
                    // This must be set before the popup dismisses, because allIconDown reads it to
                    // choose the coupon drawable.
                    selectedMarkingCount = selectedCount
                    getNearByStoreList()
                    // The badge follows the size of the returned list but displays selectedCount.
                    if (list.isEmpty()) {
                        binding.selectNum.visibility = View.INVISIBLE
                    } else {
                        binding.selectNum.visibility = View.VISIBLE
                        binding.selectNum.text = selectedCount.toString()
                    }
                }
            )
    }

    /**
     * Puts the down arrow back on the scope and sort buttons. The promotions button keeps the
     * coupon drawable while any label is selected.
     */
    private fun allIconDown() {
        context ?: return
        binding.all.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.ic_store_label_down, 0
        )
        binding.sort.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.mipmap.ic_store_label_down, 0
        )
        if (selectedMarkingCount > 0) {
            binding.select.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_store_coupon_transation, 0
            )
        } else {
            binding.select.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
    }

    /**
     * Raises only the arrow matching index and lowers the others. For example, index 1 gives up on
     * sort and down on scope.
     */
    private fun allIconUp(index: Int) {
        if (index == 0) {
            binding.all.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_up_red, 0
            )
        } else {
            binding.all.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
        if (index == 1) {
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_up_red, 0
            )
        } else {
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_store_label_down, 0
            )
        }
        // An active label selection overrides the up arrow even when index is 2.
        if (selectedMarkingCount > 0) {
            binding.select.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_store_coupon_transation, 0
            )
        } else {
            if (index == 2) {
                binding.select.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_store_label_up_red, 0
                )
            } else {
                binding.select.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.ic_store_label_down, 0
                )
            }
        }
    }

    /**
     * 查询门店
     */
    private fun getNearByStoreList() {
        // Splits the selected labels by key. Only marketingTypes and storeFeature entries with
        // params contribute, and a null param value is sent as an empty string.
        val markingTypeList = ArrayList<String>()
        val storeFeatureList = ArrayList<String>()
        selectedMarkingList.forEach {
            if (it.key == "marketingTypes" && !it.params.isNullOrEmpty()) {
                markingTypeList.addAll(it.params!!.map { item -> item.value ?: "" })
            }
            if (it.key == "storeFeature" && !it.params.isNullOrEmpty()) {
                storeFeatureList.addAll(it.params!!.map { item -> item.value ?: "" })
            }
        }
        val params = HashMap<String, Any>()
        // Each filter change requests the first page of 10, so the list restarts from the top.
        params["pageNum"] = "1"
        params["pageSize"] = "10"
        val lat = (GlobalVarUtils.selecttedAddressLat.ifEmpty { GlobalVarUtils.currentLat })
        val lon = (GlobalVarUtils.selecttedAddressLont.ifEmpty { GlobalVarUtils.currentLont })
        val newLat = if (lat.isNotEmpty() && lon.isNotEmpty()) lat else "11.568231"
        val newLon = if (lat.isNotEmpty() && lon.isNotEmpty()) lon else "104.909059"
        // The location is built with the same fallback as onPrepare, so it uses the selected
        // address, then the current location, then the fixed pair.
        params["location"] =
            CommonApiLoader.Companion.Location(newLat.toDouble(), newLon.toDouble())
        // An empty string here is the "all" scope, produced by the synthetic root entry or by
        // resetSortView.
        params["businessCode"] = selectScope
        params["marketingTypes"] = markingTypeList
        params["storeFeature"] = storeFeatureList
        params["sortType"] = mSort
        // Reads operatorNo from the rpc module's GlobalVarUtils, not the lib_common one used for
        // the coordinates.
        params["operatorNo"] = com.chaos.rpc.utils.GlobalVarUtils.operatorNo
        // Without a listener the built map is simply dropped.
        mListener?.onParams(params)
    }

    /**
     * Clears rather than disposes, so the container can still accept requests if onPrepare runs
     * again after the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDisposables.clear()
    }
}
