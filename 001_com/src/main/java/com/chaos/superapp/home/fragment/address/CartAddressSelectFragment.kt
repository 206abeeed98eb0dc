/*
 * Shows a cart's delivery addresses and lets the user pick one. getCartAddressList(mStroreNo) on
 * the view model fills the list; it runs at start when logged in, after the view model reports an
 * added address, and on each UpdateAddressEvent. Each result is reordered by sortAddress before it
 * reaches the adapter. Tapping an incomplete address opens the edit screen. Tapping a complete one
 * goes to the view model's onItemClick, and its itemClickBean result either finishes the selection
 * or shows a toast. mStroreNo is lateinit, so it must be injected before initData or any reload
 * runs.
 */
package com.chaos.superapp.home.fragment.address

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.util.obj2Double
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AddressSelectCartFragmentBinding
import com.chaos.superapp.home.adapter.AddressAdapter
import com.chaos.superapp.home.events.SelectAddressOrderEvent
import com.chaos.superapp.home.events.UpdateAddressEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.viewmodel.AddressSelectViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.checkAddressInfoComplete
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 地址选择
 */
class CartAddressSelectFragment :BaseMvvmFragment<AddressSelectCartFragmentBinding, AddressSelectViewModel>(),
    BaseQuickAdapter.OnItemClickListener{

    /**
     * Created in initView, so it is null before then; the helpers below use safe calls for that
     * reason.
     */
    private  var mAddressAdapter: AddressAdapter?=null

    /**
     * Set by the generated injector from the "store_no" argument; it is sent with every list
     * request and passed to the add-address screen.
     */
    @Autowired(name = "store_no")
    lateinit var mStroreNo: String

    override fun onBindLayout() =R.layout.address_select_cart_fragment

    override fun onBindViewModelFactory() = ViewModelFactory.getInstance(BaseApplication.getApplication())!!


    override fun onBindViewModel() = AddressSelectViewModel::class.java


    override fun enableLazy() = false
    /**
     * 判断已选中地址是不是在地址列表中
     */
    private fun isExitList(addressNo:String):Int{
        // Finds the index of the first adapter item whose addressNo matches, or -1 when there is
        // no match or no data. For example, with items [A1, A2], searching for "A2" returns 1.
        var position=-1
        var change=false
        if(mAddressAdapter?.data!=null){
            for( (index,value) in (mAddressAdapter?.data!!).withIndex()){
                if(value.addressNo==addressNo){
                    position=index
                    change=true
                    break
                }
            }
        }
        if(change){
            return position
        }else{
            return -1
        }
    }


    /**
     * 设置没有默认地址
     */
    private  fun setAllDefFalse(){
        // Clears the def flag only on the first default item it finds, then redraws the whole
        // list.
        if(mAddressAdapter?.data!=null) {
            for( (index,value) in mAddressAdapter?.data!!.withIndex()){
                if(value.def){
                    mAddressAdapter!!.data[index].def=false
                    break
                }
            }
        }
        mAddressAdapter?.notifyDataSetChanged()
    }
    override fun initViewObservable() {
        // Once a new address is saved, reloads the list so it appears.
        mViewModel.addLiveData?.observe(this, Observer {
            //更新列表
            mViewModel.getCartAddressList(mStroreNo)
        })
        mViewModel.liveData?.observe(this, Observer {
            // An empty result hides the address area instead of showing an empty list.
            if(it.isEmpty()){
                mBinding?.addressLayout?.visibility=View.GONE
            }else{
                mBinding?.addressLayout?.visibility=View.VISIBLE
            }

            mAddressAdapter?.setNewData(sortAddress(it))
        })
        //选择后返回
        mViewModel.itemClickBean?.observe(this, Observer {
                // Only an in-range address completes the selection. It is stored as JSON in
                // GlobalVarUtils, posted as SelectAddressOrderEvent, marked as selected and the
                // page closes.
                if (it.inRange) {
                    GlobalVarUtils.setSelecttedAddressBeanOrder(Gson().toJson(it))
                    EventBus.getDefault().post(SelectAddressOrderEvent(it))
                    mAddressAdapter?.setSelect(it.addressNo)
                    pop()
                } else {
                    ToastUtil.showToast(R.string.not_in_scope)
                }
        })
    }

    override fun initView() {
        setTitle(R.string.choose_address_delivery)
        clearStatus()
        mBinding?.apply {
            // With no access token, the list area and the add button are hidden; initData also
            // skips loading when the user is not logged in.
            if(com.chaos.rpc.utils.GlobalVarUtils.accessToken.isNullOrEmpty()){
                addressLayout.visibility=View.GONE
                add.visibility=View.GONE
            }
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        mAddressAdapter=AddressAdapter(R.layout.item_address).apply {
            setType(AddressAdapter.Type.CART)
            bindToRecyclerView(mBinding?.recyclerView)
            // The completeness check uses the "yumnow" business type. An incomplete address opens
            // the edit screen with the bean; a complete one goes to the view model.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                //如果信息不完整去修改信息
                if (!this.data[position].checkAddressInfoComplete("yumnow")) {
                    RouterUtil.navigateTo(
                        mRouter.build("/home/add_new_address")
                            .withParcelable("bean_param",this.data[position])
                            .withString("type", "edit")
                            .withString("BusinessType","yumnow")
                    )
                }else{
                    mViewModel.onItemClick(this@apply.data[position])
                }
            }
        }
    }

    override fun initData() {
        if (LoginLoader.getInstance().isLogin()) {
            mViewModel.getCartAddressList(mStroreNo)
        }
    }

    /**
     * 新增地址
     */
    override fun initListener() {
        super.initListener()
        //新增地址
        mBinding?.add?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)?.subscribe({
            RouterUtil.navigateTo(
                mRouter.build("/home/add_new_address")
                    .withString("type", "add_cart")
                    .withString("store_no",mStroreNo)
                    .withString("BusinessType","yumnow")
            )
        })
    }

    /**
     * 获取地址列表,并将附近的放到上面
     */
   private fun sortAddress( it: List<AddressBean>):ArrayList<AddressBean>{
       // Puts in-range addresses first, nearest to the current position first, then out-of-range
       // ones in their original order. Distances are cut to Int before comparing, so 2.7 and 2.2
       // both become 2 and tie; the stable sort keeps their input order.
       var addressBean= arrayListOf<AddressBean>()
        val userLat = obj2Double(GlobalVarUtils.getCurrentLat())
        val userLon = obj2Double(GlobalVarUtils.getCurrentLont())
        var A=it.filter {bean->
            bean.inRange
        }.sortedWith(Comparator {a:AddressBean,b:AddressBean->
            compareValues(FuncUtils.algorithmNew(userLat, userLon,obj2Double(a.latitude),obj2Double(a.longitude)).toInt(), FuncUtils.algorithmNew(userLat, userLon,obj2Double(b.latitude),obj2Double(b.longitude)).toInt())
        })
        val B=it.filter {bean->
           !bean.inRange
        }
        if(A.isNotEmpty()){
            addressBean.addAll(A)
        }
        if(B.isNotEmpty()){
            addressBean.addAll(B)
        }
        return addressBean
    }

    /**
     * Left empty; item taps are handled by the listener set in initView.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
    //更新地址列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateAddressEvent) {
        // Runs on the main thread, and reloads with the same store number.
        mViewModel.getCartAddressList(mStroreNo)
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Closes the soft keyboard whenever the fragment stops being visible.
        hideSoftInput()
    }

    override fun getEmptyStatus(): Callback {
        // Gives the base fragment a custom callback for its empty state.
        return CustomEmptyStatus()
    }
}
