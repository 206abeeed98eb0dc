/*
 * Shows one page of the home menu grid from a list of FunctionBean entries handed over as JSON.
 * getInstance writes the list into the arguments under "data". initView reads it back, creates the
 * adapter and gives the RecyclerView a four-column grid whose span lookup reads that adapter's
 * data. It then hands the entries to the adapter and routes taps.
 */
package com.chaos.module_supper.main.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpHomeMenuFragmentBinding
import com.chaos.module_supper.main.adapter.HomeMenuAdapter
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken

/**
 * One page of the home function grid: four entries a row, an entry of type "11" two cells wide.
 * A tap opens the entry's location.
 */
class SpHomeMenuFragment : BaseMvvmFragment<SpHomeMenuFragmentBinding, HomeViewModel>() {

    /**
     * Set in initView before the grid is laid out. The span lookup reads its data by position, so
     * it must hold the same list the grid shows.
     */
    lateinit var homeMenuAdapter: HomeMenuAdapter

    override fun onBindLayout(): Int = R.layout.sp_home_menu_fragment

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        clearStatus()
        // The entries come as JSON in the arguments, so the page can be rebuilt after recreation.
        val dataSources: List<FunctionBean> = GsonUtils.fromJson<List<FunctionBean>>(
            arguments?.getString("data"),
            object : TypeToken<List<FunctionBean>>() {}.type
        ) ?: emptyList()
        homeMenuAdapter = HomeMenuAdapter()
        mBinding?.recyclerView?.adapter = homeMenuAdapter
        val manager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: types ["11","1","1","1"] take 2+1+1 cells, which fills the row, so the
                // fourth entry wraps to the next row.
                return if (TextUtils.equals("11", homeMenuAdapter.data[position].type)) 2 else 1
            }
        }
        mBinding?.recyclerView?.layoutManager = manager
        homeMenuAdapter.setNewData(dataSources)
        homeMenuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position: Int ->
            val item = adapter.getItem(position) as FunctionBean
            // An entry without a location does nothing on tap.
            item.location?.let { RouteUtil.getValidRoute(it, mActivity) }
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    companion object {
        fun getInstance(data: List<FunctionBean>): Fragment {
            val fragment = SpHomeMenuFragment()
            val bundle = Bundle()
            bundle.putString("data", GsonUtils.toJson(data))
            fragment.arguments = bundle
            // The list only reaches the page through these arguments, and initView reads the same
            // "data" key.
            return fragment
        }
    }
}
