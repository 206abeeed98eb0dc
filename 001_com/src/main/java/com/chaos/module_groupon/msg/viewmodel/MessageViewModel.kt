/*
 * Declares a refreshable view model for ConversationInfo items and adds nothing to
 * BaseRefreshViewModel.
 */
package com.chaos.module_groupon.msg.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.fenmemex.im.model.ConversationInfo

class MessageViewModel(application: Application) : BaseRefreshViewModel<ConversationInfo>(application) {

}
