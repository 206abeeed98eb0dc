/*
 * Routes the user after a registration check on a phone number, as a callback that receives the
 * check's response. The response's register and active flags, together with the fragment's param,
 * pick one of six routes. A registered, active number goes to password login, and a registered but
 * inactive one goes to registration in an activation mode. An unregistered number goes to
 * registration in "third" or "regist" mode. The third-party fields, skip path and login bundle are
 * read from the fragment each time the callback runs.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.launcher.ARouter

import com.chaos.lib_common.utils.RouterUtil
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.RegisterBean
import kotlin.jvm.internal.Ref

/**
 * phone.element is read only when invoke runs, so the number forwarded is whatever the reference
 * holds at that moment.
 */
internal class ForgetPswFragmentActiveResponse(
    private val fragment: ForgetPswFragment,
    private val phone: Ref.ObjectRef<String>
) : (BaseResponse<RegisterBean>) -> Unit {
  override fun invoke(it: BaseResponse<RegisterBean>) {
    if (it.data.register) {
      // A registered, active number logs in with its password. In "third" mode the third-party
      // token, name and type go along with it.
      if (it.data.active) {
        if (fragment.param.equals("third")) {
          // The title is cleared before leaving, and only in "third" mode.
          fragment.setTitle("")
          RouterUtil.navigateTo(
              ARouter.getInstance().build("/home/psw_login")
                  .withString("fragment_param", "third")
                  .withString("phone_param", phone.element)
                  .withString("third_token", fragment.thirdToken)
                  .withString("third_userName", fragment.thirdName)
                  .withString("third_type", fragment.thirdType)
                  .withString("login_skip_path", fragment.mSkipPath)
                  .withBundle("login_bundle",
                      fragment.loginBundle))
        } else {
          RouterUtil.navigateTo(
              ARouter.getInstance().build("/home/psw_login")
                  .withString("fragment_param", "login")
                  .withString("phone_param", phone.element)
                  .withString("login_skip_path", fragment.mSkipPath)
                  .withBundle("login_bundle",
                      fragment.loginBundle))
        }
      } else {
        // A registered but inactive number is sent to activation. The mode is "third_active" with
        // the token and name, or "active" otherwise.
        if (fragment.param.equals("third")) {
          RouterUtil.navigateTo(
              ARouter.getInstance().build("/home/register")
                  .withString("fragment_param", "third_active")
                  .withString("phone_param", phone.element)
                  .withString("third_token", fragment.thirdToken)
                  .withString("third_userName", fragment.thirdName)
                  .withString("login_skip_path", fragment.mSkipPath)
                  .withBundle("login_bundle",
                      fragment.loginBundle))
        } else {
          // The plain activation route carries only the phone, skip path and login bundle.
          RouterUtil.navigateTo(
              ARouter.getInstance().build("/home/register")
                  .withString("fragment_param", "active")
                  .withString("phone_param", phone.element)
                  .withString("login_skip_path", fragment.mSkipPath)
                  .withBundle("login_bundle",
                      fragment.loginBundle))
        }
      }
    } else {
      // An unregistered number goes to registration: the third-party branch registers in "third"
      // mode with the third-party identity fields, the other in the normal "regist" mode.
      if (fragment.param.equals("third")) {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/home/register")
                .withString("fragment_param", "third")
                .withString("phone_param", phone.element)
                .withString("third_userid", fragment.thirdUserid)
                .withString("third_token", fragment.thirdToken)
                .withString("third_userName", fragment.thirdName)
                .withString("third_type", fragment.thirdType)
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle",
                    fragment.loginBundle))
      } else {
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/home/register")
                .withString("fragment_param", "regist")
                .withString("phone_param", phone.element)
                .withString("login_skip_path", fragment.mSkipPath)
                .withBundle("login_bundle",
                    fragment.loginBundle))
      }
    }
  }
}
