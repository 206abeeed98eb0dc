package com.chaos.module_supper.mine.ui

// Errors while refreshing the user info are ignored.
object MineInfoFragmentSWxBoundUserInfoErrorIgnore : Function1<Throwable?, Unit> {
    /**
     * Deliberately empty, so a failed refresh leaves the screen unchanged.
     */
    override operator fun invoke(it: Throwable?) {}
}
