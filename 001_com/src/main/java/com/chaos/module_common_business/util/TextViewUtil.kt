/*
 * Runs a one-line or a multi-line callback after the TextView has been laid out, since its width
 * is 0 before layout. The layout listener removes itself first, so only the next layout pass is
 * checked. The whole text is measured with the view's own paint and compared to the view's full
 * width, padding included. Any exception is swallowed, and then neither callback runs.
 */
package com.chaos.module_common_business.util

import android.text.TextPaint
import android.view.ViewTreeObserver
import android.widget.TextView

class TextViewUtil{

    companion object {
        /**
         * 检查文字是否超过了一行
         * @[textView] 文字的控件
         *
         * @[runMoreLine] 回调，超过1行文字
         * @[runSingleLine]  回调，没有超过1行文字
         */
        fun checkIsMoreLine(textView: TextView, runMoreLine: Runnable, runSingleLine:Runnable){
            val vto = textView.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        // Removing the listener first keeps later relayouts or text changes from
                        // calling the callbacks again.
                        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 控件的宽度
                        val viewWidth: Int = textView.width
                        // 获取文字的长度，如果大于控件的宽度，就会缩为两行
                        val textPaint: TextPaint = textView.paint
                        // 检测获取字符串在屏幕上的长度
                        val allTextLength: Float = textPaint.measureText(textView.text.toString())
                        // Example: text measuring 320 px in a 300 px view runs runMoreLine. Text
                        // measuring exactly 300 px counts as one line.
                        if (allTextLength > viewWidth) {
                            runMoreLine.run()
                        } else {
                            runSingleLine.run()
                        }
                    }catch (e:Exception){}
                }

            })
        }
    }

}
