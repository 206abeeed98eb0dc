package com.chaos.superapp.home.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.module_common_business.model.RichTxtResponse
import com.chaos.superapp.R
import com.chaos.superapp.databinding.HomeFragmentNewBinding
import com.chaos.superapp.home.adapter.WMHomeTopicAdapter
import com.chaos.superapp.home.model.HomeTabList
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.jakewharton.rxbinding3.view.clicks
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The delivery home tab ("/home/main"): the delivery address in the header, the search bar, the
 * favourite-stores and orders shortcuts, the menu, the novice guidance entry, the rows the server
 * gives for the place (banners, king-kong areas, themes: [HomeViewModel.loadThemeItemData]) and the store list
 * pages (the recommended stores plus one page per column the server names for this place).
 * The store pages ([HomeFilterStoreFragment]) share this fragment's [HomeViewModel].
 */
class HomeDeliveryFragment : BaseMvvmFragment<HomeFragmentNewBinding, HomeViewModel>() {

    companion object {
        /**
         * Put before the HTML of a rich text page (novice guidance, FAQ) so it is laid out for the
         * phone's width and its pictures fit the screen.
         */
        const val RICHTXT_PREFIX_STRING =
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<style>img{max-width:100%;height:auto;}</style>"

        /**
         * When the user last chose a delivery address by hand (0: none chosen). A chosen address
         * is dropped again after the remote "user_address_validity_time" (see onVisibleWithRefresh).
         */
        @get:JvmName("mSelectedAddressTimestamp") @set:JvmName("mSelectedAddressTimestamp")
        var mSelectedAddressTimestamp = 0L
        fun setMSelectedAddressTimestamp(value: Long) {
            mSelectedAddressTimestamp = value
        }

        /**
         * 1 once the user picked an address himself: the "city not served" notice is then shown
         * for that place; 0 while the home only knows the located place.
         */
        @get:JvmName("cityServiceDialogShow") @set:JvmName("cityServiceDialogShow")
        var cityServiceDialogShow = 0
        fun setCityServiceDialogShow(value: Int) {
            cityServiceDialogShow = value
        }
    }

    /** The guidance entry of this place, fetched once per address; the click fetches its text. */
    private val noviceGuidance = Ref.ObjectRef<RichTxtResponse>()

    override fun onBindLayout(): Int = R.layout.home_fragment_new

    override fun onBindViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        mBinding?.storeLayout?.onInitFragment(this)
        mBinding?.searchLayoutHome?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe(SearchBarClickAction(this))
        mBinding?.searchIv?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe(SearchClickAction(this))
        mBinding?.moreIv?.let { more ->
            more.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(HomeDeliveryMenuPopupAction(more, this))
        }
        mBinding?.favTv?.let { fav ->
            fav.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(FavStoresClickAction(this, fav))
        }
        mBinding?.orderTv?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe(OrderClickAction(this))
        mBinding?.introduceLayout?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe(NoviceGuidanceClickAction(noviceGuidance, this))
        mBinding?.locationLayout?.setOnClickListener { skipToAddress() }
        mBinding?.manualSetting?.setOnClickListener { skipToAddress() }
        mBinding?.goSetting?.setOnClickListener {
            // The app's system settings page, where the location permission is turned on.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", requireContext().packageName, null)
            startActivity(intent)
        }
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initAddress()
                refreshLayout.finishRefresh(1000, true, null)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore()
            }
        })
        mBinding?.promRecycle?.let { list ->
            list.layoutManager = LinearLayoutManager(context)
            WMHomeTopicAdapter().apply { setFragment(this@HomeDeliveryFragment) }.bindToRecyclerView(list)
            val startY = Ref.IntRef()
            list.scrollChangeEvents().subscribe(ScrollEventHandler(startY, this, list))
        }
    }

    override fun initData() {
        // Whatever the answer, the address is read: without the permission the last chosen
        // address (or none) is used.
        RxPermissions(this)
            .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(HomeDeliveryPermissionAction(this))
    }

    override fun initViewObservable() {
        mViewModel.homeTabEvent.observe(this, Observer<HomeTabList> {
            mBinding?.storeLayout?.setHomeTabStoreVisibility(
                this, this, mBinding?.magicIndicator, it?.content
            )
        })
        // a refresh (pull, the store page's retry, a new address) lists the nearby stores again from their first page
        mViewModel.refreshHome.observe(this, Observer<String> {
            mViewModel.pageNum = 1
            mViewModel.getNearByStoreList()
        })
        // a filter button of the store list (cuisine, sort, offers): the header folds, then the button's popup opens
        mViewModel.headerFold.observe(this, Observer { callback ->
            mBinding?.searchHeader?.setExpanded(false, false)
            callback.onCallback()
        })
        // the home's rows (banners, king-kong areas, themes) as the server gives them for this place
        mViewModel.multiBeans.observe(this, Observer { (mBinding?.promRecycle?.adapter as? WMHomeTopicAdapter)?.setNewData(it) })
        mViewModel.cityServiceSurvival.observe(this, Observer<Boolean> { served ->
            val notServed = served == false
            mBinding?.disableTipsTv?.visibility = if (notServed) View.VISIBLE else View.GONE
            if (notServed && cityServiceDialogShow == 1) {
                cityServiceDialogShow = 0
            }
        })
    }

    /**
     * Reads the delivery address (the one chosen by hand, else the located one kept in the
     * same place), shows it in the header and loads the home columns, the service state and the
     * nearby stores of that place. Without any address the "location failed" page is shown.
     */
    fun initAddress() {
        val address = GlobalVarUtils.selecttedAddressShort.ifEmpty { GlobalVarUtils.selecttedAddress }
        val lat = GlobalVarUtils.selecttedAddressLat.toDoubleOrNull()
        val lon = GlobalVarUtils.selecttedAddressLont.toDoubleOrNull()
        if (address.isEmpty() || lat == null || lon == null) {
            mBinding?.locationFailLayout?.visibility = View.VISIBLE
            mBinding?.locationAddress?.text = getString(R.string.delivery_to)
            return
        }
        mBinding?.locationFailLayout?.visibility = View.GONE
        mBinding?.locationAddress?.text = address
        mViewModel.lat = lat
        mViewModel.lont = lon
        mViewModel.getHomeTabShowColumn()
        mViewModel.cityServiceSurvival()
        mViewModel.refreshHome.postValue(mViewModel.selectScope)
        mViewModel.loadThemeItemData(this, mViewModel.getDefaultConfig(), lat, lon)
        loadNoviceGuidance()
    }

    /** An address chosen on the address page (the header's): the home shows it and its stores. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonSelectAddressEvent) = initAddress()

    private fun loadNoviceGuidance() {
        CommonApiLoader.getNoviceGuidanceLink().subscribe({
            noviceGuidance.element = it.data
            showIntroduceView(!it.data?.code.isNullOrEmpty())
        }, {
            showIntroduceView(false)
        })
    }

    /** Shows or hides the novice guidance entry; it is never shown when this place has none. */
    fun showIntroduceView(show: Boolean) {
        val has = !noviceGuidance.element?.code.isNullOrEmpty()
        mBinding?.introduceLayout?.visibility = if (show && has) View.VISIBLE else View.GONE
    }

    /** Opens the delivery search page. */
    fun skipToSearch() {
        RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_SEARCH))
    }

    private fun skipToAddress() {
        RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_ADDRESS))
    }
}
