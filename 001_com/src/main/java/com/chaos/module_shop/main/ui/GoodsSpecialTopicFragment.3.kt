package com.chaos.module_shop.main.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.AddressNotRangePopView
import com.chaos.module_shop.common.view.SelectAddressPopView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.AddressSpecialDTOList
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.rpc.LoginLoader
import com.hd.location.LocationResolver
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class GoodsSpecialTopicFragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    @JvmField
    var mActivityNo: String = ""

    @JvmField
    var map_from_where: String = ""
    @JvmField
    var isShowBack: Boolean = true
    @JvmField
    var goods_source: String = ""

    private var address = ""
    private var latitude = ""
    private var longitude = ""
    private var mAddressNo = ""
    private var mMobile = ""

    private var isInitData = false
    @JvmField
    var isRedSector = false

    override fun onBindLayout() = R.layout.shop_goods_special_topic_fragment
    var clickSelectAddressFromNotRangePop = false
    private var notRangePopView: BasePopupView? = null
    private var locationTipsPopup: BasePopupView? = null

    override fun initView() {
        addSpecialView(0)
        style1InitView()
        // The delivery tip starts with the in-range text.
        mBinding?.tvDeliveryTips?.setText(getString(R.string.in_range_tips_2))
    }

    private var isClickAddressChange = false
    override fun initData() {
        showInitView()
        // Non-red-sector pages load by activity number alone. Red-sector pages need a location or
        // address first: device location when logged out, stored or default address when logged
        // in.
        if (!isRedSector) {
            mViewModel.getProductSpecialDetail(mActivityNo)
        } else if (!LoginLoader.getInstance().isLogin()) {
            getLocation()
        } else {
            // The guard only covers the logged-in red-sector path. Without it, calling initData
            // again would repeat the address lookup and the sticky post. The other paths run every
            // time.
            if (isInitData) return
            isInitData = true


            // A non-empty map_from_where skips address resolution and loads by activity number
            // directly.
            if (map_from_where.isNotEmpty() && isRedSector) {
                mViewModel.getProductSpecialDetail(mActivityNo)
            } else {
                // An empty stored latitude means no address has been picked on this page yet. A
                // null value is treated like a picked address, because it is not equal to true.
                if (GlobalVarUtils.getRedAreaLat()?.isEmpty() == true) {
                    // 没去选地址过
                    mViewModel.getDefaultAddress_2()

                } else {
                    // 去选地址过
                    val localAddress = MineAddressBean()
                    localAddress.latitude = GlobalVarUtils.getRedAreaLat()
                    localAddress.longitude = GlobalVarUtils.getRedAreaLon()
                    localAddress.address = GlobalVarUtils.getRedAreaAddress()
                    localAddress.addressNo = GlobalVarUtils.getRedAreaAddressno()
                    localAddress.mobile = GlobalVarUtils.getRedAreaMobile()
                    localAddress.consigneeName = GlobalVarUtils.getRedAreaConsigneeName()
                    address = GlobalVarUtils.getRedAreaAddress()

                    latitude = GlobalVarUtils.getRedAreaLat()
                    longitude = GlobalVarUtils.getRedAreaLon()
                    mAddressNo = GlobalVarUtils.getRedAreaAddressno()
                    mMobile = GlobalVarUtils.getRedAreaMobile()
                    mConsigneeName = GlobalVarUtils.getRedAreaConsigneeName()


                    // The event is posted sticky before the request starts, so any screen opened
                    // from this page already has the address, whatever the response turns out to
                    // be.
                    EventBus.getDefault().postSticky(SpecialOrderEvent(localAddress))
                    mViewModel.getSpecialByAddress(longitude, latitude)

                }
            }
        }
        // The tracking event fires on every initData call, including when the isInitData guard
        // returned early. It sends the special number and the source, or an empty source.
        mActivityNo?.let {
            val map = HashMap<String, Any>()
            map["special"] = it
            map["source"] = goods_source ?: ""
            mixpanel("special", "special", map)
        }
    }

    //选择收件地址

    private fun showSelectAddressPop() {
        // The popup can't be dismissed by touching outside or by back. The user must choose one of
        // its actions.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(
                SelectAddressPopView(
                    context!!,
                    object : SelectAddressPopView.BtnOnClickListener {
                        override fun selectAddress() {
                            gotoAddress()
                        }

                        // With a back button shown, leaving goes through a tab change event.
                        // Without one, the fragment simply pops.
                        override fun goBack() {
                            if (isShowBack) {
                                EventBus.getDefault()
                                    .post(CommonTabChangeEvent(211, 0))
                            } else {
                                pop()

                            }
                        }
                    })
            )?.show()
    }


    private fun gotoAddress() {
        if (!LoginLoader.getInstance().isLogin()) {
            // For logged-out users, the plain login screen opens when the user tapped address
            // change or the page shows a back button. Otherwise this page is popped, and login is
            // told to reopen the special topic page with red_sector set.
            if (isClickAddressChange || isShowBack) {
                ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow").navigation()
            } else { //红区商品
                pop()
                val bundle = Bundle()
                bundle.putBoolean("red_sector", true)
                val postcard =
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/shop/goods_special_topic")
                        .withBundle("login_bundle", bundle)
                        .withString("businessLine", "TinhNow")
                RouterUtil.navigateTo(postcard)
            }
            // The flag is cleared on every logged-out path, so it only applies to the next tap.
            isClickAddressChange = false
            return
        }

        // Logged-in users go straight to address selection, tagged as SHOP and SPECIAL.
        val postcard = mRouter.build("/user/address").withString("type", "SHOP")
            .withString("activity", "SPECIAL")
        RouterUtil.navigateTo(postcard)
    }

    private var mConsigneeName: String = ""

    private fun showNotInAreaPop(addressSpecialList: List<AddressSpecialDTOList>) {
        // Any previous not-in-range popup is dismissed first, so at most one is on screen. The new
        // one also replaces the reference that onDestroyView dismisses.
        notRangePopView?.dismiss()
        notRangePopView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(
                AddressNotRangePopView(context!!,
                    addressSpecialList,
                    object : AddressNotRangePopView.BtnOnClickListener {
                        override fun gotoSpecial(position: Int) {
                            showLoadingView("")
                            // Inside this run block, address, latitude, longitude and mobile
                            // resolve to the list item's fields, which shadow the fragment's own
                            // properties. That is why the fragment copies go through the setters
                            // and this.latitude is spelled out below.
                            addressSpecialList[position]?.run {

                                val addressBean = MineAddressBean(
                                    address = address ?: "",
                                    latitude = latitude ?: "",
                                    mobile = mobile ?: "",
                                    consigneeName = consigneeName ?: "",
                                    addressNo = addressNo ?: "",
                                    longitude = longitude ?: ""
                                )

                                // The event is sticky, so a subscriber that registers after this
                                // point still receives the chosen address.
                                EventBus.getDefault()
                                    .postSticky(SpecialOrderEvent(addressBean))

                                // From here on the page refers to the special picked in the popup,
                                // not the one it was opened with.
                                mActivityNo = specialId ?: ""
                                setLatitude(latitude ?: "")
                                setLongitude(longitude ?: "")
                                setAddress(address ?: "")
                                setMMobile(mobile ?: "")
                                setMConsigneeName(consigneeName ?: "")
                                setMAddressNo(addressNo ?: "")

                                mViewModel.getSpecialByAddress(
                                    longitude ?: "",
                                    this.latitude ?: ""
                                )

                                // The chosen address is saved in GlobalVarUtils so that a later
                                // initData on a logged-in red-sector page takes the "address
                                // already chosen" branch instead of fetching the default address
                                // again.
                                GlobalVarUtils.setRedAreaLat(addressBean.latitude)
                                GlobalVarUtils.setRedAreaLon(addressBean.longitude)
                                GlobalVarUtils.setRedAreaAddress(addressBean.address)
                                GlobalVarUtils.setRedAreaAddressno(addressBean.addressNo)
                                GlobalVarUtils.setRedAreaMobile(addressBean.mobile)
                                GlobalVarUtils.setRedAreaConsigneeName(addressBean.consigneeName)
                            }
                        }

                        override fun selectAddress() {
                            // This records that address selection was started from the
                            // not-in-range popup.
                            clickSelectAddressFromNotRangePop = true
                            gotoAddress()
                        }

                        override fun newAddress() {
                            clickSelectAddressFromNotRangePop = true
                            gotoAddress()
                        }

                        override fun goBack() {
                            if (isShowBack) {
                                EventBus.getDefault()
                                    .post(CommonTabChangeEvent(211, 0))
                            } else {
                                pop()
                            }
                        }

                        // The delivery map is given the fragment's current address fields. These
                        // are set in gotoSpecial and initData, not taken from the popup list.
                        override fun gotoDeliveryMap() {
                            val postcard = mRouter.build("/shop/delivery_map")
                                .withString("address", getAddress())
                                .withString("selectted_lati", getLatitude())
                                .withString("selectted_longt", getLongitude())
                                .withString("addressNo", getMAddressNo())
                                .withString("map_mobile", getMMobile())
                                .withString("MAP_CONSIGNEEADDRESS", getMConsigneeName())
                            RouterUtil.navigateTo(postcard)

                        }
                    })
            ).show()

    }


    fun getLocation() {

        //检查定位是否开启 是否授权
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            checkLoginStatesForPop()
        } else {

            RxPermissions(this).requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe({
                if (it.granted) {// 完全被允许
                    LocationResolver().getLocation(
                        activity,
                        true,
                        object :
                            LocationResolver.LocationResult() {
                            override fun onLocation(longitude: Double, latitude: Double) {
                                Log.e(
                                    "GoodsSpecialTopicFragment",
                                    "longitude == $longitude " + "&&" + "latitude == $latitude"
                                )
                                mViewModel.getSpecialByAddress(
                                    longitude.toString(),
                                    latitude.toString()
                                )


                            }

                            override fun onFailed(msg: String) {
                                Log.e(GoodsSpecialTopicFragment::class.java.simpleName, msg)
                                checkLoginStatesForPop()
                            }
                        },
                        4000
                    )
                } else if (it.shouldShowRequestPermissionRationale) {//下次还会提示 没勾选不再显示
                    checkLoginStatesForPop()
                } else {
                    checkLoginStatesForPop()
                }
            }, {
                //权限请求出错
                checkLoginStatesForPop()
            })
        }

    }

    /**
     * Every path where location can't be obtained ends here: service off, permission denied,
     * permission error, or a failed fix. Logged-out users get the request with empty coordinates.
     * Logged-in users fall back to their default address.
     */
    private fun checkLoginStatesForPop() {
        if (!LoginLoader.getInstance().isLogin()) {
            mViewModel.getSpecialByAddress("", "")
        } else {
            mViewModel.getDefaultAddress_2()
        }
    }

    fun showLocationTipsPop() {
        locationTipsPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asConfirm(
                getString(R.string.location_tips_title),
                getString(R.string.location_tips_content),
                getString(R.string.address_select),
                getString(R.string.location_tips_open),
                {
                    pop()
                    // 跳转
                    if (!LocationUtils.isLocServiceEnable(mActivity)) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        PermissionUtils.goToSet(mActivity)
                    }

                }, {
                    gotoAddress()
                }, false
            ).bindLayout(R.layout.location_tips_popview).show()
    }

    private fun showSpecialLayout() {
        if (!isRedSector) {
            // The tip popup is shown at most once. The flag is set to YES before the popup
            // appears, so it stays set even if the popup is dismissed without a choice.
            if (GlobalVarUtils.getShowSpecialTips() == GlobalVarUtils.NO ) {
                GlobalVarUtils.setShowSpecialTips(GlobalVarUtils.YES)
                XPopup.Builder(context)
                    .dismissOnTouchOutside(Constans.POPUP_DISMISS_ON_OUTSIDE)
                    .asCustom(SpecialBoardPopupView(context!!) { type, _ ->
                        when (type) {
                            // Type 1 opens address selection. Type 2 leaves the page.
                            1 -> {
                                showSelectAddressPop()
                            }
                            2 -> {
                                pop()
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Popups still on screen are dismissed before the view is torn down, because they were built
     * with this fragment's context.
     */
    override fun onDestroyView() {
        if (locationTipsPopup?.isShow == true) {
            locationTipsPopup?.dismiss()
        }
        if (notRangePopView?.isShow == true) {
            notRangePopView?.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * The red-area address is reset here so that the next instance of this page starts with no
     * chosen address and falls back to the default address.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalVarUtils.setRedAreaAddress("")
        GlobalVarUtils.setRedAreaAddressno("")
        GlobalVarUtils.setRedAreaConsigneeName("")
        GlobalVarUtils.setRedAreaMobile("")
        GlobalVarUtils.setRedAreaLat("")
        GlobalVarUtils.setRedAreaLon("")

    }
}
