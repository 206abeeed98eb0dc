/*
 * Shows a list of hot cities loaded through the view model, with the user's location, passed in as
 * a route argument, shown above it. initData asks the view model for the list, and the hotCity
 * observer clears the status and hands the list to HotCityAdapter. Tapping an entry that has
 * coordinates stores its cityCode in GlobalVarUtils, passes the entry to selectHotCityAddress and
 * closes the page. Tapping an entry without a latitude opens the city search route instead, and a
 * CityCodeSelectEvent received in onEvent becomes a HotCityBean holding only coordinates. The
 * adapter and the click handler share one rule: a blank centerPointLat marks the "more" row.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.CityCodeSelectEvent
import com.chaos.module_common_business.util.HotCityBean
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SearchHotCityFragmentBinding
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectHotCityFragment :
    BaseMvvmFragment<SearchHotCityFragmentBinding, AddressSelectViewModel>() {
    private val mAdapter = HotCityAdapter()

    /**
     * Filled from the "User_Location" route argument by the ARouter injector, and left null when
     * the bundle has no such key.
     */
    @Autowired(name = "User_Location")
    @JvmField
    var currentLocation: String? = ""

    override fun onBindLayout() = R.layout.search_hot_city_fragment

    override fun initViewObservable() {
        // The list is observed with the fragment as lifecycle owner, so updates arrive only while
        // it is active, and each update replaces the adapter's whole data set.
        mViewModel.hotCity.observe(this) {
            clearStatus()
            mAdapter.setNewData(it)
        }
    }

    override fun initView() {
        setTitle(R.string.search_title_city)
        mBinding?.let { binding ->
            binding.tvCurrentLocation.text = this.currentLocation
            binding.recyclerView.layoutManager =
                LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                // Entries without coordinates open the full city search
                if (mAdapter.data[position].centerPointLat.isNullOrEmpty()) {
                    RouterUtil.navigateTo(mRouter.build("/home/search/city"))
                } else {
                    // The code is stored before notifyItemChanged, so the rebind of this row sees
                    // it and draws the row with the selected styling.
                    GlobalVarUtils.selectedHotCityNo = mAdapter.data[position].cityCode
                    mAdapter.notifyItemChanged(position)
                    mViewModel.selectHotCityAddress(mAdapter.data[position])
                    pop()
                }

            }
        }
    }

    override fun initData() {
        mViewModel.queryHotCity()
    }

    override fun enableSimplebar() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CityCodeSelectEvent) {
        val holder = HotCityBean().apply {
            // The bean carries no name or cityCode, so the view model gets a location made only of
            // latitude and longitude strings.
            this.centerPointLat = event.selecttedCity.latitude.obj2Double().toString()
            this.centerPointLon = event.selecttedCity.longitude.obj2Double().toString()
        }
        mViewModel.selectHotCityAddress(holder)
        pop()
    }


    class HotCityAdapter(layoutResId: Int = R.layout.item_hot_city) :
        BaseQuickAdapter<HotCityBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: HotCityBean) {
            // Rows with no latitude show the localized "more" text in place of item.name and are
            // never styled as selected.
            if (item.centerPointLat.isNullOrEmpty()) {
                helper.setText(R.id.tv_location, mContext.getString(R.string.ad_title_more))
                helper.getView<LinearLayout>(R.id.ll_location).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_location_selected).visibility = View.GONE
                helper.getView<AppCompatTextView>(R.id.tv_location)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            } else {
                helper.setText(R.id.tv_location, item.name)


                // Only the row whose cityCode equals the global selectedHotCityNo gets the marker
                // and the FC2040 text colour; every other row is reset, because views are
                // recycled.
                if (item.cityCode == GlobalVarUtils.selectedHotCityNo) {
                    // INVISIBLE keeps the space of ll_location so the row keeps its width when the
                    // selected marker appears.
                    helper.getView<LinearLayout>(R.id.ll_location).visibility = View.INVISIBLE
                    helper.getView<LinearLayout>(R.id.ll_location_selected).visibility =
                        View.VISIBLE
                    helper.getView<AppCompatTextView>(R.id.tv_location)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
                } else {
                    helper.getView<LinearLayout>(R.id.ll_location).visibility = View.VISIBLE
                    helper.getView<LinearLayout>(R.id.ll_location_selected).visibility = View.GONE

                    helper.getView<AppCompatTextView>(R.id.tv_location)
                        .setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                }

            }
        }
    }

}
