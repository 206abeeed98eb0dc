package com.chaos.lib_common.philology

import android.content.res.Resources

/**
 * Every method returns null by default, meaning no replacement; implementations override only what
 * they provide.
 */
interface PhilologyRepository {
    /**
     * 获取语言文本
     * @param resources Resources: 具体的Resources
     * @param id Int: 字符串资源id
     * @return CharSequence?: 替换的文本
     */
    fun getText(resources: Resources, id: Int): CharSequence? = null

    /**
     * 获取复数形式语言文本
     * @param key String
     * @param quantityString String
     * @return CharSequence?
     */
    fun getPlural(key: String, quantityString: String): CharSequence? = null

    /**
     * 获取字符串数组语言
     * @param key String
     * @return Array<CharSequence>?
     */
    fun getTextArray(key: String): Array<CharSequence>? = null
}
