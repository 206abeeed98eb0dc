/*
 * Drives a form for creating or editing a delivery address. It locates the user, shows the point
 * and its delivery scope polygons on whichever map the wrapper view holds, collects contact name,
 * gender, phone, tag and up to five photos, and submits the result through DataLoader. initData
 * fills the form either from mBean (edit mode) or from a fresh location fix. View model LiveData
 * and EventBus events then feed back chosen addresses, phone rules and scope data. Submission is
 * gated by checkSubmit and, for new or changed numbers, by a verification round in
 * checkPhoneValidateService; that round may require an SMS code, which returns through
 * AddressSubmitEvent before submitClick runs again.
 */
package com.chaos.superapp.home.fragment.address

import com.jakewharton.rxbinding3.view.clicks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import chaos.glidehelper.DensityUtil

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.PointMarker
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.AddressSubmitEvent
import com.chaos.module_common_business.event.SelectAddressH5Event
import com.chaos.module_common_business.model.getDistrictCode
import com.chaos.module_common_business.model.getProvinceCode
import com.chaos.module_common_business.model.TransferPointScopeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.PhoneValidate
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AddNewAddressFragmentBinding
import com.chaos.superapp.home.adapter.AddressPictureListAdapter
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.home.events.DeleteAddressEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.fragment.login.RegisterFragment
import com.chaos.superapp.home.view.ReceiverRecommendPopView
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.order.fragment.RefundFragment
import com.chaos.superapp.order.model.MapLifeCycle
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.getLocation
import com.chaos.superapp.zcommon.util.go2H5Map
import com.chaos.superapp.zcommon.util.hasNativeMap
import com.chaos.superapp.zcommon.util.showError
import com.fenmemex.map.CoordinateTransformUtils
import com.fenmemex.map.MapInterface
import com.fenmemex.map.PointInfoBean
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hd.location.LocationInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import com.hd.location.entity.LocationBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit

import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mType must be assigned before initData and the address click run, and so must mBean in edit mode
 * and mStoreNo in "add_cart" mode. Both places read these lateinit fields directly, and an
 * unassigned one throws.
 */
class AddNewAddressFragment :
    BaseMvvmFragment<AddNewAddressFragmentBinding, AddressSelectViewModel>() {
    /**
     * Holds the address being edited, and after each submit the bean just sent. submitClick
     * rebuilds it from the form, and a blank addressNo is filled from the server response, so
     * later deletes and events carry the new id.
     */
    lateinit var mBean: com.chaos.superapp.home.model.AddressBean

    /**
     * Store number passed to the map picker as store_no; it is read only when mType is "add_cart".
     */
    lateinit var mStoreNo: String
    /**
     * Location last applied through afterAddressChoose; its provinceCode and districtCode go into
     * the submitted bean. In edit mode initData copies mBean's codes into it, so an unchanged
     * location keeps them.
     */
    private var mAddress: AddressBean = AddressBean()
    /**
     * Full phone number (area code plus digits, as built by getPhoneNum) of the last verification
     * round. A differing number resets the verification flags in checkPhoneValidateService, and
     * only a matching number can pass checkPhoneNumIsValidatedServiceStatus.
     */
    private var mCheckingPhoneNun: String = ""
    /**
     * SMS code received through AddressSubmitEvent and sent as phoneCode on submit; while
     * non-empty it counts as verification for the current number. onSupportVisible clears it
     * whenever the fragment becomes visible again.
     */
    private var mCHeckPhoneNumNeedSmsCode: String = ""

    /**
     * Grid adapter whose data is photoRemoteList plus an optional "default" string standing for
     * the add-photo tile. It is created in initView and must exist before initData and
     * initListener touch it.
     */
    lateinit var pictureAdapter: AddressPictureListAdapter
    /**
     * Request code for the system multi-image chooser started in handlerPhoto. The camera path
     * uses PictureConfig.CHOOSE_REQUEST instead, and onActivityResult branches on the two.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001

    /**
     * Mode string. EDIT_TYPE loads mBean into the form, "add_cart" also forwards mStoreNo to the
     * map picker, and "SHOP_OREDER" logs an event after a new address is created; other values
     * behave as adding.
     */
    @JvmField
    var mType: String = ""

    /**
     * When equal to "change_phone" in edit mode, the saved number is not loaded: the area code is
     * reset to 855 and the phone field is left empty, so a new number must be entered and
     * verified.
     */
    @JvmField
    var mChange: String = ""
    /**
     * Phone rule string for the selected area code, handed to ValidateUtils.phoneValidate. It
     * stays empty until segment data arrives and a country code matches; a later area code with no
     * match keeps the old rule.
     */
    private var mRule: String = ""

    /**
     * Google map polygons currently drawn, kept so drawPolygon can remove them before drawing a
     * new scope.
     */
    private val drawnPolygons = mutableListOf<Polygon>()

    /**
     * Remote switch read in initData. With "on", the address picker opens with mapStyle 210 and
     * the add-address hint as button title; with any other value it opens with 209 and an empty
     * title.
     */
    var mMapSwitch = "off"
    /**
     * Codes resolved by getCityFromLocation. Both are blanked before each query, so a failed
     * lookup leaves no stale value.
     */
    private var mProvinceCode: String = ""
    private var mDistrictCode: String = ""
    /**
     * Set when phone verification starts. After a successful submit it makes the fragment pop back
     * to childFragmentClass rather than just popping itself. It is reset when no SMS is needed and
     * whenever the fragment becomes visible.
     */
    var mIsNeedGotoCheckSmsCode: Boolean = false
    /**
     * Class of the fragment just below the top of the fragment manager's list, captured in
     * initData. It stays null when fewer than two fragments are present, and then the popTo branch
     * after submit does nothing.
     */
    var childFragmentClass: Class<*>? = null

    var latitude: String = ""

    var longitude: String = ""

    /**
     * Short label for the location, sent on submit. afterAddressChoose overwrites it only with a
     * non-empty value, so a picked address without one keeps the earlier label.
     */
    var addressShort = ""

    /**
     * URLs returned by uploads or loaded from mBean.imageURLs. They are submitted as the address
     * photos and mirrored into the adapter by showPhoto.
     */
    var photoRemoteList: MutableList<String> = mutableListOf()

    // 过滤表情字符
    var emojiFilter: InputFilter = object : InputFilter {
        // Scans only the inserted range start until end. If any char there is a surrogate (every
        // character outside the basic plane, emoji included, is written as two) or of category
        // OTHER_SYMBOL, returning "" drops the whole insertion; null keeps it unchanged. Example:
        // pasting "ab" followed by an emoji inserts nothing at all, not just "ab".
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            source ?: return null
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return ""
                }
            }
            return null
        }
    }

    // 按远程配置的地址规则过滤输入
    var emojiFilterV2: InputFilter = object : InputFilter {
        // Fetches the address_regex remote value on every edit; a blank pattern or an empty source
        // lets the text through. containsMatchIn runs on the whole source, not just start until
        // end, so one match anywhere discards the entire insertion. initView installs this filter
        // only when the pattern was non-empty at that moment.
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            val regex = FirebaseHelper.getInstance().getValue("address_regex").asString()
            if (source.isNullOrEmpty() || regex.isEmpty()) {
                return null
            }
            return if (Regex(regex).containsMatchIn(source)) "" else null
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.add_new_address_fragment
    }

    /**
     * ViewModelFactory.getInstance yields a nullable value, and the !! turns a null into a
     * NullPointerException when the view model is created.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        val viewModelFactory =
            ViewModelFactory.getInstance(BaseApplication.application as Application)
        return viewModelFactory!!
    }

    /**
     * Wires the three view model streams. Segment data re-runs initRule for the area code
     * currently shown, because the query started in initData answers asynchronously and earlier
     * initRule calls find no list. A map-picker result goes to afterAddressChoose, and scope data
     * requested in addAddressMarker is drawn by transferPointScope.
     */
    override fun initViewObservable() {
        mViewModel.segmentNumberEvent.observe(this) {
            initRule(getAreaCode())
        }

        mViewModel.selectAddress?.observe(this) {
            afterAddressChoose(it)
        }

        mViewModel.pointScopeEvent.observe(this) {
            transferPointScope(it)
        }
    }

    /**
     * The map wrapper is initialised only when hasNativeMap allows it; MapLifeCycle then forwards
     * lifecycle changes to it. The !! requires the binding to exist at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasNativeMap(mActivity)) {
            mBinding?.mapView?.initMap(savedInstanceState)
            lifecycle.addObserver(MapLifeCycle(mBinding?.mapView!!))
        }
    }

    override fun initView() {
        setTitle(R.string.add_new_address)
        clearStatus()
        // Hides the keyboard on any down or move in the scroll view; returning false leaves the
        // event for normal scrolling.
        mBinding?.scrollView?.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {
                    hideSoftInput()
                }
            }
            false
        }
        // Contact name gets the emoji filter first, then a cap of 50 chars.
        mBinding?.contactEd?.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(50))

        // Fills detailEd before its filters are installed below, so the saved text is not run
        // through them.
        if (mType == EDIT_TYPE && this::mBean.isInitialized) {
            mBinding?.detailEd?.setText(mBean.consigneeAddress)
        }

        // Assigning filters replaces the whole array, so detailEd gets exactly one filter and no
        // length cap from this code. The regex choice is made once here, while emojiFilterV2
        // re-reads the pattern on each edit.
        mBinding?.detailEd?.run {
            val firebaseHelper = FirebaseHelper.getInstance()
            val value =
                firebaseHelper.getValue("address_regex").asString()
            filters = if (value.isNotEmpty())
                arrayOf(emojiFilterV2)
            else
                arrayOf(emojiFilter)
        }


        // Three-column grid with 5 dp spacing between tiles.
        mBinding?.picRecycle?.layoutManager = GridLayoutManager(context, 3)
        pictureAdapter = AddressPictureListAdapter()
        mBinding?.picRecycle?.adapter = pictureAdapter
        mBinding?.picRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                3,
                DensityUtil.dip2px(context, 5f),
                false,
            ),
        )

        // On touch down, when a focused view still has a window token, this clears focus from all
        // edit fields and hides the keyboard. The event is also passed to the activity, and
        // returning false lets the list handle item clicks.
        mBinding?.picRecycle?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (null != mActivity.currentFocus) {
                    if (mActivity.currentFocus!!.windowToken != null) {
                        ViewUtil.clearAllEdit(v.context) //        隐藏键盘后清除掉焦点
                        hideSoftInput()
                    }
                }
            }
            activity?.onTouchEvent(event)
            false
        }
    }

    /**
     * Each return to this fragment drops the go-to-verification flag and any SMS code from an
     * earlier round. The next submit must then verify again unless the cached flags alone satisfy
     * checkPhoneNumIsValidatedServiceStatus.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mIsNeedGotoCheckSmsCode = false
        if (mCHeckPhoneNumNeedSmsCode.isNotEmpty()) {
            mCHeckPhoneNumNeedSmsCode = ""
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    /**
     * Order matters here. The remote whitelist is parsed first so PhoneValidate and mMapSwitch are
     * ready, then the picture grid gets its placeholder and segment and receiver data are
     * requested. The form is then filled either from mBean or from a location fix, and checkSubmit
     * finally sets the button state.
     */
    override fun initData() {
        fragmentManager?.fragments?.run {
            getOrNull(size - 2)
        }?.let { childFragmentClass = it.javaClass }

        // Any parse failure or missing apollo block is swallowed, and PhoneValidate.init is then
        // never called.
        try {
            val jssdkWhiteListCommon =
                GsonUtils.fromJson<WhiteListBean>(
                    BusinessGlobal.jssdkWhiteListCommon,
                    object : TypeToken<WhiteListBean>() {}.type,
                )
            if (jssdkWhiteListCommon != null && jssdkWhiteListCommon.apollo != null) {
                val cambodiaPhoneFormatArray = jssdkWhiteListCommon.apollo?.cambodiaPhoneFormatArray
                if (!cambodiaPhoneFormatArray.isNullOrEmpty()) {
                    PhoneValidate.init(cambodiaPhoneFormatArray)
                }
            }
        } catch (_: Exception) {
        }

        // Parses the same JSON again for the map switch; on failure or an empty value mMapSwitch
        // stays "off".
        try {
            val jssdkWhiteListCommon =
                GsonUtils.fromJson<WhiteListBean>(
                    BusinessGlobal.jssdkWhiteListCommon,
                    object : TypeToken<WhiteListBean>() {}.type,
                )
            if (jssdkWhiteListCommon != null && jssdkWhiteListCommon.apollo != null) {
                val appSelectAddressInMapForAddOrModifySwitch =
                    jssdkWhiteListCommon.apollo?.appSelectAddressInMapForAddOrModifySwitch
                if (!appSelectAddressInMapForAddOrModifySwitch.isNullOrEmpty()) {
                    mMapSwitch = appSelectAddressInMapForAddOrModifySwitch
                }
            }
        } catch (_: Exception) {
        }

        // A new form starts with just the add-photo placeholder; edit mode replaces it through
        // showPhoto when mBean has image URLs.
        val list: MutableList<String> = arrayListOf("default")
        if (this::mBean.isInitialized) {
            mAddress.provinceCode = mBean.provinceCode ?: ""
            mAddress.districtCode = mBean.districtCode ?: ""
        }
        pictureAdapter.setNewData(list)
        mViewModel.querySegmentNumber()
        mViewModel.queryReceiverInfos()
        // Edit mode reads mBean directly, so mBean must be initialised by this point.
        if (mType == EDIT_TYPE) {
            setTitle(R.string.edit_address_title)

            mBean.run {
                this@AddNewAddressFragment.latitude = this.latitude
                this@AddNewAddressFragment.longitude = this.longitude
                mBinding?.mapView?.visibility = View.GONE
                mBinding?.headerAddrAddLayout?.visibility = View.GONE
                mBinding?.submitTxt?.setText(R.string.confirm)
                mBinding?.addressEd?.text = this.address
                mBinding?.addrTitleTv?.text = this.consigneeAddress
                mBinding?.addressEd?.setTextColor(resources.getColor(R.color.color_333333))
                mBinding?.contactEd?.setText(this.consigneeName)
                // Any gender other than "M", including empty, selects ms.
                if (this.gender == "M") {
                    mBinding?.mr?.isChecked = true
                    mBinding?.ms?.isChecked = false
                } else {
                    mBinding?.mr?.isChecked = false
                    mBinding?.ms?.isChecked = true
                }
                mrCheckedView()
                if (mChange.equals("change_phone")) {
                    mBinding?.phoneTv?.text = "855"
                    mBinding?.phoneEd?.setText("")
                    initRule("855")
                } else {
                    // The stored mobile includes the area code, and replaceFirst strips its first
                    // occurrence. For example, areaCode "855" and mobile "85512345678" put
                    // "12345678" in the field.
                    mBinding?.phoneTv?.text = this.areaCode
                    mBinding?.phoneEd?.setText(
                        this.mobile.replaceFirst(
                            this.areaCode,
                            "",
                            false,
                        ),
                    )
                    initRule(this.areaCode)
                }
                // Only the first tag picks a chip: "HOME", "OFFICE" and "SCHOOL" map to bl1 to
                // bl3, and any other non-empty value maps to bl4. A null or empty list leaves the
                // chips as the layout set them.
                this.tag?.takeIf { it.isNotEmpty() }?.apply {
                    mBinding?.bl1?.isChecked = false
                    mBinding?.bl2?.isChecked = false
                    mBinding?.bl3?.isChecked = false
                    mBinding?.bl4?.isChecked = false

                    when (this[0]) {
                        "HOME" -> {
                            mBinding?.bl1?.isChecked = true
                        }

                        "OFFICE" -> {
                            mBinding?.bl2?.isChecked = true
                        }

                        "SCHOOL" -> {
                            mBinding?.bl3?.isChecked = true
                        }

                        else -> {
                            mBinding?.bl4?.isChecked = true
                        }
                    }
                }
                mBinding?.switchTb?.isChecked = this.def

                // Saved photos are copied into a mutable list so later uploads and deletes can
                // change it.
                this.imageURLs?.let {
                    photoRemoteList = it.toMutableList()
                    showPhoto()
                }

                // The delete action is shown only when editing.
                mBinding?.delTxt?.visibility = View.VISIBLE

                checkAddress(this)
            }
        } else {
            setTitle(R.string.add_new_address)
            // New address: a single location request. Success fills the coordinates, draws the
            // marker and reverse-geocodes; failure hides the map and header.
            getLocation(true, true, object : LocationInterface.ILocationResult {
                override fun onSuccess(bean: LocationBean?) {
                    // A null fix falls back to the last globally stored coordinates.
                    latitude = bean?.latitude?.toString() ?: GlobalVarUtils.currentLat
                    longitude = bean?.longitude?.toString() ?: GlobalVarUtils.currentLont

                    mBinding?.mapView?.visibility = View.VISIBLE
                    // Marker drawing is posted to run 300 ms later on the map view, after the view
                    // has been made visible.
                    mBinding?.mapView?.postDelayed({
                        addAddressMarker(latitude.toDouble(), longitude.toDouble())
                    }, 300)

                    // Reverse-geocodes the fix. The short label prefers the result's short
                    // address, then the globally stored current address.
                    LocationUtils.getLocationAddressWeb(
                        this@AddNewAddressFragment,
                        "",
                        latitude.toDouble(),
                        longitude.toDouble(),
                        object : LocationUtils.LocationCallBack {
                            override fun onSuc(bean: AddressBean) {
                                clearStatus()
                                var firstAddress =
                                    bean.addressShort.ifEmpty { GlobalVarUtils.currentAddress }
                                addressShort = firstAddress
                                // Falls back to the full address when the short address is
                                // missing or empty.
                                if (addressShort.isNullOrEmpty()) {
                                    addressShort = bean.address
                                }
                                checkAddress(
                                    null,
                                    AddressBean(
                                        bean.address.ifEmpty { GlobalVarUtils.currentAddress },
                                        latitude,
                                        longitude,
                                        "",
                                        "",
                                        addressShort,
                                        "",
                                        "",
                                        "",
                                    ),
                                )
                            }

                            override fun onFail(reason: String?) {
                                clearStatus()
                            }
                        },
                        null,
                        false,
                        "YumNow",
                    )
                }

                // Without a fix the map and header stay hidden, and latitude and longitude keep
                // their earlier values.
                override fun onFail(code: Int, reason: String?) {
                    mBinding?.mapView?.visibility = View.GONE
                    mBinding?.headerAddrAddLayout?.visibility = View.GONE
                }
            }, true)
        }

        // Sets the initial enabled state of submit from whatever the form now holds; the async
        // results call it again.
        checkSubmit()
    }

    /**
     * Takes the first segment entry whose countryCode equals areaCode. For example, with entries
     * for "855" and "86" and areaCode "86", the second is chosen. An empty list or no match leaves
     * mRule unchanged.
     */
    private fun initRule(areaCode: String) {
        val listRule = mViewModel.segmentNumberEvent.value
        if (!listRule.isNullOrEmpty()) {
            var rule =
                listRule.filter {
                    it.countryCode == areaCode
                }
            if (
                rule.isNotEmpty()
            ) {
                mRule = rule[0].rule.toString()
            }
        }
    }

    /**
     * Resolves province and district codes for a location from its city, district and coordinates,
     * writes them into the same bean and then applies it through afterAddressChoose. On error the
     * message, if any, is toasted and the loading state cleared, and the bean is not applied.
     */
    fun getCityFromLocation(address: AddressBean) {
        mProvinceCode = ""
        mDistrictCode = ""
        CommonApiLoader.fuzzyQueryCitylist(
            address.city,
            address.district,
            address.latitude,
            address.longitude,
        ).subscribe({
            mDistrictCode = it.data.getDistrictCode()
            address.districtCode = mDistrictCode
            mProvinceCode = it.data.getProvinceCode()
            address.provinceCode = mProvinceCode
            afterAddressChoose(address)
        }, {
            it.printStackTrace()

            it.message?.apply {
                ToastUtil.showToast(this)
            }
            clearStatus()
        })
    }

    private fun checkAddress(
        address: com.chaos.superapp.home.model.AddressBean? = null,
        address1: AddressBean? = null,
    ) {
        val addressNew = AddressBean()
        addressNew.provinceCode = address?.provinceCode ?: ""
        addressNew.districtCode = address?.districtCode ?: ""
        //        检查detail，如果为空，显示添加补充地址，否则显示编辑
        if (mBinding?.addressEd?.text.isNullOrEmpty()) {
            // An empty address clears every compound drawable; otherwise the edit icon is shown at
            // the end of the field.
            mBinding?.addressEd?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            return
        }
        mBinding?.addressEd?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.mipmap.ic_add_address_edit,
            0,
        )
    }

    /**
     * Registers every form handler; most of them call checkSubmit again, so the submit button
     * follows each change.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            // The map entry always opens the picker with mapStyle 210 and the hint title, whatever
            // mMapSwitch holds.
            this.viewMapClick.clicks().subscribe {
                RouterUtil.navigateTo(
                    mRouter.build("/home/select_inmmap")
                        .withString("type", "add")
                        .withInt("mapStyle", 210)
                        .withString(
                            "buttonTitle",
                            resources.getString(R.string.add_address_hint),
                        )
                        .withString("selectted_lati", latitude)
                        .withString("selectted_longt", longitude),
                )
            }

            // mr and ms behave as a pair: the tapped one is checked and the other cleared, then
            // the icons and submit state are refreshed.
            this.mr.clicks().subscribe {
                hideSoftInput()
                this.mr.isChecked = true
                this.ms.isChecked = false
                mrCheckedView()
                checkSubmit()
            }

            this.ms.clicks().subscribe {
                hideSoftInput()

                this.ms.isChecked = true
                this.mr.isChecked = false
                mrCheckedView()
                checkSubmit()
            }

            // bl1 to bl4 act as an optional single choice: a tap toggles that chip and clears the
            // others. All four can end up unchecked, and submit then sends an empty tag.
            this.bl1.clicks().subscribe {
                this.bl1.isChecked = !this.bl1.isChecked
                this.bl2.isChecked = false
                this.bl3.isChecked = false
                this.bl4.isChecked = false
            }

            this.bl2.clicks().subscribe {
                this.bl2.isChecked = !this.bl2.isChecked
                this.bl1.isChecked = false
                this.bl3.isChecked = false
                this.bl4.isChecked = false
            }

            this.bl3.clicks().subscribe {
                this.bl3.isChecked = !this.bl3.isChecked
                this.bl1.isChecked = false
                this.bl2.isChecked = false
                this.bl4.isChecked = false
            }

            this.bl4.clicks().subscribe {
                this.bl4.isChecked = !this.bl4.isChecked
                this.bl1.isChecked = false
                this.bl2.isChecked = false
                this.bl3.isChecked = false
            }

            // Typing dismisses any recommendation popup and re-evaluates submit.
            contactEd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    basePopupView?.dismiss()
                    checkSubmit()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })

            // Both a click and gaining focus may offer receiver suggestions;
            // beforeShowRecommendPop does so only while the field is empty.
            contactEd.setOnClickListener {
                beforeShowRecommendPop(this.contactEd)
            }
            contactEd.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    beforeShowRecommendPop(this.contactEd)
                }
            }

            phoneEd.setOnClickListener {
                beforeShowRecommendPop(this.phoneEd)
            }
            phoneEd.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    beforeShowRecommendPop(this.phoneEd)
                }
            }

            // Re-applies the length filter or rule for the code already shown.
            this.phoneTv.clicks().subscribe {
                hideSoftInput()

                setCountryCode(this.phoneTv.text.toString())
            }

            phoneEd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable) {
                    basePopupView?.dismiss()
                    checkSubmit()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })

            // Deleting needs confirmation; only the confirm button calls deleteClick.
            this.delTxt.clicks().subscribe {
                getCommonConfirmDialog(
                    mActivity,
                    "",
                    getString(R.string.delete_addr_tips),
                    getString(R.string.Cancel),
                    getString(com.chaos.module_common_business.R.string.confirm),
                    { deleteClick() },
                    { },
                    false,
                ).show()
            }

            this.address.clicks().subscribe {
                // Without a native map, the current coordinates are stored globally and the H5 map
                // opens; its pick comes back as a SelectAddressH5Event.
                if (!hasNativeMap(mActivity)) {
                    BusinessGlobal.addAddressLnt = longitude
                    BusinessGlobal.addAddressLat = latitude
                    go2H5Map()
                    return@subscribe
                }
                // All three branches open the same picker with the same switch-based style and
                // title. Only "add_cart" sends its own type and the store number.
                if (mType == "add") {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/select_inmmap")
                            .withString("type", "add")
                            .withInt("mapStyle", if (mMapSwitch == "on") 210 else 209)
                            .withString(
                                "buttonTitle",
                                if (mMapSwitch == "on") resources.getString(R.string.add_address_hint) else "",
                            )
                            .withString("selectted_lati", latitude)
                            .withString("selectted_longt", longitude),
                    )
                } else if (mType == "add_cart") {
                    val mJumpFrom = "add_cart"
                    RouterUtil.navigateTo(
                        mRouter.build("/home/select_inmmap")
                            .withString("type", mJumpFrom)
                            .withInt("mapStyle", if (mMapSwitch == "on") 210 else 209)
                            .withString(
                                "buttonTitle",
                                if (mMapSwitch == "on") resources.getString(R.string.add_address_hint) else "",
                            )
                            .withString("store_no", mStoreNo)
                            .withString("selectted_lati", latitude)
                            .withString("selectted_longt", longitude),
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/select_inmmap")
                            .withString("type", "add")
                            .withInt("mapStyle", if (mMapSwitch == "on") 210 else 209)
                            .withString(
                                "buttonTitle",
                                if (mMapSwitch == "on") resources.getString(R.string.add_address_hint) else "",
                            )
                            .withString("selectted_lati", latitude)
                            .withString("selectted_longt", longitude),
                    )
                }
            }

            pictureAdapter.setOnItemClickListener { adapter, _, position ->
                hideSoftInput()
                // When the adapter already holds 6 items, a toast is shown and nothing opens.
                if (pictureAdapter.data.size == 6) {
                    ToastUtil.showToast(R.string.upload_tips)
                    return@setOnItemClickListener
                }
                val item = adapter?.data?.get(position)
                // Only the placeholder tile opens the camera or album choice; permission is
                // requested before goNext runs with the chosen label.
                if (item == "default") {
                    val camera = this@AddNewAddressFragment.context?.getString(R.string.camera)
                    val photo = this@AddNewAddressFragment.context?.getString(R.string.photo)
                    showBottomChoiceDialog(
                        camera!!,
                        photo!!,
                        { _, choice ->
                            requestPermissionPhotoSelect({ goNext(choice!!) })
                        },
                    )
                }
            }

            pictureAdapter.setOnUploadClick(object :
                AddressPictureListAdapter.IUpLoadClickListener {
                override fun onUploadClick() {
                    val camera = this@AddNewAddressFragment.context?.getString(R.string.camera)
                    val photo = this@AddNewAddressFragment.context?.getString(R.string.photo)
                    showBottomChoiceDialog(
                        camera!!,
                        photo!!,
                        { _, choice ->
                            requestPermissionPhotoSelect({ goNext(choice!!) })
                        },
                    )
                }
            })

            // Tapping a photo opens it full-screen, reading the adapter item at that position as a
            // String URL.
            pictureAdapter.setChildClickLs(object :
                AddressPictureListAdapter.IChildClickListener {
                override fun onContentClick(view: ImageView, position: Int) {
                    hideSoftInput()
                    this@AddNewAddressFragment.context?.let {
                        RefundFragment.showImage(
                            it,
                            view,
                            pictureAdapter.data[position] as String,
                        )
                    }
                }
            })

            // Removes the same position from photoRemoteList. This relies on adapter positions
            // matching list positions, which showPhoto keeps by putting the placeholder last. The
            // placeholder is appended again when the adapter holds at most 5 items and none of
            // them is the placeholder.
            pictureAdapter.setOnContentDelete(object :
                AddressPictureListAdapter.IChildDeleteListener {
                override fun onContentDelete(content: String, position: Int) {
                    photoRemoteList.removeAt(position)
                    if (pictureAdapter.data.size <= 5 && !pictureAdapter.data.contains("default")) {
                        pictureAdapter.addData("default")
                    }
                }
            })

            // Debounce emits only after 500 ms pass without another tap, so a burst of taps
            // submits once. It emits on RxJava's computation scheduler, hence the observeOn main
            // thread before views are touched. Errors are only printed.
            this.submitTxt.clicks().debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                submitClick()
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Strips '+' from both ends, so "+855" becomes "855". Without segment data only a length cap
     * from ValidateUtils is applied. With data, the first matching rule replaces mRule and the
     * existing filters stay.
     */
    fun setCountryCode(zone: String) {
        mBinding?.phoneTv?.text = zone.trim('+')
        val code = zone.trim('+')
        val t = mViewModel.segmentNumberEvent.value
        if (t.isNullOrEmpty()) {
            mBinding?.phoneEd?.filters =
                arrayOf(InputFilter.LengthFilter(ValidateUtils.phoneMaxLenght(code)))
        } else {
            t.indexOfFirst { it.countryCode == code }.let {
                if (it >= 0) {
                    mRule = t[it].rule.toString()
                }
            }
        }
    }

    /**
     * Runs in four stages: the form check, a local phone format check, the verification gate, then
     * building and sending the bean. Stages two and three swallow exceptions and go on to the next
     * stage.
     */
    private fun submitClick() {
        // 判断是否可以继续提交（此处不校验手机号规则）
        if (checkSubmit(false)) {
            try {
                // A failed format check shows a top message, posts focus to the phone field and
                // stops.
                if (this.checkPhoneValidateLocation()) {
                } else {
                    TopSnackUtil.showTopSnack(
                        mView,
                        context?.resources?.getString(R.string.phone_validate_toast),
                    )
                    mView.post {
                        mBinding?.phoneEd?.requestFocus()
                    }
                    return
                }
            } catch (e: Exception) {
            }

            try {
                // Verified numbers go straight on. A new or changed number without an SMS code
                // starts checkPhoneValidateService and stops here; that method calls submitClick
                // again once no SMS is needed. An unchanged number in edit mode skips
                // verification.
                if (checkPhoneNumIsValidatedServiceStatus()) {
                } else if (checkPhoneIsAddOrEdited() && mCHeckPhoneNumNeedSmsCode.isEmpty()) {
//                    手机号没有做过验证，或者当前手机号和原来编辑的手机号是不是一样
                    checkPhoneValidateService()
                    return
                }
            } catch (e: Exception) {
            }

            showLoadingView()

            val detailAddress = mBinding?.addressEd?.text.toString()
            val addrDetail = mBinding?.detailEd?.text.toString()
            val consigneeName = mBinding?.contactEd?.text.toString()
            // mr checked means "M"; otherwise "F".
            val gender = if (mBinding?.mr?.isChecked!!) "M" else "F"
            val areaCode = getAreaCode()
            val phoneNum = mBinding?.phoneEd?.text.toString()
            // For an area code containing "855", a leading 0 is added when missing: "855" with
            // "12345678" gives "855012345678", and "012345678" gives the same. Other codes are
            // joined unchanged.
            val contactPhone =
                "${areaCode}${if (areaCode.contains("855") && !phoneNum.startsWith("0")) "0$phoneNum" else phoneNum}"
            // Later chips override earlier ones, though the click handlers keep at most one
            // checked; with none checked, a list holding an empty string is sent.
            var tags = if (mBinding?.bl1?.isChecked!!) "HOME" else ""
            if (mBinding?.bl2?.isChecked!!) {
                tags = "OFFICE"
            }
            if (mBinding?.bl3?.isChecked!!) {
                tags = "SCHOOL"
            }
            if (mBinding?.bl4?.isChecked!!) {
                tags = "OTHER"
            }
            val default = mBinding?.switchTb?.isChecked!!
            // A new address sends an empty addressNo, and success fills it from the response.
            val addressId = if (mType == EDIT_TYPE) mBean.addressNo else ""

            mBean =
                com.chaos.superapp.home.model.AddressBean(
                    detailAddress,
                    default,
                    gender,
                    latitude,
                    contactPhone,
                    consigneeName,
                    areaCode,
                    addressId,
                    photoRemoteList,
                    listOf(tags),
                    addrDetail,
                    longitude,
                    true,
                    provinceCode = mAddress.provinceCode,
                    districtCode = mAddress.districtCode,
                ).apply {
                    addressShort = this@AddNewAddressFragment.addressShort
                    phoneCode = mCHeckPhoneNumNeedSmsCode
                }

            // On success this records the new id, logs it in "SHOP_OREDER" mode, and stores the
            // bean as default when the switch is on. It then publishes the bean through
            // addLiveData and UpdateAddressEvent, updates the stored selected address and
            // navigates back.
            DataLoader.getInstance().addOrUpdateAddress(mBean)
                .subscribe({
                    if (mBean.addressNo.isEmpty()) {
                        mBean.addressNo = it.data.addressNo

                        if (mType == "SHOP_OREDER") {
                            mixpanel(
                                "order",
                                "ship_add_addr",
                                hashMapOf<String, Any>("addrId" to it.data.addressNo),
                            )
                        }
                    }
                    if (default) {
                        val selecttedAddressBeanJson = Gson().toJson(mBean)
                        GlobalVarUtils.setDefaultAddress(selecttedAddressBeanJson)
                    }

                    mViewModel.addLiveData?.postValue(mBean)
                    EventBus.getDefault().post(UpdateAddressEvent(mBean))
                    getSelecttedAddress()?.apply {
                        // The stored selected address is replaced only if it has the same
                        // addressNo and the response carries no data.
                        if (it.data == null && this.addressNo == mBean.addressNo) {
                            val selecttedAddressBeanJson = Gson().toJson(mBean)
                            GlobalVarUtils.setSelecttedAddressBeanOrder(selecttedAddressBeanJson)
                        }
                    }

                    // After a verification round, this pops back to the fragment captured in
                    // initData; otherwise it just pops this one. clearStatus runs after
                    // navigation.
                    if (mIsNeedGotoCheckSmsCode) {
                        childFragmentClass?.let {
                            popTo(it, false)
                        }
                    } else {
                        pop()
                    }
                    clearStatus()
                }, {
                    // CustException errors go to the view model's error LiveData; other errors are
                    // shown against the address field.
                    clearStatus()

                    if (it is CustException) {
                        mViewModel.getRpcErrorInfo?.postValue(it.msg)
                    } else {
                        showError(it, mBinding?.addressEd!!)
                    }
                })
                .let { accept(it) }
        }
    }

    /**
     * Each of mr and ms shows the selected or unselected icon on its left, according to its own
     * checked state.
     */
    fun mrCheckedView() {
        if (null != mBinding) {
            val dra = if (mBinding?.mr?.isChecked == true) {
                R.mipmap.checked_selectted_small
            } else {
                R.mipmap.checked_unselectted_small
            }
            mBinding?.mr?.setCompoundDrawablesWithIntrinsicBounds(dra, 0, 0, 0)
        }
        if (null != mBinding) {
            val dra = if (mBinding?.ms?.isChecked == true) {
                R.mipmap.checked_selectted_small
            } else {
                R.mipmap.checked_unselectted_small
            }
            mBinding?.ms?.setCompoundDrawablesWithIntrinsicBounds(dra, 0, 0, 0)
        }
    }

    /**
     * Deletes by mBean.addressNo, then publishes the removed bean through delBeanLiveData and
     * DeleteAddressEvent before popping. Errors are shown against the address field, and the
     * fragment stays.
     */
    private fun deleteClick() {
        DataLoader.getInstance().deleteAddress(mBean.addressNo)
            .subscribe({
                mViewModel.delBeanLiveData?.postValue(mBean)
                EventBus.getDefault().post(DeleteAddressEvent(mBean))
                pop()
            }, {
                showError(it, mBinding?.addressEd!!)
            })
            .let { accept(it) }
    }

    /**
     * The area code is the phoneTv text; with no binding, the toString call yields the text
     * "null".
     */
    private fun getAreaCode(): String {
        return mBinding?.phoneTv?.text.toString()
    }

    /**
     * Prefers the order-specific stored JSON over the general one. If the chosen JSON fails to
     * parse, the error is printed and null is returned without trying the other.
     */
    private fun getSelecttedAddress(): com.chaos.superapp.home.model.AddressBean? {
        if (
            GlobalVarUtils.selecttedAddressBeanOrder.isNullOrEmpty() &&
            GlobalVarUtils.selecttedAddressBean.isNullOrEmpty()
        ) {
            return null
        } else if (!GlobalVarUtils.selecttedAddressBeanOrder.isNullOrEmpty()) {
            try {
                val selectedAddress: com.chaos.superapp.home.model.AddressBean =
                    com.chaos.lib_common.utils.GsonUtils.fromJson(
                        GlobalVarUtils.selecttedAddressBeanOrder,
                        com.chaos.superapp.home.model.AddressBean::class.java,
                    )
                return selectedAddress
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                val selectedAddress: com.chaos.superapp.home.model.AddressBean =
                    com.chaos.lib_common.utils.GsonUtils.fromJson(
                        GlobalVarUtils.selecttedAddressBean,
                        com.chaos.superapp.home.model.AddressBean::class.java,
                    )
                return selectedAddress
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Enabling needs non-empty address, phone and contact fields, plus a phone that passes
     * ValidateUtils with mRule when checkPhone is true. The result is also written to
     * submitTxt.isEnabled, so submitClick's call with false refreshes the button too.
     */
    private fun checkSubmit(checkPhone: Boolean = true): Boolean {
        var enabled = !mBinding?.addressEd?.text.isNullOrEmpty()
        if (checkPhone) {
            if (!ValidateUtils.phoneValidate(
                    getAreaCode(),
                    mBinding?.phoneEd?.text?.toString() ?: "",
                    mRule,
                )
            ) {
                enabled = false
            }
        }
        enabled = enabled && !mBinding?.phoneEd?.text.isNullOrEmpty()
        enabled = enabled && !mBinding?.contactEd?.text.isNullOrEmpty()
        mBinding?.submitTxt?.isEnabled = enabled
        return enabled
    }

    /**
     * Reads the typed digits and builds the full number from them.
     */
    private fun getPhoneNum(): String {
        val phoneNum = mBinding?.phoneEd?.text?.toString()
        return getPhoneNum(phoneNum)
    }

    /**
     * Builds the full number used for verification. "86" and other codes are plain concatenation,
     * while "855" adds a leading 0 when missing, e.g. "855" and "12345678" give "855012345678". It
     * uses the area code shown now, also when normalising a saved number.
     */
    private fun getPhoneNum(phoneNum: String?): String {
        val areaCode = getAreaCode()
        if (areaCode == "86") {
            return "$areaCode$phoneNum"
        }
        return if (areaCode == "855") {
            "$areaCode${if (phoneNum?.startsWith("0") == false) "0$phoneNum" else phoneNum}"
        } else {
            "${getAreaCode()}$phoneNum"
        }
    }

    /**
     * Starts from the generic rule check. When the user is logged out, or the typed digits differ
     * from the login name, an 855 number is judged by PhoneValidate's configured formats instead,
     * and that result replaces the first.
     */
    private fun checkPhoneValidateLocation(): Boolean {
        val phoneNum = mBinding?.phoneEd?.text?.toString() ?: ""
        var locationCheck = ValidateUtils.phoneValidate(getAreaCode(), phoneNum, mRule)
        if (!LoginLoader.getInstance().isLogin || phoneNum != com.chaos.rpc.utils.GlobalVarUtils.loginName) {
            if (getAreaCode() == "855") {
                locationCheck = PhoneValidate.getInstance().checkPhone(mBinding?.phoneEd?.text?.toString())
            }
        }
        return locationCheck
    }

    /**
     * Matches the chosen label against the localised camera and photo strings; any other text does
     * nothing.
     */
    private fun goNext(text: String) {
        val camera = context?.getString(R.string.camera)
        val photo = context?.getString(R.string.photo)
        when (text) {
            camera -> {
                handlerCamera()
            }

            photo -> {
                // 使用系统选择器以支持多选
                handlerPhoto()
            }
        }
    }

    /**
     * Opens the camera through PictureSelector; the result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private fun handlerCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    /**
     * Uses the system chooser with EXTRA_ALLOW_MULTIPLE, so results may arrive as clipData for
     * several images or as data for one. The count cap is applied in onActivityResult.
     */
    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO,
        )
    }

    /**
     * Copies the image into the cache directory by decoding it and re-encoding it as JPEG at
     * quality 100 under a timestamped name. An undecodable stream leaves a null where a Bitmap is
     * required, which throws inside the try, so any failure returns null.
     */
    private fun getFileFromUri(uri: Uri): File? {
        val inputStream: InputStream?
        try {
            val contentResolver = context?.contentResolver ?: return null
            inputStream = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val tempFile = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(tempFile)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Ignores cancelled results. Both branches end in uploadPhotos, which appends the returned
     * URLs to photoRemoteList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Camera results prefer the compressed file, then the cropped one, then the
                // original; a file of 100 bytes or less is replaced by the original path. No count
                // cap is applied on this path.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 获取图片集地址
                    var selectList = PictureSelector.obtainSelectorList(data)
                    val list = mutableListOf<File>()
                    selectList.forEach {
                        // 图片路径
                        val realPath: String = if (it.isCompressed) {
                            it?.compressPath!!
                        } else {
                            if (null != it.cutPath) {
                                it?.cutPath!!
                            } else {
                                it?.realPath!!
                            }
                        }
                        if (File(realPath).length() > 100) {
                            list.add(File(realPath))
                        } else {
                            list.add(File(it.realPath))
                        }
                    }
                    uploadPhotos((list))
                }

                REQUESTCODE_SELECT_SYSTEM_PHOTO -> {
                    data ?: return
                    // 计算是否超出5张的最大限制
                    val max = 5 - photoRemoteList.size
                    val files = arrayListOf<File>()
                    if (null != data.clipData) {
                        // Takes at most max items. For example, 3 stored photos give max 2, so
                        // picking 4 uploads the first 2; with 5 or more stored, the loop runs zero
                        // times and an empty list is uploaded. An item without a URI ends the
                        // whole handling, and files already copied are not uploaded.
                        for (i in 0 until min(data.clipData!!.itemCount, max)) {
                            val imageUri = data.clipData?.getItemAt(i)?.uri ?: return
                            getFileFromUri(imageUri)?.run { files.add(this) }
                        }
                    } else if (null != data.data) {
                        val imageUri = data.data ?: return
                        val file = getFileFromUri(imageUri)
                        file?.run { files.add(this) }
                    }
                    uploadPhotos((files))
                }
            }
        }
    }

    /**
     * Shows loading and uploads all files in one call. It then appends each returned URL to
     * photoRemoteList in response order and redraws the grid. On error it only clears the loading
     * state and shows the error.
     */
    private fun uploadPhotos(photoList: MutableList<File>) {
        showLoadingView(null)
        LoginLoader.getInstance().uploadPhotos(photoList).subscribe({ it ->
            clearStatus()
            Log.d("uploadPhotos", "it:${it.data}")
            it.data.uploadResultDTOList.forEach {
                photoRemoteList.add(it.url)
            }

            showPhoto()
        }, { error ->
            clearStatus()
            mBinding?.addressEd?.let {
                showError(error, it)
            }
        }).let { accept(it) }
    }

    /**
     * Applies a chosen location to the form: address text, coordinates, short label and mAddress.
     * Outside edit mode it also moves the marker after 300 ms and refreshes the header texts; in
     * edit mode initData keeps the map hidden.
     */
    private fun afterAddressChoose(address: AddressBean) {
        clearStatus()
        mBinding?.addressEd?.setTextColor(resources.getColor(R.color.color_333333))
        mBinding?.addressEd?.text = address.address
        latitude = address.latitude
        longitude = address.longitude
        if (address.addressShort.isNotEmpty()) {
            addressShort = address.addressShort
        }
        mAddress = address

        if (mType != "edit") {
            mBinding?.mapView?.postDelayed({
                addAddressMarker(latitude.toDouble(), longitude.toDouble())
            }, 300)
            mBinding?.addrTitleTv?.text = mAddress.addressShort
            mBinding?.addrDetailAddTv?.text = mAddress.address + " " + mAddress.detail
        }
        checkSubmit()
        checkAddress(address1 = mAddress)
    }

    // 编辑地址的时候提交地址以及smscode
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddressSubmitEvent) {
        // When isSubmit is false, the code is stored and submission is retried. Trace: once
        // checkPhoneValidateService has recorded that SMS is needed for this number, the stored
        // code makes checkPhoneNumIsValidatedServiceStatus return true. This pass then reaches the
        // network request with the code as phoneCode.
        if (!event.isSubmit) {
            mCHeckPhoneNumNeedSmsCode = event.smsCode
            submitClick()
        }
    }

    /**
     * Rebuilds a local AddressBean from the H5 map pick, passing addressShort only when it is
     * non-empty, and applies it 400 ms later on the address field's handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectAddressH5Event) {
        clearStatus()
        mBinding?.addressEd?.postDelayed({
            if (event.addressBean.addressShort.isNullOrEmpty()) {
                afterAddressChoose(
                    AddressBean(
                        event.addressBean.address,
                        event.addressBean.latitude,
                        event.addressBean.longitude,
                        provinceCode = event.addressBean.provinceCode,
                        districtCode = event.addressBean.districtCode,
                    ),
                )
            } else {
                afterAddressChoose(
                    AddressBean(
                        event.addressBean.address,
                        event.addressBean.latitude,
                        event.addressBean.longitude,
                        addressShort = event.addressBean.addressShort,
                        provinceCode = event.addressBean.provinceCode,
                        districtCode = event.addressBean.districtCode,
                    ),
                )
            }
        }, 400)
    }

    /**
     * The placeholder is appended only below 5 photos: 2 photos give 3 tiles, and 5 photos give 5
     * tiles with no placeholder.
     */
    private fun showPhoto() {
        val list = arrayListOf<String>()
        list.addAll(photoRemoteList)
        if (list.size < 5) {
            list.add("default")
        }
        pictureAdapter.setNewData(list)
    }

    private fun showImage(imageView: ImageView, ids: Int) {
        XPopup.Builder(context)
            .asImageViewer(
                imageView,
                ids,
                false,
                R.mipmap.default_avatar,
                -1,
                10,
                false,
                ShopInfoBottomPopView.ImageLoader(),
            )
            .show()
    }

    /**
     * The recommendation popup last created. Text changes dismiss it, and showRecommendPopView
     * returns early while it is showing.
     */
    private var basePopupView: BasePopupView? = null

    /**
     * 在显示推荐收件人之前要先滚动高度，保证弹窗显示在输入框下方
     */
    private fun beforeShowRecommendPop(v: EditText) {
        // Acts only when receiver suggestions exist and the field is empty. The scroll amount is
        // the field's window y minus the scroll view's, e.g. 900 minus 200 scrolls by 700 px and
        // brings the field to the top. The popup follows 500 ms later, after the scroll.
        if (mViewModel.receiverInfos.isNotEmpty() && v.text.isEmpty()) {
            mBinding?.scrollView?.let {
                v.post {
                    val location = IntArray(2)
                    v.getLocationInWindow(location)
                    val scrollViewLocation = IntArray(2)
                    it.getLocationInWindow(scrollViewLocation)
                    it.smoothScrollBy(0, location[1] - scrollViewLocation[1])
                }
            }
            v.postDelayed({
                showRecommendPopView(v)
            }, 500)
        }
    }

    /**
     * A selection fills the name and the phone, with the area code stripped as in edit mode. It
     * then applies the item's area code and rule and moves the cursor to the end of the field that
     * opened the popup. Dismissal clears that field's focus, so focusing it again can reopen the
     * popup.
     */
    private fun showRecommendPopView(atView: EditText) {
        if (basePopupView?.isShow == true) {
            return
        }
        val data = mViewModel.receiverInfos
        val listener = object : ReceiverRecommendPopView.OnSelectListener {
            override fun onSelect(item: com.chaos.superapp.home.model.AddressBean) {
                mBinding?.contactEd?.setText(item.consigneeName)
                mBinding?.phoneEd?.setText(
                    item.mobile.replaceFirst(
                        item.areaCode,
                        "",
                        false,
                    ),
                )
                setCountryCode(item.areaCode)
                atView.setSelection(atView.text?.length ?: 0)
            }
        }
        // context!! requires the fragment to be attached when the popup is built.
        val popView = ReceiverRecommendPopView(context!!, data, listener)
        basePopupView = XPopup.Builder(context)
            .atView(atView)
            .setPopupCallback(
                object : XPopupCallback {
                    override fun onCreated(popupView: BasePopupView) {
                    }

                    override fun beforeShow(popupView: BasePopupView) {
                    }

                    override fun onShow(popupView: BasePopupView) {
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        atView.clearFocus()
                    }

                    override fun onBackPressed(popupView: BasePopupView): Boolean {
                        return false
                    }

                    override fun onKeyBoardStateChanged(
                        popupView: BasePopupView,
                        height: Int,
                    ) {
                    }

                    override fun onDrag(
                        popupView: BasePopupView,
                        value: Float,
                        percent: Float,
                        upOrLeft: Boolean,
                    ) {
                    }

                    override fun onClickOutside(popupView: BasePopupView) {
                    }
                },
            )
            .asCustom(popView)
        basePopupView?.show()
    }

    override fun enableLazy(): Boolean {
        return false
    }
    /**
     * The map wrapper is paused before the fragment's super call; it gets low-memory notice after
     * super, and is destroyed before the view is torn down.
     */
    override fun onPause() {
        if (null != mBinding?.mapView) {
            mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONPAUSE)
        }
        super.onPause()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        if (null != mBinding?.mapView) {
            mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONLOWMEMORY)
        }
    }
    /**
     * Tears down the map and releases PhoneValidate, which initData set up. RegisterFragment's
     * shared subscription is cancelled only while countLeft is 0.
     */
    override fun onDestroyView() {
        if (null != mBinding?.mapView) {
            mBinding?.mapView?.activityStatus(MapInterface.ActivityStatus.ONDESTROY)
        }
        super.onDestroyView()
        PhoneValidate.release()
        if (RegisterFragment.subscription != null && countLeft == 0L) {
            RegisterFragment.subscription?.cancel()
        }
    }

    /**
     * In-flight guard: set before the validation request and cleared in both callbacks, so
     * repeated submits while waiting return early.
     */
    private var mCheckingPhoneNumIsRegister = false //正在校验手机号是否被注册
    /**
     * Server answer for mCheckingPhoneNun: true when an SMS code is required.
     */
    private var mCheckPhoneNumIsNeedSms = false
    /**
     * True once an answer for mCheckingPhoneNun has been received; together with the field above
     * it drives checkPhoneNumIsValidatedServiceStatus.
     */
    private var mIsCheckPhoneNumIsNeedSms = false
    /**
     * Compared with 0 in onDestroyView before the register subscription is cancelled.
     */
    private var countLeft = 0L

    //检查手机号是否已经被注册，需要静默处理
    private fun checkPhoneValidateService() {
        // Verification round for the current number. Flags are reset for a new number, and
        // mIsNeedGotoCheckSmsCode is set even when a request is already running.
        val phoneNum = getPhoneNum()
//        检查手机号是不是 同一个 checkingPhoneNun
        if (mCheckingPhoneNun != phoneNum) {
//            重置！！！！
            mCheckPhoneNumIsNeedSms = false
            mCheckingPhoneNumIsRegister = false
            mIsCheckPhoneNumIsNeedSms = false
        }
//        设置需要校验的
        mCheckingPhoneNun = phoneNum
        mIsNeedGotoCheckSmsCode = true
        if (mCheckingPhoneNumIsRegister) return
        mCheckingPhoneNumIsRegister = true
        showLoadingView()
        val requestPhoneNum = phoneNum
        DataLoader.getInstance().validatePhoneNum(phoneNum).subscribe({
            mCheckingPhoneNumIsRegister = false
//                    在发出请求的时候要检查号码是不是同一个号码，如果不是，就从新开始检查，检查的回调也需要添加判断，判断当前的号码和之前检查的号码是否相同
            if (getPhoneNum() != requestPhoneNum) {
                // The number changed while waiting, so this answer is dropped and the received
                // flag stays unset; the next submit starts a fresh round.
                clearStatus()
                return@subscribe
            }
            // The answer's first component says whether an SMS is needed; a null keeps the
            // previous value.
            it.data.component1()?.let {
                mCheckPhoneNumIsNeedSms = it
            }
            try {
                if (mCheckPhoneNumIsNeedSms) {
                    // The SMS goes to the current number. On success, if the number is still
                    // unchanged, AddNewAddressCheckPhoneSuccessHandler handles the reply.
                    DataLoader.getInstance().sendNormalMsg(getPhoneNum()).subscribe({
                        // 短信已发送，等待回填验证码
                        if (requestPhoneNum == getPhoneNum()) {
                            mIsNeedGotoCheckSmsCode = true
                            AddNewAddressCheckPhoneSuccessHandler(this, requestPhoneNum).invoke(it)
                        }
                    }, {
                        clearStatus()
                        ToastUtil.showToast(it.message.toString())
                    })
                }
            } catch (e: Exception) {
            }
            // Marks the answer as received whichever branch ran. When no SMS is needed,
            // submitClick runs again and now passes the verification gate, because the number, the
            // received flag and the needs-SMS flag all line up.
            clearStatus()
            mIsCheckPhoneNumIsNeedSms = true
            if (!mCheckPhoneNumIsNeedSms) {
                mIsNeedGotoCheckSmsCode = false
                submitClick()
            }
        }, {
            // A failed request clears the guard and the received flag, so the next submit asks
            // again.
            clearStatus()
            ToastUtil.showToast(it.message.toString())
            mCheckingPhoneNumIsRegister = false
            mIsCheckPhoneNumIsNeedSms = false
        })
    }

    //检查验证手机号的逻辑是否已经验证手机号是否已修改
//    如果验证了，不用再重新检查
//    否则检查验证逻辑
    private fun checkPhoneNumIsValidatedServiceStatus(): Boolean {
        // Returns true only for the number of the last round, and only when the answer said no
        // SMS, or an SMS was needed and a code is present, or no answer has come yet but a code is
        // present. Example: number unchanged, answer received, SMS needed and code empty gives
        // false.
        var phoneNum = getPhoneNum()
        var isValidate = false
//        检查手机号是不是 同一个 checkingPhoneNun
        if (mCheckingPhoneNun == phoneNum) {
//            判断是否已经验证完成，并且无需短信
            if (mIsCheckPhoneNumIsNeedSms) {
                if (mCheckPhoneNumIsNeedSms) {
//                    已经校验完成，且需要短信验证
                    //如果短信文案已经回填，直接允许操作
                    if (mCHeckPhoneNumNeedSmsCode.isNotEmpty()) {
                        isValidate = true
                    }
                } else {
//                略过校验，可以进行编辑了
                    isValidate = true
                }
            } else if (mCHeckPhoneNumNeedSmsCode.isNotEmpty()) {
//                此时还没有提交过，但是已经将校验码回填了
                isValidate = true
            }
        }
        return isValidate
    }

    /**
     * Outside edit mode every number needs verification. In edit mode it is needed only when the
     * saved mobile is non-empty and, normalised with the area code shown now, differs from the
     * typed number. Saved "85512345678" with areaCode "855" becomes "855012345678", so typing
     * "012345678" under 855 counts as unchanged. Any exception counts as changed.
     */
    private fun checkPhoneIsAddOrEdited(): Boolean {
        try {
            if (mType != EDIT_TYPE) {
                return true
            }
            return if (this::mBean.isInitialized && mType == EDIT_TYPE) {
                mBean.mobile.isNotEmpty() && getPhoneNum(
                    mBean.mobile.replaceFirst(
                        mBean.areaCode,
                        "",
                        false,
                    ),
                ) != getPhoneNum()
            } else {
                false
            }
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Marks the point on the map and requests its transfer scope. The transform flag is set only
     * for points that outOfChina reports as inside China.
     */
    private fun addAddressMarker(lat: Double, lng: Double) {
        val abroad = CoordinateTransformUtils.outOfChina(lng, lat)
        val markerView = PointMarker(context!!).apply {
            defaultType = PointMarker.MyLocationType
            setMarkerIv()
        }
        val pointInfoBean = PointInfoBean().apply {
            this.latitude = lat
            this.longitude = lng
            this.transform = !abroad
            this.defalutIcon = markerView.getBitmpFromView()
            this.address = "address"
        }

        try {
            // 直接取底层地图实例操作相机
            val view = (mBinding?.mapView?.getChildAt(0) as ConstraintLayout).getChildAt(0)
            // For Mapbox, only the camera moves, to zoom 15; no marker is added here.
            if (view is MapView) {
                // mapbox map
                view.getMapAsync { mapboxMap ->
                    mapboxMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(LatLng(lat, lng))
                                .zoom(15.0)
                                .build(),
                        ),
                    )
                }
            } else if (view is com.google.android.gms.maps.MapView) {
                // google map
                view.getMapAsync { googleMap ->
                    if (userMarker is Marker) {
                        (userMarker as Marker).remove()
                    }
                    // On a Google map the previous marker is removed before the new one is added,
                    // keeping a single marker, and the camera zooms to 15.
                    val markerOptions =
                        MarkerOptions().apply {
                            position(com.google.android.gms.maps.model.LatLng(lat, lng))
                        }
                    userMarker = googleMap.addMarker(markerOptions)
                    googleMap.animateCamera(
                        com.google.android.gms.maps.CameraUpdateFactory
                            .newLatLngZoom(
                                com.google.android.gms.maps.model.LatLng(lat, lng),
                                15f,
                            ),
                    )
                }
            }

            // Scope is requested right after the async map calls start, not after they finish; the
            // answer arrives through pointScopeEvent.
            mViewModel.queryTransferPointScope(lat, lng)
        } catch (e: Exception) {
            if (mBinding?.mapView?.isInit() == true) {
                userMarker?.let {
                    mBinding?.mapView?.removeMarker(it)
                }
                userMarker = mBinding?.mapView?.addMarker(pointInfoBean)
                mBinding?.mapView?.moveMap(lat, lng, !abroad)

                mViewModel.queryTransferPointScope(lat, lng)
            }
        }
    }

    /**
     * Holds either a Google Marker or whatever the wrapper's addMarker returns, hence Any. Both
     * paths remove the previous one before adding.
     */
    private var userMarker: Any? = null

    override fun onBindViewModel(): Class<AddressSelectViewModel> {
        return AddressSelectViewModel::class.java
    }

    /**
     * Draws the scope on the same inner map that addAddressMarker uses. A null list draws nothing:
     * on Mapbox the my-location icon stays hidden, and on Google earlier polygons remain.
     */
    private fun transferPointScope(list: ArrayList<TransferPointScopeBean>?) {
        val mapView = mBinding?.mapView
        if (mapView != null) {
            val view = mapView.getChildAt(0)
            val constraint = view as? ConstraintLayout ?: return
            val subView = constraint.getChildAt(0)
            if (subView is MapView) {
                // mapbox map
                subView.getMapAsync { mapboxMap ->
                    run {
                        mBinding?.ivMyLocation?.visibility = View.GONE
                        if (list != null) {
                            mBinding?.ivMyLocation?.visibility = View.VISIBLE
                            mBinding?.clTransferScope?.visibility = View.VISIBLE
                            drawPolygonBox(mapboxMap, list)
                        }
                    }
                }
            } else if (subView is com.google.android.gms.maps.MapView) {
                subView.getMapAsync { googleMap ->
                    run {
                        // bounds list area
                        list?.let {
                            mBinding?.clTransferScope?.visibility = View.VISIBLE
                            drawPolygon(googleMap, list)
                        }
                    }
                }
            }
        }
    }

    private fun drawPolygonBox(mapboxMap: MapboxMap?, list: ArrayList<TransferPointScopeBean>) {
        // Setting the style clears earlier sources and layers, which is why the fixed source and
        // layer ids can be added again. Each scope becomes its own polygon of one multi-polygon,
        // so every area is filled.
        mapboxMap?.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            val polygonBoundary = list.map {
                // Points are built longitude first, the order Point.fromLngLat takes; each ring
                // keeps the server's point order.
                it.deliveryArea?.map { point -> Point.fromLngLat(point.lon, point.lat) }
            }
            @Suppress("UNCHECKED_CAST")
            val polygons = polygonBoundary.toMutableList() as MutableList<List<Point>>
            val polygon = com.mapbox.geojson.MultiPolygon.fromLngLats(polygons.map { listOf(it) })
            style.addSource(GeoJsonSource("polygon-source", polygon as Geometry))
            // Fills at 30% opacity with no outline layer.
            val fillLayer = FillLayer("polygon-layer", "polygon-source").withProperties(
                PropertyFactory.fillColor("#FC2040"),
                PropertyFactory.fillOpacity(0.3f),
            )
            style.addLayer(fillLayer)
        }
    }

    /**
     * Clears the previous scope first, then adds one polygon per bean with its points in order; a
     * null deliveryArea gives a polygon with no points. A null map still clears the old polygons
     * but adds none.
     */
    private fun drawPolygon(
        map: GoogleMap?,
        list: ArrayList<TransferPointScopeBean>,
    ) {
        for (polygon in drawnPolygons) {
            polygon.remove()
        }
        drawnPolygons.clear()
        for (bean in list) {
            val polygonOptions = PolygonOptions()
            if (bean.deliveryArea != null) {
                for (point in bean.deliveryArea!!) {
                    polygonOptions.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lon))
                }
            }
            // Alpha 128 of 255 fills at about half opacity, and the outline is 1 px in the colour
            // resource.
            polygonOptions.fillColor(Color.argb(128, 252, 32, 64))
            polygonOptions.strokeColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.color_FC2040,
                ),
            )
            polygonOptions.strokeWidth(1f)
            val polygon = map?.addPolygon(polygonOptions)
            polygon?.let {
                drawnPolygons.add(it)
            }
        }
    }

    /**
     * EDIT_TYPE is compared with mType throughout; mChange is compared with the same text that
     * CHANGE_PHONE holds.
     */
    companion object {
        const val EDIT_TYPE = "edit"
        const val CHANGE_PHONE = "change_phone"
    }
}
