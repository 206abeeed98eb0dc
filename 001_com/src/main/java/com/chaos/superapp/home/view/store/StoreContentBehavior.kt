/*
 * Moves a store page's content panel inside a CoordinatorLayout through its translationY, in
 * answer to nested scrolls from the panel's inner list. layoutDependsOn records the title,
 * discount and cart layouts by id; onLayoutChild then wires the ViewPager and sizes the panel
 * once; the nested-scroll callbacks split each drag between the panel's offset and the inner list.
 * A negative translationY moves the panel up toward the title, scaled by mSimpleTopDistance, and a
 * positive one pulls it down to show the discount area. When a drag or fling ends with the panel
 * pulled down, a Scroller animation stepped through a Handler snaps it fully open or back to 0,
 * while fold and expanded run loops that step a counter by 4 per post.
 */
package com.chaos.superapp.home.view.store

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.Scroller

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chaos.superapp.R
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.resDimension

/**
 * 商户详情-Content容器的Behavior
 */
class StoreContentBehavior (private val context: Context, attrs: AttributeSet?)
    : CoordinatorLayout.Behavior<StoreContentLayout>(context, attrs) {

    /**
     * Animates translationY values, not view scroll positions: startScroll gets the panel's
     * current offset and the distance to its snap target, and mFlingRunnable reads currY back.
     */
    private val mScroller = Scroller(context)
    private val mScrollDuration = 800//滚动持续时间
    private val mPagingTouchSlop = dp(5)//分页触摸滚动的阈值
    /**
     * Summed dy of the current gesture; once its absolute value passes mPagingTouchSlop the
     * ViewPager stops paging, and onStopNestedScroll resets it to 0 and turns paging back on.
     */
    private var mVerticalPagingTouch = 0//记录垂直分页触摸滚动的距离
    private var mHorizontalPagingTouch = 0//记录水平分页触摸(如左右滑动列表)滚动的距离
    private var mIsFling = false//是否正在快速滑动
    /**
     * While set, inertial (non-touch) steps are consumed whole in onNestedPreScroll, so a fling
     * cannot move the panel or its list; set when a touch starts during a fling or when the
     * discount layout starts its expand animation, cleared on the next pre-fling.
     */
    private var mIsFlingAndDown = false//是否快速向下滑动
    private var mIsScrollToFullFood = false//是否滚动到食物列表应满屏的状态
    private var mIsScrollRecommends = false//是否向上滚动到推荐列表
    /**
     * True while a snap animation runs; onNestedPreScroll then swallows all dy and
     * onStopNestedScroll skips snapping again. Cleared when the Scroller finishes or a new nested
     * scroll is accepted.
     */
    private var mIsScrollToHideFood = false//是否对食物列表进行隐藏操作

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the behavior; every
     * runnable posted here touches views, so that must be the UI thread.
     */
    private val mHandler = Handler()//主线程Handler
    private var mFoldingDy = 0//折叠动画过程中Y上的偏移记录值
    /**
     * Example: a topMargin of 400 with a 100-pixel title gives 300, so the panel's translationY
     * goes down to -300 when it covers everything below the title.
     */
    private var mSimpleTopDistance = 0//简约模式(即Content未全屏)状态时,Content相对于整个屏幕顶部应留出的距离

    private lateinit var mParent: CoordinatorLayout

    //ViewPager控件
    private lateinit var mVpMain: MyStoreViewPager
    //标题栏布局的View
    private lateinit var mShopTitleLayoutView: StoreTitleLayout
    //Content容器布局的View
    private lateinit var mShopContentLayoutView: StoreContentLayout
    //底部金额控件布局的View
    private lateinit var mShopPriceLayoutView: StoreCarLayout
    //食物页折扣控件布局的View
    private lateinit var mShopDiscountLayoutView: StoreDiscountLayout

    /**
     * Content在没有初始化,也就是onLayoutChild方法没被调用之前,
     * 把mShopContentLayoutView等一些View的引用指向所依赖的成员变量
     *
     */
    override fun onLayoutChild(parent: CoordinatorLayout,
                               child: StoreContentLayout,
                               layoutDirection: Int): Boolean {
        // The setup runs once: mShopContentLayoutView is assigned before the height check, so
        // later passes go straight to the default layout. The title, discount and cart fields used
        // here are lateinit and must already be set by layoutDependsOn, which CoordinatorLayout
        // queries while ordering its children before layout.
        if (!::mShopContentLayoutView.isInitialized) {
            mParent = parent
            mShopContentLayoutView = child
            child.setShopContentBehavior(this)
            mShopDiscountLayoutView.setShopContentBehavior(this)
            mVpMain = child.findViewById(R.id.vp_main)
            mVpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The cart bar shows only on the first page.
                    mShopPriceLayoutView.visibility = if (position == 0) View.VISIBLE else View.GONE
                }
            })

            //把用于显示金额的控件布局放到父容器的底部
            val priceLayoutParams = mShopPriceLayoutView.layoutParams
                    as CoordinatorLayout.LayoutParams
            // Pins the cart bar to the bottom: a 2000-pixel parent and a 120-pixel bar give a
            // topMargin of 1880.
            priceLayoutParams.topMargin = parent.height - mShopPriceLayoutView.height
            mShopPriceLayoutView.layoutParams = priceLayoutParams

            //Content高度为MATCH_PARENT时,用它的topMargin减去标题栏高度作为简约模式下Content距离顶部
            //应留出的距离,并作为后续滚动时控制Content滚动范围的阈值;
            //Content的高度则设置为父容器高度减去标题栏高度.
            val layoutParams = mShopContentLayoutView.layoutParams
                    as CoordinatorLayout.LayoutParams
            // -1 is MATCH_PARENT. Returning true skips this pass's default layout; the new height
            // applies in the layout that the changed layoutParams request.
            if (layoutParams.height == -1) {
                mSimpleTopDistance = layoutParams.topMargin - mShopTitleLayoutView.height
                layoutParams.height = parent.height - mShopTitleLayoutView.height
                child.layoutParams = layoutParams
                return true
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /**
     * 查找并记录标题栏布局的View对象:StoreTitleLayout,金额布局的View对象:StoreCarLayout
     * 菜品页详情类型的View的布局:StoreDiscountLayout
     */
    override fun layoutDependsOn(parent: CoordinatorLayout,
                                 child: StoreContentLayout,
                                 dependency: View): Boolean {
        // Each matched id records the view and returns true, which makes the panel depend on it so
        // it is laid out after those views; the discount layout also gets mAnimListener, so its
        // expand animation drives the panel's snap.
        when (dependency.id) {
            R.id.layout_title -> {
                mShopTitleLayoutView = dependency as StoreTitleLayout
            }
            R.id.layout_discount -> {
                val discountLayout = dependency as StoreDiscountLayout
                discountLayout.animListener = mAnimListener
                mShopDiscountLayoutView = discountLayout
            }
            R.id.layout_car -> {
                mShopPriceLayoutView = dependency as StoreCarLayout
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Content的依赖View发生变化时回调
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout,
                                        child: StoreContentLayout,
                                        dependency: View): Boolean {
        // Reports the panel as changed on every dependency change, though nothing is adjusted
        // here.
        return true
    }

    /**
     * 当有嵌套滚动行为发生前
     *
     * @param target 开始滚动的View
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
                                     child: StoreContentLayout,
                                     directTargetChild: View,
                                     target: View,
                                     axes: Int,
                                     type: Int): Boolean {
        // A touch that arrives while a fling is still flagged sets mIsFlingAndDown, so the rest of
        // that fling's inertial steps are swallowed in onNestedPreScroll.
        if (mIsFling && type == ViewCompat.TYPE_TOUCH) {
            mIsFlingAndDown = true
        }
        // Accepts every axis and type, so horizontal scrolls reach onNestedPreScroll too.
        return true
    }

    /**
     * 截取嵌套滚动事件
     * type是指滚动行为的类型，滚动中的惯性滑动为ViewCompat.TYPE_NON_TOUCH，用户触
     * 摸滑动为ViewCompat.TYPE_TOUCH
     *
     * @param child    Content容器布局
     * @param target   发起嵌套滚动的View
     * @param dx       X轴上将要被滚动的距离
     * @param dy       Y轴上将要被滚动的距离
     * @param consumed 输出已被消费的滚动距离
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout,
                                   child: StoreContentLayout,
                                   target: View,
                                   dx: Int,
                                   dy: Int,
                                   consumed: IntArray,
                                   type: Int) {
        // Without an inner scrollable view nothing is consumed and the target scrolls on its own.
        if (child.getScrollableView() == null) {
            return
        }
        if (mIsScrollToHideFood) {
            consumed[1] = dy
            return
        }
        mVerticalPagingTouch += dy
        // With a slop of 10 pixels, steps of 6 and 5 sum to 11 and switch horizontal paging off
        // for the rest of the gesture.
        if (mVpMain.isScrollable() && Math.abs(mVerticalPagingTouch) > mPagingTouchSlop) {
            mVpMain.setScrollable(false)
        }
        if (type == ViewCompat.TYPE_NON_TOUCH && mIsFlingAndDown) {
            consumed[1] = dy
            return
        }
        // Any inertial step marks the gesture, so a fling that reaches the downward branch snaps
        // the panel to 0 instead of pulling it further down.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mIsScrollToFullFood = true
        }
        mHorizontalPagingTouch += dx
        //TabLayout控件的显示控制
        child.refreshTabLayoutView(!isExpanded())

        //用户通过向上滚动让详情区域显示出来
        if (child.translationY < 0 || (child.translationY == 0F && dy > 0)) {
            //当Content滚动到内部ScrollableView的顶部时
            if (!child.getScrollableView()?.canScrollVertically(-1)!!) {
                // Panel above its rest position, or at rest and moving up, with the inner list at
                // its top: the title turns dy into a fraction, and the panel and the discount
                // layout move to -mSimpleTopDistance times it, e.g. 0.5 of 300 gives -150. dy is
                // consumed only if the offset changed; once it stops changing, the list scrolls.
                val fraction: Float = mShopTitleLayoutView.effectByOffset(dy)
                val curTransY: Float = (-mSimpleTopDistance * fraction)
                mShopDiscountLayoutView.translationY = curTransY
                if (curTransY != child.translationY) {
                    child.translationY = curTransY
                    consumed[1] = dy
                }
                mShopDiscountLayoutView.scrollY(curTransY)
                return
            }
        }

        //用户通过向下滚动让食物列表显示出来
        if (child.translationY > 0 || (child.translationY == 0F && dy < 0)) {
            // Panel pulled down, or at rest and moving down, with the list at its top: a drag
            // moves it by -dy (a dy of -20 adds 20) and updates the discount and cart layouts,
            // while a fling snaps it to 0. All of dy is consumed either way.
            if (!child.getScrollableView()?.canScrollVertically(-1)!!) {
                if (mIsScrollToFullFood) {
                    child.translationY = 0F
                } else {
                    child.translationY -= dy
                    mShopDiscountLayoutView.effectByOffset(child.translationY)
                    mShopPriceLayoutView.effectByOffset(child.translationY)
                }
                consumed[1] = dy
                return
            }
        }

        //展开状态下向上滚动,且内部列表还能继续向下滚动时
        if (isExpanded() && dy > 0) {
            // Still expanded but with the list not at its top: the panel keeps moving up by the
            // same fraction rule, and the list scrolls only once the offset stops changing.
            if (child.getScrollableView()?.canScrollVertically(-1)!!) {
                val fraction: Float = mShopTitleLayoutView.effectByOffset(dy)
                val curTransY: Float = (-mSimpleTopDistance * fraction)
                mShopDiscountLayoutView.translationY = curTransY
                if (curTransY != child.translationY) {
                    child.translationY = curTransY
                    consumed[1] = dy
                }
                mShopDiscountLayoutView.scrollY(curTransY)
                return
            }
        }

        //内部列表为RecyclerView时,向上滚动让外层的滚动区域跟着滚动
        if (child.getRootScrollView() != null
                && child.getScrollableView() is RecyclerView
                && dy > 0) {
            // The outer scroll view moves by the same dy, and dy stays unconsumed, so the
            // RecyclerView scrolls as well.
            child.getRootScrollView()!!.scrollY += dy
        }
    }

    override fun onNestedScrollAccepted(coordinatorLayout: CoordinatorLayout,
                                        child: StoreContentLayout,
                                        directTargetChild: View,
                                        target: View,
                                        axes: Int,
                                        type: Int) {
        // Stopping the Scroller makes computeScrollOffset return false, so mFlingRunnable ends;
        // clearing the flag lets the new gesture move the panel.
        mScroller.abortAnimation()
        mIsScrollToHideFood = false
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    /**
     * 当嵌套滑动的子View快速松手,在fling之前,快速滑动的速度达到一定的阈值就会回调这个方法
     * @param velocityX:水平方向的速度
     * @param velocityY:垂直方向的速度
     */
    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout,
                                  child: StoreContentLayout,
                                  target: View,
                                  velocityX: Float,
                                  velocityY: Float): Boolean {
        // Returns true when a snap starts, which consumes the fling so the inner list does not
        // fling; otherwise the fling goes on with mIsFling set.
        mIsFling = true
        mIsFlingAndDown = false
        return onUserStopDragging()
    }

    /**
     * 嵌套滚动结束时回调,重置滚动状态;如果当前没有在自动定位,就根据当前位置进行定位
     * type是指滚动行为的类型,滚动中的惯性滑动为ViewCompat.TYPE_NON_TOUCH,用户触摸滑动为
     * ViewCompat.TYPE_TOUCH
     */
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout,
                                    child: StoreContentLayout,
                                    target: View,
                                    type: Int) {
        // mIsFling lasts until the inertial phase ends, so a touch in between still sees it in
        // onStartNestedScroll.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            mIsFling = false
        }
        mIsScrollToFullFood  = false
        mVerticalPagingTouch = 0
        mHorizontalPagingTouch = 0
        mIsScrollRecommends = false
        // Paging comes back on for the next gesture; the snap is skipped when one is already
        // animating.
        mVpMain.setScrollable(true)
        if (!mIsScrollToHideFood) {
            onUserStopDragging()
        }
    }

    /**
     * 手指释放触摸以后
     * 如果 Content滚动到已经交互详情状态,再次触摸不能滚动时,就会根据当前滚动的距离计算,Content应该处于详情阶段还是简洁阶段
     *
     * @return 是否对触摸进行确认自动定位
     */
    private fun onUserStopDragging(): Boolean {
        // Only a panel pulled below its rest position snaps. With a height of 1500 and
        // mSimpleTopDistance of 300, offset is 1200 and the threshold is 480: an offset of 400
        // animates back to 0 and closes the discount layout, while 600 animates on to 1200 and
        // opens it.
        if (mShopContentLayoutView.translationY > 0) {
            val halfOffset = (mShopContentLayoutView.height - mSimpleTopDistance) * 0.4F
            val offset = mShopContentLayoutView.height - mSimpleTopDistance
            if (halfOffset > mShopContentLayoutView.translationY) {
                mScroller.startScroll(0, mShopContentLayoutView.translationY.toInt(),
                        0, -mShopContentLayoutView.translationY.toInt(), mScrollDuration)
                mShopDiscountLayoutView.switch(false, true)
            } else {
                mScroller.startScroll(0, mShopContentLayoutView.translationY.toInt(),
                        0, (offset - mShopContentLayoutView.translationY).toInt(), mScrollDuration)
                mShopDiscountLayoutView.switch(true, true)
            }
            // The runnable applies the Scroller position on each pass; the flag keeps touch input
            // out until it finishes.
            mHandler.post(mFlingRunnable)
            mIsScrollToHideFood = true
            return true
        }
        return false
    }

    private val mFlingRunnable: Runnable = object : Runnable {
        override fun run() {
            // One step per message-queue pass: apply currY to the panel, update the discount and
            // cart layouts, and post again until the Scroller reports it is done.
            if (mScroller.computeScrollOffset()) {
                mShopContentLayoutView.translationY = mScroller.currY.toFloat()
                mShopDiscountLayoutView.effectByOffset(mShopContentLayoutView.translationY)
                mShopPriceLayoutView.effectByOffset(mShopContentLayoutView.translationY)
                mHandler.post(this)
            } else {
                mIsScrollToHideFood = false
            }
        }
    }

    /**
     * 折叠
     */
    fun fold() {
        // Clearing every pending message also stops a running snap or expand loop before folding
        // starts.
        mScroller.abortAnimation()
        mHandler.removeCallbacksAndMessages(null)
        mFoldingDy = 0
        mHandler.post(mFoldingRunnable)
    }

    private val mFoldingRunnable: Runnable = object : Runnable {
        override fun run() {
            // mFoldingDy grows by 4 per post, and its running total goes to layoutFolding. The
            // loop ends when the fraction is exactly 1 or the total reaches mSimpleTopDistance,
            // e.g. after at most 75 posts for 300.
            if (mFoldingDy < mSimpleTopDistance) {
                mFoldingDy += 4
                if (layoutFolding(mFoldingDy) == 1F) {
                    mFoldingDy = mSimpleTopDistance
                } else {
                    mHandler.post(this)
                }
            }
        }
    }

    /**
     * 展开
     */
    fun expanded() {
        // Starts from mSimpleTopDistance, so the expand loop counts back down toward 0.
        mScroller.abortAnimation()
        mHandler.removeCallbacksAndMessages(null)
        mFoldingDy = mSimpleTopDistance
        mHandler.post(mExpandedRunnable)
    }

    private val mExpandedRunnable: Runnable = object : Runnable {
        override fun run() {
            // Steps of 4 down from mSimpleTopDistance; a count of exactly 0 still passes the test,
            // so the last call can get a value below zero. The loop ends when the fraction is
            // exactly 0.
            if (mFoldingDy >= 0) {
                mFoldingDy -= 4
                if (layoutExpanded(mFoldingDy) == 0F) {
                    mFoldingDy = 0
                } else {
                    mHandler.post(this)
                }
            }
        }
    }

    /**
     * 是否处于展开状态
     */
    fun isExpanded(): Boolean = -mShopContentLayoutView.translationY < mSimpleTopDistance

    /**
     * Runs the same snap as onUserStopDragging when the discount layout starts animating, to the
     * full offset when opening and to 0 when closing, and sets mIsFlingAndDown so leftover fling
     * steps cannot move the panel meanwhile.
     */
    private val mAnimListener = object : StoreDiscountLayout.ExpandAnimatorListener {
        override fun onAnimationStart(animation: Animator, toExpanded: Boolean) {
            mIsFlingAndDown = true
            if (toExpanded) {
                val offset = mShopContentLayoutView.height - mSimpleTopDistance
                mScroller.startScroll(0, mShopContentLayoutView.translationY.toInt(),
                        0, (offset - mShopContentLayoutView.translationY).toInt(), mScrollDuration)
            } else {
                mScroller.startScroll(0, mShopContentLayoutView.translationY.toInt(),
                        0, -mShopContentLayoutView.translationY.toInt(), mScrollDuration)
            }
            mHandler.post(mFlingRunnable)
            mIsScrollToHideFood = true
        }
    }

    /**
     * 布局简洁状态的高度
     * @return 控件滚动的百分比
     */
    private fun layoutFolding(dy: Int): Float {
        // Adds dy to the paging total and places the panel and the discount layout at
        // -mSimpleTopDistance times the title's fraction, which is returned so the fold loop can
        // detect 1.
        mVerticalPagingTouch += dy
        val fraction: Float = mShopTitleLayoutView.effectByOffset(dy)
        val curTransY: Float = (-mSimpleTopDistance * fraction)
        mShopDiscountLayoutView.translationY = curTransY
        mShopContentLayoutView.translationY = curTransY
        return fraction
    }

    private fun layoutExpanded(dy: Int): Float {
        // Mirror of layoutFolding for the expand loop: it subtracts dy from the paging total, asks
        // the title for its fraction with the second flag set, and places both views at
        // +mSimpleTopDistance times it.
        mVerticalPagingTouch -= dy
        val fraction: Float = mShopTitleLayoutView.effectByOffset(dy, true)
        val curTransY: Float = (mSimpleTopDistance * fraction)
        mShopDiscountLayoutView.translationY = curTransY
        mShopContentLayoutView.translationY = curTransY
        return fraction
    }

    /**
     * 设置简洁模式(初始化)时,内容布局距离顶部的距离
     */
    fun setSimpleTopDistance(discountMainHeight: Int, pictureModel: Boolean = true) {
        // Picture mode caps the panel's top margin at the discount_top_margin dimension plus
        // discountMainHeight and never raises it, e.g. a margin of 500 with 200 + 250 becomes 450.
        if (pictureModel) {
            val contentParams = mShopContentLayoutView.layoutParams as CoordinatorLayout.LayoutParams
            val modelHeight = resDimension(R.dimen.discount_top_margin) + discountMainHeight
            if (contentParams.topMargin > modelHeight) {
                contentParams.topMargin = (modelHeight)
            }
            // Recomputes the range and the height as onLayoutChild does; mParent and the lateinit
            // views must already be set, so this works only after the first layout.
            mSimpleTopDistance = contentParams.topMargin - mShopTitleLayoutView.height
            contentParams.height = mParent.height - mShopTitleLayoutView.height
            mShopContentLayoutView.layoutParams = contentParams
        } else {
            val contentParams = mShopContentLayoutView.layoutParams as CoordinatorLayout.LayoutParams
            // Video mode sets the margin outright to discountMainHeight plus the video height less
            // 14dp, and shifts the discount layout's ScrollView down by the same video offset.
            val videoOffset = MerchantDetailBannerAdapter.getVideoHeight(context) - dp(14)
            contentParams.topMargin = (discountMainHeight + videoOffset).toInt()

            mSimpleTopDistance = contentParams.topMargin - mShopTitleLayoutView.height
            contentParams.height = mParent.height - mShopTitleLayoutView.height
            mShopContentLayoutView.layoutParams = contentParams

            val scrollView = mShopDiscountLayoutView.findViewById<ScrollView>(R.id.sv_main)
            val scrollParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
            scrollParams.topMargin = videoOffset.toInt()
            scrollView.layoutParams = scrollParams

        }
        // Calls the title's effectByOffset with 0 once the range has changed.
        mShopTitleLayoutView.effectByOffset(0)
    }
}
