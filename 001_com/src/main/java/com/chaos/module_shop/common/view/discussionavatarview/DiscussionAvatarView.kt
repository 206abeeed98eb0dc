package com.chaos.module_shop.common.view.discussionavatarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Row of round avatars that overlap a little, newest first, at most [maxCount] of them.
 */
class DiscussionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var maxCount = 5
    private var avatarSize = DensityUtil.dip2px(context, 24f)
    private var overlap = DensityUtil.dip2px(context, 6f)
    private var listener: DiscussionAvatarListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setAvatarListener(listener: DiscussionAvatarListener?) {
        this.listener = listener
    }

    /** Shows the avatars of [urls] (the first [maxCount] of them), replacing the ones shown. */
    fun initDatas(urls: List<String?>?) {
        listener?.onAnimationStart()
        removeAllViews()
        urls?.take(maxCount)?.forEachIndexed { index, url ->
            val iv = ImageView(context)
            val lp = LayoutParams(avatarSize, avatarSize)
            if (index > 0) lp.leftMargin = -overlap
            iv.layoutParams = lp
            // Later avatars are drawn under earlier ones.
            iv.translationZ = (maxCount - index).toFloat()
            GlideUtil.loadCircleImageView(context, url, iv, true, Color.WHITE)
            addView(iv)
        }
        listener?.onAnimationEnd()
    }
}
