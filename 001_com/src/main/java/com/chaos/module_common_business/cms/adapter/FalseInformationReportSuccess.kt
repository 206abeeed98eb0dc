/*
 * Success callback for a false-information report: it shows a top snackbar with the report-success
 * text, then removes the holder's row from the adapter, without reading the response.
 */
package com.chaos.module_common_business.cms.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.R
import com.chaos.net_utils.net.BaseResponse

internal class FalseInformationReportSuccess(private val view: View, private val adapter: CMSCardViewDiscoverListAdapter, private val holder: BaseViewHolder) :
    (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        view.run {
            TopSnackUtil.showWarningTopSnack(this, context.getString(R.string.report_success_tips), 36)
        }
        adapter.run {
            // Clear both marker fields first, so no removed row stays marked in the adapter.
            mCurrentShowDelLayoutPost = -1
            mCurrentShowDelLayoutID = ""
            remove(holder.absoluteAdapterPosition)
        }
    }
}
