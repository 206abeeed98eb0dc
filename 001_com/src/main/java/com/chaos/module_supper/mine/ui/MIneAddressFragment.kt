/*
 * Lists the user's shipping addresses and opens the add or edit address screen. initData asks the
 * view model for the list only when logged in, and initViewObservable ties view model events to
 * the adapter. A list result replaces the rows, and an add event triggers a fresh fetch. A delete
 * event removes the row with the matching addressNo. An item-click bean opens the editor in edit
 * mode. Row taps pass only the position to the view model, and the editor is opened from the bean
 * it then posts. Without an access token the address layout and add button are hidden.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.AddressMineFragmentSBinding
import com.chaos.module_supper.mine.adapter.AddressAdapter
import com.chaos.lib_common.bean.MineAddressBean as AddressBean
import com.chaos.module_supper.mine.viewmodel.AddressSelectViewModel
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import java.util.concurrent.TimeUnit

class MIneAddressFragment : BaseMvvmFragment<AddressMineFragmentSBinding, AddressSelectViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Created in initView and bound to the recycler view there; null until then.
     */
    private var mAddressAdapter: AddressAdapter? = null

    override fun onBindLayout(): Int = R.layout.address_mine_fragment_s
    /**
     * Walks the rows in order and returns the index of the first one whose addressNo matches, or
     * -1 when nothing matches or there is no data. With rows A, B, C and "B" it stops at i = 1.
     */
    private fun isExitList(addressNo: String): Int {
        var isTrue = false
        var i = 0
        if (mAddressAdapter?.data != null) {
            for (data in mAddressAdapter?.data!!) {
                if ((data as AddressBean).addressNo == addressNo) {
                    isTrue = true
                    break
                }
                i++
            }
        } else i = -1
        return if (isTrue) i else -1
    }

    /**
     * Clears the def flag on the first default row only, then redraws the whole list.
     */
    private fun setAllDefFalse() {
        if (mAddressAdapter?.data != null) {
            var i = 0
            for (data in mAddressAdapter?.data!!) {
                if (data.def) {
                    mAddressAdapter?.data!![i].def = false
                    break
                }
                i++
            }
        }
        mAddressAdapter?.notifyDataSetChanged()
    }


    override fun initViewObservable() {
        mViewModel.getLiveData()?.observe(this, Observer {
            mAddressAdapter?.setNewData(it.data)
        })

        // The added address itself is not used here; the whole list is fetched again.
        mViewModel.getAddLiveData()?.observe(this, Observer {
            mViewModel.getAddressList()

        })


        mViewModel.getDelBeanLiveData()?.observe(this, Observer {
            val isExist = isExitList(it.addressNo)
            // A deleted address that is not in the list leaves the rows unchanged.
            if (isExist != -1) {
                mAddressAdapter?.remove(isExist)
            }

        })

        mViewModel.getItemClickBean()?.observe(this, Observer {
            // Edit mode passes the chosen bean under "bean_param"; the add path below sends type
            // "add" with no bean.
            RouterUtil.navigateTo(
                getMRouter().build("/home/add_new_address")
                    .withParcelable("bean_param", it)
                    .withString("type", "edit")
                    .withString("BusinessType", "yumnow")
            )
        })
    }

    override fun initView() {
        setTitle(R.string.shipping_address)
        clearStatus()
        mBinding?.let { databing ->
            with(databing) {
                // The token check only hides the views; fetching in initData is gated separately
                // by isLogin.
                if (GlobalVarUtils.accessToken.isNullOrEmpty()) {
                    addressLayout.visibility = View.GONE
                    add.visibility = View.GONE
                }
                mBinding?.recyclerView?.let {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.setHasFixedSize(true)
                }
            }

        }
        mAddressAdapter = AddressAdapter().apply {
            setType(AddressAdapter.Type.MINE)
            this.bindToRecyclerView(mBinding?.recyclerView)
            this.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // The fragment only forwards the row position; the view model resolves the
                    // bean.
                    mViewModel.onItemClick(position)
                }
            }
        }
    }

    override fun initData() {
        if (LoginLoader.instance.isLogin()) {
            mViewModel.getAddressList()
        }
    }

    override fun initListener() {
        super.initListener()

        mBinding?.let {
            it.add
                .clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    RouterUtil.navigateTo(
                        getMRouter().build("/home/add_new_address")
                            .withString("type", "add")
                            .withString("BusinessType", "yumnow")
                    )
                }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * CustomEmptyStatus is used as the empty-state callback for this screen.
     */
    override fun getEmptyStatus(): Callback? {
        return CustomEmptyStatus()
    }

    override fun onBindViewModel(): Class<AddressSelectViewModel>? =
        AddressSelectViewModel::class.java

}
