/*
 * Shows a float as text with two decimals and can roll from the shown value to a new one. setValue
 * stores the target, then either writes it at once or starts a ValueAnimator from currentValue to
 * targetValue. Each frame stores the animated value in currentValue and reformats the text.
 * isAnimating and rollingAnimator let a new call stop the running roll, so the next roll starts
 * from whatever value is currently on screen.
 */
package com.chaos.superapp.zcommon.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

/**
 * 数字跳动滚动TextView，自定义TextView控件，继承自AppCompatTextView。
 * 该控件可以实现数字的滚动动画效果，使得数字在改变时有一个平滑的过渡效果。
 *
 * @param context 上下文对象
 * @param attrs 自定义属性集合，可选参数，可为null
 * @param defStyleAttr 样式属性，可选参数
 */
class NumberRollingTextView @JvmOverloads constructor(
    context: Context,//上下文对象
    attrs: AttributeSet? = null,//自定义属性集合，可选参数，可为null
    defStyleAttr: Int = 0//样式属性，可选参数
) : AppCompatTextView(context, attrs, defStyleAttr) {//继承自AppCompatTextView

    //当前值
    private var _currentValue: Float = 0f

    //目标值
    private var _targetValue: Float = 0f

    //当前显示值，对外只读
    var currentValue: Float
        get() = _currentValue
        private set(value) {
            _currentValue = value
        }

    //目标值，对外只读
    var targetValue: Float
        get() = _targetValue
        private set(value) {
            _targetValue = value
        }

    //动画执行是否正在进行标识
    private var isAnimating: Boolean = false

    //当前正在执行的滚动动画器
    private var rollingAnimator: ValueAnimator? = null

    //动画执行时间(毫秒)
    private var animationDuration = 1500L

    //DecimalFormat对象，用于格式化当前值为字符串
    private val decimalFormat = DecimalFormat("0.00")

    /**
     * 设置动画执行时间
     *
     * @param duration 动画执行时间(毫秒)
     */
    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    /**
     * 设置数值，需要动画时会启动滚动动画
     *
     * @param value 目标值
     * @param animate 是否启动滚动动画，默认为true
     */
    fun setValue(value: Float, animate: Boolean = true) {
        // The target is stored before either path runs, so the end listener of the animator
        // started below lands on this value.
        targetValue = value
        if (!animate) {
            currentValue = value
            updateText()
            return
        }

        if (isAnimating) {
            // 清除视图上的动画
            clearAnimation()
            // Listeners are removed before cancel because cancel also delivers onAnimationEnd.
            // That callback would clear isAnimating and jump to the target just stored. Example:
            // rolling 0→100 reaches 40 when setValue(50) is called, so the next roll runs 40→50.
            rollingAnimator?.removeAllListeners()
            rollingAnimator?.cancel()
        }

        startRollingAnimation()
    }

    /**
     * 设置数值，需要动画时会启动滚动动画
     *
     * @param value 目标值，无法解析时按0处理
     * @param animate 是否启动滚动动画，默认为true
     */
    fun setValue(value: String, animate: Boolean = true) {
        // Text that does not parse, such as "abc", becomes 0f, and the view rolls to 0.00.
        val targetValue = value.toFloatOrNull() ?: 0f
        setValue(targetValue, animate)
    }

    /**
     * 开始滚动动画
     * 该方法会启动一个ValueAnimator动画器，用于滚动数字
     */
    private fun startRollingAnimation() {
        //设置动画执行是否正在进行标识
        isAnimating = true

        //创建一个ValueAnimator动画器，用于滚动数字
        val animator = ValueAnimator.ofFloat(currentValue, targetValue).apply {
            //设置动画执行时间
            duration = animationDuration
            //设置动画插值器
            interpolator = AccelerateDecelerateInterpolator()

            //每次动画执行更新时的监听器，用于更新视图
            addUpdateListener { animation ->
                currentValue = animation.animatedValue as Float
                updateText()
            }

            //动画执行结束时的监听器，用于更新视图
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // The view ends exactly on the target rather than on the last interpolated
                    // frame.
                    currentValue = targetValue
                    updateText()
                }
            })
        }

        //启动动画
        rollingAnimator = animator
        animator.start()
    }

    /**
     * 更新文本视图
     * 该方法会将当前值格式化为字符串，并设置到视图中
     */
    private fun updateText() {
        // The "0.00" pattern always shows two decimals, for example 3.14159 → "3.14" and 5 →
        // "5.00".
        text = decimalFormat.format(currentValue)
    }
}
