/*
 * Shows the signed-in user's saved addresses in a list and lets them pick one as the current
 * address. Data moves through the view model: initData asks for the list, the liveData observer
 * fills the adapter, and a tapped row goes back to the view model. The view model then emits on
 * itemClickBean, whose observer stores the choice in global variables, posts a selection event and
 * closes the screen. Any emission on addLiveData reloads the list.
 */
package com.chaos.superapp.home.fragment.address

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.CommonSelectAddressEvent
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AddressSelectCartFragmentBinding
import com.chaos.superapp.home.adapter.AddressAdapter
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/*
 * 地址簿
 */
class AddressBookFragment :
    BaseMvvmFragment<AddressSelectCartFragmentBinding, AddressSelectViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    private var mAddressAdapter: AddressAdapter? = null

    override fun onBindLayout(): Int = R.layout.address_select_cart_fragment

    override fun onBindViewModel(): Class<AddressSelectViewModel>? =
        AddressSelectViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.getApplication())!!

    override fun initViewObservable() {
        // The emitted value is ignored; it only triggers a new fetch, whose result arrives through
        // liveData below.
        mViewModel.addLiveData?.observe(this, Observer { mViewModel.getAddressList() })

        mViewModel.liveData?.observe(this, Observer {
            // The status view is cleared first so the placeholder goes before data appears; an
            // empty list hides addressLayout but is still passed to the adapter.
            clearStatus()
            if (it.isEmpty()) {
                mBinding?.addressLayout?.visibility = View.GONE
            } else {
                mBinding?.addressLayout?.visibility = View.VISIBLE
            }
            mAddressAdapter?.setNewData(it)
        })


        // The choice is saved as JSON and as separate number, text and coordinate values, and the
        // event is posted before pop(), so the screen is still open when it is sent.
        mViewModel.itemClickBean?.observe(this, Observer {
            GlobalVarUtils.setSelecttedAddressBean(GsonUtils.toJson(it))
            EventBus.getDefault().post(
                CommonSelectAddressEvent(
                    com.chaos.lib_common.bean.AddressBean(
                        it.address, it.latitude, it.longitude
                    ), 210
                )
            )
            GlobalVarUtils.setSelecttedAddressNo(it.addressNo)
            GlobalVarUtils.setSelecttedAddress(it.address)
            // The short label falls back to the full address when simpleName is null or empty, so
            // a simpleName of "" stores the address text.
            if (!TextUtils.isEmpty(it.simpleName)) {
                GlobalVarUtils.setSelecttedAddressShort(it.simpleName ?: "")
            } else {
                GlobalVarUtils.setSelecttedAddressShort(it.address)
            }
            GlobalVarUtils.setSelecttedAddressLat(it.latitude)
            GlobalVarUtils.setSelecttedAddressLont(it.longitude)
            mAddressAdapter?.setSelect(it.addressNo)
            pop()
        })
    }

    override fun initView() {
        setTitle(R.string.choose_address_delivery)
        mBinding?.let {
            // With no access token, the address section and the add button are both hidden.
            if (TextUtils.isEmpty(com.chaos.rpc.utils.GlobalVarUtils.accessToken)) {
                it.addressLayout.visibility = View.GONE
                it.add.visibility = View.GONE
            }
        }
        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.getContext())
            it.setHasFixedSize(true)
        }
        mAddressAdapter = AddressAdapter(R.layout.item_address).apply {
            setType(AddressAdapter.Type.HOME)
        }

        mAddressAdapter?.let { adapter ->
            adapter.bindToRecyclerView(mBinding?.recyclerView)
            // The row's bean, adapter.data[i], is handed to the view model rather than handled
            // here.
            adapter.setOnItemClickListener { _, _, i ->
                mViewModel.onItemClick(adapter.data[i])
            }
        }
    }

    override fun initData() {
        // Logged-out users send no request, and the status view is cleared instead.
        if (LoginLoader.getInstance().isLogin) {
            mViewModel.getAddressList()
        } else {
            clearStatus()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            // throttleFirst keeps only the first click in each 300 ms window, so a double tap
            // opens the add-address screen once.
            it.add.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter.build("/home/add_new_address")
                        .withString("type", "add")
                        .withString("BusinessType", "yumnow")
                )
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Closes the keyboard whenever this fragment stops being visible.
        hideSoftInput()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
    }

    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun enableLazy(): Boolean {
        return false
    }
}
