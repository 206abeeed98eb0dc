/*
 * Shows a city picker. It asks the view model for the full city list and reshapes it so that each
 * level-11 entry is followed by its level-12 children, then shows the result in a vertical list. A
 * horizontal hot-city row, filled from the hotCity key of a JSON white list, scrolls that list to
 * a matching code. Choosing a list row, or the current-location row, posts a CityCodeSelectEvent
 * on the EventBus and pops the fragment. The current-location row is filled from a device location
 * lookup, or from a fixed fallback when the lookup fails. mSearchAdapter is shared by the click
 * handlers, the data observer and the hot-city lookup.
 */
package com.chaos.superapp.home.fragment.address

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.CityBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.event.CityCodeSelectEvent
import com.chaos.module_common_business.model.Message
import com.chaos.module_common_business.model.SearchCityBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchCityFragmentBinding
import com.chaos.superapp.home.adapter.SearchCityListAdapter
import com.chaos.superapp.home.viewmodel.SearchCityListViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.getLocation
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.youth.banner.util.LogUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class SearchCityFragment : BaseMvvmFragment<SearchCityFragmentBinding, SearchCityListViewModel>(),
    TextView.OnEditorActionListener {
    /**
     * Filled from the currentCity argument.
     */
    @JvmField
    var currentCityString: String? = ""

    /**
     * Filled from the onlyCity argument. Any non-empty value switches the title, but only "1" sets
     * the adapter's mOnlyCity flag.
     */
    @JvmField
    var onlyCity: String? = ""
    override fun onBindLayout(): Int {
        return R.layout.search_city_fragment
    }

    override fun initView() {
        clearStatus()
        mBinding?.selectList?.let {
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = mSearchAdapter
        }
        // Null or empty gives search_title, and any other value gives search_title_city. For
        // example, "0" shows the city title even though mOnlyCity stays false.
        mBinding?.title?.setText(onlyCity?.let {if(!it.isNullOrEmpty()) R.string.search_title_city else R.string.search_title} ?: run { R.string.search_title })
        val str =
            BusinessGlobal.jssdkWhiteListCommon
        // The white-list JSON decides whether a hot-city row is shown at all. If fromJson or its
        // apollo is null, the hot views keep their layout visibility.
        val fromJson = GsonUtils.fromJson<WhiteListBean>(
            str,
            object :
                TypeToken<WhiteListBean?>() {

            }.type
        )
        fromJson?.apollo?.let {
            val arrayList = it.map?.get("hotCity")
            // A missing or empty hotCity entry hides both the hot list and its header.
            if (arrayList.isNullOrEmpty()) {
                mBinding?.hotList?.visibility = View.GONE
                mBinding?.tvHot?.visibility = View.GONE
            } else {
                mBinding?.hotList?.let {
                    it.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
                    val hotCityAdapter = HotCityAdapter()
                    hotCityAdapter.setNewData(arrayList)
                    // Scans the whole main list for the tapped code and scrolls to each match, so
                    // the last match wins. No match leaves the list where it is.
                    hotCityAdapter.setOnItemClickListener { adapter, view, position ->
                        val searchCityBean = adapter.data[position] as SearchCityBean
                        for ((index,city) in mSearchAdapter.data.withIndex()) {
                            if (city?.code == searchCityBean.code) {
                                mBinding?.selectList?.scrollToPosition(index)
                            }
                        }
                    }
                    it.adapter = hotCityAdapter
                }
            }
        }


        if (onlyCity == "1") {
            mSearchAdapter.mOnlyCity = true
        }
        mSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val searchCityBean = mSearchAdapter.data[position]
            var provinceBean: String = ""
            var cityCode: String = ""
            var pMessage: Message? = null
            var parent: String = ""
            //一级市
            if (searchCityBean?.zlevel == "11") {
                // A level-11 row is sent as the province value and cityCode stays empty. Its
                // coordinates are overwritten by every level-12 row whose parent equals its code,
                // so the last such child supplies them. A row with no children keeps its own
                // coordinates, and the adapter item itself is mutated.
                provinceBean = searchCityBean.code ?: ""
                for (item in mSearchAdapter.data) {
                    if (item?.zlevel == "12") {
                        if (!item.parent.isNullOrEmpty() && item.parent == searchCityBean.code) {
                            searchCityBean.latitude = item.latitude
                            searchCityBean.longitude = item.longitude
                        }
                    }
                }
            } else {
                // Any other row is sent as cityCode. The scan remembers the most recent level-11
                // message, so with the grouping from handerDatas, pMessage is the heading the row
                // sits under. For example, with [A(11), a1(12), B(11), b1(12)], tapping b1 gives
                // pMessage = B.message and parent = b1.parent.
                cityCode = searchCityBean?.code ?: ""
                // message of the closest level-11 entry listed before the current one
                var lastProvinceMessage: Message? = null
                for (item in mSearchAdapter.data) {
                    if (item?.zlevel == "11") {
                        lastProvinceMessage = item.message
                        continue
                    }
                    if (item?.code == cityCode) {
                        parent = item?.parent ?: ""
                        pMessage = lastProvinceMessage
                    }
                }
            }
            Log.d("CityCodeSelectEvent", "--------" + parent + "------" + cityCode)
            // Exactly one of provinceBean and cityCode is filled. pMessage is null for level-11
            // rows, and parent stays empty for them.
            EventBus.getDefault().post(CityCodeSelectEvent(provinceBean, cityCode, searchCityBean, pMessage, parent))
            pop()
        }

        // Location drives the current-city row. On success the coordinates are turned into a
        // CityBean; a failure in either step falls back to showDefaultCurrentCity.
        getLocation(true, true, object : LocationInterface.ILocationResult {
            override fun onSuccess(bean: LocationBean?) {
                bean?.let { location ->
                    LocationUtils.getCityFromLocation(
                        this@SearchCityFragment,
                        location.latitude,
                        location.longitude,
                        object : LocationUtils.ICityCallBack {
                            override fun onSuc(bean: CityBean) {
                                // The callback can arrive after the fragment is detached, and
                                // getString would throw without an attached context.
                                if (isAdded) {
                                    try {
                                        val message = Message()
                                        // The district is preferred over the province, and the
                                        // same text goes into all three language fields of the
                                        // message.
                                        if (bean.district != null) {
                                            message.zh_CN_2 = bean.district
                                            message.en_US_2 = bean.district
                                            message.km_KH_2 = bean.district
                                            mBinding?.currentCity?.let {
                                                it.text = String.format(
                                                    getString(R.string.search_city_current),
                                                    bean.district
                                                )
                                            }

                                        } else {
                                            message.zh_CN_2 = bean.province
                                            message.en_US_2 = bean.province
                                            message.km_KH_2 = bean.province
                                            mBinding?.currentCity?.let {
                                                it.text = String.format(
                                                    getString(R.string.search_city_current),
                                                    bean.province
                                                )
                                            }

                                        }
                                        // The posted bean has the device coordinates and the
                                        // message but no code. Both the province and city values
                                        // in the event are empty.
                                        mBinding?.currentCity?.let {
                                            it.clicks().subscribe {
                                                val searchCityBean = SearchCityBean()
                                                searchCityBean.latitude = location.latitude.toString()
                                                searchCityBean.longitude = location.longitude.toString()
                                                searchCityBean.message = message
                                                EventBus.getDefault().post(CityCodeSelectEvent("", "", searchCityBean))
                                                pop()
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            override fun onFail(msg: String?) {
                                LogUtils.e(msg)
                                // showDefaultCurrentCity checks isAdded itself, so no guard is
                                // needed here.
                                showDefaultCurrentCity()
                            }
                        },
                        businessLine = "YumNow"
                    )
                }
            }

            override fun onFail(code: Int, msg: String?) {
                LogUtils.e(msg)
                if (isAdded) {
                    try {
                        showDefaultCurrentCity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Shows each hot city's name in the app language.
     */
    class HotCityAdapter(layoutId : Int = R.layout.item_more_city) : BaseQuickAdapter<SearchCityBean, BaseViewHolder>(layoutId) {
        override fun convert(helper: BaseViewHolder, item: SearchCityBean) {
            // The language is compared against the app's English, Khmer and Chinese strings. Any
            // other language falls back to English, and a null message sets null text.
            val lang = GlobalVarUtils.getLang()
            if (lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_en)) {
                helper.setText(
                    R.id.name_tv,
                    item.message?.en_US_2
                )
            } else if (lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_khmer)) {
                helper.setText(
                    R.id.name_tv,
                    item.message?.km_KH_2
                )
            } else if (lang == BaseApplication.getApplication().getString(com.chaos.lib_common.R.string.language_zh)) {
                helper.setText(
                    R.id.name_tv,
                    item.message?.zh_CN_2
                )
            } else {
                helper.setText(
                    R.id.name_tv,
                    item.message?.en_US_2
                )
            }
        }
    }

    /**
     * Created with the fragment instance, so it already exists when initView and
     * initViewObservable use it.
     */
    private val mSearchAdapter = SearchCityListAdapter()

    override fun initListener() {
        super.initListener()
        // throttleFirst drops further taps within 500 ms, so a quick double tap pops only once.
        mBinding!!.backImg.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(Consumer {
            hideSoftInput()
            pop()
        })
    }

    /**
     * Fallback used when location or reverse lookup fails. It puts fixed coordinates and a fixed
     * code on the bean, with the default_city text in every language field.
     */
    private fun showDefaultCurrentCity() {
        // getString needs an attached context.
        if (!isAdded) return
        val message = Message()
        message.zh_CN_2 = getString(R.string.default_city)
        message.en_US_2 = getString(R.string.default_city)
        message.km_KH_2 = getString(R.string.default_city)
        mBinding?.currentCity?.let {
            it.text = String.format(getString(R.string.search_city_current), getString(R.string.default_city))
            it.clicks().subscribe {
                val searchCityBean = SearchCityBean()
                searchCityBean.latitude = "11.568231"
                searchCityBean.longitude = "104.909059"
                searchCityBean.code = "855120000"
                searchCityBean.message = message
                EventBus.getDefault().post(CityCodeSelectEvent("", "", searchCityBean))
                pop()
            }
        }
    }

    override fun onSupportInvisible() {
        // Closes the keyboard whenever the fragment leaves the screen.
        hideSoftInput()
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun initData() {
        // The loading view stays up until the observer in initViewObservable calls clearStatus.
        showLoadingView()
        mViewModel.getAllCityList()
    }


    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory instance is null.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun initViewObservable() {
        // Each emission replaces the whole adapter data, and null data becomes an empty list.
        mViewModel.getLiveDataAllCityList()?.observe(
            this@SearchCityFragment,
            Observer {
                clearStatus()
                mSearchAdapter.setNewData(handerDatas(it.data ?: mutableListOf()))
            })
    }

    /**
     * Keeps only level-11 and level-12 entries and outputs each level-11 entry followed by its
     * level-12 children in input order. A level-12 entry with an empty parent, or a parent
     * matching no level-11 code, is dropped. One whose parent code appears on several level-11
     * entries is repeated under each. For example, [c1(12, parent P), P(11), x(13)] becomes [P,
     * c1]. The nested loop makes this quadratic in list size.
     */
    private fun handerDatas(data: List<SearchCityBean>) : List<SearchCityBean> {
        var pList = data.filter {
            it.zlevel == "11" || it.zlevel =="12"
        }
        val newList = mutableListOf<SearchCityBean>()
        pList.forEach {
            if(it.zlevel == "11") {
                newList.add(it)
                for (item in pList) {
                    if(item.zlevel == "12") {
                        if (!item.parent.isNullOrEmpty() && item.parent == it.code) {
                            newList.add(item)
                        }
                    }
                }
            }

        }
        return newList

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the editor action to its default handling.
        return false
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun onBindViewModel(): Class<SearchCityListViewModel> {
        return SearchCityListViewModel::class.java
    }

}
