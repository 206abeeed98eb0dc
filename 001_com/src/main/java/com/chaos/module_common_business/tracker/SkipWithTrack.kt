/*
 * Attaches the tracking bundle built from a view to navigation requests, whether Intents or
 * ARouter Postcards. Each Activity or Fragment overload resolves to a view (the window decor view
 * or the fragment's root view) and hands it to the View overload. That overload calls
 * Tracker.createTrackBundle, and a null view leaves the request unchanged. The build methods
 * create a Postcard for a route path and tag it in one call.
 */
package com.chaos.module_common_business.tracker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object SkipWithTrack {

    @JvmStatic
    fun getInstance(): SkipWithTrack {
        return this
    }

    /**
     * 带上 Activity 的页面追踪
     */
    fun Intent.putReferrerTrackNode(activity: Activity): Intent {
        return putReferrerTrackNode(activity.window.decorView)
    }

    /**
     * 带上 Fragment 的页面追踪
     */
    fun Intent.putReferrerTrackNode(fragment: Fragment): Intent {
        // fragment.view is null before the fragment's view is created or after it is destroyed,
        // and then nothing is added.
        return putReferrerTrackNode(fragment.view)
    }

    /**
     * 带上 View 的页面追踪
     */
    fun Intent.putReferrerTrackNode(view: View?): Intent {
        // putExtras merges the tracking bundle into any extras already on the Intent.
        view?.run {
            putExtras(Tracker.createTrackBundle(this))
        }
        return this
    }

    /**
     * 跳转
     */
    fun build(path: String, activity: Activity): Postcard {
        return ARouter.getInstance().build(path).withReferrerTrackNode(activity)
    }

    /**
     * 跳转
     */
    fun build(path: String, fragment: Fragment): Postcard {
        return ARouter.getInstance().build(path).withReferrerTrackNode(fragment)
    }

    /**
     * 跳转
     */
    fun build(path: String, binding: ViewDataBinding?): Postcard {
        return ARouter.getInstance().build(path).withReferrerTrackNode(binding?.root)
    }

    /**
     * 跳转
     */
    fun build(path: String, view: View?): Postcard {
        return ARouter.getInstance().build(path).withReferrerTrackNode(view)
    }

    /**
     * 带上 Activity 的页面追踪
     */
    fun Postcard.withReferrerTrackNode(activity: Activity): Postcard {
        return withReferrerTrackNode(activity.window.decorView)
    }

    /**
     * 带上 Fragment 的页面追踪
     */
    fun Postcard.withReferrerTrackNode(fragment: Fragment): Postcard {
        return withReferrerTrackNode(fragment.view)
    }

    /**
     * 带上 View 的页面追踪
     */
    fun Postcard.withReferrerTrackNode(view: View?): Postcard {
        view?.run {
            // The tracking entries go into the Postcard's own extras bundle in place, replacing
            // any same-named keys set earlier.
            extras?.also { bundle ->
                bundle.putAll(Tracker.createTrackBundle(this))
            }
        }
        return this
    }

    /**
     * Without JvmName these methods would have the same JVM signature as the Postcard extension
     * overloads above, which compile to static-style methods taking the Postcard first.
     */
    @JvmName("withReferrerTrackNodeOf")
    fun withReferrerTrackNode(postcard: Postcard, view: View?): Postcard {
        return postcard.withReferrerTrackNode(view)
    }

    @JvmName("withReferrerTrackNodeOf")
    fun withReferrerTrackNode(postcard: Postcard, fragment: Fragment): Postcard {
        return postcard.withReferrerTrackNode(fragment)
    }

    @JvmName("withReferrerTrackNodeOf")
    fun withReferrerTrackNode(postcard: Postcard, activity: Activity): Postcard {
        return postcard.withReferrerTrackNode(activity)
    }

    fun View.getReferrerTrackNode(): Bundle? {
        return Tracker.createTrackBundle(this)
    }
}
