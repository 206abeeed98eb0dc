/*
 * Declares a view model bound to ConversationInfo items that takes all of its behaviour from
 * BaseRefreshViewModel and adds none of its own.
 */
package com.chaos.module_common_business.viewmodel

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.fenmemex.im.model.ConversationInfo

class MessageNewViewModel(application: Application) : BaseRefreshViewModel<ConversationInfo>(application) {
}
