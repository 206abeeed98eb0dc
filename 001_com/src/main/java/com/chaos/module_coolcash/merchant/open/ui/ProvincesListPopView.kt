/*
 * Bottom popup that lists provinces in a RecyclerView; a tap dismisses it and reports the tapped
 * position to the caller's listener.
 */
package com.chaos.module_coolcash.merchant.open.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.merchant.open.adapter.ProvinceAdapter
import com.chaos.module_coolcash.outlet.model.ProvincesBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class ProvincesListPopView(context: Context,
                           var provinceList: List<ProvincesBean>,
                           var onClickListener: OnClickListener?
) : BottomPopupView(context) {

  var mAdapter: ProvinceAdapter? = null

  override fun getImplLayoutId(): Int {
    return R.layout.pop_province_list
  }

  override fun getMaxHeight(): Int {
    // Caps the height at 90% of the window, e.g. a 2000 px window gives 1800 px, with the float
    // truncated by toInt.
    return (XPopupUtils.getWindowHeight(context) * .9f).toInt()
  }

  override fun onCreate() {
    super.onCreate()
    mAdapter = ProvinceAdapter()
    findViewById<RecyclerView>(R.id.recycler_view).run {
      adapter = mAdapter
      layoutManager = LinearLayoutManager(context)
    }

    // The adapter is filled from provinceList, so positions line up with that list's order.
    mAdapter?.setNewData(provinceList)
    mAdapter?.setOnItemClickListener { adapter, view, position ->
      dismiss()
      // The position is an index into provinceList; with a null listener a tap only dismisses the
      // popup.
      onClickListener?.selected(position)
    }
  }

  interface OnClickListener {
    fun selected(selectedProvinceIndex: Int)
  }

}
