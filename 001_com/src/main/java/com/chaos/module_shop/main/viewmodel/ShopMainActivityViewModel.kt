/*
 * Adds nothing to BaseViewModel and only passes the Application to its constructor.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class ShopMainActivityViewModel : BaseViewModel {
    constructor(application: Application) : super(application)
}
