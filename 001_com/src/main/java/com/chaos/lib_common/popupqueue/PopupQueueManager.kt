/*
 * Keeps two separate popup queues in one shared instance. Beans sit in datas in ascending grade
 * order. next(String) takes the highest-graded bean that fits the current page, stores it as
 * mCurrentPopup and reports it to every registered OnPopupCallBack. A grade_now bean can interrupt
 * a shown popup, which is reported closed and requeued. Callers must call onPopupClose once a
 * popup is gone, because only that clears mCurrentPopup for ordinary popups. newDatas shows
 * OnPopupQueueCallBack items one at a time, in arrival order.
 */
package com.chaos.lib_common.popupqueue

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 弹窗队列管理
 */
class PopupQueueManager {

    private val LOG_TAG = "PopupQueueManager"
    private val OPEN_DEBUG = true
    private var mCurrentPopup: PopupQueueBean? = null
    var mCurrentPagerName: String = ""
    private var mOnPopupCallBacks: HashMap<String, OnPopupCallBack> = HashMap()
    private var datas: MutableList<PopupQueueBean> = mutableListOf()
    private var newDatas: MutableList<OnPopupQueueCallBack> = mutableListOf()
    private var isNewShowing = AtomicBoolean(false)

    object Holder {
        val instance = PopupQueueManager()
    }

    companion object {
        fun getInstance() = Holder.instance
        /**
         * While this is false, setCallBack, enqueueAndShow, onPagerShow and onPopupClose return at
         * once; the newDatas methods do not check it.
         */
        val mOpen = false
    }

    fun setCallBack(callBackId: String, callback: OnPopupCallBack) {
        if (!mOpen) return
        if (OPEN_DEBUG) Log.d(LOG_TAG, "setCallBack----popUpId:$callBackId")
        if (mOnPopupCallBacks.containsKey(callBackId)) mOnPopupCallBacks.remove(callBackId)
        mOnPopupCallBacks[callBackId] = callback
    }

    private fun getPopupQueueBean(id: String): PopupQueueBean? {
        if (datas.isNotEmpty())
            for (bean in datas) {
                if (bean.id == id) {
                    return bean
                }
            }
        return null
    }

    private fun getSameGradeStartIndex(grade: Int): Int {
        if (datas.isNotEmpty()) {
            var index = -1
            // Walks backward and overwrites index on each match, so it ends on the first position
            // of that grade; for grades [1,1,2,3] and grade 2 it returns 2, and -1 when no bean
            // has that grade.
            for (i in datas.size - 1 downTo 0) {
                if (datas[i].grade == grade) index = i
            }
            return index
        }
        return -1
    }

    /**
     * 入队
     */
    private fun enqueue(bean: PopupQueueBean) {
        if (datas.isNotEmpty()) {
            // Iterates a copy so matches can be removed from datas inside the loop; a bean with
            // the same non-empty id replaces the old entry.
            for (item in datas.toList()) {
                if (item.id.isNotEmpty() && bean.id.isNotEmpty()) {
                    if (item.id == bean.id) {
                        if (OPEN_DEBUG) Log.d(LOG_TAG, "-------enqueue--重复加入已删除$bean")
                        datas.remove(item)
                    }
                }
            }
        }

        //删除重复项以后，再加入
        val index = getSameGradeStartIndex(bean.grade)

        // With no bean of this grade yet, the stable sort moves the appended bean into its grade
        // slot and keeps datas ascending.
        if (index == -1) {
            this.datas.add(bean)
            if (this.datas.size > 1) {
                this.datas.sortBy {
                    //排序
                    it.grade
                }
            }
        } else {
            // Inserting before the same-grade block leaves older beans nearer the end, so next,
            // which takes from the end, shows same-grade popups in arrival order.
            this.datas.add(index, bean)
        }
        if (OPEN_DEBUG) println("enqueue---enqueue-list:$datas")
        if (OPEN_DEBUG) Log.d(LOG_TAG, "enqueue-list:$datas")
    }

    private fun getDatas(): MutableList<PopupQueueBean> {
        return datas
    }

    /**
     * 出队(执行显示)
     */
    private fun next(currentPagerName: String = "") {
        //如果队列为空，则返回
        if (this.datas.isEmpty()) {
            if (OPEN_DEBUG) Log.d(LOG_TAG, "next----fail:队列为空，则返回")
            return
        }
        //如果当前弹窗展示中，且为"立即"级别，则返回
        if (this.mCurrentPopup != null && this.mCurrentPopup?.grade == PopupQueueBean.grade_now) {
            if (OPEN_DEBUG) Log.d(
                LOG_TAG, "next----fail:如果当前弹窗展示中，且为\"立即\"级别，则返回"
            )
            return
        }
        //如果当前弹窗展示中，且最后一个弹窗不为"立即"，则返回
        if (this.mCurrentPopup != null && this.datas[this.datas.size - 1].grade != PopupQueueBean.grade_now) {
            if (OPEN_DEBUG) Log.d(
                LOG_TAG, "next----fail:如果当前弹窗展示中，且最后一个弹窗不为\"立即\"，则返回"
            )
            return
        }
        //校验
        var matchBean = false
        var lastIndex = this.datas.size
        var bean: PopupQueueBean? = null
        // Scans from the end for the first bean whose pageName is empty or exactly equals the page
        // name (case-sensitive); with no match, lastIndex ends at -1 and nothing is removed.
        while (!matchBean && --lastIndex >= 0) {
            bean = this.datas[lastIndex]
            if (bean.pageName.isNullOrEmpty() || bean.pageName.equals(
                    currentPagerName, false//相同为true
                )
            ) {
                matchBean = true
            }
        }
        if (OPEN_DEBUG) println("next---matchBean:$matchBean---lastIndex:$lastIndex")
        if (!matchBean) return
        // A lower-grade bean matched after a page-bound grade_now bean was skipped still cannot
        // replace the shown popup.
        if (this.mCurrentPopup != null && bean?.grade != PopupQueueBean.grade_now) return
        this.datas.removeAt(lastIndex)
        if (bean?.grade == PopupQueueBean.grade_now) { //如果为立即展示级别的弹窗
            if (this.mCurrentPopup != null) {
                //说明当前有低于立即级别的弹窗正在展示，则回调关闭方法
                for ((key, value) in this.mOnPopupCallBacks) {
                    //回调关闭
                    value.closed(key, this.mCurrentPopup ?: return)
                }
                this.mCurrentPopup?.let { this.enqueue(it) } //将当前展示的弹窗加入队列
            }
        }
        this.mCurrentPopup = bean //当前展示
        if (OPEN_DEBUG) println("next---datas:${this.datas}---mCurrentPopup:$bean")
        if (OPEN_DEBUG) Log.d(
            LOG_TAG, "next---datas:${this.datas}---mCurrentPopup:${this.mCurrentPopup}"
        )
        if (this.mOnPopupCallBacks.isEmpty()) return
        if (this.mCurrentPopup != null) {
            for ((key, value) in this.mOnPopupCallBacks) {
                value.onShow(key, this.mCurrentPopup ?: return)
            }
        }
    }

    /**
     * 新增弹窗例如app版本更新 语音通话...
     */

    fun next(popup: OnPopupQueueCallBack, dismissWith: Boolean = false) {
        // showNext shows the first remaining item and sets the flag again, so the check below does
        // not show it a second time.
        if (dismissWith) {
            isNewShowing.set(false)
            newDatas.remove(popup)
            showNext()
        } else {
            // A new item waits at the end and is shown below only when no newDatas item is
            // showing.
            newDatas.add(popup)
        }
        if (!isNewShowing.get() && newDatas.isNotEmpty()) {
            val back = newDatas.first()
            isNewShowing.set(true)
            back.onCallbackShow()
        }
    }

    /**
     * Leaves isNewShowing unchanged and shows nothing next.
     */
    fun remove(popup: OnPopupQueueCallBack?) {
        if (newDatas.isEmpty()) return
        popup?.let { newDatas.remove(it) }
    }

    /**
     * 根据类名查询是否已入队
     * @param className 简单类名，即 .class.simpleName
     */
    fun findPopupByClassName(className: String): OnPopupQueueCallBack? {
        for (popup in newDatas) {
            // The first item whose runtime class has this simple name wins; anonymous objects have
            // a null simpleName and never match.
            if (popup::class.simpleName == className) return popup
        }
        return null
    }

    private fun showNext() {
        if (newDatas.isEmpty()) return
        val back = newDatas.first()
        isNewShowing.set(true)
        back.onCallbackShow()
    }

    /**
     * 加入弹窗队列
     */
    fun enqueueAndShow(bean: PopupQueueBean) {
        if (!mOpen) return
        if (OPEN_DEBUG) Log.d(LOG_TAG, "enqueueAndShow--------$bean")
        //如果当前展示的页面与插入的一样则返回
        if (mCurrentPopup?.type == bean.type && mCurrentPopup?.id == bean.id) {
            if (OPEN_DEBUG) Log.d(LOG_TAG, "-------enqueueAndShow--容错，如果当前展示的页面与插入的一样则返回")
            return
        }
        //1.加入队列
        this.enqueue(bean)
        //2.尝试执行回调显示
        if (!bean.pageName.isNullOrEmpty()) {
            // A page-bound bean is only tried when no page is known yet or it is that page;
            // onPagerShow then records that page as current.
            if (this.mCurrentPagerName.isEmpty() || (this.mCurrentPagerName == bean.pageName)) {
                this.onPagerShow(bean.pageName!!)
            }
        } else {
            this.onPagerShow(this.mCurrentPagerName)
        }
        if (OPEN_DEBUG) Log.d(LOG_TAG, "enqueue-list:$datas")
    }

    fun onPagerShow(currentPagerName: String) {
        if (!mOpen) return
        if (OPEN_DEBUG) Log.d(LOG_TAG, "onPagerShow--------$currentPagerName")
        this.mCurrentPagerName = currentPagerName
        this.next(currentPagerName)
    }

    fun onPopupClose(currentPagerName: String? = this.mCurrentPagerName) {
        if (!mOpen) return
        if (OPEN_DEBUG) Log.d(LOG_TAG, "onPopupClose--------$currentPagerName")
        // A null or empty argument keeps the stored page name; if that is empty too, mCurrentPopup
        // stays set and nothing else is shown.
        if (!currentPagerName.isNullOrEmpty()) this.mCurrentPagerName = currentPagerName
        if (this.mCurrentPagerName.isNotEmpty()) {
            this.mCurrentPopup = null
            this.next(this.mCurrentPagerName)
        } else {
            if (OPEN_DEBUG) Log.d(LOG_TAG, "onPopupClose--------如果传入空页面名字则用当前页面代替，如果当前页面为空，则返回")
        }
    }

    interface OnPopupQueueCallBack {
        fun onCallbackShow()

    }

    interface OnPopupCallBack {
        fun onShow(callbackId: String, bean: PopupQueueBean)
        fun closed(callbackId: String, bean: PopupQueueBean)
    }

}
