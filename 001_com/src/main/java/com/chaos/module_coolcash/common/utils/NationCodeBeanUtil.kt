package com.chaos.module_coolcash.common.utils

import android.content.Context
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.NationCodeBean
import java.text.Collator
import java.util.Locale

/**
 * The nation lists of the KYC pages, built from the ISO 3166 country codes and the platform's
 * country names (English, or Simplified Chinese with the English name kept for search).
 */
object NationCodeBeanUtil {

    @JvmStatic
    val englishJson: List<NationCodeBean.DataBean>
        get() = build(Locale.ENGLISH)

    @JvmStatic
    val chineseJson: List<NationCodeBean.DataBean>
        get() = build(Locale.SIMPLIFIED_CHINESE)

    private fun build(locale: Locale): List<NationCodeBean.DataBean> {
        val collator = Collator.getInstance(locale)
        return Locale.getISOCountries().map { code ->
            val country = Locale("", code)
            NationCodeBean.DataBean(
                countryCode = code,
                countryName = country.getDisplayCountry(locale),
                countryPinyin = country.getDisplayCountry(Locale.ENGLISH)
            )
        }.sortedWith(Comparator { a, b -> collator.compare(a.countryPinyin, b.countryPinyin) })
    }

    /**
     * The name of the nation with [countryCode] in the app language, or the code itself when no
     * nation has it.
     */
    @JvmStatic
    fun matchCountryCode(context: Context?, countryCode: String?): String {
        if (countryCode.isNullOrEmpty()) {
            return ""
        }
        val list = if (context != null && context.getString(R.string.language_zh) == GlobalVarUtils.lang) {
            chineseJson
        } else {
            englishJson
        }
        return list.firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }?.countryName ?: countryCode
    }
}
