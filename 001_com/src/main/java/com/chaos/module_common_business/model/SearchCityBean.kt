package com.chaos.module_common_business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * An administrative area from the city search: zlevel "10" country, "11" province (or first-level
 * city), "12" district; parent is the code of the area above. message holds the names per
 * language. In lists a province is row type 0 and a district row type 1.
 */
data class SearchCityBean(
    var code: String? = null,
    var parent: String? = null,
    var zlevel: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var message: Message? = null,
    var children: List<SearchCityBean?>? = null,
    /** Search radius around the area's coordinates, as the address search takes it. */
    var radius: String? = null
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        return if (zlevel == "12") 1 else 0
    }
}

/**
 * Only the first bean is read. Its first child's code wins over its own code, and a null code
 * falls back to the default.
 */
fun List<SearchCityBean>?.getCityCode(): String {
    val cityCode = "855120000" // default when nothing usable is found
    if (this.isNullOrEmpty()) {
        return cityCode
    }
    this[0].let { bean ->
        if (!bean.children.isNullOrEmpty()) {
            return bean.children!![0]?.code ?: cityCode
        }
        return bean.code ?: cityCode
    }
}

/**
 * 根据首个结果的 zlevel 向下取区域级地址码
 */
fun List<SearchCityBean>?.getDistrictCode(): String {
    //为空返回默认
    if (this.isNullOrEmpty()) {
        return ""
    }
    this[0].let { bean ->
        when (bean.zlevel) {
            "12" -> { //自身即区域级
                return bean.code ?: ""
            }
            "11" -> { //取第一个子级
                bean.children?.let {
                    return it.getOrNull(0)?.code ?: ""
                }
            }
            "10" -> { //取第一个子级的第一个子级
                bean.children?.let {
                    return it.getOrNull(0)?.children?.let { list ->
                        list.getOrNull(0)?.code ?: ""
                    } ?: ""
                }
            }
        }
        // Reached when zlevel matches no case, or when the children list the case needs is null.
        return ""
    }
}

/**
 * Only the first result is read. For zlevel "10" this returns its first child's code; for "11" it
 * returns its own code; any other level gives "".
 */
fun List<SearchCityBean>?.getProvinceCode(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    this[0].let { result ->
        when (result.zlevel) {
            "10" -> {
                return result.children?.let {
                    it.getOrNull(0)?.code ?: ""
                } ?: ""
            }
            "11" -> {
                return result.code ?: ""
            }
            else -> {
                return ""
            }
        }
    }
}
