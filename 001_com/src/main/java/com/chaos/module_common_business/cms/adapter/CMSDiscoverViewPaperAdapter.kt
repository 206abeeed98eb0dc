/*
 * Renders each discover category as a page that holds its own RecyclerView with a fresh
 * CMSCardViewDiscoverListAdapter built from mActivityNo. A pageTemplateType of "12" selects a
 * vertical linear list, and any other value a two-column staggered grid. When the remote config
 * value "filter_cms_video_switch" is "on", entries listed in BusinessGlobal.removedDiscoverNodes
 * are dropped from the category's data first. Both branches pass the data through
 * CMSViewNew.checkDiscoverListDelivery before handing it to the inner adapter. Exceptions call
 * BusinessGlobal.clearCmsCash.
 */
package com.chaos.module_common_business.cms.adapter

import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.cms.view.CMSViewNew
import com.chaos.module_common_business.util.BusinessGlobal

class CMSDiscoverViewPaperAdapter(activityNo: String? = null, private val pageTemplateType: String? = null) :
    BaseQuickAdapter<DiscoverCategoryBean, BaseViewHolder>
        (R.layout.cms_discover_viewpaper_item) {

    var fragment: Fragment? = null

    /**
     * Read on each bind, so a change affects only pages bound afterwards.
     */
    var mActivityNo: String? = activityNo

    override fun convert(helper: BaseViewHolder?, item: DiscoverCategoryBean) {
        try {
            // A new inner adapter per bind keeps a recycled page from showing the previous
            // category's adapter.
            var mAdapter = CMSCardViewDiscoverListAdapter(mActivityNo)
            helper?.getView<RecyclerView>(R.id.recyclerView)?.apply {
                val manager =
                    if (pageTemplateType == "12") LinearLayoutManager(this.context) else StaggeredGridLayoutManager(
                        2,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                layoutManager = manager
                /**
                 * 视频过滤开关
                 * 如果开关为on则走以下逻辑
                 */
                if (FirebaseHelper.getInstance().getValue("filter_cms_video_switch").asString() == "on") {
                    mAdapter.bindToRecyclerView(this)
                    // The filtered list is written back into item.data, so removed entries also
                    // stay out on later rebinds. Each entry is looked up by its contentNo with a
                    // comma in front, and null data stays null.
                    item.data = item.data?.filter {
                        !BusinessGlobal.removedDiscoverNodes.contains("," + it.contentNo)
                    } as MutableList<DiscoverBean>?
                    CMSViewNew.checkDiscoverListDelivery(pageTemplateType, item.data)
                    mAdapter.setNewData(item.data)
                    // The click handler is empty, so taps on inner cards trigger nothing from
                    // here.
                    mAdapter.setOnClick(object :
                        CMSCardViewDiscoverListAdapter.OnClickCallBack {
                        override fun onclick(position: Int, nodeBean: CMSNodeBean) {
                        }
                    })
                } else {
                    mAdapter.bindToRecyclerView(this)
                    CMSViewNew.checkDiscoverListDelivery(pageTemplateType, item.data)
                    mAdapter.setNewData(item.data)
                    mAdapter.setOnClick(object :
                        CMSCardViewDiscoverListAdapter.OnClickCallBack {
                        override fun onclick(position: Int, nodeBean: CMSNodeBean) {
                        }
                    })
                }
            }
            // The empty-state image and "no data" text are set on every bind whatever the data
            // holds, and setGone with false hides refresh_tv.
            helper?.getView<ImageView>(R.id.error_iv)?.setImageResource(R.drawable.empty)
            helper?.setText(R.id.error_tv, R.string.empty_view_no_data)
            helper?.setGone(R.id.refresh_tv, false)
        } catch (exception: Exception) {
            BusinessGlobal.clearCmsCash()
        }

    }
}
