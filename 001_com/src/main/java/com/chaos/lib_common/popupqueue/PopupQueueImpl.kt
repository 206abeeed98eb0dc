/*
 * Contract for a popup queue: put enqueues a bean, show displays it, dismiss closes it.
 */
package com.chaos.lib_common.popupqueue

interface PopupQueueImpl {

    /**
     * 入队
     */
    fun put(bean: PopupQueueBean)

    /**
     * 出队显示
     */
    fun show(bean: PopupQueueBean)

    /**
     * 关闭
     */
    fun dismiss(bean: PopupQueueBean)

}
