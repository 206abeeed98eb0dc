/*
 * Declares a view model on BaseViewModel with no members of its own.
 */
package com.chaos.module_supper.mine.viewmodel

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class MineViewModel(application: Application) : BaseViewModel(application) {

}
