/*
 * Mutable holder for a single sceneCode string, which may be null.
 */
package com.chaos.rpc.bean

data class SceneCodeBean(var sceneCode: String?) {
}
