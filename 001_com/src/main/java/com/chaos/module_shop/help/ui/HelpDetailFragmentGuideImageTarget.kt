/*
 * Receives a bitmap loaded by Glide and sets it on the ImageView held in a Ref.ObjectRef. The view
 * is read from the ref only when the bitmap arrives.
 */
package com.chaos.module_shop.help.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.internal.Ref

/**
 * Glide target that puts the loaded bitmap into the image view
 */
class HelpDetailFragmentGuideImageTarget(private val img: Ref.ObjectRef<ImageView>) :
    CustomTarget<Bitmap>() {
  /**
   * Left empty, so clearing the load leaves whatever bitmap the view already shows.
   */
  override fun onLoadCleared(placeholder: Drawable?) {

  }

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    img.element.setImageBitmap(resource)
  }

}
