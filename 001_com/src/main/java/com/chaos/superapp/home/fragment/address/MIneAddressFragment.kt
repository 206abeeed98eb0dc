/*
 * Shows the user's saved addresses in a list and uses the routed "type" argument to decide what
 * tapping an address does. In the shop modes the tapped address is closed over into an EventBus
 * event and the page pops; otherwise it opens the address editor. The view model supplies the list
 * and reports loads, additions, deletions and taps through live data observed in
 * initViewObservable. Those observers work on the adapter built in initView. Add and update events
 * reload the whole list, and a delete also clears the stored default address when it matches.
 */
package com.chaos.superapp.home.fragment.address

import android.app.Application
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressShopBean
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.event.ShopOrderSubmitSelectAddressEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AddressMineFragmentBinding
import com.chaos.superapp.home.adapter.AddressAdapter
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MIneAddressFragment : BaseMvvmFragment<AddressMineFragmentBinding, AddressSelectViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    private var mAddressAdapter: AddressAdapter? = null


    /**
     * Filled by the generated injector from the "type" argument. The default empty string, or any
     * other value besides "SHOP" and "SHOP_OREDER", falls through to edit-on-tap behaviour.
     */
    @JvmField
    @Autowired(name = "type")
    var mType: String = ""           // 页面类型:  SHOP / SHOP_OREDER / SHOP_EDIT

    /**
     * Forwarded unchanged inside every SelectShopAddressEvent this page posts, including the empty
     * one sent on back.
     */
    @JvmField
    @Autowired(name = "activity")
    var activityType: String = ""
    /**
     * Sent as "BusinessType" to the address editor route. It stays "yumnow" unless initView sees
     * one of the three shop types.
     */
    private var busiType = "yumnow"

    override fun onBindLayout(): Int {
        return R.layout.address_mine_fragment
    }

    override fun onBindViewModel(): Class<AddressSelectViewModel> {
        return AddressSelectViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        val application = BaseApplication.getApplication() as Application
        return ViewModelFactory.getInstance(application)!!
    }

    /**
     * Linear scan that returns the index of the first item whose addressNo matches, or -1 when
     * nothing matches or the adapter has no data. For example, with items numbered A, B, C,
     * looking up "B" returns 1.
     */
    private fun isExitList(addressNo: String): Int {
        var isExist = false
        var index = -1
        if (mAddressAdapter?.data != null) {
            var i = 0
            for (item in mAddressAdapter?.data!!) {
                if (item.addressNo == addressNo) {    // 判断  列表中是否又这个item
                    isExist = true
                    index = i
                    break
                }
                i++
            }
        }
        return if (isExist) {
            index
        } else {
            -1
        }
    }

    /***
     * 被删除的地址是已保存的默认地址时  清空默认地址
     */
    fun delDefaultAddress(addressNo: String) {
        // The default address is kept as a JSON string and is parsed only when non-empty. It is
        // reset to an empty string only when its addressNo equals the deleted one; otherwise it is
        // left untouched.
        var currentDefaultAddress: AddressShopBean? = null

        if (!GlobalVarUtils.getDefaultAddress().isNullOrEmpty()) {
            currentDefaultAddress = GsonUtils.fromJson(
                GlobalVarUtils.getDefaultAddress(),
                AddressShopBean::class.java
            )
            if (currentDefaultAddress?.addressNo == addressNo) {   //  默认地址移除
                GlobalVarUtils.setDefaultAddress("")
            }
        }
    }


    /**
     * Only the first item flagged def is reset, and the scan stops there. The full-list refresh
     * runs even when no default was found or the adapter is null.
     */
    private fun setAllDefFalse() {

        var currentPos = 0
        if (mAddressAdapter?.data != null) {
            for (address in mAddressAdapter?.data!!) {
                if (address.def) {
                    mAddressAdapter?.data!![currentPos].def = false    //  取消原默认地址
                    break
                }
                currentPos++
            }
        }
        mAddressAdapter?.notifyDataSetChanged()
    }

    override fun initViewObservable() {
        // Each delivered list replaces the adapter data wholesale. An empty list hides the address
        // layout, and clearStatus removes the loading view shown by initData.
        mViewModel.liveData?.observe(this, Observer {
            clearStatus()

            if (it.isEmpty()) {
                mBinding?.addressLayout?.visibility = View.GONE
            } else {

                mBinding?.addressLayout?.visibility = View.VISIBLE
            }
            mAddressAdapter?.setNewData(it)
        })

        // After an add, the list is reloaded from the view model instead of inserting the new row
        // locally.
        mViewModel.addLiveData?.observe(this, Observer {
            clearStatus()
            mViewModel.getAddressList()
        })

        // The row is removed only if it is still in the adapter. The default-address check runs
        // either way, so a stale row does not block clearing the default.
        mViewModel.delBeanLiveData?.observe(this, Observer {
            clearStatus()
            val index = isExitList(it.addressNo)
            if (index != -1) {
                mAddressAdapter?.remove(index)
            }
            delDefaultAddress(it.addressNo)
        })

        // Fired through mViewModel.onItemClick, which initView's tap listener calls only for
        // complete addresses. Nullable text fields become empty strings and a null tag becomes an
        // empty list before the AddressShopBean is built.
        mViewModel.itemClickBean?.observe(this, Observer {
            val provinceCode = it.provinceCode ?: ""

            if (mType == "SHOP_OREDER") {
                pop()     // 记得 移除这个页面
                EventBus.getDefault()
                    .post(
                        ShopOrderSubmitSelectAddressEvent(
                            AddressShopBean(
                                address = it.address ?: "",
                                def = it.def,
                                gender = it.gender ?: "",
                                latitude = it.latitude ?: "",
                                mobile = it.mobile,
                                consigneeName = it.consigneeName ?: "",
                                areaCode = it.areaCode ?: "",
                                addressNo = it.addressNo ?: "",
                                imageURLs = it.imageURLs,
                                tag = it.tag ?: emptyList(),
                                consigneeAddress = it.consigneeAddress ?: "",
                                longitude = it.longitude ?: "",
                                inRange = it.inRange,
                                provinceCode = provinceCode,
                                communeCode = it.communeCode ?: "",
                                districtCode = it.districtCode ?: ""),
                            "OrderSubmitFragment"
                        )
                    )
            } else if (mType == "SHOP") {

                pop()     // 记得 移除这个页面
                EventBus.getDefault()
                    .post(
                        SelectShopAddressEvent(
                            AddressShopBean(
                                address = it.address ?: "",
                                def = it.def,
                                gender = it.gender ?: "",
                                latitude = it.latitude ?: "",
                                mobile = it.mobile,
                                consigneeName = it.consigneeName ?: "",
                                areaCode = it.areaCode ?: "",
                                addressNo = it.addressNo ?: "",
                                imageURLs = it.imageURLs,
                                tag = it.tag ?: emptyList(),
                                consigneeAddress = it.consigneeAddress ?: "",
                                longitude = it.longitude ?: "",
                                inRange = it.inRange,
                                provinceCode = provinceCode,
                                communeCode = it.communeCode ?: "",
                                districtCode = it.districtCode ?: ""
                            ),
                            activityType = activityType
                        )
                    )

            } else {
                // Any other mode, including "SHOP_EDIT", opens the editor in edit mode with the
                // tapped bean.
                RouterUtil.navigateTo(
                    getMRouter().build("/home/add_new_address")
                        .withParcelable(
                            "bean_param",
                            it
                        )
                        .withString("type", "edit")
                        .withString("BusinessType", busiType)
                )
            }
        })
    }

    override fun initView() {

        setTitle(R.string.shipping_address)
        clearStatus()
        //  商城相关类型  使用 tinhnow 业务类型
        if (mType == "SHOP_OREDER"
            || mType == "SHOP"
            || mType == "SHOP_EDIT"
        ) {
            // Shop-related modes switch the editor's business type so addresses are edited for
            // that business.
            busiType = "tinhnow"
        }

        // 未登录时  隐藏地址列表和添加按钮
        mBinding?.let {
            // This token check uses the rpc package's GlobalVarUtils, not the lib_common one
            // imported above.
            if (com.chaos.rpc.utils.GlobalVarUtils.getAccessToken().isNullOrEmpty()) {
                it.addressLayout.visibility = View.GONE
                it.add.visibility = View.GONE
            }
        }

        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        mAddressAdapter = AddressAdapter()

        // Only "SHOP" and "SHOP_OREDER" get their own adapter type. "SHOP_EDIT" and every other
        // value use MINE.
        if (mType == "SHOP") {
            mAddressAdapter?.setType(AddressAdapter.Type.SHOP)
        } else if (mType == "SHOP_OREDER") {
            mAddressAdapter?.setType(AddressAdapter.Type.SHOP_ORDER)
        } else {
            mAddressAdapter?.setType(AddressAdapter.Type.MINE)
        }
        mAddressAdapter?.bindToRecyclerView(mBinding?.recyclerView)

        // Completeness is always checked against "tinhnow", whatever busiType is. An incomplete
        // address goes straight to the editor and never reaches the view model, so shop callers
        // receive only complete addresses.
        mAddressAdapter?.setOnItemClickListener { adapter, view, position ->

            if (!checkAddressInfoComplete(mAddressAdapter?.data!![position], "tinhnow")) {
                RouterUtil.navigateTo(
                    getMRouter().build("/home/add_new_address")
                        .withParcelable(
                            "bean_param",
                            mAddressAdapter?.data!![position]
                        )
                        .withString("type", "edit")
                        .withString("BusinessType", busiType)
                )
            } else {
                mViewModel.onItemClick(mAddressAdapter?.data!![position])
            }
        }
    }


    /**
     * The list is requested only when logged in. The loading view shown here is cleared by
     * clearStatus in the live data observers.
     */
    override fun initData() {
        if (LoginLoader.getInstance().isLogin) {
            showLoadingView("")
            mViewModel.getAddressList()
        }
    }

    override fun initListener() {
        super.initListener()
        // throttleFirst lets the first click in each 1000 ms window through and drops the rest, so
        // a quick double tap opens the add screen once.
        mBinding?.add?.clicks()?.throttleFirst(1000L, TimeUnit.MILLISECONDS)
            ?.subscribe {
                RouterUtil.navigateTo(
                    getMRouter().build("/home/add_new_address")
                        .withString(
                            "type",
                            "add"
                        )
                        .withString("BusinessType", busiType)
                )
            }
    }

    /**
     * Delivered on the main thread, so reloading from here is safe for the UI observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {
        mViewModel.getAddressList()
    }

    /**
     * Taps are handled by the lambda listener set in initView, so this interface method does
     * nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Hides the soft keyboard whenever the fragment stops being visible, so it does not linger
     * over the next screen.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /**
     * Toolbar back in SHOP mode posts an empty AddressShopBean after the base handling, so the
     * listening screen receives an empty result.
     */
    override fun onSimpleBackClick() {
        super.onSimpleBackClick()
        //  SHOP 类型回退时  发送空地址事件
        if (mType == "SHOP") {
            EventBus.getDefault()
                .post(SelectShopAddressEvent(AddressShopBean(), activityType = activityType))
        }
    }

    /**
     * 返回事件
     */
    override fun onBackPressedSupport(): Boolean {
        // System back posts the same empty SHOP-mode event as the toolbar back, but before
        // delegating to the base class.
        if (mType == "SHOP") {
            EventBus.getDefault()
                .post(SelectShopAddressEvent(AddressShopBean(), activityType = activityType))
        }
        return super.onBackPressedSupport()
    }
}
