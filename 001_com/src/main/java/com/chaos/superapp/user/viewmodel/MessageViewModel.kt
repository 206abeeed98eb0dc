/*
 * Declares a refreshable list view model of ConversationInfo items with no members of its own.
 */
package com.chaos.superapp.user.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.fenmemex.im.model.ConversationInfo

class MessageViewModel(application: Application) : BaseRefreshViewModel<ConversationInfo>(application)
