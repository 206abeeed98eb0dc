/*
 * Resolves display text for the app language in GlobalVarUtils.lang, which is compared against
 * language strings from app resources. NameMap fields and locale-keyed maps are looked up with
 * English fallbacks, and a JSON string is first parsed into such a map. The top-level wrappers
 * give Java null-safe static calls through JvmName.
 */
package com.chaos.module_common_business.model

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.module_common_business.R

/**
 * Exact matches for English, Khmer and Chinese return that field even when it is empty. Other
 * languages match by substring, with vi checked before th, and fall back to en if their field is
 * null or empty.
 */
fun NameMap.getName():String?{
    when(GlobalVarUtils.lang){
        BaseApplication.application.getString(R.string.language_en)->{return  this.en}
        BaseApplication.application.getString(R.string.language_khmer)->{return  this.kh}
        BaseApplication.application.getString(R.string.language_zh)->{return  this.zh}
        else ->  {
            if(GlobalVarUtils.lang.contains("vi")){
                if(this.vi.isNullOrEmpty())
                    return this.en

                return this.vi
            }
            if(GlobalVarUtils.lang.contains("th")){
                if(this.tl.isNullOrEmpty())
                    return this.en

                return this.tl
            }

            return this.en
        }
    }

}

/**
 * Any exception while parsing, casting or reading returns the receiver unchanged, so plain text
 * passes through. Valid JSON without the language keys gives an empty string instead.
 */
fun String.getLanguage():String{
    var result = this
    try {
        var map = GsonUtils.fromJson(this,MutableMap::class.java) as MutableMap<String,String>
        return map.getName()
    }catch (e:Exception){}
    return result
}

@JvmName("getLanguageOf")
fun getLanguage(text: String?): String = text?.getLanguage() ?: ""

/**
 * The text for the app language, as getLanguage().
 */
@get:JvmName("languageValue")
val String.language: String
    get() = getLanguage()


/**
 * Khmer tries km-KH, then kh, then cb, and Chinese tries zh-CN, then zh. Every other language,
 * Vietnamese and Thai included, uses en-US, then en, and no match gives an empty string.
 */
fun MutableMap<String,String>.getName():String{
    var result = ""
    when(GlobalVarUtils.lang){

        BaseApplication.application.getString(R.string.language_khmer)->{result = this.get("km-KH")?:(this.get("kh")?:(this.get("cb")?:""))}
        BaseApplication.application.getString(R.string.language_zh)->{result = this.get("zh-CN")?:(this.get("zh")?:"")}
        else ->  result = this.get("en-US")?:(this.get("en")?:"")
    }
    return result
}

/**
 * Gives an empty string unless the app language is Chinese.
 */
fun MutableMap<String,String>.getNameZh():String{
    var result = ""
    when(GlobalVarUtils.lang){

        BaseApplication.application.getString(R.string.language_zh)->{result = this.get("zh-CN")?:(this.get("zh")?:"")}
    }
    return result
}

fun MutableMap<String,String>.getNameI18n():String{
    return this.get("translationI18n")?:""
}

/** The same for a read-only map. */
@JvmName("getNameI18nOfMap")
fun Map<String, String>.getNameI18n(): String = this["translationI18n"] ?: ""

/**
 * The name in a per-language map for the app language, as getName().
 */
@get:JvmName("nameValue")
val Map<String, String>.name: String
    get() = toMutableMap().getName()

@JvmName("getNameOf")
fun getName(map: Map<String, String>?): String = map?.toMutableMap()?.getName() ?: ""

@JvmName("getNameI18nOf")
fun getNameI18n(map: Map<String, String>?): String = map?.toMutableMap()?.getNameI18n() ?: ""

@JvmName("formatDollarAmountOf")
fun formatDollarAmount(amount: String?): String = amount.formatDollarAmount()

/**
 * JvmName is needed because Map and MutableMap erase to the same JVM type, which would clash with
 * the MutableMap getName.
 */
@JvmName("getNameOfMap")
fun Map<String, String>.getName(): String = toMutableMap().getName()
