/*
 * Binds store rows in category lists and picks the binding by the layout resource passed in. Three
 * known layouts are handed to StoreCommonConvert helpers. Any other layout is bound inline,
 * covering status flags, the next service time cover, name, busy state, the new flag, work hour
 * and distance, rating, business scope, logo and promotion labels. Every branch ends in
 * setUpStoreTracker, which tags the row view with a TrackNode built from storeNo, row position,
 * type and classificationName, then notifies iWmListener. labelMultiMap is one map for the whole
 * adapter and is handed to each row's label binding.
 */
package com.chaos.superapp.home.adapter

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.StoreCommonModel
import com.chaos.module_common_business.model.getLabelHome
import com.chaos.module_common_business.model.getSale
import com.chaos.module_common_business.model.getWorkHour
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.module_common_business.util.getNextServiceTime
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.util.extension.getStoreName
import com.chaos.module_common_business.view.BusyStyleEnum
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.extension.setCustomLabels
import com.chaos.superapp.zcommon.util.extension.setUpOverLine

class CategoryStoreListAdapter(val layoutResId: Int, val type: String = "") :
    BaseQuickTrackAdapter<CategoryStoreListBean, BaseViewHolder>(layoutResId) {
    /**
     * Shared by all rows: it is passed to each converter, and to setUpOverLine together with the
     * store number; its entries are read and written there.
     */
    private var labelMultiMap = ArrayMap<String, Int>()
    /**
     * Read only when a row is bound, so a new value reaches only rows bound afterwards.
     */
    internal var classificationName = ""
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CategoryStoreListBean) {
        // Both common layouts use convertCategory, while item_store_common_v1 uses convertHome;
        // both also pass the item's promotionShowDTOS.
        if (layoutResId == R.layout.item_store_common || layoutResId == R.layout.item_store_common_old) {
            StoreCommonConvert.convertCategory(
                helper,
                item as StoreCommonModel,
                mContext,
                labelMultiMap,
                item.promotionShowDTOS
            )
            setUpStoreTracker(helper,item)
        } else if (layoutResId == R.layout.item_store_common_v1) {
            StoreCommonConvert.convertHome(
                helper,
                item as StoreCommonModel,
                mContext,
                labelMultiMap,
                item.promotionShowDTOS
            )
            setUpStoreTracker(helper,item)
        } else if (layoutResId == R.layout.item_topic_store_fragment_child) {
            // This is a different StoreCommonConvert, from the common business util package; it
            // gets an empty string and false in place of promotion data.
            com.chaos.module_common_business.util.StoreCommonConvert.convertCommon(
                helper,
                item as StoreCommonModel,
                mContext,
                labelMultiMap,
                "",
                false
            )
            setUpStoreTracker(helper,item)
        } else {
            // This branch also casts the item to StoreCommonModel.
            helper.setText(R.id.sold, (item as StoreCommonModel).getSale(mContext))
            val restFlag = helper.getView<TextView>(R.id.restFlag)
            // Status M002 sets the resting text and M003 sets the stopped text; any other or null
            // code hides the flag, and the next-service check below can still change its
            // visibility.
            when (item.storeStatus?.code) {
                "M002" -> {//休息中
                    restFlag.visibility = View.VISIBLE
                    restFlag.setText(R.string.resting)
                }

                "M003" -> {//已停用
                    restFlag.visibility = View.VISIBLE
                    restFlag.setText(R.string.stoped)
                }

                else -> restFlag.visibility = View.GONE
            }
            val nextServiceTime =
                getNextServiceTime(mContext, item.nextServiceTime)
            // Three cases follow. With no next time and a status other than M002, every rest view
            // is hidden, including a flag just shown for M003.
            if (nextServiceTime.isNullOrEmpty() && item.storeStatus?.code != "M002") {
                helper.getView<TextView>(R.id.restFlag).visibility = View.GONE
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
                helper.getView<View>(R.id.cover).visibility = View.GONE
                helper.getView<TextView>(R.id.restFlagOrignal).visibility = View.GONE
            } else if (nextServiceTime?.isNotEmpty() == true) {
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.VISIBLE
                helper.getView<TextView>(R.id.next_service_time).text = nextServiceTime
                helper.getView<View>(R.id.cover).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.restFlag).visibility = View.VISIBLE
            } else {
                helper.getView<TextView>(R.id.restFlag).visibility = View.GONE
                helper.getView<ConstraintLayout>(R.id.next_service_time_layout).visibility =
                    View.GONE
                helper.getView<View>(R.id.cover).visibility = View.GONE
                helper.getView<TextView>(R.id.restFlagOrignal).visibility = View.VISIBLE
            }
            helper.setText(R.id.store_name, mContext.getStoreName(item.storeName))
            helper.getView<OrderBusyStatusView>(R.id.busy_view).setData(
                BusyStyleEnum.START_STYLE.type,
                item.fullOrderState,
                item.slowMealState,
                item.storeStatus,
                item.deliveryTime
            )
            // Only an explicit true shows the flag; a null value hides it.
            helper.getView<TextView>(R.id.store_new_flag).visibility =
                if (item.new == true) View.VISIBLE else View.GONE

            // For example, a work hour of 25 gives 25, then the min string, a space and the
            // formatted distance; distance is cut to a Long first.
            helper.setText(
                R.id.work_hour,
                "${(item as StoreCommonModel).getWorkHour()}${mContext.getString(R.string.min)} ${
                    FuncUtils.getDistance(
                        item.distance.toLong()
                    )
                }"
            )
            // A score at or below 0 shows the empty-score text; otherwise it shows, for example,
            // "4.5 (120)".
            if ((item.reviewScore).obj2Double() <= 0) {
                helper.setText(R.id.rate, mContext.getString(R.string.group_on_score_empty))
            } else {
                helper.setText(R.id.rate, "${item.reviewScore} (${item.reviewCount})")
            }
            // A null or empty scope list hides the scope row.
            if (item.businessScopesV2 != null && item.businessScopesV2?.isNotEmpty() == true) {
                helper.getView<LinearLayout>(R.id.scope).visibility = View.VISIBLE
                helper.setText(
                    R.id.busi_scope,
                    FuncUtils.getTypeFirst2(item.businessScopesV2)
                )
            } else {
                helper.getView<LinearLayout>(R.id.scope).visibility = View.GONE
            }
            val imageView = helper.getView<ImageView>(R.id.logo)
            // The tag holds the logo URL last bound to this reused view; if it differs, the old
            // Glide request is cleared before the new load so the previous store's logo is not
            // left in this row.
            val imageViewTag = imageView.getTag(R.id.view_tag)
            if (imageViewTag != null && imageViewTag != item.logo) {
                Glide.with(mContext).clear(imageView)
            }
            GlideAdvancedHelper.getInstance(mContext, imageView).setUrl(item.logo)
                .setError(R.mipmap.store_defalut)
                .setCorner(5).loadImage()
            imageView.setTag(R.id.view_tag, item.logo)

            val promotionList = item.getLabelHome(mContext,item.promotions)
            // Stopped (M003) stores show no promotion labels, even when the list is not empty.
            if (promotionList.isNotEmpty() && item.storeStatus?.code != "M003") {
                helper.setGone(R.id.promotion_layout, true)
                val view = helper.getView<LablesView>(R.id.labels_promotion)
                view.setUpOverLine(
                    item.storeNo, labelMultiMap,
                    helper.getView(R.id.promotion_layout),
                    helper.getView(R.id.exten_icon)
                )
                view.setCustomLabels(promotionList, mContext)
            } else {
                helper.setGone(R.id.promotion_layout, false)
            }
            setUpStoreTracker(helper,item)
        }
    }
    /**
     * exposureSort is the layout position as text, so the third row gives "2"; forTrack is skipped
     * when iWmListener is null.
     */
    private fun setUpStoreTracker(
        helper: BaseViewHolder,
        item: CategoryStoreListBean
    ) {
        helper.itemView.setTrackNode(TrackNode(
            "storeNo" to item.storeNo,
            "exposureSort" to helper.layoutPosition.toString(),
            "type" to type,
            "classificationName" to classificationName
        ))
        iWmListener?.forTrack(helper.itemView,helper.layoutPosition)

    }

    /**
     * Has the same effect as setting the internal property directly.
     */
    fun setClassificationName(classificationName:String) {
        this.classificationName = classificationName
    }

}
