/*
 * Empty view model that adds nothing to what BaseViewModel provides.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {
}
