/*
 * Shows the groupon home menu as a grid of entries that the caller passes in as a list.
 * getInstance turns the list into JSON in the fragment arguments, and initView parses it back and
 * hands it to the adapter. The grid has four columns, and entries of type "11" span two of them.
 * Tapping an entry logs a statistics event with its position and then routes to the entry's
 * location when it has one.
 */
package com.chaos.module_groupon.home.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getNameZh
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.GroupHomeMenuFragmentBinding
import com.chaos.module_groupon.home.adapter.GroupHomeMenuAdapter
import com.chaos.module_groupon.home.viewmodel.GroupHomeViewModel
import com.google.gson.reflect.TypeToken

/**
 * @des  首页菜单
 */
class GroupHomeMenuFragment : BaseMvvmFragment<GroupHomeMenuFragmentBinding, GroupHomeViewModel>() {
    /**
     * Holds the list parsed from the "data" argument in initView; reading it before initView runs
     * throws, because it is lateinit.
     */
    lateinit var dataSources: List<FunctionBean>
    lateinit var homeMenuAdapter: GroupHomeMenuAdapter

    override fun onSupportVisible() {
        super.onSupportVisible()
    }


    override fun onBindLayout() = R.layout.group_home_menu_fragment

    override fun initView() {

        clearStatus()

        // Reads back the JSON that getInstance wrote, so both places must use the same key "data"
        // and the same FunctionBean element type.
        dataSources = GsonUtils.fromJson(arguments?.getString("data"),
            object : TypeToken<List<FunctionBean?>?>() {}.type)

        homeMenuAdapter = GroupHomeMenuAdapter()

        mBinding?.recyclerView?.run {
            adapter = homeMenuAdapter
        }

        // Each row has four spans. For example, entries of types [11, x, y] fill one row as 2 + 1
        // + 1 = 4.
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Span sizes come from the adapter's data, not from dataSources, so each adapter
                // item must be a FunctionBean or the cast fails.
                val type: String? = (homeMenuAdapter.data[position] as FunctionBean).type
                return if (type != null && type.isNotEmpty() && type == "11") {
                    2
                } else {
                    1
                }
            }
        }

        mBinding?.recyclerView?.layoutManager = layoutManager


        homeMenuAdapter.setNewData(dataSources)


        homeMenuAdapter.setOnItemClickListener { adapter, view, position ->

            val fund = adapter.getItem(position) as FunctionBean

            // Any exception from the statistics call is swallowed, so a logging failure still lets
            // the tap navigate.
            try {
                StatisticsUtils.onClickAction(context,
                    "团购金刚区点击",
                    fund.appFuncName?.let { it.getNameZh() },
                    StatisticsUtils.getStaticParams("位置", position.toString()))

            } catch (e: Exception) {
            }

            // An entry without a location only logs the click and does not navigate.
            val location = fund.location
            if (location != null) {
                RouteUtil.getValidRoute(location, mActivity)
            }
        }
    }


    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun onBindViewModel() = GroupHomeViewModel::class.java


    override fun enableSimplebar() = false

    var eventList = mutableListOf<Int>()

    companion object {
        // Takes the list as JSON in a Bundle under "data", the form that initView expects, and
        // logs the list's size at error level.
        fun getInstance(data: List<FunctionBean>): Fragment {
            Log.e("=,data.size=", data.size.toString())
            val fragment = GroupHomeMenuFragment()
            val bundle = Bundle()
            bundle.putString("data", GsonUtils.toJson(data))
            fragment.arguments = bundle
            return fragment
        }
    }


}
