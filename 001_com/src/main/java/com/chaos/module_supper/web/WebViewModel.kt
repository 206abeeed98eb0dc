/*
 * Adds nothing to BaseRefreshViewModel; all refresh behaviour for MessageBean items is inherited
 * unchanged.
 */
package com.chaos.module_supper.web

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.rpc.bean.MessageBean

class WebViewModel(application: Application) : BaseRefreshViewModel<MessageBean>(application) {

}
