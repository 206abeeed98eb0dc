/*
 * Declares a refreshable list view model of MessageBean items with no members of its own.
 */
package com.chaos.superapp.user.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.rpc.bean.MessageBean

class MessageSystemViewModel(application: Application) : BaseRefreshViewModel<MessageBean>(application)
