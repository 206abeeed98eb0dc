package com.chaos.module_supper.mine.ui

// Errors while refreshing the user info are ignored.
object MineInfoFragmentSFbBoundUserInfoErrorIgnore : Function1<Throwable?, Unit> {
    /**
     * Deliberately empty, so a failed refresh leaves the current screen unchanged.
     */
    override operator fun invoke(it: Throwable?) {}
}
