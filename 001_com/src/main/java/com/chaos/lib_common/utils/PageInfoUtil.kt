/*
 * Exposes the shared StringArrayStack singleton of page path strings and adds a lookup that can
 * skip pages listed in remote configuration. popAndSearch reads the stack's top entry without
 * removing it. checkIsNeedGoonSearch pulls the page name out of that path, and
 * filterPageFromFireBase matches the name against a JSON map fetched under the page_search_skip
 * key. Every parsing failure is swallowed and treated as not filtered.
 */
package com.chaos.lib_common.utils

import android.util.Log
import com.chaos.lib_common.bean.StringArrayStack
import com.google.gson.Gson

object PageInfoUtil {
    private val TAG = "StringArrayStack"
    /**
     * When true, the lookup methods log their inputs and results under TAG.
     */
    var DEBUG = false

    /**
     * 判断栈是否满了
     */
    fun isFull(): Boolean {
        return StringArrayStack.getInstance().isFull()
    }

    /**
     * 判断栈是否为空
     */
    fun isEmpty(): Boolean {
        return StringArrayStack.getInstance().isEmpty()
    }

    /**
     * 压栈
     */
    fun push(pagePath: String) {
        StringArrayStack.getInstance().push(pagePath)
    }

    /**
     * 出栈
     */
    fun pop(): String {
        return StringArrayStack.getInstance().pop()
    }

    /**
     * 返回所有数据
     */
    fun list(): String {
        return StringArrayStack.getInstance().list()
    }

    /**
     * 取栈顶元素（不出栈），若该page满足过滤条件，则改取其下一个元素
     */
    fun popAndSearch(): String {
        var topPoint = StringArrayStack.getInstance().top
        var pageInfoCheck = StringArrayStack.getInstance().searchStr(topPoint)
        if (DEBUG) {
            Log.d(
                TAG, "popAndSearch" +
                        "---pageInfoCheck----in----" +
                        "topPoint:" + topPoint + "----checkPath:" + pageInfoCheck
            )
        }
        // Steps back a single position, and the entry found there is returned without being
        // checked against the filter again.
        if (checkIsNeedGoonSearch(pageInfoCheck)) {
            topPoint--
            pageInfoCheck = StringArrayStack.getInstance().searchStr(topPoint)
        }
        if (DEBUG) {
            Log.d(
                TAG, "popAndSearch" +
                        "---pageInfoCheck----ou----" +
                        "topPoint:" + topPoint + "----checkPath:" + pageInfoCheck
            )
        }
        return pageInfoCheck
    }

    /**
     * 输入path 判断是否满足过滤条件
     */
    fun checkIsNeedGoonSearch(pathStr: String): Boolean {
        var isFilter = false
        try {
            // Takes the text between the first and second hyphen, e.g. 12-HomeFragment gives
            // HomeFragment; a path with no hyphen throws, is caught, and yields false.
            val name = pathStr.split("-")[1]
            isFilter = filterPageFromFireBase(name)
        } catch (e: Exception) {
        }
        if (DEBUG) {
            Log.d(
                TAG, "checkIsNeedGoonSearch" +
                        "---pageInfoCheck----pathStr:" + pathStr + "----isFilter:" + isFilter
            )
        }
        return isFilter
    }

    /**
     * 判断是否需要过滤当前page page需要过滤的规则写在  firebase 上
     */
    fun filterPageFromFireBase(pageName: String): Boolean {
        var isFilter = false
        try {
            val filterPage =
                FirebaseHelper.getInstance().getValue("page_search_skip").asString()
            var map: Map<*, *>? = null
            try {
                val gson = Gson()
                // Only the map's keys are used; a config that cannot be parsed leaves map null,
                // and the method returns false.
                map = gson.fromJson(filterPage, MutableMap::class.java)
            } catch (e: Exception) {
            }
            if (map == null || map.isEmpty()) {
                return isFilter
            }
            // Tries the name without its Fragment suffix first, so HomeFragment checks Home, and
            // then falls back to the full name.
            if (pageName.endsWith("Fragment")) {
                isFilter =
                    map.containsKey(pageName.substring(0, (pageName.length - "Fragment".length)))
            }
            if (!isFilter) {
                isFilter = map.containsKey(pageName)
            }
            if (DEBUG) {
                Log.d(
                    TAG, "filterPageFromFireBase" +
                            "---pageInfoCheck----filterPage:" + filterPage + "----filterPageName----" +
                            pageName + "------isFilter:" + isFilter
                )
            }
        } catch (e: Exception) {
        }
        return isFilter
    }
}
