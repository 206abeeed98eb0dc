/*
 * Runs a two-step friend search and returns the picked friend over EventBus. When the user presses
 * the keyboard's search action, the typed text goes to getUserListByMobile. Its result arrives on
 * userListLiveData, and the login names from that result are sent on to getWalletUser. The
 * wallet-user result on walletUserListLiveData then fills the list adapter. Tapping a row posts
 * that FriendSearchBean and pops the fragment. Cancel and back both post FriendSearchCloseEvent
 * instead.
 */
package com.chaos.module_coolcash.packet.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.UserSearchResponse
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.chaos.module_coolcash.databinding.FragmentFriendSearchBinding
import com.chaos.module_coolcash.packet.adapter.FriendSearchAdapter
import com.chaos.module_coolcash.packet.model.FriendSearchBean
import com.chaos.module_coolcash.packet.model.FriendSearchCloseEvent
import com.chaos.module_coolcash.packet.viewmodel.FriendSearchViewModel

import org.greenrobot.eventbus.EventBus

/**
 * 好友选择页
 */
class FriendSearchFragment :
    BaseMvvmFragment<FragmentFriendSearchBinding, FriendSearchViewModel>(),
    TextView.OnEditorActionListener {
    
    /**
     * Filled from the "packet_num" argument by the ARouter injector.
     */
    @JvmField
    var packetNum: Int? = null
    
    var friendAdapter: FriendSearchAdapter? = null
    
    override fun onBindLayout(): Int {
        return R.layout.fragment_friend_search
    }
    
    override fun initData() {
    }
    
    override fun initView() {
        clearStatus()
        
        friendAdapter = FriendSearchAdapter()
        
        mBinding?.rvFriend?.apply {
            adapter = friendAdapter
            layoutManager = LinearLayoutManager(context)
        }
        
        // Opens the keyboard on the mobile field so the user can type at once.
        mBinding?.etMobile?.let { InputMethodUtils.showSoftInput(it) }
    }
    
    override fun initViewObservable() {
        // This is the final step of a search, so it ends the loading state whatever the result. A
        // null list leaves the earlier results on screen.
        mViewModel.walletUserListLiveData?.observe(this, Observer { baseResponse ->
            clearStatus()
            val data = baseResponse.data as List<FriendSearchBean>?
            if (data != null) {
                friendAdapter?.setNewData(data)
            }
        })
        
        mViewModel.userListLiveData?.observe(this, Observer { baseResponse ->
            val data = baseResponse.data as UserSearchResponse?
            if (data != null) {
                // Users without a loginName are dropped. An empty list is still passed to
                // getWalletUser.
                val loginNames = arrayListOf<String>()
                data.list?.forEach {
                    it.loginName?.let { loginName ->
                        loginNames.add(loginName)
                    }
                }
                mViewModel.getWalletUser(loginNames)
            } else {
                // No user data means no second request will follow, so the loading state ends
                // here.
                clearStatus()
            }
        })
        
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            // Shows the error text in a dialog with an empty title and no-op callbacks.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })
        
    }
    
    override fun initListener() {
        super.initListener()
        mBinding?.let {
            it.tvCancel.setOnClickListener {
                //关闭好友搜索
                EventBus.getDefault().post(FriendSearchCloseEvent())
                // The close event is posted before pop, so subscribers hear it while this fragment
                // is still on the stack.
                pop()
            }
            it.etMobile.setOnEditorActionListener(this)
        }
        
        // The selected bean itself is the event, so receivers subscribe to FriendSearchBean.
        friendAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FriendSearchBean
            //选择好友
            EventBus.getDefault().post(item)
            pop()
        }
    }
    
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput()
            // The input is trimmed and sent even if it is empty.
            val inputStr = mBinding?.etMobile?.text.toString().trim()
            showLoadingView("")
            mViewModel.getUserListByMobile(inputStr)
        }
        // Returning false leaves the default editor-action handling in place.
        return false
    }
    
    /**
     * 点击了系统返回键
     */
    override fun onBackPressedSupport(): Boolean {
        // Posts the same close event as the cancel button, so listeners react to either way of
        // leaving.
        EventBus.getDefault().post(FriendSearchCloseEvent())
        return super.onBackPressedSupport()
    }
    
    override fun enableSimplebar(): Boolean {
        return false
    }
}
