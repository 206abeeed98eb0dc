package com.chaos.module_shop.store.ui.view

import android.widget.EditText
import com.chaos.module_shop.R

/**
 * Looks up et_price again on every read instead of caching the view.
 */
private val MakeUpPricePopview.editText1: EditText
    get() {
        return findViewById(R.id.et_price)
    }
