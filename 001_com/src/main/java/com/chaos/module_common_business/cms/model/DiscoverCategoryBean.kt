/*
 * Holds the state for one discover category tab: its title, colours, page number, scroll offset
 * and raw JSON. Companion helpers read single fields out of that raw JSON string.
 */
package com.chaos.module_common_business.cms.model

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.LanguageBean
import com.chaos.module_common_business.model.LanguageLowBean
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

data class DiscoverCategoryBean(
    val title: LanguageLowBean? = null,//栏目名,tab名称.
    var associatedValue: String? = null,//关联值
    var data: List<DiscoverBean>? = null,//数据.
    val categoryColor: String? = "",//栏目颜色
    val categoryFont: String? = "",//栏目字体颜色
    var pageNum: Int = 0,//页码
    var scrollY: Int = 0,//滚动距离
    var dataJson: String? = null,//原始json数据
    val queryParam:String? = null,
    var sortFilter: Boolean? = false,//是否排序
    var storeLogoShowType: String? = null,//卖家分类logo的显示类型
) {

    companion object {
        // 从json的"name"字段解析多语言名称,解析失败返回null
        fun dataJsonToName(jsonStr: String?, tag: String): LanguageBean? {
            return try {
                // A null jsonStr leaves name null, and a missing "name" key gives an empty string.
                // Malformed JSON throws, so the catch returns null.
                val name: String? = jsonStr?.let { JSONObject(it).optString("name", "") }
                GsonUtils.fromJson<LanguageBean>(name, object : TypeToken<LanguageBean>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        fun dataJsonToValue(jsonStr: String?, name: String, tag: String): String? {
            return try {
                // A missing key yields "", while a null jsonStr or unparseable JSON yields null.
                val value = jsonStr?.let { JSONObject(it).optString(name, "") }
                value
            } catch (e: Exception) {
                null
            }
        }

    }
}
