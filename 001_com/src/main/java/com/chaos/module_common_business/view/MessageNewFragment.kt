package com.chaos.module_common_business.view

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.MessageVpAdapter
import com.chaos.module_common_business.databinding.MessageNewFragmentBinding
import com.chaos.module_common_business.model.MessageTitleBean
import com.chaos.rpc.LoginLoader
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The message centre: one page each for promotions (type 1), personal notices (type 2) and chats
 * (type 0) of the business line passed as "businessLine" (empty for all lines), under a tab row.
 * Signed out, it shows the sign-in prompt instead, which comes back here after signing in.
 */
@Route(path = "/supper/message_new")
class MessageNewFragment : BaseFragment<MessageNewFragmentBinding>() {

    private val mPagerAdapter = MessageVpAdapter()

    override fun onBindLayout(): Int = R.layout.message_new_fragment

    override fun initView() {
        setTitle(getString(R.string.message_title))
        val businessLine = arguments?.getString("businessLine") ?: ""
        val pages = listOf(
            MessageTitleBean(businessLine, 1) to R.string.message_list_title_act,
            MessageTitleBean(businessLine, 2) to R.string.message_list_title_userinfo,
            MessageTitleBean(businessLine, 0) to R.string.message_list_title_im
        )
        mPagerAdapter.fragment = this
        mPagerAdapter.setNewData(pages.map { it.first })
        mBinding?.run {
            vpMessageList.adapter = mPagerAdapter
            TabLayoutMediator(tyBusinessLineList, vpMessageList) { tab, position ->
                tab.text = getString(pages[position].second)
            }.attach()
            clLoginOrRegister.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("login_skip_path", "/supper/message_new")
                        .withString("businessLine", businessLine)
                )
            }
        }
    }

    override fun initData() {
        showSignedIn(LoginLoader.getInstance().isLogin())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Coming back from the sign-in screen shows the lists.
        showSignedIn(LoginLoader.getInstance().isLogin())
    }

    private fun showSignedIn(signedIn: Boolean) {
        mBinding?.run {
            clLoginOrRegister.visibility = if (signedIn) View.GONE else View.VISIBLE
            llList.visibility = if (signedIn) View.VISIBLE else View.GONE
            vpMessageList.visibility = if (signedIn) View.VISIBLE else View.GONE
            tyBusinessLineList.visibility = if (signedIn) View.VISIBLE else View.GONE
        }
    }
}
