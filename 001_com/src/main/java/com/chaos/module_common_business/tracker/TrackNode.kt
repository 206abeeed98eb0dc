/*
 * Builds TrackNodes and stores them as view tags, so each screen can add its own tracking
 * parameters. A page node copies the referrer parameters passed under "track_params", renames
 * their keys through referrerKeyMap, then runs a page-specific node. Thread node ids passed under
 * "track_thread_nodes" are resolved and kept under a separate tag. The Activity, Fragment and
 * binding trackNode properties all go through a root view's tag, so Fragment writes are lost while
 * getView() is null.
 */
package com.chaos.module_common_business.tracker

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.chaos.module_common_business.R

/**
 * @title: 追踪节点
 */
fun interface TrackNode {

    /**
     * 填充自己要上报的参数
     */
    fun fillTackParams(params: TrackParams)
}


/**
 * A factory named like the interface, so callers can write TrackNode("a" to "b"). Through mapOf, a
 * repeated key keeps its last value.
 */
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
    val referrer = intent.getSerializableExtra("track_params")

    // A missing extra or any non-Map value leaves no parent parameters. The cast does not check
    // the key and value types.
    val parentTrackParams = if (referrer is Map<*, *>) referrer as Map<String, Any> else null

    val threadTrackNodes = intent.getStringArrayExtra("track_thread_nodes")
        ?.map { ThreadTrackNote.allThreadNodes[it] }?.toMutableSet()
    window.decorView.setTag(R.id.tag_thread_nodes, threadTrackNodes)

    // 生成父页面的TrackNode
    return TrackNode {
        // Parent entries are written before the page node fills its own. For example, with
        // referrerKeyMap of "id" to "parent_id", a parent "id" of 5 is written as "parent_id" of
        // 5.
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

    // A missing argument or a non-Map value gives null here.
    val parentTrackParams = referrer as? Map<String, Any>

    val threadTrackNodes = arguments?.getStringArray("track_thread_nodes")
        ?.map { ThreadTrackNote.allThreadNodes[it] }?.toMutableSet()
    // If this runs before the fragment's view exists, the thread-node tag is not stored.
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
