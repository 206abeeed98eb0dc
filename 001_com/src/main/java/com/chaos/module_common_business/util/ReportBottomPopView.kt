/*
 * Shows a bottom sheet of report reasons, read as JSON from the remote config key IMReportList and
 * parsed by Gson into ReportBean items. Tapping a row selects it in ReportListAdapter and recolors
 * the submit button: grey while mSelectPos is -1 and red otherwise. Submitting with a selection
 * dismisses the sheet and passes the chosen bean's clickEvent to listener.onSelect. The close icon
 * only dismisses.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.ReportListAdapter
import com.chaos.module_common_business.model.ReportBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class ReportBottomPopView(
    mContext: Context,
    var listener: OnSelectListener
) : BottomPopupView(mContext) {

    var mAdapter: ReportListAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.report_bottom_select
    }

    override fun onCreate() {
        super.onCreate()

        // A parse exception dismisses the sheet and returns before any view is wired, so no list
        // or buttons are set up.
        val beanList: List<ReportBean>? = try {
            val gson = Gson()
            val data = FirebaseHelper.getInstance().getValue("IMReportList").asString()
            gson.fromJson(data ?: "",
                object : TypeToken<List<ReportBean>>() {}.type)
        } catch (e: Exception) {
            this@ReportBottomPopView.dismiss()
            return
        }

        val submit = findViewById<TextView>(R.id.submit_tv)
        val rv = findViewById<RecyclerView?>(R.id.list_rv)
        this@ReportBottomPopView.mAdapter =
            ReportListAdapter().also {
                it.setOnItemClickListener { adapter, view, position ->
                    this@ReportBottomPopView.mAdapter?.select(position)
                    if (this@ReportBottomPopView.mAdapter?.mSelectPos == -1) {
                        submit.setTextColor(AppUtils.parseColor("#343B4D"))
                        submit.setBackgroundColor(AppUtils.parseColor("#F5F7FA"))
                    } else {
                        submit.setTextColor(AppUtils.parseColor("#FFFFFF"))
                        submit.setBackgroundColor(AppUtils.parseColor("#C60B26"))
                    }
                }
            }

        if (rv != null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = this@ReportBottomPopView.mAdapter
        }
        // The same beanList is read again at submit, so mSelectPos indexes the list the adapter
        // shows.
        mAdapter?.setNewData(beanList)

        submit.setOnClickListener {
            // With no selection, the tap does nothing.
            if (this@ReportBottomPopView.mAdapter?.mSelectPos == -1) {

            } else {
                // Dismissal runs before the callback, and 0 is passed as the position argument
                // whichever row was chosen.
                this@ReportBottomPopView.dismiss()
                mAdapter?.let { adapter ->
                    val position = adapter.mSelectPos
                    this@ReportBottomPopView.listener.onSelect(0, beanList?.get(position)?.clickEvent)
                }
            }
        }

        findViewById<ImageView>(R.id.close_txt).setOnClickListener {
            this@ReportBottomPopView.dismiss()
        }
    }
}
