/*
 * Lets the user choose a country from a full list picked by app language, a row of six fixed "hot"
 * codes, or a search over the full list by name or pinyin. nationCode, assigned by the ARouter
 * injector before the views are built, pre-marks the matching entry in both lists. Tapping any
 * item sets its isSelected flag, hides the keyboard, posts a NationSelectEvent carrying the bean
 * on EventBus and pops the fragment. The hot list holds the same bean objects as the full list, so
 * selection flags are shared between them.
 */
package com.chaos.module_coolcash.authentication.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.authentication.adapter.AllNationAdapter
import com.chaos.module_coolcash.authentication.adapter.HotNationAdapter
import com.chaos.module_coolcash.authentication.model.NationSelectEvent
import com.chaos.module_coolcash.authentication.viewmodel.AccountInfoViewModel
import com.chaos.module_coolcash.common.model.NationCodeBean
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.common.utils.NationCodeBeanUtil
import com.chaos.module_coolcash.databinding.FragmentNationSelectBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@NBSInstrumented
class NationSelectFragment : BaseMvvmFragment<FragmentNationSelectBinding, AccountInfoViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.fragment_nation_select
    }

    @JvmField
    var nationCode: String? = ""
    var hotNationAdapter: HotNationAdapter? = null
    var allNationAdapter: AllNationAdapter? = null
    /**
     * Full list for the current language; it stays null if there is no context, and search and the
     * clear button both read it.
     */
    private var nationBeanList: List<NationCodeBean.DataBean>? = null
    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initView() {
        clearStatus()

        hotNationAdapter = HotNationAdapter()
        mBinding?.hotNationRecycle?.adapter = hotNationAdapter
        mBinding?.hotNationRecycle?.run {
            val ms = LinearLayoutManager(context)
            // Hot nations scroll sideways in one row.
            ms.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = ms
            setHasFixedSize(true)
        }

        allNationAdapter = AllNationAdapter()
        mBinding?.allNationRecycle?.run {
            adapter = allNationAdapter
            val ms = LinearLayoutManager(context)
            layoutManager = ms
        }

        // Must run before initHotNation, because the hot list is filtered out of nationBeanList;
        // in the reverse order the hot row would be empty.
        initAllNation()

        initHotNation()
        mBinding?.searchEdt?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Blank text does nothing here; only the clear button restores the full list.
                if (p0.toString().trim().isNotEmpty()) {
                    var key: String? = null
                    mBinding?.clearEditIv?.visibility = View.VISIBLE
                    mBinding?.searchEdt?.text?.toString()?.trim()?.let {
                        key = it
                    }
                    if (key != null && key!!.isNotEmpty()) {
                        allNationAdapter?.setNewData(searchNation(key!!))
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // The flags are reset only on the items currently shown, which after a search are a
        // filtered subset of nationBeanList.
        allNationAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data.forEach {
                (it as NationCodeBean.DataBean).isSelected = false
            }
            (adapter.data[position] as NationCodeBean.DataBean).run {
                isSelected = true
                allNationAdapter?.notifyDataSetChanged()
                InputMethodUtils.hideSoftInput(mActivity)
                // The event is posted before pop, so listeners receive the chosen bean while this
                // screen is closing.
                EventBus.getDefault().post(NationSelectEvent(this))
                pop()
            }
        }

        hotNationAdapter?.setOnItemClickListener { adapter, view, position ->
            hotNationList?.forEach {
                it.isSelected = false
            }
            hotNationList?.get(position)?.run {
                isSelected = true
            }
            hotNationAdapter?.setNewData(hotNationList)
            InputMethodUtils.hideSoftInput(mActivity)
            (hotNationAdapter?.getItem(position))?.let {
                EventBus.getDefault().post(NationSelectEvent(it))
            }
            pop()
        }

    }

    private var hotNationList: MutableList<NationCodeBean.DataBean>? = null
    private fun initAllNation() {
        context?.run {
            // The localized zh string is compared with the global language code; any other
            // language falls back to the English list.
            nationBeanList = if (getString(R.string.language_zh) == GlobalVarUtils.lang) {
                NationCodeBeanUtil.chineseJson
            } else {
                NationCodeBeanUtil.englishJson
            }

            // Every entry whose code equals nationCode is marked, so duplicate codes would all
            // show as selected.
            nationBeanList?.forEach {
                if (it.countryCode == nationCode) {
                    it.isSelected = true
                }
            }

            allNationAdapter?.setNewData(nationBeanList)
        }
    }

    // Hot nations are picked from the full list in this fixed order
    private fun initHotNation() {
        hotNationList = mutableListOf()
        // Each filter adds every entry with that code, so a code absent from the data is skipped;
        // for example, without "JP" the row holds KH, VN, CN, TH, KR.
        nationBeanList?.run {
            filter {
                it.countryCode == "KH"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        nationBeanList?.run {
            filter {
                it.countryCode == "VN"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        nationBeanList?.run {
            filter {
                it.countryCode == "CN"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        nationBeanList?.run {
            filter {
                it.countryCode == "TH"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        nationBeanList?.run {
            filter {
                it.countryCode == "KR"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        nationBeanList?.run {
            filter {
                it.countryCode == "JP"
            }.let {
                hotNationList?.addAll(it)
            }
        }
        // Pre-marks the current nation in the hot row, mirroring initAllNation.
        hotNationList?.forEach {
            if (it.countryCode == nationCode) {
                it.isSelected = true
            }
        }
        hotNationAdapter?.setNewData(hotNationList)
    }

    override fun initListener() {
        super.initListener()

        mBinding?.backIv?.setOnClickListener {
            InputMethodUtils.hideSoftInput(mActivity)
            pop()
        }

        mBinding?.searchIv?.setOnClickListener {
            searchViewEnable(true)
        }

        // setText("") also fires afterTextChanged, but blank text is ignored there, so the full
        // list is restored explicitly here.
        mBinding?.clearEditIv?.setOnClickListener {
            mBinding?.searchEdt?.setText("")
            mBinding?.clearEditIv?.visibility = View.INVISIBLE
            allNationAdapter?.setNewData(nationBeanList)
        }

    }

    public override fun initData() {
    }

    override fun initViewObservable() {

    }

    /**
     * true swaps the title and search icon for the edit box and underline, focuses it and opens
     * the keyboard; false restores only the visibility.
     */
    private fun searchViewEnable(enable: Boolean) {
        if (enable) {
            mBinding?.titleTv?.visibility = View.INVISIBLE
            mBinding?.searchIv?.visibility = View.INVISIBLE
            mBinding?.bottomLineV?.visibility = View.VISIBLE
            mBinding?.searchEdt?.run {
                visibility = View.VISIBLE
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            mBinding?.searchEdt?.let { InputMethodUtils.showSoftInput(it) }
        } else {
            mBinding?.run {
                titleTv.visibility = View.VISIBLE
                searchEdt.visibility = View.INVISIBLE
                searchIv.visibility = View.VISIBLE
                bottomLineV.visibility = View.INVISIBLE
            }
        }
    }

    private fun searchNation(keyWord: String): List<NationCodeBean.DataBean>? {
        // Spaces are stripped and case is folded on both sides, so "Hong kong" becomes "hongkong"
        // and matches the name "Hong Kong", while "zhong guo" matches the pinyin "Zhongguo".
        val searchText = keyWord.replace(" ", "").lowercase(Locale.getDefault())
        return nationBeanList?.filter {
            it.countryName.lowercase(Locale.getDefault()).replace(" ", "").contains(searchText)
                    || it.countryPinyin.lowercase(Locale.getDefault()).replace(" ", "").contains(searchText.lowercase(Locale.getDefault()))
        }
    }

}
