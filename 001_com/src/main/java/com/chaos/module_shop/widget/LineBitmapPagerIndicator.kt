package com.chaos.module_shop.widget

import android.content.Context
import android.graphics.Canvas

import com.chaos.module_shop.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class LineBitmapPagerIndicator(context: Context) : LinePagerIndicator(context) {
    override fun onDraw(canvas: Canvas) {

        // The bitmap sits half a line width left of the line rectangle and one line height above
        // it.
        canvas.drawBitmap(NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.tab_shop_indicator),mLineRect.left - mLineWidth / 2, mLineRect.top - mLineHeight,mPaint)//这里自己绘制图片
    }
}
