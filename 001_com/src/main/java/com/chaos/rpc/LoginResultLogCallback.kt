/*
 * Implements LoginLoader.ResultCallBack by logging failure messages and completion under the
 * LoginLoader tag, while a successful LoginBean is ignored.
 */
package com.chaos.rpc

import android.util.Log
import com.chaos.rpc.bean.LoginBean

class LoginResultLogCallback :LoginLoader.ResultCallBack{
    override fun onFail(msg: String?) {
        Log.d("LoginLoader", "userInfo:$msg")
    }

    override fun onComplete() {
        Log.d("LoginLoader", "-------onComplete-------")
    }

    override fun onSuc(bean: LoginBean) {

    }

}
