/*
 * Runs a first-launch language picker: a vertical list of languages, padded with a blank row at
 * each end, snaps to whole rows when scrolling stops. The row left at the snapped offset becomes
 * the adapter's checked row. A local list of three languages is shown first and is replaced by the
 * server list when that list is non-empty. Confirming sends the chosen code to the RPC service,
 * caches its icon and switches the app and activity locale. Confirming also records a one-time
 * first-open event, using parameters taken from the clipboard and the route short ID.
 */
package com.chaos.module_supper.main.ui

import android.graphics.Rect
import android.util.ArrayMap
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.dp
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.LauncherLanguageFragmentBinding
import com.chaos.module_supper.utils.FuncUtils
import com.chaos.rpc.RpcService
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.ArrayList
import java.util.Locale

@NBSInstrumented
class LauncherLanguageFragment : BaseMvvmFragment<LauncherLanguageFragmentBinding, BaseViewModel>() {

    private val mAdapter = LanguageAdapter()
    /**
     * Both the snap math and the initial scroll assume every row, padding rows included, is
     * exactly this many pixels tall.
     */
    private val itemHeight = dp(52) //每个条目的固定高度
    /**
     * Running vertical scroll offset in pixels, built only from onScrolled deltas and never reset.
     */
    private var sumY = 0
    /**
     * Fractional row index sumY / itemHeight; for example, sumY 170 with itemHeight 100 gives 1.7.
     */
    private var position = 0f

    override fun onBindLayout(): Int {
        return R.layout.launcher_language_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        clearStatus()
        (mActivity as BaseActivity).changeStatusColorLight()
        mBinding?.run {
            languageRv?.run {
                this.layoutManager = LinearLayoutManager(this.context)
                this.adapter = mAdapter
            }
        }
    }

    override fun initData() {
        val showLang = ArrayList<MultiLanguage>()
        // Items whose icon is "-" get a hidden icon in the adapter, so these rows act as blank
        // padding that lets the first and last languages reach the checked slot.
        showLang.add(MultiLanguage("", "", "-"))
        showLang.add(MultiLanguage("zh-CN", "中文"))
        showLang.add(MultiLanguage("en-US", "English"))
        showLang.add(MultiLanguage("km-KH", "ភាសាខ្មែរ"))
        showLang.add(MultiLanguage("", "", "-"))
        mAdapter.setNewData(showLang)

        val observable = CommonApiLoader.queryMultiLanguage()
        observable.subscribe({
            it.data?.run {
                // The remote list is cached and replaces the adapter data only when it isn't
                // empty, so an empty response keeps the local list.
                if (this.size > 0) {
                    BaseApplication.moreLanguage = this
                }

                val moreLang = ArrayList<MultiLanguage>()
                moreLang.add(MultiLanguage("", "", "-"))
                for (i in this) {
                    moreLang.add(i)
                }
                moreLang.add(MultiLanguage("", "", "-"))
                if (this.size > 0) mAdapter.setNewData(moreLang)

                // The scroll is posted so it runs after the list is laid out; one row of offset
                // gives position 1.0, which the snap maps to index 2, the adapter's default
                // checkedPos.
                mBinding?.languageRv?.post {
                    mBinding?.languageRv?.scrollBy(0, itemHeight)//初始状态沉底
                }
            }
        }, {
            it.printStackTrace()
            // A failed request keeps the local list and makes the same initial scroll.
            mBinding?.languageRv?.post {
                mBinding?.languageRv?.scrollBy(0, itemHeight)//初始状态沉底
            }
        }).accept()
    }

    /**
     * 检测启动后，剪切板是否有内容
     */
    fun checkPaste() {
        // Posted to the view, so the work runs after the caller returns, and only while the
        // fragment has a view.
        view?.post {
            try {
                mActivity ?: return@post
                // Nothing is read or traced when the SDK check fails.
                if (!SdkUtil.isCanInitOtherSDKWithAppStart(mActivity!!)) {
                    return@post
                }
                var argsMap: ArrayMap<String?, Any?>? = null
                val pasteStr = FuncUtils.getPaste(mActivity!!)
                if (pasteStr != null
                    && pasteStr.isNotEmpty()
                    && pasteStr.contains("activityNo")
                    && pasteStr.contains("invitedCode")
                    && pasteStr.contains("channel")
                ) {
                    Log.d("pasteStr", "pasteStr:$pasteStr")
                    // Run only when the clipboard text names all three keys. Non-JSON text is
                    // ignored here, so the first-open event is still recorded.
                    argsMap = try {
                        // Keys and values come from JSON, so numbers arrive as Gson's default
                        // numeric types, not as strings.
                        Gson().fromJson(pasteStr, ArrayMap::class.java) as ArrayMap<String?, Any?>
                    } catch (e: Exception) {
                        null
                    }
                    if (argsMap != null && argsMap.isNotEmpty()) {
                        GlobalVarUtils.shareExtJson = pasteStr
                    }
                }

                // The short ID is added even when the clipboard held nothing, creating the map if
                // needed.
                val shortID = RouteUtil.getShortID()
                if (shortID.isNotEmpty()) {
                    if (argsMap == null) {
                        argsMap = ArrayMap()
                    }
                    argsMap.put("shortID", shortID)
                }

                //打点
                if (BusinessGlobal.firstTimeInApp == -1) {
                    BusinessGlobal.firstTimeInApp = 1
                    LKDataManager.traceEvent("login", "firstOpen", "首次打开", argsMap, null)
                    LKDataManager.postWhatever()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The server is told the new code first, then the paste check is queued, and only then are the
     * app and activity locales switched.
     */
    private fun changeLanguage(langCode: String) {
        val rpcService = RpcService.getInstance()
        rpcService.changeLang(langCode)
        com.chaos.module_supper.utils.BusinessGlobal.firstLauncher = false

        checkPaste()
        //缓存国际化icon
        val selected =
            BaseApplication.moreLanguage?.filter { it.langCode == langCode }
        // The icon is cached only when the server list holds this code; a null icon is stored as
        // an empty string, and no match leaves the old value.
        if (selected?.isNotEmpty() == true) {
            GlobalVarUtils.langIcon = selected[0].icon ?: ""
        }

        AppUtils.changeAppLanguage(BaseApplication.getApplication(), langCode)
        (mActivity as BaseActivity).updateLocale()
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            tvConfirm?.setOnClickListener {
                // The chosen row is whatever index the last idle snap stored in checkedPos.
                val checkedItem = mAdapter.getItem(mAdapter.checkedPos) as MultiLanguage
                changeLanguage(checkedItem.langCode)
            }
        }

        mBinding?.languageRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is signed, so scrolling back up lowers sumY.
                sumY += dy
                position = sumY * 1.0f / (itemHeight * 1.0f)
                Log.d("att", "dy:" + dy + " sumY:" + sumY + " itemHeight:" + itemHeight + " " + position)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Locale.ENGLISH keeps '.' as the separator so the split yields whole and
                    // tenth parts; %.1f rounds, so 1.96 becomes "2.0".
                    val split = String.format(Locale.ENGLISH, "%.1f", position).split(".")
                    Log.d("att", "state:" + newState + " " + split)
                    when {
                        // Tenths of 6 to 9 round up. For example, with position 1.7, itemHeight
                        // 100 and sumY 170, fxPos is 2 and the list scrolls down by 30.
                        split[1].toInt() > 5 -> {
                            val fxPos = split[0].toInt() + 1
                            val diff = fxPos * itemHeight - sumY
                            mBinding?.languageRv?.scrollBy(0, diff)

                            // The index is offset by one because of the top padding row, so
                            // snapped row 2 checks adapter index 3.
                            mAdapter.setCheck(fxPos + 1)//上下各加了一个豆腐块模板
                        }
                        else -> {
                            // Tenths of 0 to 5 round down. For example, with position 1.3 and sumY
                            // 130, diff is 30, the list scrolls up by 30 and index 2 is checked.
                            val fxPos = split[0].toInt()
                            val diff = sumY - fxPos * itemHeight
                            mBinding?.languageRv?.scrollBy(0, -diff)

                            mAdapter.setCheck(fxPos + 1)//上面加了一个豆腐块模板
                        }
                    }
                }
            }
        })
    }

    /**
     * Grid spacing: every column gets the same total horizontal inset, with full space at both
     * outer edges.
     */
    class LangItemDecoration(val space: Int, private val column: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // For example, with space 12 and column 3, width is 16. The columns then get
            // left/right insets of 12/4, 8/8 and 4/12.
            val width = (space * (column + 1)) / column
            val left = itemPosition % column
            outRect.left = (left + 1) * space - width * left // 左
            outRect.right = width * (left + 1) - (left + 1) * space // 右
            // Rows after the first get a top gap; the first row touches the parent.
            if (itemPosition >= column) {
                outRect.top = space // 上
            }
        }
    }

    class LanguageAdapter(layout: Int = R.layout.item_language_launch_layout)
        : BaseQuickAdapter<MultiLanguage, BaseViewHolder>(layout) {
        /**
         * Defaults to index 2, the row reached after the initial one-row scroll, since snap row 1
         * plus the padding offset equals 2.
         */
        var checkedPos = 2
            private set

        override fun convert(helper: BaseViewHolder, item: MultiLanguage) {
            with(helper.getView<AppCompatTextView>(R.id.language_tv)) {
                text = item.langName
                // layoutPosition is compared, so only the row at checkedPos gets the highlight
                // color.
                if (checkedPos == helper.layoutPosition) {
                    setTextColor(ContextCompat.getColor(context, R.color.color_FC2040))
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.color_FF222222))
                }
            }
            with(helper.getView<AppCompatImageView>(R.id.language_iv)) {
                // Padding rows keep their layout space with no icon; the return skips all icon
                // loading.
                if (item.icon == "-") {
                    visibility = View.INVISIBLE
                    return
                }
                visibility = View.VISIBLE
                when {
                    // An item with no icon gets a bundled image for the three known codes; other
                    // codes go to Glide, which falls back to the error drawable.
                    item.icon.isNullOrEmpty() -> {//辅助填写本地默认图标
                        when (item.langCode) {
                            "zh-CN" -> {
                                setImageResource(R.mipmap.language_china)
                            }
                            "en-US" -> {
                                setImageResource(R.mipmap.language_english)
                            }
                            "km-KH" -> {
                                setImageResource(R.mipmap.language_combadia)
                            }
                            else -> {
                                GlideAdvancedHelper.getInstance(mContext, this)
                                    .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_30_30)
                                    .setUrl(item.icon).loadImage()
                            }
                        }
                    }
                    // zh-CN always uses the bundled image, even when the server supplies an icon
                    // URL.
                    item.langCode == "zh-CN" -> {
                        setImageResource(R.mipmap.language_china)
                    }
                    else -> {
                        GlideAdvancedHelper.getInstance(mContext, this)
                            .setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_30_30)
                            .setUrl(item.icon).loadImage()
                    }
                }
            }
        }

        fun setCheck(pos: Int) {
            checkedPos = pos
            // Rebinds every row, so the old checked row loses its highlight color and the new one
            // gains it.
            notifyDataSetChanged()
        }
    }
}
