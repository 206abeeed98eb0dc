/*
 * Holds a search view model on BaseViewModel whose search method does nothing.
 */
package com.chaos.superapp.home.viewmodel

import android.app.Application

import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel

class SearchViewModel(application: Application) : BaseViewModel(application) {

    fun search() {
    }
}
