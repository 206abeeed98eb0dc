// Stand-in for SmartRefreshLayout 1.x (not served here).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out one content child with a header above it and a footer below it, and shifts all three by
 * a single spinner offset: positive values pull the header down, and negative values pull the
 * footer up. Touch drags, autoRefresh and the finish calls all move the spinner through
 * animateSpinner or moveSpinner. They also step the RefreshState, which setState reports to the
 * header, the footer and the multi-purpose listener.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sInitializer;

    /**
     * This rate is fixed here, while the library lets setDragRate or srlDragRate change it.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final float FOOTER_MAX_DRAG_RATE = 2f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mEnableFooterFollowWhenLoadFinished;
    private boolean mNoMoreData;
    private float mHeaderMaxDragRate = 2.5f;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    private final int mTouchSlop;
    private final int mFallbackHeight;
    private float mDownX;
    private float mDownY;
    private float mDragOriginY;
    private boolean mDragging;
    private boolean mPullDown;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFallbackHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        if (sInitializer != null) {
            sInitializer.initialize(context, this);
        }
        // Only these three attributes are read, and each is matched by its name alone, whatever
        // its namespace; the library also reads other srl attributes, such as drag rates and
        // header height, which have no effect here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("srlEnableRefresh".equals(name)) {
                mEnableRefresh = attrs.getAttributeBooleanValue(i, mEnableRefresh);
            } else if ("srlEnableLoadMore".equals(name)) {
                setEnableLoadMore(attrs.getAttributeBooleanValue(i, mEnableLoadMore));
            } else if ("srlEnableAutoLoadMore".equals(name)) {
                mEnableAutoLoadMore = attrs.getAttributeBooleanValue(i, mEnableAutoLoadMore);
            }
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    // ---- setup and layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = (RefreshHeader) child;
                }
            } else if (child instanceof RefreshFooter) {
                if (mFooter == null) {
                    mFooter = (RefreshFooter) child;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
        // With no creator registered, this stub adds no header and uses a ClassicsFooter, whereas
        // the library falls back to default header and footer classes of its own.
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mFooter.setNoMoreData(mNoMoreData);
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) {
            findParts();
        }
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        for (View part : new View[] {partView(mHeader), partView(mFooter)}) {
            if (part != null) {
                int h = part.getLayoutParams().height;
                part.measure(childWidth, h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        View header = partView(mHeader);
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        View footer = partView(mFooter);
        if (footer != null) {
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private static View partView(Object part) {
        if (part instanceof RefreshHeader) {
            return ((RefreshHeader) part).getView();
        }
        return part instanceof RefreshFooter ? ((RefreshFooter) part).getView() : null;
    }

    private int headerHeight() {
        View v = partView(mHeader);
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : mFallbackHeight;
    }

    private int footerHeight() {
        View v = partView(mFooter);
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : mFallbackHeight;
    }

    private void applySpinner() {
        View header = partView(mHeader);
        View footer = partView(mFooter);
        if (header != null) {
            header.setTranslationY(Math.max(mSpinner, 0));
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(mSpinner, 0));
        }
        if (mContent != null) {
            mContent.setTranslationY(mSpinner > 0 || mEnableFooterTranslationContent ? mSpinner : 0);
        }
    }

    // ---- spinner movement ----

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            int h = headerHeight();
            int max = Math.round(h * mHeaderMaxDragRate);
            mHeader.onMoving(dragging, spinner / (float) h, spinner, h, max);
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, dragging, spinner / (float) h, spinner, h, max);
            }
        }
        if (spinner <= 0 && mFooter != null) {
            int h = footerHeight();
            int max = Math.round(h * FOOTER_MAX_DRAG_RATE);
            mFooter.onMoving(dragging, -spinner / (float) h, -spinner, h, max);
            if (mMultiListener != null) {
                mMultiListener.onFooterMoving(mFooter, dragging, -spinner / (float) h, -spinner, h, max);
            }
        }
    }

    private void animateSpinner(int target, Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (target == mSpinner) {
            mAnimator = null;
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        // Every spinner move lasts a fixed 250 ms here, unlike the library, whose rebound duration
        // can be set with srlReboundDuration.
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!mCanceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    private void closeSpinner() {
        animateSpinner(0, () -> setState(RefreshState.None));
    }

    private void startRefresh(boolean notify) {
        setState(RefreshState.Refreshing);
        int h = headerHeight();
        if (mHeader != null && mMultiListener != null) {
            mMultiListener.onHeaderStartAnimator(mHeader, h, Math.round(h * mHeaderMaxDragRate));
        }
        animateSpinner(h, null);
        if (notify) {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiListener != null) {
                mMultiListener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        int h = footerHeight();
        if (mFooter != null && mMultiListener != null) {
            mMultiListener.onFooterStartAnimator(mFooter, h, Math.round(h * FOOTER_MAX_DRAG_RATE));
        }
        animateSpinner(-h, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
    }

    private void onContentScrolled() {
        if (mEnableLoadMore && mEnableAutoLoadMore && !mNoMoreData && mState == RefreshState.None
                && mSpinner == 0 && !mDragging && mContent != null) {
            View list = scrollableIn(mContent);
            if (list != null && list.canScrollVertically(-1) && !list.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    }

    private static View scrollableIn(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollableIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Whether some view under (x, y), in this view's coordinates, can still scroll in the direction.
    private static boolean canScrollAt(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE || x < view.getLeft() || x >= view.getRight()
                || y < view.getTop() + view.getTranslationY() || y >= view.getBottom() + view.getTranslationY()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float cx = x - view.getLeft() + view.getScrollX();
            float cy = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScrollAt(group.getChildAt(i), direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- touch ----

    private boolean startDragIfNeeded(MotionEvent e) {
        float dy = e.getY() - mDownY;
        float dx = e.getX() - mDownX;
        if (mState != RefreshState.None || mContent == null || Math.abs(dy) <= mTouchSlop
                || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        // Whether the content can still scroll is tested only by hit-testing the views under the
        // down point. This stub receives no nested scroll events, while the library also
        // implements NestedScrollingParent.
        if (dy > 0 ? mEnableRefresh && !canScrollAt(mContent, -1, mDownX, mDownY)
                : mEnableLoadMore && !canScrollAt(mContent, 1, mDownX, mDownY)) {
            mDragging = true;
            mPullDown = dy > 0;
            mDragOriginY = mDownY + (dy > 0 ? mTouchSlop : -mTouchSlop);
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDragIfNeeded(e);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfNeeded(e)) {
                    return true;
                }
                onDrag(e.getY() - mDragOriginY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void onDrag(float dy) {
        int spinner = Math.round(dy * DRAG_RATE);
        if (mPullDown) {
            int h = headerHeight();
            spinner = Math.max(0, Math.min(spinner, Math.round(h * mHeaderMaxDragRate)));
            if (mState == RefreshState.None && spinner > 0) {
                setState(RefreshState.PullDownToRefresh);
            }
            if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                setState(spinner >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else {
            int h = footerHeight();
            spinner = Math.min(0, Math.max(spinner, -Math.round(h * FOOTER_MAX_DRAG_RATE)));
            if (mState == RefreshState.None && spinner < 0) {
                setState(RefreshState.PullUpToLoad);
            }
            if (!mNoMoreData
                    && (mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad)) {
                setState(-spinner >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        moveSpinner(spinner, true);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            if (mMultiListener != null && mHeader != null) {
                int h = headerHeight();
                mMultiListener.onHeaderReleased(mHeader, h, Math.round(h * mHeaderMaxDragRate));
            }
            startRefresh(true);
        } else if (mState == RefreshState.ReleaseToLoad) {
            if (mMultiListener != null && mFooter != null) {
                int h = footerHeight();
                mMultiListener.onFooterReleased(mFooter, h, Math.round(h * FOOTER_MAX_DRAG_RATE));
            }
            startLoadMore();
        } else {
            closeSpinner();
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Whether the footer, once no more data is left, stays under the content instead of at the bottom edge. */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        // Nothing in this stub reads the stored flag, so the footer keeps its usual place once no
        // more data is left; in the library, this setting moves the footer.
        mEnableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mEnableFooterTranslationContent = enabled;
        applySpinner();
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true, null);
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, null);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing) {
                int show = mHeader != null ? mHeader.onFinish(this, success) : 0;
                if (mHeader != null && mMultiListener != null) {
                    mMultiListener.onHeaderFinish(mHeader, success);
                }
                setState(RefreshState.RefreshFinish);
                postDelayed(this::closeSpinner, Math.max(0, show));
            }
            if (noMoreData != null) {
                setNoMoreData(noMoreData);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        return finishRefresh(0, true, Boolean.TRUE);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (mState == RefreshState.Loading) {
                int show = mFooter != null ? mFooter.onFinish(this, success) : 0;
                if (mFooter != null && mMultiListener != null) {
                    mMultiListener.onFooterFinish(mFooter, success);
                }
                setState(RefreshState.LoadFinish);
                postDelayed(() -> {
                    if (mState != RefreshState.LoadFinish) {
                        return;
                    }
                    View list = mContent != null ? scrollableIn(mContent) : null;
                    if (success && mSpinner < 0 && list != null && list.canScrollVertically(1)) {
                        // New rows arrived: keep them where the footer was instead of sliding back.
                        int by = -mSpinner;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        moveSpinner(0, false);
                        list.scrollBy(0, by);
                        setState(RefreshState.None);
                    } else {
                        closeSpinner();
                    }
                }, Math.max(0, show));
            }
            setNoMoreData(noMoreData);
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(true);
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(false);
    }

    private boolean autoRefresh(boolean notify) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // As the library's, the refresh starts on a later turn of the main loop (the library first animates the
        // header open): a listener the page sets after calling autoRefresh() still hears it.
        setState(RefreshState.PullDownToRefresh);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (mState != RefreshState.PullDownToRefresh) return;
            startRefresh(notify);
            if (!isLaidOut()) {
                // The header height is known only after layout: open it to its real height then.
                post(() -> {
                    if (mState == RefreshState.Refreshing) {
                        animateSpinner(headerHeight(), null);
                    }
                });
            }
        });
        return true;
    }
}
