package com.chaos.module_common_business.view

import android.content.Context
import android.util.AttributeSet
import com.chaos.module_common_business.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The standard GSY player on the common cover layout (common_layout_cover), as the launch and
 * advertisement screens place it (logo_video_gsy); the screens set it up themselves (background
 * play, no controls).
 */
class GSYCommonVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.common_layout_cover
    }
}
