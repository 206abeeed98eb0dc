/*
 * Hands the given string straight back to the caller, with no changes.
 */
package com.chaos.lib_common.utils

import android.content.Context

//语言变化
class LanguageChangeUtil {
    companion object{
        fun changeString(context: Context,inputStr:String):String{
            return inputStr
        }
    }

}
