/*
 * A TrackNode base class that lets implementers remove a key from TrackParams through
 * internalRemove.
 */
package com.chaos.module_common_business.tracker

/**
 * @title: 子线程中的 TrackNode
 */
abstract class ThreadTrackNode : TrackNode {
    fun TrackParams.removeKey(key: String): TrackParams {
        return internalRemove(key)
    }
}
