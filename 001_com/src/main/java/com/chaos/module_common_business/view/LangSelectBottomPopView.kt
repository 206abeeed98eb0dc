/*
 * A bottom popup that lets the user pick the app language and applies the choice to the RPC layer,
 * the activity locale, the app language and, for logged-in users, the server. onCreate shows one
 * of two layouts: three fixed checkboxes when BaseApplication.moreLanguage is null or empty,
 * otherwise a list filled by LanguageAdapter. Both layouts send taps to onClick. It gets the
 * language code from the view id, or from the tag_lang_code tag on list rows, updates the check
 * marks and then runs the shared apply steps. LanguageAdapter keeps the selected code so every row
 * it binds can redraw its checkbox.
 */
package com.chaos.module_common_business.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.LangSelectBinding
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.lxj.xpopup.core.BottomPopupView

class LangSelectBottomPopView(val mContext: Context) : BottomPopupView(mContext), View.OnClickListener {

    private lateinit var mBinding: LangSelectBinding
    private var mAdapter: LanguageAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.lang_select
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the container's first child, which holds the layout from getImplLayoutId.
        // mBinding must be set here, before any click arrives, because onClick reads it in every
        // language branch.
        mBinding = LangSelectBinding.bind(bottomPopupContainer.getChildAt(0))
        mBinding.cancelTv.setOnClickListener(this)

        val moreLanguage = BaseApplication.moreLanguage
        if (moreLanguage.isNullOrEmpty()) {
            mBinding.defaultLangCl.visibility = View.VISIBLE
            mBinding.languageRv.visibility = View.GONE
            mBinding.tagEnTv.setOnClickListener(this)
            mBinding.tagKhrTv.setOnClickListener(this)
            mBinding.tagCnTv.setOnClickListener(this)
            mBinding.enCb.setOnClickListener(this)
            mBinding.khrCb.setOnClickListener(this)
            mBinding.cnCb.setOnClickListener(this)
            // Sets the starting check mark from the current language. Any value that matches none
            // of the three string resources, including an empty one, falls back to English.
            when (GlobalVarUtils.lang) {
                context.getString(R.string.language_en) -> {
                    mBinding.enCb.isChecked = true
                    mBinding.khrCb.isChecked = false
                    mBinding.cnCb.isChecked = false
                }
                context.getString(R.string.language_khmer) -> {
                    mBinding.enCb.isChecked = false
                    mBinding.khrCb.isChecked = true
                    mBinding.cnCb.isChecked = false
                }
                context.getString(R.string.language_zh) -> {
                    mBinding.enCb.isChecked = false
                    mBinding.khrCb.isChecked = false
                    mBinding.cnCb.isChecked = true
                }
                else -> {
                    mBinding.enCb.isChecked = true
                    mBinding.khrCb.isChecked = false
                    mBinding.cnCb.isChecked = false
                }
            }
        } else {
            mBinding.defaultLangCl.visibility = View.GONE
            mBinding.languageRv.visibility = View.VISIBLE
            mAdapter = LanguageAdapter()
            val mLayoutManager = LinearLayoutManager(mBinding.languageRv.context, RecyclerView.VERTICAL, false)
            mBinding.languageRv.layoutManager = mLayoutManager
            mBinding.languageRv.adapter = mAdapter
            mAdapter?.setNewData(moreLanguage)
            // Forward item clicks to the first child, which carries the language code tag
            mAdapter?.setOnItemClickListener { _, view, _ ->
                if (view is ViewGroup) {
                    onClick(view.getChildAt(0))
                }
            }
            // Seeds the adapter with the current language. setCheck rebinds every row, so the row
            // whose langCode matches shows as checked.
            mAdapter?.setCheck(GlobalVarUtils.lang)
        }
    }

    override fun onClick(v: View?) {
        // Starts as English. A clicked view whose id is not listed below keeps this value and
        // still reaches the shared steps after the when.
        var defLangCode = context.getString(R.string.language_en)
        when (v?.id) {
            R.id.cancel_tv -> {
                // Cancel returns early, so none of the language updates below run.
                dismiss()
                return
            }
            R.id.tag_en_tv, R.id.en_cb -> {
                defLangCode = context.getString(R.string.language_en)
                mBinding.enCb.isChecked = true
                mBinding.khrCb.isChecked = false
                mBinding.cnCb.isChecked = false
                RpcService.getInstance().changeLang(defLangCode)
                RpcService.mDeviceInfo.setLanguage(defLangCode)
            }
            R.id.tag_khr_tv, R.id.khr_cb -> {
                defLangCode = context.getString(R.string.language_khmer)
                mBinding.enCb.isChecked = false
                mBinding.khrCb.isChecked = true
                mBinding.cnCb.isChecked = false
                RpcService.getInstance().changeLang(defLangCode)
                RpcService.mDeviceInfo.setLanguage(defLangCode)
            }
            R.id.tag_cn_tv, R.id.cn_cb -> {
                defLangCode = context.getString(R.string.language_zh)
                mBinding.enCb.isChecked = false
                mBinding.khrCb.isChecked = false
                mBinding.cnCb.isChecked = true
                RpcService.getInstance().changeLang(defLangCode)
                RpcService.mDeviceInfo.setLanguage(defLangCode)
            }
            R.id.tag_other_tv, R.id.other_cb, R.id.tag_iv -> {
                // List rows get their code from the tag that LanguageAdapter.convert puts on the
                // icon, checkbox and label. A tap on the whole row reaches here through the item
                // click listener, which forwards its first child.
                defLangCode = v.getTag(R.id.tag_lang_code).toString()
                mBinding.enCb.isChecked = false
                mBinding.khrCb.isChecked = false
                mBinding.cnCb.isChecked = false
                mAdapter?.setCheck(defLangCode)
                RpcService.getInstance().changeLang(defLangCode)
                RpcService.mDeviceInfo.setLanguage(defLangCode)
                // Looks up the chosen code in moreLanguage to store its icon. With no match,
                // langIcon is left unchanged. A matching entry with a null icon stores an empty
                // string.
                val multiLanguage = BaseApplication.moreLanguage?.filter {
                    it.langCode == defLangCode
                }
                if (multiLanguage.isNullOrEmpty().not()) {
                    GlobalVarUtils.langIcon = multiLanguage?.get(0)?.icon ?: ""
                }
            }
        }

        // These shared steps run for every branch except cancel. mContext must be an Activity
        // here, or the cast throws before device info and the app language are updated.
        GlobalVarUtils.routeTime = System.currentTimeMillis()
        FuncUtils.updateLocale(mContext as Activity)
        RpcService.getInstance().refreshDeviceInfo()

        AppUtils.changeAppLanguage(BaseApplication.application, defLangCode)

        // Only logged-in users push the change to the server. Both the success and error handlers
        // are empty, so a failed update is silently dropped.
        if (LoginLoader.getInstance().isLogin) {
            val disposable =
                CommonApiLoader.updateInfo(null)
            disposable.subscribe(
                {},
                {})
        }
    }

    /**
     * Binds each MultiLanguage into a lang_single row and tags the row's three clickable views
     * with its langCode, so onClick can tell which language was picked.
     */
    class LanguageAdapter(layoutResId: Int = R.layout.lang_single) :
        BaseQuickAdapter<MultiLanguage, BaseViewHolder>(layoutResId) {

        /**
         * Holds the selected language code. An empty value leaves every row unchecked, because
         * convert needs a non-empty match.
         */
        private var mLangCode: String = ""

        override fun convert(helper: BaseViewHolder, item: MultiLanguage) {
            helper.getView<ImageView>(R.id.tag_iv).setTag(R.id.tag_lang_code, item.langCode)
            helper.getView<CheckBox>(R.id.other_cb).setTag(R.id.tag_lang_code, item.langCode)
            helper.getView<TextView>(R.id.tag_other_tv).setTag(R.id.tag_lang_code, item.langCode)
            helper.getView<TextView>(R.id.tag_other_tv).text = item.langName
            // Loads the icon URL as a circle, with a placeholder if loading fails. A null icon
            // clears the image so a recycled row doesn't keep the previous row's icon.
            item.icon?.apply {
                GlideAdvancedHelper.getInstance(mContext, helper.getView(R.id.tag_iv))
                    .setError(R.drawable.shadow_holder_place_45_45_round).setUrl(this).setCircle(true)
                    .loadImage()
            } ?: helper.getView<ImageView>(R.id.tag_iv).setImageDrawable(null)
            // For example, after setCheck with a code that matches the second item, only that
            // row's checkbox is checked and all the others are cleared on rebind.
            helper.getView<CheckBox>(R.id.other_cb).isChecked =
                mLangCode.isNotEmpty() && mLangCode == item.langCode
        }

        /**
         * Stores the code and rebinds all rows, because the previously checked row must be cleared
         * as well as the new one checked.
         */
        fun setCheck(langCode: String) {
            mLangCode = langCode
            notifyDataSetChanged()
        }
    }

}
