/*
 * LoadSir callback whose view is the common error layout, inflated from its layout resource id.
 */
package com.chaos.lib_common.mvvm.view.status

import com.chaos.lib_common.R
import com.kingja.loadsir.callback.Callback

class ErrorStatus : Callback() {
    override fun onCreateView(): Int {
        return R.layout.common_layout_error
    }
}
