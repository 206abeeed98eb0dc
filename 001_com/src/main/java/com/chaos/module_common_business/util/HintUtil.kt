/*
 * Keeps a JSON list of hint records, each pairing an iconPosition with the versionCode last saved
 * for it, to decide whether an introductory hint should appear. shouldShow only reads the string;
 * saveHintRecodes updates it and returns new JSON for the caller to store.
 */
package com.chaos.module_common_business.util

import com.blankj.utilcode.util.GsonUtils
import com.chaos.module_common_business.model.IntroduceHintRecordBean
import com.google.gson.reflect.TypeToken

class HintUtil {
    companion object {
        /** As the Long form, for ids and versions read as Int (navigator and menu beans). */
        fun saveHintRecodes(hintRecords: String, identifier: Int, versionCode: Int): String =
            saveHintRecodes(hintRecords, identifier.toLong(), versionCode.toLong())

        /** As the Long form, for ids and versions read as Int (navigator and menu beans). */
        fun shouldShow(hintRecords: String, identifier: Int, versionCode: Int): Boolean =
            shouldShow(hintRecords, identifier.toLong(), versionCode.toLong())

        fun saveHintRecodes(hintRecords: String, identifier: Long, versionCode: Long): String {
            // An empty string starts a fresh list; otherwise the JSON must parse to a list, as a
            // null result fails the !! check.
            val hints = if (hintRecords.isEmpty()) ArrayList<IntroduceHintRecordBean>() else GsonUtils
                .fromJson<MutableList<IntroduceHintRecordBean>>(
                    hintRecords,
                    object : TypeToken<List<IntroduceHintRecordBean?>?>() {}.type
                )!!

            var hasFounded = false
            // Every record with the same iconPosition gets the new versionCode, so duplicates stay
            // in step.
            hints.forEach {
                if (identifier == it.iconPosition) {
                    if (versionCode != it.versionCode) {
                        it.versionCode = versionCode
                    }
                    hasFounded = true
                }
            }

            // Unknown identifiers are appended, e.g. saving (7, 2) into [(5, 3)] gives [(5, 3),
            // (7, 2)].
            if (!hasFounded) {
                hints.add(
                    IntroduceHintRecordBean().apply {
                        this.iconPosition = identifier
                        this.versionCode = versionCode
                    }
                )
            }

            return GsonUtils.toJson(hints)
        }

        fun shouldShow(hintRecords: String, identifier: Long, versionCode: Long): Boolean {
            val hints = if (hintRecords.isEmpty()) ArrayList<IntroduceHintRecordBean>() else GsonUtils
                .fromJson<MutableList<IntroduceHintRecordBean>>(
                    hintRecords,
                    object : TypeToken<List<IntroduceHintRecordBean?>?>() {}.type
                )!!

            var hasFounded = false
            var shouldShow = false
            hints.forEach {
                if (identifier == it.iconPosition) {
                    // Shows a known hint only when the version rose past a recorded one: with
                    // record (5, 3), version 4 gives true, 3 gives false, and 0 never shows.
                    if (versionCode != 0L && versionCode > it.versionCode) {
                        shouldShow = true
                    }
                    hasFounded = true
                }
            }

            // An identifier with no record shows unless it is 0, so (7, 1) against [(5, 3)] is
            // true.
            return if (!hasFounded && identifier != 0L) true else shouldShow
        }
    }


}
