/*
 * Bundles one navigation request: a path string, the source fragment, optional transaction extras,
 * the target fragment class, a launch mode defaulting to SINGLETASK and a pop-to flag.
 */
package com.chaos.lib_common.bean

import com.chaos.lib_common.mvvm.view.SupportFragment
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment

class NavigateBean(var path: String, var fragment: SupportFragment) {

    var extraTransaction: ExtraTransaction? = null

    constructor(path: String, fragment: SupportFragment, extraTransaction: ExtraTransaction) : this(path, fragment) {
        this.extraTransaction = extraTransaction
    }

    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var targetFragmentClass: Class<*>

    @ISupportFragment.LaunchMode
    var launchMode: Int = ISupportFragment.SINGLETASK

    var mStartPopTo = false

    override fun toString(): String {
        return path
    }
}
