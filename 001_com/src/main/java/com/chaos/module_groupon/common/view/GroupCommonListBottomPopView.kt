/*
 * Generic bottom popup that lists items of type T in a vertical RecyclerView under a title and
 * hands row binding to the supplied Converter. Selecting a row dismisses the popup, then passes
 * the item at that position to onSelectListener if one is set. Tapping the title only dismisses.
 */
package com.chaos.module_groupon.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_groupon.R
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * <pre>
 *     desc   : 选择类型-Popview
 * </pre>
 */
class GroupCommonListBottomPopView<T>(var mContext: Context, var list: List<T>, var mConvert: Converter<T>, var onSelectListener: OnSelectItem<T>?, var title:String="") : BottomPopupView(mContext) {
   override fun getImplLayoutId(): Int {
      return R.layout.group_common_list_popview_layout
   }

   override fun onCreate() {
      super.onCreate()
      val title = getTextView(R.id.title_tv)
      val recyclerView = getRecycleView(R.id.recyclerView)
      // The this@ qualifier is needed because the local val title shadows the constructor property
      // of the same name.
      title.text=this@GroupCommonListBottomPopView.title
      val typeAdapter = ListAdapter<T>(R.layout.group_common_item_list_bottom_pop)

      recyclerView?.run {
         layoutManager = LinearLayoutManager(mContext)
         setHasFixedSize(true)
      }
      title.clicks().subscribe {
       dismiss()
      }
      // The adapter is attached to the RecyclerView before its data is set.
      typeAdapter.bindToRecyclerView(recyclerView)
      typeAdapter.setNewData(list)
      typeAdapter.setOnItemClickListener { adapter, view, position ->
         dismiss()
         // The item is read from list rather than from the adapter, so both must keep the same
         // order; with a null listener the tap only closes the popup.
         onSelectListener?.select(list[position])
      }
   }

   /**
    * This is an inner class so that convert can reach the outer mConvert; its T is its own type
    * parameter, separate from the popup's T.
    */
   inner class ListAdapter<T> constructor(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
      override fun convert(helper: BaseViewHolder, item: T) = this@GroupCommonListBottomPopView.mConvert.adapterConvert(helper, item)
   }

   interface Converter<T> {
      /**
       * The item arrives as Any?, so implementations must cast it to their row type.
       */
      fun adapterConvert(helper: BaseViewHolder, item: Any?)
   }
}
