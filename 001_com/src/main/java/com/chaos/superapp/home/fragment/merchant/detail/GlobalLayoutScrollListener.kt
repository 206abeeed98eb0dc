/*
 * Keeps the submit button in view while the soft keyboard is open by animating the scroll view
 * upward, and animates it back to 0 once the keyboard closes. Each pass compares the window's
 * visible frame with the decor view height. After handling a pass, the listener removes itself
 * from the root's observer, so it must be registered again for each change it should handle.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.zcommon.util.obj2Float
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 软键盘弹出，提交按钮跟随显示
 * @param binding FragmentCartSubmitBinding
 * @param fragment Fragment
 */
internal class GlobalLayoutScrollListener(
    private val binding: FragmentCartSubmitBinding,
    private val fragment: CartSubmitFragmentApollo
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (binding.tvSubmitOrder == null) {
            return
        }
        // 处理软键盘弹出时底部的提交按钮跟随显示
        val rect = Rect()
        val loc = IntArray(2)
        binding.tvSubmitOrder.getLocationInWindow(loc)
        fragment.mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = fragment.mActivity.window.decorView.height

        // The keyboard counts as open when more than a third of the decor height lies below the
        // visible frame. For example, a height of 1800 with a visible bottom of 1000 hides 800,
        // which is above 600. The upward shift is the visible bottom minus the button top, minus
        // the button height, minus 15dp.
        if (screenHeight - rect.bottom > screenHeight / 3) {
            // 软键盘弹出
            if (rect.bottom < loc[1] && fragment.context != null) {
                // 弹软键盘了
                AnimationUtils.translatey(
                    binding.scrollView,
                    obj2Float(
                        rect.bottom - loc[1] - binding.tvSubmitOrder.height - UIUtil.dip2px(
                            fragment.context,
                            15.0
                        )
                    ),
                    150
                )
            }
        } else {
            // 软键盘被收起
            AnimationUtils.translatey(binding.scrollView, 0f, 150)
        }

        try {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
