/*
 * Declares a ViewModel that adds nothing to BaseViewModel beyond passing the Application through.
 */
package com.chaos.module_common_business.web.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class WebViewModel(application: Application) : BaseViewModel(application)
