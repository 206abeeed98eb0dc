/*
 * Lets the signed-in user edit a nickname and save it to the server. initView pre-fills the field
 * from the global user info, opens the keyboard and wires up the submit button. A click writes the
 * trimmed text into both the view model's info bean and the global user info, then sends the
 * global user info through LoginLoader. On success it publishes the bean, posts a
 * UserInfoUpdateEvent and closes the page. A failure is shown against the submit button and the
 * page stays open.
 */
package com.chaos.module_supper.mine.ui

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.event.UserInfoUpdateEvent
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpNicknameFragmentBinding
import com.chaos.module_supper.mine.model.MineInfoBean
import com.chaos.module_supper.mine.viewmodel.MineInfoViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus

class NickNameFragmentS :
    BaseMvvmFragment<SpNicknameFragmentBinding, MineInfoViewModel>() {
    override fun onBindViewModel(): Class<MineInfoViewModel> {
        return MineInfoViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.sp_nickname_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.nick_name)
        val userInfo = GlobalVarUtils.getUserInfo()
        // The field is pre-filled only when both the user info and its nickname exist. Otherwise
        // it starts empty, and because textChanges emits the current text when subscribed, the
        // submit button starts disabled.
        if (userInfo != null && userInfo.nickName != null) {
            mBinding?.input?.editText?.setText(userInfo.nickName)
        }
        mBinding?.let {
            showSoftInput(it.input.editText)
            it.input.editText.setHint(R.string.your_nickname)
            it.input.editText.setSingleLine(true)
            // The submit button stays disabled while the field is empty or only spaces, so an
            // empty string never reaches the update call.
            it.input.editText.textChanges().subscribe { text: CharSequence? ->
                it.submit.setEnabled(
                    !text.isNullOrBlank()
                )
            }
            // When the view model holds no info yet, a bean with every field empty stands in, so
            // the run block below still has a bean to carry the new nickname into postValue.
            accept(it.submit.clicks().subscribe { _ ->
                if (mViewModel?.getMineInfo()?.value == null) {
                    MineInfoBean("", "", "", "", "", "", "", "", "", "", "")
                } else {
                    mViewModel?.getMineInfo()?.value
                }.run {
                    // The text is trimmed before saving.
                    this?.nickname = it.input.editText.text.toString().trim()
                    val userInfoBean: UserInfoBean? = GlobalVarUtils.getUserInfo()
                    userInfoBean!!.nickName = it.input.editText.text.toString().trim()
                    accept(LoginLoader.getInstance().updateUserInfo(userInfoBean).subscribe(
                        {
                            // These steps run only after the server accepts the update. The bean
                            // is published first, then listeners get the new nickname, and only
                            // then does the page pop.
                            mViewModel?.getMineInfo()?.postValue(this)
                            EventBus.getDefault().post(
                                UserInfoUpdateEvent(
                                    true,
                                    userInfoBean.nickName
                                )
                            )
                            pop()
                        }
                    ) { throwable: Throwable ->
                        mBinding?.submit?.let { submit -> throwable.showError(submit) }
                    })
                }
            })
        }
    }

    /**
     * Hides the keyboard that initView opened, so it does not stay on screen after this page
     * stops.
     */
    override fun onStop() {
        super.onStop()
        this.hideSoftInput()
    }

    override fun initData() {}

    override fun initListener() {
        super.initListener()
        mBinding?.let {

        }
    }

    override fun initViewObservable() {
    }
}
