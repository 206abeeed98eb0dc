/*
 * Shows a grid of function shortcuts passed in as a JSON list, sends taps to each item's location
 * and can highlight items one at a time with a guide overlay. getInstance writes the list and page
 * name into the arguments. initView reads them back, builds a 4-column grid and wires click
 * tracking. initViewObservable reacts to HomeViewModel.coverEvent by collecting adapter positions
 * that HintUtil.shouldShow accepts into the shared eventList. showCover then walks that list,
 * either at once or, when PopupQueueManager.mOpen is set, after the popup queue calls back under
 * mPopupId.
 */
package com.chaos.superapp.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getNameZh
import com.chaos.module_common_business.util.HintUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.HomeMenuFragmentBinding
import com.chaos.superapp.home.adapter.HomeMenuAdapter
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.BusinessGlobal
import com.chaos.module_common_business.view.EasyGuideLayer
import com.chaos.module_common_business.view.GuideItem
import com.google.gson.reflect.TypeToken

/**
 * The overrides below give BaseMvvmFragment its view model factory, view model class and layout.
 */
class HomeMenuFragment : BaseMvvmFragment<HomeMenuFragmentBinding, HomeViewModel>() {

    /**
     * Page label sent to LKDataManager.traceEvent, to the queued PopupQueueBean and to
     * onPopupClose; it stays empty when no argument is given.
     */
    var pageName: String = ""

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! turns a null from ViewModelFactory.getInstance into a NullPointerException before
        // the cast.
        return ViewModelFactory.getInstance(BaseApplication.application)!! as ViewModelProvider.Factory
    }

    override fun onBindViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.home_menu_fragment
    }

    override fun initData() {

    }

    /**
     * Created in initView; initViewObservable and showCover read it, so they depend on initView
     * having run first.
     */
    lateinit var homeMenuAdapter: HomeMenuAdapter

    override fun initView() {
        clearStatus()
        // Parses the JSON that getInstance stored under "data"; the TypeToken keeps FunctionBean
        // as the element type so Gson builds beans rather than plain maps.
        dataSources = GsonUtils.fromJson(
            arguments?.getString("data"),
            object : TypeToken<List<FunctionBean>>() {}.getType()
        )
        // The "" default plus let leaves pageName unchanged when arguments is null.
        arguments?.getString("pageName", "")?.let { pageName = it }
        homeMenuAdapter = HomeMenuAdapter()
        mBinding?.recyclerView?.adapter = homeMenuAdapter
        // Four spans per row, scrolling vertically.
        val manager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        // An item whose type is "11" takes two of the four spans and any other item takes one, so
        // a row can hold one type "11" item and two normal ones.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // TextUtils.equals accepts null, so an item with a null type gets span 1.
                return if (TextUtils.equals(
                        "11",
                        homeMenuAdapter.data[position].type
                    )
                ) 2 else 1
            }
        }
        mBinding?.recyclerView?.layoutManager = manager
        // The span lookup above reads homeMenuAdapter.data, so it sizes exactly the items set
        // here.
        homeMenuAdapter.setNewData(dataSources)
        homeMenuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val item = adapter.getItem(position) as FunctionBean
            // Any exception from the two tracking calls is swallowed, so navigation below still
            // runs.
            try {
                //外卖金刚区点击
                StatisticsUtils.onClickAction(
                    context, "外卖金刚区点击", item.appFuncName?.let { it.getNameZh() },
                    StatisticsUtils.getStaticParams(
                        "位置",
                        position.toString()
                    )
                )
                // The tapped position is sent as node@position, e.g. node@3 for the fourth item.
                LKDataManager.traceEvent(
                    "click",
                    "@click",
                    item.appFuncName?.let { it.getNameZh() },
                    pageName,
                    "WMKingkongArea@0",
                    "node@$position",
                    this@HomeMenuFragment.mActivity.toString()
                )
            } catch (e: Exception) {
            }
            // Only an item with a location navigates; the route is resolved against the host
            // activity.
            item.location?.let { RouteUtil.getValidRoute(it, mActivity) }
        }

    }


    /**
     * Set from the arguments in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSources: List<FunctionBean>

    companion object {
        // The list travels as a JSON string under "data", the same key initView reads back.
        fun getInstance(data: List<FunctionBean>, pageName: String): Fragment {
            Log.e("=,data.size=", data.size.toString())
            val fragment = HomeMenuFragment()
            val bundle = Bundle()
            bundle.putString("data", GsonUtils.toJson(data))
            bundle.putString("pageName", pageName)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * Each emission rescans every adapter item; the emitted value i is not used.
     */
    override fun initViewObservable() {
        HomeViewModel.coverEvent?.observe(
            this
        ) { i ->
            if (PopupQueueManager.mOpen) {
                // Popup queue is active: collect pending hints and let the queue decide when to show them
                for (index in 0 until homeMenuAdapter.data.size) {
                    val functionBean = homeMenuAdapter.data[index]
                    functionBean?.let {
                        // Items missing identifier or funcGuideVersion are skipped; both values go
                        // through toInt before reaching HintUtil.
                        if (functionBean?.identifier != null && functionBean?.funcGuideVersion != null) {
                            // In this branch hint records are only read; they are saved later,
                            // when the queue calls onShow.
                            if (HintUtil.shouldShow(
                                    BusinessGlobal.hintRecords,
                                    functionBean.identifier!!.toInt(),
                                    functionBean.funcGuideVersion!!.toInt()
                                )
                            ) {
                                eventList.add(index)
                            }
                        }
                    }
                }
                if (eventList.isNotEmpty()) {
                    // The callback is registered under mPopupId before the bean is enqueued, so it
                    // is in place when the queue shows that bean.
                    PopupQueueManager.getInstance().setCallBack(
                        mPopupId,
                        object : PopupQueueManager.OnPopupCallBack {
                            override fun onShow(callbackId: String, bean: PopupQueueBean) {
                                // Acts only for a bean whose type is 2.
                                if (bean.type == 2) {
                                    for (index in 0 until homeMenuAdapter.data.size) {
                                        val functionBean = homeMenuAdapter.data[index]
                                        functionBean?.let {
                                            if (functionBean?.identifier != null && functionBean?.funcGuideVersion != null) {
                                                // The check runs before the save below, so it uses
                                                // the records as they were before this item was
                                                // stored.
                                                val shouldShow = HintUtil.shouldShow(
                                                    BusinessGlobal.hintRecords,
                                                    functionBean.identifier!!.toInt(),
                                                    functionBean.funcGuideVersion!!.toInt()
                                                )
                                                BusinessGlobal.hintRecords = HintUtil.saveHintRecodes(
                                                    BusinessGlobal.hintRecords,
                                                    functionBean.identifier!!.toInt(),
                                                    functionBean.funcGuideVersion!!.toInt()
                                                )
                                                // The contains check keeps positions already
                                                // collected by the observer from being added twice.
                                                if (shouldShow && !eventList.contains(index)) {
                                                    eventList.add(index)
                                                }
                                            }
                                        }
                                    }
                                    if (eventList.isNotEmpty()) {
                                        // Starts the chain at the first position; showCover steps
                                        // through the rest.
                                        showCover(eventList[0])
                                    }
                                }

                            }

                            override fun closed(callbackId: String, bean: PopupQueueBean) {

                            }

                        })
                    // The indices collected above travel with the bean. onShow then scans the
                    // adapter data again and appends matches not yet in the same eventList.
                    PopupQueueManager.getInstance().enqueueAndShow(
                        PopupQueueBean(
                            mPopupId,
                            2,
                            2,
                            pageName,
                            eventList
                        )
                    )

                }
            } else {
                // With the queue closed, each item's records are checked and saved in one pass and
                // the guide starts immediately.
                for (index in 0 until homeMenuAdapter.data.size) {
                    val functionBean = homeMenuAdapter.data[index]
                    functionBean?.let {
                        if (functionBean?.identifier != null && functionBean?.funcGuideVersion != null) {
                            val shouldShow = HintUtil.shouldShow(
                                BusinessGlobal.hintRecords,
                                functionBean.identifier!!.toInt(),
                                functionBean.funcGuideVersion!!.toInt()
                            )
                            BusinessGlobal.hintRecords = HintUtil.saveHintRecodes(
                                BusinessGlobal.hintRecords, functionBean.identifier!!.toInt(),
                                functionBean.funcGuideVersion!!.toInt()
                            )
                            if (shouldShow) {
                                eventList.add(index)
                            }
                        }
                    }
                }
                if (eventList.isNotEmpty())
                    showCover(eventList[0])
            }
        }

    }


    /**
     * Key for this fragment's callback and bean in PopupQueueManager.
     */
    val mPopupId: String = "jvifefeveeb3n"
    /**
     * Ordered adapter positions waiting for a guide; showCover always works on element 0.
     */
    var eventList: MutableList<Int> = mutableListOf<Int>()

    fun showCover(position: Int) {
        // getViewByPosition gives null when the row has no bound view, for example when it is
        // scrolled off; then nothing is shown and the chain stops here.
        val vieww = homeMenuAdapter.getViewByPosition(
            mBinding?.recyclerView, position,
            R.id.icon_iv
        )
        vieww?.let {
            // Highlights the icon with 10dp of padding converted to pixels and moves the hint view
            // right by a quarter of the highlight width, e.g. 12 pixels for a 48-pixel-wide
            // rectangle.
            val item = GuideItem.newInstance(
                it,
                DensityUtil.dip2px(context, 10f)
            )
                .setOffsetProvider { point, rectF, view ->
                    view.x = view.x + rectF.width() / 4
                }
                .setLayout(R.layout.layout_hint_introduce)
                .setGravity(Gravity.BOTTOM)
                .setHighLightShape(1)
            // activity!! throws if the fragment is no longer attached.
            EasyGuideLayer.with(activity!!)
                .setBackgroundColor(0x66000000)
                .addItem(item)
                .setOnGuideShownListener { isFinish: Boolean ->
                    if (!isFinish) {
                        // Drops the position just shown, then shows the next one or, if none
                        // remain, reports the close; when isFinish is true the list is left as it
                        // is.
                        eventList.removeAt(0)
                        if (eventList.size > 0) {
                            showCover(eventList[0])
                        } else {
                            // The close call is keyed by pageName, the page the popup was enqueued
                            // under.
                            PopupQueueManager.getInstance().onPopupClose(pageName)

                        }

                    }
                }
                .setDismissOnClickOutside(true)
                .setDismissIfNoItems(true)
                .show()
        }
    }
}
