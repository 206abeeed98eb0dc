package com.chaos.module_common_business.cms.view

import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.R
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.Preference
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseResponse
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew : CMSViewBase() {

    private var txtLocationDetail: TextView? = null
    companion object {

        // Tags every item with the page template type when the type is "12"
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // Any other type, or a null or empty list, leaves the items unchanged.
            if (type == "12" && data != null && data.size > 0) {
                for (discoverBean in data) {
                    discoverBean.pageTemplateType = type
                }
            }
        }
    }

    private var mResponse: BaseResponse<CMSBean>? = null
    private var mBgCl: CoordinatorLayout? = null
    private var mBgIgv: ImageView? = null
    private var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    private var mOnRefreshing: Boolean = false

    private fun updateData(response: BaseResponse<CMSBean>?, isRefresh: Boolean?) {
        // A response without data reports failure to the refresh callback and leaves the current
        // cards and background untouched.
        if (response?.data == null) {
            mOnRefreshCallBack?.onResult(false)
            return
        }
        // Cache the first (non-refresh) response of known pages per language
        if (mPageLabel.equals("QUANERA_HOME3.0_O2O") && isRefresh == false) {
            // Serializing happens on a background thread, so the view update below can run before
            // the cache is written. Failures are swallowed and never reach the refresh callback.
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashHomeNewPageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashHomeNewPageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashHomeNewPageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (mPageLabel.equals("QUANERA_HOME") && isRefresh == false) {
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashHomePageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashHomePageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashHomePageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (mPageLabel.equals("QUANERA_MINE") && isRefresh == false) {
            Thread(Runnable {
                try {
                    val currentLanguage = GlobalVarUtils.getLang()
                    if (currentLanguage == context.getString(R.string.language_en)) {
                        BusinessGlobal.cmsDataCashMinePageUS =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                        BusinessGlobal.cmsDataCashMinePageKH =
                            GsonUtils.toJson(response)
                    } else if (currentLanguage == context.getString(R.string.language_zh)) {
                        BusinessGlobal.cmsDataCashMinePageCN =
                            GsonUtils.toJson(response)
                    }
                } catch (e: Exception) {
                }
            }).start()

        } else if (checkFireBasePageLabelCash(mPageLabel).isNotEmpty()) {
            // The cache key is "cmsCash-<pageLabel>-<lang>", for example "cmsCash-SOME_PAGE-en".
            // When the language is not en, kh or zh, the key stays an empty string and the
            // response is still written under it.
            try {
                var fixPageKeyStr: String = ""
                val currentLanguage = GlobalVarUtils.getLang()
                if (currentLanguage == context.getString(R.string.language_en)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-en"
                } else if (currentLanguage == context.getString(R.string.language_khmer)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-kh"
                } else if (currentLanguage == context.getString(R.string.language_zh)) {
                    fixPageKeyStr = "cmsCash-" + mPageLabel + "-zh"
                }
                Thread(Runnable {
                    try {
                        // This is a delegated preference: assigning to the variable writes the
                        // JSON under fixPageKeyStr, and the local variable itself is not used
                        // afterwards.
                        var mPageRCMSCMMAutoLoginTime: String by Preference(fixPageKeyStr, "")
                        mPageRCMSCMMAutoLoginTime = GsonUtils.toJson(response)
                    } catch (e: Exception) {
                    }
                }).start()

            } catch (_: Exception) {
            }
        }
        // The page color is applied to the background for every page except "QUANERA_HOME3.0_O2O",
        // which keeps its own background; an empty or null color leaves the current one unchanged.
        if (!response?.data?.pageColor.isNullOrEmpty() && mPageLabel != "QUANERA_HOME3.0_O2O") {
            mBgCl?.setBackgroundColor(AppUtils.parseColor(response?.data?.pageColor))
        }
        if (!response?.data?.pageBackgroundPic.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBgIgv)
                .setUrl(response?.data?.pageBackgroundPic)
                .loadImage()

        }
        // Passing a null card list goes straight to the adapter, and success is reported whether
        // or not there were cards.
        mCMSCardViewAdapter?.setNewData(response?.data?.cards)
        mOnRefreshCallBack?.onResult(true)
    }

    override fun openSelectCity(): Boolean {
        var openCitySelect = false
        try {
            mResponse?.apply {
                this.data?.apply {
                    this.plugins?.apply {
                        for (item in this) {
                            // Location selection is on only when a navigation-bar plugin's JSON
                            // content has "enableLocation" set to true. The substring check first
                            // skips parsing content that cannot hold the key.
                            if (item.modleLable == "CMSPluginIdentifyNavigationBar") {
                                if (item?.pluginContent?.contains("enableLocation") == true) {
                                    // Malformed JSON throws and is caught below, which returns
                                    // false unless an earlier plugin already set it to true.
                                    val data = JSONObject(item?.pluginContent)
                                    //解析参数
                                    if (data.optBoolean("enableLocation", false)) {
                                        openCitySelect = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return openCitySelect
        } catch (_: Exception) {
            return openCitySelect
        }
    }

    override fun updateListData() {
        // This shows whatever name the city callback currently holds, and shows null as empty text
        // when there is no callback.
        txtLocationDetail?.text = mGetCityNameCallBack?.name
    }

    override fun isRefreshing(): Boolean {
        return mOnRefreshing
    }
}
