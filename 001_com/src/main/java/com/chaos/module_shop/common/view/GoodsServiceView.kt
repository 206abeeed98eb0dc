/*
 * Shows a bottom-sheet popup that lists service guarantees. onCreate binds a ServiceAdapter to the
 * layout's recycler, fills it with the list passed to the constructor, and wires the close icon to
 * dismiss the sheet. The sheet's height is capped at 45 percent of the window, and each row hides
 * its content text when that text is empty.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.ServicesGuarantee
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class GoodsServiceView(context: Context,var servicesGuaranteeList: List<ServicesGuarantee>) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_goods_service
    }

    override fun onCreate() {
        super.onCreate()
        val serviceInfoRecycle = getRecycleView(R.id.service_info_recycle)
        val ivClose = getImageView(R.id.iv_close)
        val serviceAdapter = ServiceAdapter()
        serviceAdapter.bindToRecyclerView(serviceInfoRecycle)
        serviceAdapter.setNewData(servicesGuaranteeList)
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * For example, a 2000-pixel window gives 900 pixels, because the float product is truncated
     * toward zero by toInt.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .45f).toInt()
    }


   class ServiceAdapter(layoutResId: Int = R.layout.item_goods_service) : BaseQuickAdapter<ServicesGuarantee, BaseViewHolder>(layoutResId){

       override fun convert(helper: BaseViewHolder, item: ServicesGuarantee) {
           helper.setText(R.id.item_goods_service_tvName,item.name)
          val tvContent =  helper.getView<TextView>(R.id.item_goods_service_tvContent)
           // Empty content collapses the view with GONE instead of leaving a blank line. Recycled
           // rows need both branches so that visibility is reset each time a row is bound.
           if(item.content.isNotEmpty()){
               tvContent.visibility= View.VISIBLE
               tvContent.text = item.content
           }else{
               tvContent.visibility = View.GONE
           }
       }

   }

}
