package com.chaos.module_common_business.util

/**
 * Keeps process-wide app start state in a companion object as a flag and a runnable. saveAppStart
 * sets the flag to true and stores the runnable, while setMAppStart changes the flag without
 * touching the runnable.
 */
class AppCommonUtils {
    companion object {

        private var mAppStart: Boolean = false
        private var mAppStartRunnable :Runnable ?=null

        public fun getMAppStart(): Boolean {
            return mAppStart
        }

        public fun setMAppStart(isAppStrat: Boolean) {
            mAppStart = isAppStrat
        }

        public fun saveAppStart(r: Runnable?) {
            setMAppStart(true);
            mAppStartRunnable = r;
        }
    }
}
