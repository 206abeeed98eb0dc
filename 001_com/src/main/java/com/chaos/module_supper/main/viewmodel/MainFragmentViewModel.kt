/*
 * Loads the app's multi-language text, either from a cached file in the external cache directory
 * or from the server, and also fetches the language list, the user's currency choice and the
 * bottom navigation tabs. queryMultiLanguageFile first asks readLang, which accepts the cache only
 * when the FirebaseHelper version value is not newer than the stored one and the language's stored
 * timestamp falls on today's date. Otherwise it fetches from CommonApiLoader, sets
 * BaseApplication.singleLanguageMap, updates the timestamp, and writes the serialized data through
 * serialize and writeLangToFile. Both paths share the timestamp string in GlobalVarUtils, built
 * from "code:millis@" entries, and the file name lang_<code>.txt.
 */
package com.chaos.module_supper.main.viewmodel

import android.app.Application
import android.util.Log

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.LocalLanguageString
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_supper.R
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader

import java.io.File
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okio.Buffer
import okio.ByteString
import okio.buffer
import okio.sink
import okio.source

class MainFragmentViewModel(application: Application)
    : BaseViewModel(application) {

    /**
     * Starts out holding a response with empty strings and null data.
     */
    var navigatorData: SingleLiveEvent<BaseResponse<BaseListData<NavigatorBean>>> =
            LiveDataUtil.getLiveData(BaseResponse("", "", null))

    fun queryMultiLanguageFile() {
        val language = GlobalVarUtils.getLang();
        // When readLang returns true it has already filled singleLanguageMap from the cache, so no
        // request is made.
        if (!readLang(language)) {
            val remote = CommonApiLoader.queryMultiLanguageFile(language)
            accept(remote.subscribe({ textList ->
                LogUtils.d("ResourcesUtils", "获取网络语言文件");
                // If the response has no data, the map becomes null.
                BaseApplication.singleLanguageMap = textList.data?.map
                var updateTimeString = GlobalVarUtils.getUpdateTimeLanguage()
                val firstIndex = updateTimeString.indexOf(language);
                // Example: with the stored string "en:123@" and language "zh", this appends
                // "zh:<now>@". With language "en", the digits between the ':' and '@' that follow
                // "en" are cut out, and replace swaps every occurrence of "123" for the current
                // millis.
                if (firstIndex == -1) {
                    updateTimeString += language + ":" + System.currentTimeMillis() + "@";
                } else {
                    val secondIndex = updateTimeString.indexOf(":", firstIndex);
                    val lastIndex = updateTimeString.indexOf("@", firstIndex);
                    var currentTimeStr = updateTimeString.substring(secondIndex + 1, lastIndex)
                    updateTimeString = updateTimeString.replace(currentTimeStr, System.currentTimeMillis().toString());
                }
                // The timestamp is stored before, and independently of, the file write below.
                GlobalVarUtils.updateTimeLanguage = updateTimeString
                textList.data?.apply {
                    // The whole data object is serialized. readLang later casts what it reads back
                    // to LocalLanguageString and takes its map.
                    writeLangToFile(serialize(this), language)
                }
            }, Throwable::printStackTrace))
        }
    }

    fun queryMultiLanguage() {
        val remote = CommonApiLoader.queryMultiLanguage()
        accept(remote.subscribe({ languageList ->
            languageList.data?.apply {
                // Only a non-empty list replaces moreLanguage. A null or empty result keeps the
                // previous value.
                if (this.size > 0) {
                    BaseApplication.moreLanguage = this;
                }
            }
        }, Throwable::printStackTrace))
    }

    /**
     * @desc 查询用户使用币种信息
     */
    fun queryExchangeRateForUser() {
        // Logged-out users make no request, so the locally stored currency stays as it is.
        if (!LoginLoader.getInstance().isLogin()) return
        val remote = CommonApiLoader.queryExchangeRateForUser()
        accept(remote.subscribe({ currencyList ->
            // 币种信息
            currencyList.data?.forEach {
                // Every entry with choose == true writes the currency in turn, so the last chosen
                // entry wins. A null choose counts as not chosen.
                if (it.choose == true) {
                    GlobalVarUtils.setExchangeCurrency(it.currencySimple.toString())
                }
            }
        }, Throwable::printStackTrace))
    }

    /**
     * @desc 记录用户最后一次选择的汇率币种信息
     */
    @Throws(Exception::class)
    fun recordExchangeRateForUser(currency: String) {
        // The local choice is saved even when logged out. The server is told only for logged-in
        // users, and its reply is ignored.
        GlobalVarUtils.setExchangeCurrency(currency)
        if (!LoginLoader.getInstance().isLogin()) return
        val remote = CommonApiLoader.recordExchangeRateForUser(currency)
        accept(remote.subscribe({ bean ->
        }, Throwable::printStackTrace))
    }

    companion object {

        fun generateNavigator(): List<NavigatorBean> {
            val navigatorBeanList = mutableListOf<NavigatorBean>()

            // Falls back to "off" when getValue returns null.
            val newMessageCenterSwitch = FirebaseHelper.getInstance().getValue("new_message_center_switch")?.asString() ?: "off";
            Log.d("newMessageCenterSwitch", "newMessageCenterSwitch----" + newMessageCenterSwitch)


            // menus, icon, iconSelected and androidPage are parallel arrays read at the same
            // index. All four must keep the same length, or the loop below goes out of bounds.
            val menus = listOf(R.string.main_tab_home,
                    R.string.main_tab_order,
                    R.string.main_tab_discover,
                    R.string.main_tab_message,
                    R.string.main_tab_mine)
            val icon = intArrayOf(R.mipmap.sp_home_off,
                    R.mipmap.sp_order_off,
                    R.mipmap.sp_discover_off,
                    R.mipmap.tab_message_select,
                    R.mipmap.sp_mine_off)
            val iconSelected = intArrayOf(R.mipmap.sp_home_on,
                    R.mipmap.sp_order_on,
                    R.mipmap.sp_discover_on,
                    R.mipmap.tab_message_selected,
                    R.mipmap.sp_mine_on)
            val androidPage = arrayOf("/sp/home_new",
                    "/sp/order",
                    "/sp/discover",
                    "/supper/message_type_list",
                    "/sp/mine")

            // Index 0 pairs main_tab_home with sp_home_off, sp_home_on and "/sp/home_new", and so
            // on for all five tabs.
            repeat(menus.size) {
                navigatorBeanList.add(NavigatorBean())
                navigatorBeanList[it].apply {
                    this.localTxtId = menus[it]
                    this.localIconDefault = icon[it]
                    this.localIconSelect = iconSelected[it]
                    this.androidPage = androidPage[it]
                }
            }

            return navigatorBeanList
        }

        fun writeLangToFile(lang: ByteString, langCode: String) {
            try {
                // If externalCacheDir is null nothing is written. IO errors are printed and
                // swallowed, so callers cannot tell that the write failed.
                BaseApplication.mInstance.externalCacheDir?.path?.let {
                    File("${it}/lang_${langCode}.txt").sink().buffer().use { bufferedSink ->
                        bufferedSink.write(lang)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns true only after singleLanguageMap has been set from the cached file. Every other
         * path, including any caught exception, returns false.
         */
        fun readLang(langCode: String): Boolean {
            try {
                val updateVersionLanguage = GlobalVarUtils.getUpdateVersionLanguage()
                val version = FirebaseHelper.getInstance().getValue("interLanguageVersion").asString()
                //对比语言版本号
                if (Integer.parseInt(version) > Integer.parseInt(updateVersionLanguage)) {
                    GlobalVarUtils.setUpdateVersionLanguage(version)
                    return false
                }
                //判断是否当天重新获取过多语言数据
                val updateTimeString = GlobalVarUtils.getUpdateTimeLanguage()
                if (updateTimeString.isEmpty()) return false
                val indexOf = updateTimeString.indexOf(langCode);
                if (indexOf == -1) return false
                val oldDate = Date()
                // Reads the millis between the first ':' and '@' after the language code, for
                // example 123 from "en:123@".
                oldDate.time = updateTimeString.substring(updateTimeString.indexOf(":", indexOf) + 1, updateTimeString.indexOf("@", indexOf)).toLong();
                val currentDocDate = Date()
                // Compares calendar days as yyyy-MM-dd in the default locale. A stamp from
                // yesterday gives a different string, so the cache is skipped.
                if (oldDate.formatToString() != currentDocDate.formatToString()) return false
                // A null cache dir yields null here and the method falls through to false. A
                // missing file throws and is caught.
                val readByteString = BaseApplication.mInstance.externalCacheDir?.path?.let {
                    File("${it}/lang_${langCode}.txt").source().buffer().use { source -> source.readByteString() }
                }
                readByteString?.let {
                    // A cast failure throws ClassCastException, which is caught, and the method
                    // returns false.
                    BaseApplication.singleLanguageMap = (deserializeLanguage(it) as LocalLanguageString).map
                    LogUtils.d("ResourcesUtils", "获取本地语言文件")
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 把对象序列化后转化为ByteString
         */
        fun serialize(obj: Any): ByteString {
            // Writes the object into an in-memory okio Buffer, then drains the whole buffer as the
            // result.
            val buffer = Buffer()
            ObjectOutputStream(buffer.outputStream()).writeObject(obj)
            return buffer.readByteString()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        fun deserialize(byteString: ByteString): Any {
            val buffer = Buffer()
            buffer.write(byteString)
            val oin = ObjectInputStream(buffer.inputStream())
            val obj = oin.readObject()
            // Exactly one object is expected, so any trailing byte causes an error.
            if (oin.read() != -1) throw IOException("Unconsumed bytes in stream")
            return obj!!
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        private fun deserializeLanguage(byteString: ByteString): Any {
            val buffer = Buffer()
            buffer.write(byteString)
            // Each class named in the stream must pass isLanguageClass before it is resolved, or
            // the read stops with InvalidClassException. Proxy classes are always refused.
            val oin = object : ObjectInputStream(buffer.inputStream()) {
                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (!isLanguageClass(desc.name)) {
                        throw InvalidClassException(desc.name, "Unexpected class in language file")
                    }
                    return super.resolveClass(desc)
                }

                override fun resolveProxyClass(interfaces: Array<out String>): Class<*> {
                    throw InvalidClassException("Unexpected proxy class in language file")
                }
            }
            oin.use {
                val obj = it.readObject()
                // As in deserialize, leftover bytes after the single object are rejected. use
                // closes the stream on every path.
                if (it.read() != -1) throw IOException("Unconsumed bytes in stream")
                return obj!!
            }
        }

        private fun isLanguageClass(name: String): Boolean {
            // Array descriptors such as "[Ljava.lang.String;" are reduced to "java.lang.String". A
            // primitive array such as "[I" leaves the one-letter component "I", which the first
            // check accepts.
            val component = if (name.startsWith("[")) {
                name.trimStart('[').removePrefix("L").removeSuffix(";")
            } else {
                name
            }
            val beanName = LocalLanguageString::class.java.name
            // Nested classes of LocalLanguageString match through the "$" prefix, for example
            // "<beanName>$Inner".
            return (name.startsWith("[") && component.length == 1) ||
                    component.startsWith("java.lang.") ||
                    component.startsWith("java.util.") ||
                    component.startsWith("kotlin.") ||
                    component == beanName ||
                    component.startsWith("$beanName$")
        }

        /**
         * 时间转换成 "yyyy-MM-dd" 格式
         */
        fun Date.formatToString(format: String = "yyyy-MM-dd"): String =
                SimpleDateFormat(format, Locale.getDefault()).format(this)
    }
}
