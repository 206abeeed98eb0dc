package com.chaos.module_common_business.tracker

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.chaos.module_common_business.R
import java.util.WeakHashMap

/**
 * Collects the TrackNodes of a view, its parents and its page, and hands the event to the handler
 * installed with init.
 */
object Tracker {

    private val handlers = WeakHashMap<Fragment, TrackHandler>()

    private var lastHandler: TrackHandler? = null

    /**
     * Installs the handler for the fragment (and its child fragments); events of fragments without
     * one of their own go to the handler installed last.
     */
    @JvmStatic
    fun init(fragment: Fragment, handler: (fragment: Fragment?, eventId: String, params: Map<String, Any>) -> Unit) {
        val trackHandler = object : TrackHandler {
            override fun onEvent(fragment: Fragment?, eventId: String, params: Map<String, Any>) {
                handler(fragment, eventId, params)
            }
        }
        handlers[fragment] = trackHandler
        lastHandler = trackHandler
    }

    /**
     * Sends the event with the params of every TrackNode from the page down to the view; the
     * thread nodes of the given classes attached to the page are added last.
     */
    @JvmStatic
    fun postTrack(view: View?, fragment: Fragment?, eventId: String, vararg threadNodeTypes: Class<out TrackNode>) {
        val params = collectParams(view ?: fragment?.view, threadNodeTypes.toList())
        handlerOf(fragment)?.onEvent(fragment, eventId, params.toMap())
    }

    /**
     * The extras a page opened from this view reads back in PageTrackNode: "track_params" (the
     * params of the view chain) and "track_thread_nodes" (ids of the thread nodes of this page).
     */
    @JvmStatic
    fun createTrackBundle(view: View): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("track_params", HashMap(collectParams(view, emptyList()).toMap()))
        val ids = threadNodesOf(view).map { ThreadTrackNote.idOf(it) }
        bundle.putStringArray("track_thread_nodes", ids.toTypedArray())
        return bundle
    }

    private fun handlerOf(fragment: Fragment?): TrackHandler? {
        var f = fragment
        while (f != null) {
            handlers[f]?.let { return it }
            f = f.parentFragment
        }
        return lastHandler
    }

    private fun collectParams(view: View?, threadNodeTypes: List<Class<out TrackNode>>): TrackParams {
        val params = TrackParams()
        val chain = mutableListOf<View>()
        var v: View? = view
        while (v != null) {
            chain.add(v)
            v = v.parent as? View
        }
        // The page (outermost view) fills first, so a node nearer the view overrides its keys.
        chain.asReversed().forEach { it.trackNode?.fillTackParams(params) }
        if (threadNodeTypes.isNotEmpty() && view != null) {
            threadNodesOf(view)
                .filter { node -> threadNodeTypes.any { it.isInstance(node) } }
                .forEach { it.fillTackParams(params) }
        }
        return params
    }

    @Suppress("UNCHECKED_CAST")
    private fun threadNodesOf(view: View): List<TrackNode> {
        val nodes = mutableListOf<TrackNode>()
        var v: View? = view
        while (v != null) {
            (v.getTag(R.id.tag_thread_nodes) as? Set<TrackNode?>)?.filterNotNull()?.let { nodes.addAll(it) }
            v = v.parent as? View
        }
        return nodes
    }
}

@JvmName("pageTrackNodeOf")
fun PageTrackNode(fragment: Fragment, vararg params: Pair<String, String>): TrackNode {
    return fragment.PageTrackNode(*params)
}

@JvmName("applyTrackNode")
fun View.setTrackNode(trackNode: TrackNode?) {
    this.trackNode = trackNode
}

@JvmName("applyTrackNode")
fun Fragment.setTrackNode(trackNode: TrackNode?) {
    this.trackNode = trackNode
}

@JvmName("applyTrackNode")
fun Activity.setTrackNode(trackNode: TrackNode?) {
    this.trackNode = trackNode
}

@JvmName("applyTrackNode")
fun ViewDataBinding.setTrackNode(trackNode: TrackNode?) {
    this.trackNode = trackNode
}

@JvmName("setTrackNodeOfView")
fun setTrackNode(view: View?, trackNode: TrackNode?) {
    view?.trackNode = trackNode
}

@JvmName("setTrackNodeOfFragment")
fun setTrackNode(fragment: Fragment, trackNode: TrackNode?) {
    fragment.trackNode = trackNode
}

@JvmName("setTrackNodeOfBinding")
fun setTrackNode(binding: ViewDataBinding?, trackNode: TrackNode?) {
    binding?.trackNode = trackNode
}
