/*
 * Bottom popup showing a merchant's business information. It shows a title chosen by business
 * status code, business-day labels, business-hours text and the names of in-service stores. Every
 * value comes from the GroupMerchantDetail passed in. FuncUtils formats the days and hours, and
 * getName supplies the text for each store label.
 */
package com.chaos.module_groupon.common.view

import android.app.Activity
import android.content.Context
import android.view.View
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.util.extension.getLablesView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.StoreName
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.BottomPopupView

/**
 * <pre>
 *     desc   : 工作时间
 * </pre>
 */
class GroupCommonBottomStringPopView(var mContext: Context, var info: GroupMerchantDetail) : BottomPopupView(mContext) {
   override fun getImplLayoutId(): Int {
      return R.layout.group_common_string_popview_layout
   }

   override fun onCreate() {
      super.onCreate()
      val title = getTextView(R.id.title_tv)
      val inServiceLabel = getLablesView(R.id.business_labels_service)
      val executeStoreLabel = getLablesView(R.id.merchant_labels_service)
      val businessTime = getTextView(R.id.tv_business_time)

      title.run {
         // The open-status title is shown only when the status code equals "GB001"; a null status
         // or any other code gets the other title.
         if ("GB001" == info.businessStatus?.code) {
            text = resources.getString(R.string.group_merchant_open_status)
         } else {
            text = resources.getString(R.string.group_location_call_title)
         }
         // Tapping the title closes the popup.
         clicks().subscribe {
           dismiss()
         }
      }
      // mContext is cast to Activity here, so the popup must be built with an Activity context.
      val days = FuncUtils.getBusiDays(mContext as Activity, info)
      // With no days, the label view is hidden but is still given the empty list.
      if(days.isEmpty()) inServiceLabel?.visibility = View.GONE
      inServiceLabel?.setLabels(days)
       businessTime.text = FuncUtils.getBusinessHour(info.businessHours)

      // Keeps only names whose en-US, km-KH and zh-CN texts are all non-empty; a null
      // inServiceName gives an empty list.
      val storeName = info.inServiceName?.filter { text ->
         text != null && text.`en-US`?.isNotEmpty() == true && text.`km-KH`.isNotEmpty() && text.`zh-CN`.isNotEmpty()
      } ?: mutableListOf()
      val list = mutableListOf<StoreName>()
      // When nothing passes the filter, a single placeholder name is shown, with the not-set text
      // in all three language fields.
      if(storeName.isEmpty()){
          val strNotSeet = mContext.getString(R.string.group_not_set)
          list.add(StoreName(strNotSeet, strNotSeet, strNotSeet))
      }else{
          if (info.inServiceName!=null) {
              list.addAll(storeName)
          }
      }
      // Each label's text is whatever getName returns for that StoreName; the label and position
      // arguments are unused.
      executeStoreLabel?.setLabels(list, LablesView.LabelTextProvider<StoreName> { label, position, data -> getName(mContext, data) })
   }
}
