/*
 * Shows a four-column grid of shop menu entries and reports each tap to analytics. getInstance
 * turns the entry list into JSON and stores it with a page name in the fragment arguments.
 * initView reads both back, fills the adapter and sets a click listener. Only a tapped entry with
 * a location triggers a statistics event and route navigation. Every tap, with or without a
 * location, is also sent to LKDataManager tagged with the page name and position.
 */
package com.chaos.module_shop.home.ui

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getNameZh
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopHomeMenuFragmentBinding
import com.chaos.module_shop.home.adapter.HomeMenuAdapter
import com.chaos.module_shop.home.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken

class HomeMenuFragment : BaseMvvmFragment<ShopHomeMenuFragmentBinding, HomeViewModel>() {
    lateinit var homeMenuAdapter: HomeMenuAdapter
    var pageName = ""

    companion object {
        /**
         * The list goes through Gson into a string argument, so initView must parse it back with
         * the same type.
         */
        fun getInstance(data: List<FunctionBean>?, pageName: String): Fragment {
            Log.e("=,data.size=", data?.size.toString())
            val fragment = HomeMenuFragment()
            val bundle = Bundle()
            bundle.putString("data", GsonUtils.toJson(data))
            bundle.putString("pageName", pageName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBindLayout() = R.layout.shop_home_menu_fragment

    override fun initView() {
        clearStatus()
        // This runs before setNewData and the click listener, because reading the lateinit
        // dataSources before this assignment throws.
        dataSources = GsonUtils.fromJson<List<FunctionBean>>(arguments?.getString("data"), object : TypeToken<List<FunctionBean>>() {}.type)
        arguments?.getString("pageName", "")?.let { pageName = it }

        homeMenuAdapter = HomeMenuAdapter()
        mBinding?.recyclerView?.adapter = homeMenuAdapter
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        homeMenuAdapter.setNewData(dataSources)
        homeMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val menu = adapter.getItem(position) as FunctionBean
            val route = menu.location
            // An entry without a location ignores the tap apart from the trace below.
            if (route != null) {
                // The non-null assertion throws if getStaticParams returns null for this position.
                val params = StatisticsUtils.getStaticParams("排序", position.toString())!!
                params["名称"] = menu.appFuncName?.run { getName() }
                params["路由"] = route
                StatisticsUtils.onClickAction(context, "[电商]首页_点击金刚区入口", "", params)
                RouteUtil.getValidRoute(
                    route, mActivity, Constans.TINHNOW.ActionTag.HOME_KINGKONG.toString()
                )
            }
            // Any exception from tracing is swallowed, so a failed trace never crashes the click
            // handler.
            try {
                LKDataManager.traceEvent(
                    "click",
                    "@click",
                    menu.appFuncName?.let { it.getNameZh() },
                    pageName,
                    "TNKingkongArea@2",
                    "node@$position",
                    mActivity.toString()
                )
            } catch (e: java.lang.Exception) {
            }
        }
    }

    override fun enableSimplebar() = false

    override fun initViewObservable() {}

    override fun initData() {}

    /**
     * This is assigned only in initView, from the JSON in the arguments.
     */
    lateinit var dataSources: List<FunctionBean>
}
