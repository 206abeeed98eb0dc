package com.chaos.lib_common.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.chaos.lib_common.utils.DrawableUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun shapeBuilder() {
        val d = DrawableUtils.shape().color("#30FC2040").radius(20).stroke(2, "#E4E5EA").create()
        assertEquals(20f, d.cornerRadius, 0f)
        assertEquals(Color.parseColor("#30FC2040"), d.color!!.defaultColor)
        assertEquals(GradientDrawable.RECTANGLE, d.shape)
        val view = View(context)
        Drawables.shape().color(Color.RED).radius(context, 4f).createAsBackground(view)
        assertTrue(view.background is GradientDrawable)
    }

    @Test
    fun selectorFollowsStates() {
        val pressed = ColorDrawable(Color.RED)
        val normal = ColorDrawable(Color.GREEN)
        val disabled = ColorDrawable(Color.GRAY)
        val d = DrawableUtils.selector().pressed(pressed, true).normal(normal).enabled(disabled, false).create()
        d.state = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
        assertSame(pressed, d.current)
        d.state = intArrayOf(android.R.attr.state_enabled)
        assertSame(normal, d.current)
        d.state = intArrayOf()
        assertSame(disabled, d.current)
    }

    @Test
    fun levels() {
        val image = ImageView(context)
        val off = ColorDrawable(Color.BLACK)
        val on = ColorDrawable(Color.WHITE)
        val d = Drawables.levels().item(off).item(on).createAsImageDrawable(image)
        assertTrue(image.drawable is LevelListDrawable)
        assertSame(off, d.current)
        d.level = 1
        assertSame(on, d.current)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun readMoreCollapses() {
        val v = ReadMoreTextView(context)
        v.layoutParams = android.view.ViewGroup.LayoutParams(400, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = List(60) { "word$it" }.joinToString(" ")
        v.text = text
        v.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertTrue(v.collapseState)
        val shown = v.text.toString()
        assertTrue(shown, shown.endsWith("\u2026 more"))
        assertTrue(shown.length < text.length)
        assertEquals(text, v.fullText.toString())
        assertTrue(v.lineCount <= ReadMoreTextView.DEFAULT_TRIM_LINES)

        v.performClick()
        assertFalse(v.collapseState)
        assertEquals(text, v.text.toString())
        v.setCollapseState(true)
        v.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertTrue(v.text.toString().endsWith("more"))

        val short = ReadMoreTextView(context)
        short.layoutParams = android.view.ViewGroup.LayoutParams(400, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        short.text = "short"
        short.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals("short", short.text.toString())
    }

    @Test
    fun lightningSweepsWhileAttached() {
        val v = LightningNomalView(context)
        assertFalse(v.isLightning)
        assertEquals(0f, v.cornerRadius, 0f)
        assertTrue(LightningView(context).cornerRadius > 0f)
        v.startLightning()
        assertTrue(v.isLightning)
        v.stopLightning()
        assertFalse(v.isLightning)
    }

    @Test
    fun verticalAnimatorHasItsAnimations() {
        val a = VerticalAnimator()
        val res = context.resources
        assertEquals("v_fragment_enter", res.getResourceEntryName(a.enter))
        assertEquals("v_fragment_pop_exit", res.getResourceEntryName(a.popExit))
        assertTrue(android.view.animation.AnimationUtils.loadAnimation(context, a.enter) != null)
    }

    @Test
    fun tabBadgeTitlesAndDots() {
        val pager = ViewPager(context)
        val adapter = TabBadgeNavigatorAdapter(
            listOf("Recommend", "Phones", "Shoes"), pager, 20f, 10f, 0f, Color.WHITE, 0, 0,
            entity = "test-" + System.nanoTime(), unReadList = listOf("-1", 11, 12)
        )
        assertEquals(3, adapter.count)
        assertFalse(adapter.isUnread(context, 0))
        assertTrue(adapter.isUnread(context, 1))
        val title = adapter.getTitleView(context, 1) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
        assertEquals(View.VISIBLE, title.badgeView.visibility)
        (title.innerPagerTitleView as View).performClick()
        assertFalse(adapter.isUnread(context, 1))
        assertEquals(View.GONE, title.badgeView.visibility)

        val other = TabBadgeNavigatorAdapter(listOf("a"), pager, 44f, indicatorColor = -1, unSelectColor = 0, selectColor = 0)
        assertEquals(1, other.count)
        assertNotSame(adapter, other)
    }

    @Test
    fun walletTipsOkHandsOnToOkClick() {
        var ok = 0
        val click = object : WalletTipsPopView.OnClick {
            override fun okClick() {
                ok++
            }
        }
        click.onClick()
        assertEquals(1, ok)
        val view = WalletTipsPopView(context, null, click)
        assertEquals(WalletTipsPopView.DEFAULT_TIPS, view.message)
    }
}
