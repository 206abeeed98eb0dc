/*
 * Plays a video from the routed video_url in the layout's VideoView with standard media controls;
 * with no url or no binding, nothing is played.
 */
package com.chaos.module_shop.main.ui

import android.net.Uri
import android.widget.MediaController

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.VideoFragmentBinding

class VideoFragment : BaseFragment<VideoFragmentBinding>() {

  /**
   * Filled by the ARouter injector from the video_url argument; it stays null when that key is
   * absent.
   */
  @JvmField
  @Autowired(name = "video_url")
  var videoUrl: String? = null

  override fun onBindLayout(): Int {
    return R.layout.video_fragment
  }

  override fun initView() {
    clearStatus()
    var mediaController = MediaController(context)
    videoUrl?.let {
      mBinding?.run {
        mediaController.setMediaPlayer(videoView)
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(Uri.parse(it))
        videoView.start()
        videoView.requestFocus()
      }
    }
  }

  override fun initData() {
  }
}
