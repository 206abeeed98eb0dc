/*
 * Binds province and district rows of a city search list, labelling each row from its message in
 * the app's current language. Type 0 rows hold a province name and type 1 rows a district name;
 * with mOnlyCity set, province rows get a transparent background and district rows hide their text
 * and divider.
 */
package com.chaos.superapp.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.Message
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.superapp.R

class SearchCityListAdapter @JvmOverloads constructor(data: List<SearchCityBean?> = emptyList()) :
    BaseMultiItemQuickAdapter<SearchCityBean, BaseViewHolder>(data) {
    /**
     * Read on each bind, so a change only affects rows bound afterwards.
     */
    var mOnlyCity = false

    init {
        // 0: province row, 1: district row
        addItemType(0, R.layout.item_province)
        addItemType(1, R.layout.item_district)
    }

    override fun convert(helper: BaseViewHolder, item: SearchCityBean) {
        when (helper.itemViewType) {
            0 -> {
                helper.setText(R.id.province_tv, getContent(item.message))
                if (mOnlyCity) helper.setBackgroundColor(
                    R.id.item_cl,
                    mContext.resources.getColor(R.color.transparent)
                )
            }
            1 -> {
                if (mOnlyCity ) {
                    helper.setGone(R.id.district_tv, false)
                    helper.setGone(R.id.line_district, false)
                }
                helper.setText(R.id.district_tv, getContent(item.message))
            }
        }
    }

    /**
     * Compares the language with the three language strings in order; any other language falls
     * back to English, and a null message or field gives "Unknow".
     */
    private fun getContent(content: Message?): String {
        val lan = GlobalVarUtils.getLang()
        return when {
            lan == mContext.getString(R.string.language_en) -> {
                content?.en_US_2 ?: "Unknow"
            }
            lan == mContext.getString(R.string.language_khmer) -> {
                content?.km_KH_2 ?: "Unknow"
            }
            lan == mContext.getString(R.string.language_zh) -> {
                content?.zh_CN_2 ?: "Unknow"
            }
            else -> content?.en_US_2 ?: "Unknow"
        }
    }
}
