/*
 * Flies a 60-pixel copy of the goods image along a quadratic curve from the goods view to the cart
 * view, then removes it. Both end points are turned from window coordinates into offsets inside
 * parentView, a ValueAnimator runs from zero to the path length over 700 ms, and each frame moves
 * the copy to the point that far along the path. The optional listener hears only the end, after
 * the copy is gone.
 */
package com.chaos.module_shop.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 动画
 */
public class AnimatorUtils {

    /***
     * 加入购物车动画
     * @param activity 上下文activity
     * @param goodsIv 物品的Iv
     * @param cartIv 加到的购物车的ImageView
     * @param parentView  这里传整个界面的rootview(代表整个界面就行)
     * @param listener 动画结束回调，可为null
     */
    public static void doCartAnimator(Activity activity, ImageView goodsIv, View cartIv, ViewGroup parentView, OnAnimatorListener listener) {
        // Any null argument makes the call a no-op: nothing is added to the parent and the
        // listener is never called.
        if (activity == null || goodsIv == null || cartIv == null || parentView == null) {
            return;
        }
        final ImageView goods = new ImageView(activity);// 动画执行图像
        goods.setPadding(1, 1, 1, 1);// 设置边距
        goods.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置动画图标显示的类型
        goods.setImageDrawable(goodsIv.getDrawable());// 将传来控件的图标设置到动画IV
        // The copy gets no position rules, so the translations below count from wherever the
        // parent places it; the path lines up with the two views only if that spot is the parent's
        // top-left corner.
        parentView.addView(goods, new RelativeLayout.LayoutParams(60, 60));// 添加View到布局，同时设置初始默认大小
        // 计算开始位置goodsIv的坐标
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮（goodsIv）在窗口中的X、Y坐标
        int[] parentView_location = new int[2];// 存储parentView的xy
        parentView.getLocationInWindow(parentView_location);
        goodsIv.getLocationInWindow(start_location);// 获取控件在窗口中的位置
        // Subtracting the parent's window position makes the point parent-relative, then half the
        // width (integer division) reaches the centre; e.g. goods at x 300, parent at x 20, width
        // 101 gives 300 - 20 + 50 = 330.
        float startX = (float) (start_location[0] - parentView_location[0] + goodsIv.getWidth() / 2);// 相对location
        float startY = (float) (start_location[1] - parentView_location[1] + goodsIv.getHeight() / 2);

        // 定义结束位置cartIv的坐标
        int[] end_location = new int[2];// 这是用来存储购物车在窗口中的X、Y坐标
        cartIv.getLocationInWindow(end_location);// 得到购物车Iv在窗口中的X、Y坐标
        // The end aims a fifth of the way across the cart and at its top edge, not at its centre.
        float endX = (float) (end_location[0] - parentView_location[0]) + cartIv.getWidth() / 5;// 相对location
        float endY = (float) (end_location[1] - parentView_location[1]);
        // 构建贝塞尔曲线路径
        Path path = new Path();
        path.moveTo(startX, startY);// 开始位置
        // The control point sits halfway across at the start height, so the copy leaves level and
        // then curves toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // 创建属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());// 动画长度
        valueAnimator.setDuration(700);// 动画时长
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is a distance along the path, not a fraction, because the animator's
                // range is the whole path length.
                float value = (float) animation.getAnimatedValue();
                float[] mCurrentPosition = new float[2];// 这个数组用来存储Goods的动态坐标(x,y)
                // 取路径上距起点value处的坐标，切线不需要
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // 获取到坐标（x,y）的变化不断地设置到view中
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        // 开始执行
        valueAnimator.start();
        // 动画结束后的处理
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls this after cancel, so a cancelled run still removes the copy
                // from the parent.
                parentView.removeView(goods);// 将这个view移除
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
    }

    public interface OnAnimatorListener {
        public void onAnimationEnd(Animator animation);
    }
}
