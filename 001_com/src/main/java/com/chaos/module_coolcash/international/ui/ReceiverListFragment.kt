/*
 * Lists saved receivers for one channel code, filters them as the user types in the search view,
 * and opens the add page for that channel. Arguments set by getInstance supply the code and the
 * select flag. The code is read in initView for the adapter. Both values are read again in
 * onSupportVisible, which also asks the view model for the list each time the page becomes
 * visible. Results arrive through receiverListLiveData and errors through errorLiveData.
 */
package com.chaos.module_coolcash.international.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.interf.OnItemClickListener
import com.chaos.module_coolcash.databinding.FragmentReceiverListBinding
import com.chaos.module_coolcash.international.adapter.ReceiverListAdapter
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.viewmodel.ReceiverManageViewModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.greenrobot.eventbus.EventBus

/**
 *  收款人列表
 */
@NBSInstrumented
class ReceiverListFragment : BaseMvvmFragment<FragmentReceiverListBinding, ReceiverManageViewModel>() {
    companion object {
        private const val CHANNEL_TYPE = "channel_type"
        private const val IS_SELECT = "is_select"

        /**
         * Creates a page whose arguments carry the channel code and select flag. initView and
         * onSupportVisible read both back.
         */
        fun getInstance(channelType: String, isSelect: Boolean): Fragment {
            val fragment = ReceiverListFragment()
            val bundle = Bundle()
            bundle.putString(CHANNEL_TYPE, channelType)
            bundle.putBoolean(IS_SELECT, isSelect)
            fragment.arguments = bundle
            return fragment
        }
    }

    var receiveAdapter: ReceiverListAdapter? = null
    var channelType: String? = ""

    /**
     * Only set in onSupportVisible, so it stays false until the page has first become visible.
     */
    var isSelect = false

    override fun onBindLayout(): Int = R.layout.fragment_receiver_list

    override fun initView() {
        // the adapter opens the edit page of the channel: read it before the adapter is made
        channelType = arguments?.getString(CHANNEL_TYPE)
        receiveAdapter = ReceiverListAdapter(channelType?:"")
        mBinding?.receiverListRecyclerview?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = receiveAdapter.apply {
                this?.itemClickListener = object : OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int, item: Any?) {
                        // Rows that are not a ReceiverBean, or that lack fullName, are ignored,
                        // and nothing happens unless isSelect is true. In select mode the receiver
                        // is posted on the default EventBus, and the parent must be a
                        // ReceiverFragment or the cast throws.
                        if (item is ReceiverBean && item.fullName!=null){
                            if (isSelect){
                                EventBus.getDefault().post(item)
                                (parentFragment as ReceiverFragment).pop()
                            }
                        }
                    }

                }
            }
        }
        mBinding?.receiverListSearchView?.apply {
            findViewById<View>(R.id.search_plate).setBackgroundResource(R.color.transparent)
            clearFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                // Every keystroke reruns the adapter's Filter with the new text. Returning false
                // leaves the SearchView to do its default handling.
                override  fun onQueryTextChange(newText: String?): Boolean {
                    receiveAdapter?.filter?.filter(newText)
                    return false
                }
            })
        }

    }

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        mViewModel.receiverListLiveData?.observe(this, Observer {
            clearStatus()
            // A null list leaves the adapter as it was; an empty one clears the rows.
            val data = it.data as List<ReceiverBean>?
            if (data != null) {
                receiveAdapter?.submitList(data)
                if (data.isNotEmpty()) {
                    mBinding?.receiverListRecyclerview?.apply {
                        // The scroll to the top runs 300 ms later, after the new list has been
                        // handed to the adapter.
                        postDelayed({
                            smoothScrollToPosition(0)
                        }, 300)
                    }
                }
            }
        })


        // Each error message is shown in a confirm dialog with only an OK button, whose callbacks
        // do nothing.
        mViewModel.errorLiveData?.observe(this, Observer{
            clearStatus()
            this@ReceiverListFragment.getCommonConfirmDialog(
                    mActivity,
                    "",
                    it,
                    "",
                    getString(R.string.ok),
                    {},
                    {},
                    true).show()
        })
    }


    override fun initListener() {
        super.initListener()
        mBinding?.tvAdd?.setOnClickListener {
            // Code "11" opens the WeChat receiver editor. Every other code, including "10" and the
            // empty string, opens the general editor.
            if (channelType == "11"){
                RouterUtil.navigateTo(mRouter.build("/cc/open_international_edit_receiver_info_wechat"))
            }else{
                RouterUtil.navigateTo(mRouter.build("/cc/open_international_edit_receiver_info"))
            }
        }
    }

    override fun initData() {
    }

    /**
     * Re-reading the arguments and reloading here means the list refreshes on every return to the
     * page, such as coming back from the editor. A missing channel argument sends no request,
     * while an empty string still does.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        channelType = arguments?.getString(CHANNEL_TYPE)
        isSelect = arguments?.getBoolean(IS_SELECT)?:false
        channelType?.let { mViewModel.getReceiverList(it) }
    }

    override fun enableSimplebar() = false
}
