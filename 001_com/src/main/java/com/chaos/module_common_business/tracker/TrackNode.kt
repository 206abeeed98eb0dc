package com.chaos.module_common_business.tracker

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.chaos.module_common_business.R
import android.os.Bundle
import java.util.WeakHashMap

/**
 * @title: 追踪节点
 */
fun interface TrackNode {

    /**
     * 填充自己要上报的参数
     */
    fun fillTackParams(params: TrackParams)
}


fun TrackNode(vararg params: Pair<String, String>): TrackNode {
    return TrackNode {
        it.putAll(mapOf(*params))
    }
}

fun Activity.PageTrackNode(vararg params: Pair<String, String>): TrackNode {
    return PageTrackNode(mapOf(), TrackNode {
        it.putAll(mapOf(*params))
    })
}

fun Activity.PageTrackNode(
    referrerKeyMap: Map<String, String>,
    vararg params: Pair<String, String>
): TrackNode {
    return PageTrackNode(
        referrerKeyMap, TrackNode {
            it.putAll(mapOf(*params))
        })
}

fun Activity.PageTrackNode(
    referrerKeyMap: Map<String, String> = mapOf(),
    trackNode: TrackNode = TrackNode { }
): TrackNode {
    // Parameters the previous page passed under "track_params"; anything that is not a Map is
    // ignored, so an absent extra yields no parent params.
    val referrer = intent.getSerializableExtra("track_params")

    val parentTrackParams = if (referrer is Map<*, *>) referrer as Map<String, Any> else null

    // Thread node ids are looked up in ThreadTrackNote.allThreadNodes; an unknown id maps to null
    // and still lands in the set.
    val threadTrackNodes = intent.getStringArrayExtra("track_thread_nodes")
        ?.map { ThreadTrackNote.allThreadNodes[it] }?.toMutableSet()
    // Stored on the decor view, so the thread nodes live exactly as long as this window's view
    // tree.
    window.decorView.setTag(R.id.tag_thread_nodes, threadTrackNodes)

    // 生成父页面的TrackNode
    return TrackNode {
        // Parent params are written first, so a key also set by trackNode overwrites the inherited
        // value.
        parentTrackParams?.forEach { (k, v) ->
            val key = referrerKeyMap[k] ?: k
            it.put(key.toString(), v)
        }
        trackNode.fillTackParams(it)
    }
}

fun Activity.setPageTrackNode(referrerKeyMap: Map<String, String> = mapOf(), trackNode: TrackNode = TrackNode { }) {
    this.trackNode = PageTrackNode(referrerKeyMap, trackNode)
}

fun Activity.setPageTrackNode(trackNode: TrackNode) {
    setPageTrackNode(emptyMap(), trackNode)
}

var Activity.trackNode: TrackNode?
    get() = window.decorView.trackNode
    set(value) {
        window.decorView.trackNode = value
    }

fun Fragment.PageTrackNode(vararg params: Pair<String, String>): TrackNode {
    return PageTrackNode(mapOf(), TrackNode {
        it.putAll(mapOf(*params))
    })
}

fun Fragment.PageTrackNode(
    referrerKeyMap: Map<String, Any>,
    vararg params: Pair<String, String>
): TrackNode {
    return PageTrackNode(
        referrerKeyMap, TrackNode {
            it.putAll(mapOf(*params))
        })
}

fun Fragment.PageTrackNode(
    referrerKeyMap: Map<String, Any> = mapOf(), trackNode: TrackNode = TrackNode { }
): TrackNode {
    val referrer = arguments?.getSerializable("track_params")

    val parentTrackParams = referrer as? Map<String, Any>

    val threadTrackNodes = arguments?.getStringArray("track_thread_nodes")
        ?.map { ThreadTrackNote.allThreadNodes[it] }?.toMutableSet()
    // Before onCreateView, or after the view is destroyed, getView() is null and the thread nodes
    // are dropped.
    getView()?.setTag(R.id.tag_thread_nodes, threadTrackNodes)

    // 生成父页面的TrackNode
    return TrackNode {
        parentTrackParams?.forEach { (k, v) ->
            val key = referrerKeyMap[k] ?: k
            it.put(key.toString(), v)
        }
        trackNode.fillTackParams(it)
    }
}

/**
 * Backed by the fragment's view tag, so reads give null and writes are lost while no view exists.
 */
var Fragment.trackNode
    get() = getView()?.trackNode
    set(value) {
        getView()?.trackNode = value
    }

var ViewDataBinding.trackNode
    get() = root.trackNode
    set(value) {
        root.trackNode = value
    }

var View.trackNode
    get() = getTag(R.id.tag_track_node) as? TrackNode
    set(value) {
        setTag(R.id.tag_track_node, value)
    }

fun Activity.setPageTrackNode() {
    setPageTrackNode(emptyMap(), TrackNode { })
}

fun Activity.setPageTrackNode(referrerKeyMap: Map<String, String>) {
    setPageTrackNode(referrerKeyMap, TrackNode { })
}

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
