/*
 * Plays an add-to-cart effect inside a given parent ViewGroup. A copy of the product image briefly
 * fades in as a square placeholder and is then removed. A second copy flies along a cubic Bézier
 * path from the product image's centre to the cart view. addCart works out both endpoints relative
 * to the parent, builds the path and drives a ValueAnimator over the path length. Its update
 * listener moves the flying copy through PathMeasure, its interpolator shrinks and fades the copy,
 * and the optional listener is told once when the flight ends.
 */
package com.chaos.module_shop.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_shop.R
import com.lxj.xpopup.util.XPopupUtils

/**
 * Callbacks of a running animation read mPathMeasure, mScale and mWith from the instance, so a
 * second addCart call on the same instance while one runs changes what the first one reads.
 */
class AddCartAnimation(val context: Context, var onAnimatorListener: OnAnimatorListener? = null) {

    /**
     * Flight time in ms. Only non-detail calls assign it (700), so a detail call gets 1000 only on
     * an instance that has not yet made a non-detail call.
     */
    var mDuration = 1000L
    /**
     * Width of the source image at call time; the interpolator stops shrinking the flying copy
     * once its width is at most half of this.
     */
    var mWith = 0
    /**
     * Reused buffer that PathMeasure.getPosTan fills with the x,y of the current path point.
     */
    private val mCurrentPosition = FloatArray(2)
    /**
     * Path start: the centre of the source image in the parent's coordinates.
     */
    var startX=0f
    var startY=0f
    var mPathMeasure : PathMeasure?=null
    var valueAnimator :ValueAnimator?= null
    /***缩小倍数 */
    var mScale = 0.2

    /**
     * 执行动画
     * ivGoods 移动图片
     * cart 结束位置
     * parentView 添加view的父布局
     * url  图片路径
     * isGoodsDetail 是否为商品详情进入
     */
    fun addCart(ivGoods: ImageView, cart: View, parentView: ViewGroup, url:String?, isGoodsDetail :Boolean =false){
        // Factor for the per-frame shrink step: a detail call shrinks more gently (0.2) than a
        // list call (0.5).
        mScale = if (isGoodsDetail) 0.2 else 0.5
        mWith = ivGoods.width// 只关注宽度
        /****************************/
        // 第一部分: 屏幕中间的占位 ImageView, 淡入后移除
        val iv_goods = ImageView(context)
        iv_goods.setImageDrawable(ivGoods.drawable)
        iv_goods.alpha = 0f
        val goodswidth = ivGoods.width
        // Square of the source width, anchored to R.id.layout_view. The left and top margins are
        // both half the window width minus half the image width, e.g. window 1080 and image 200
        // give 440 and 440.
        val layoutParams = ConstraintLayout.LayoutParams(goodswidth, goodswidth)
        layoutParams.topToTop = R.id.layout_view
        layoutParams.leftToLeft = R.id.layout_view
        layoutParams.setMargins(
            XPopupUtils.getWindowWidth(context) / 2 - goodswidth / 2,
            XPopupUtils.getWindowWidth(context) / 2 - goodswidth / 2,
            0,
            0
        );
        iv_goods.layoutParams =layoutParams
        parentView.addView(iv_goods, iv_goods.layoutParams)
        // Loads url into the placeholder with rounded corners, falling back to store_defalut on
        // error.
        GlideAdvancedHelper
            .getInstance(context, iv_goods)
            .setUrl(url)
            .setCorner(25)
            .setError(R.mipmap.store_defalut)
            .setCircle(false)
            .loadImage();
        // 占位图淡入, 持续 100 毫秒, 结束后移除
        iv_goods.animate().alpha(1.0.toFloat())
            .setDuration(100)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    parentView.removeView(iv_goods)
                }

                override fun onAnimationCancel(animation: Animator) {

                }
                override fun onAnimationRepeat(animation: Animator) {

                }
            });
        /****************************/
        // 第二部分: 从商品图飞向购物车的 ImageView
        val iv_buyImg = ImageView(context)
        iv_buyImg.setImageDrawable(ivGoods.drawable)
        // Added at the source image's size; the interpolator later replaces these params with
        // ConstraintLayout ones as it shrinks the copy.
        val mLayoutParams = RelativeLayout.LayoutParams(ivGoods.width, ivGoods.height)
        parentView.addView(iv_buyImg, mLayoutParams)
        /****************************/
        // 第三部分:  2 个 ImageView 的位置 , 购物车(endLoc) , 起始点(startLoc)
        val pareLoc = IntArray(2)
        // All three locations are window coordinates, and subtracting the parent's origin makes
        // them parent-relative. E.g. parent at (0,100), a 200x200 source at (40,300) and a
        // 100-wide cart at (900,1800) give start (140,300) and end (920,1700).
        parentView.getLocationInWindow(pareLoc)
        val startLoc = IntArray(2)
        ivGoods.getLocationInWindow(startLoc)
        val endLoc = IntArray(2)
        cart.getLocationInWindow(endLoc)
        startX = (startLoc[0] - pareLoc[0] + ivGoods.width/2).toFloat()
        startY = (startLoc[1] - pareLoc[1] + ivGoods.height/2).toFloat()
        // The end point lies a fifth of the way into the cart's width, on its top edge.
        val endX = (endLoc[0] - pareLoc[0] + cart.width/5)
        val endY = (endLoc[1] - pareLoc[1]).toFloat()

        /****************************/
        // 第四部分: 开始画贝塞尔曲线
        val path = Path()
        // 移动到起始点(贝塞尔曲线的起点)
        path.moveTo(startX, startY)

        // Both curves use the start point as their first control point; only the second control
        // point differs.
        if (!isGoodsDetail) {


            // With the numbers above, the second control point is ((140+920)/5, (300+1700)/2) =
            // (212, 1000).
            path.cubicTo(
                startX, startY,
                (startX + endX) / 5, (startY + endY) / 2.toFloat(),
                endX.toFloat(), endY
            )
        } else {
            // Here the second control point is (-startX/2, startY), left of the parent's origin at
            // the start height; with startX 140 it is (-70, 300), pulling the curve to the left.
            path.cubicTo(
                startX, startY,
                -startX / 2, startY.toFloat(),
                endX.toFloat(), endY
            )
        }

        /****************************/
        // 第五部分 属性动画实现
        // 非商品详情时贝塞尔曲线耗时 700ms
        valueAnimator = ValueAnimator.ofFloat(0f,PathMeasure(path, false).also { mPathMeasure = it }.length)
        // The animated value is a distance along the path, from 0 to its full length; mPathMeasure
        // keeps the measure for the update listener.
        if (!isGoodsDetail) {
            mDuration = 700
        }
        valueAnimator?.duration =mDuration
        // Returns input unchanged, so progress along the path is linear in time; it exists for its
        // per-frame side effects on the flying copy.
        valueAnimator?.interpolator = object : TimeInterpolator {
            override fun getInterpolation(input: Float): Float {
                if (input < 0.5) { // 前半段时间进行缩小, 当缩小到小球的 1/2 时不再缩小
                    val param =
                        iv_buyImg.layoutParams
                    if (param.width <= mWith / 2) {
                        return (input!!)
                    }
                    // Each frame subtracts width*input*mScale from the current width, so shrinking
                    // compounds: at 200 px, input 0.2 and mScale 0.5 the width becomes 180, with
                    // the height kept equal.
                    param.width = (param.width - param.width * input * mScale).toInt()
                    param.height=param.width
                    val mLayoutParams = ConstraintLayout.LayoutParams(param.width, param.width)
                    iv_buyImg.layoutParams = mLayoutParams
                } else if (input > 0.9) { // 最后10%时间, 透明度渐渐变高
                    // Over the last tenth, alpha falls as 1 - input, e.g. 0.05 at input 0.95.
                    iv_buyImg.alpha = (1 - input!!)
                }
                return (input)
            }
        }
        // Places the copy at the point at the current path distance, using the path coordinates
        // directly as translations.
        valueAnimator?.addUpdateListener { animation ->
            // 获得小球的位置
            val value = animation.animatedValue as Float
            // 根据长度获取小球的位置
            mPathMeasure?.getPosTan(value, mCurrentPosition, null)
            iv_buyImg.translationX = mCurrentPosition[0]
            iv_buyImg.translationY = mCurrentPosition[1]
        }

        valueAnimator?.start()
        valueAnimator?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            // Clearing onAnimatorListener after notifying it makes the callback one-shot; a later
            // call needs the listener set again.
            override fun onAnimationEnd(animation: Animator) {
                parentView.removeView(iv_buyImg)
                onAnimatorListener?.onAnimationEnd()
                onAnimatorListener =null
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }
    /**
     * Called once when the flying copy has reached the cart and been removed.
     */
    interface OnAnimatorListener {
         fun onAnimationEnd()
    }
}
