package com.chaos.module_common_business.tracker

import com.chaos.module_common_business.R

/**
 * Thread nodes are page-wide nodes filled later (e.g. when a list result arrives); a page opened
 * from this one gets them by id through "track_thread_nodes".
 */
object ThreadTrackNote {

    val allThreadNodes: MutableMap<String, TrackNode> = java.util.concurrent.ConcurrentHashMap()

    fun idOf(node: TrackNode): String = node.javaClass.name + "@" + System.identityHashCode(node)

    /**
     * Attaches the node to the activity's window; a node of the same class put before is replaced.
     * It is forgotten when the activity is destroyed.
     */
    @JvmStatic
    fun putThreadTrackNode(activity: androidx.activity.ComponentActivity, node: TrackNode) {
        val id = idOf(node)
        allThreadNodes[id] = node
        val decorView = activity.window.decorView
        @Suppress("UNCHECKED_CAST")
        val set = decorView.getTag(R.id.tag_thread_nodes) as? MutableSet<TrackNode?>
            ?: mutableSetOf<TrackNode?>().also { decorView.setTag(R.id.tag_thread_nodes, it) }
        set.filter { it != null && it.javaClass == node.javaClass }.forEach {
            set.remove(it)
            allThreadNodes.remove(idOf(it!!))
        }
        set.add(node)
        activity.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    allThreadNodes.remove(id)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
