/*
 * Declares a view model built from the Application that adds nothing to BaseViewModel.
 */
package com.chaos.module_common_business.viewmodel

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class RefundCommonViewModel(application: Application) : BaseViewModel(application)
