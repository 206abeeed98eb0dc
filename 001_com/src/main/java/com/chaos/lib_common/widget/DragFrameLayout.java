/*
 * Turns child 0 of this ConstraintLayout into a floating view that can be dragged, tapped, snapped
 * to the nearest edge and tucked half out of sight. onInterceptTouchEvent claims a press on that
 * child, unless the press lands on child 1 or the view is hidden. onTouchEvent then moves the
 * child through its margins and tells a tap from a drag. On release, refreshLastPointUp records
 * the nearest edge in mLastSideType and mLastUpX, and keepToTheSide either jumps or glides the
 * view to that edge. hide() reuses those values to slide igv, the inner view of child 0, and
 * redPacketBox, the inner view of child 1, partly past the edge through keepToTheSideHalf. show()
 * animates those margins back to 0, with mIsShow, mIsHiding and mIsHide coordinating the two
 * directions.
 */
package com.chaos.lib_common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class DragFrameLayout extends ConstraintLayout {


    /**
     * Size of this layout, not of the device screen, cached by dragInit; the clamping in move and
     * the edge choice in minDInstance measure against it.
     */
    private int screenWid;
    private int screenHei;
    /**
     * The dragged child, always child 0, set lazily on the first press or by initLastPoint.
     */
    private View view;
    private float startX;
    private float startY;
    private final CheckClick checkClick = new CheckClick();
    /**
     * True while the current press can still count as a tap; movement over 10 px clears it, and so
     * does checkClick once the tap timeout passes.
     */
    private boolean isClickDrag = false;
    /**
     * Set only when onInterceptTouchEvent claimed the press on the dragged child; onTouchEvent
     * ignores every event while it is false.
     */
    private boolean isTouchDrag = false;
    /**
     * Cached child size, zero until the child has been laid out, which move checks before trusting
     * it.
     */
    private int width;
    private int height;
    //最后一次触摸事件的状态 默认无，根据距离最近的轴点边距判断
    private int mLastSideType;
    /**
     * Edge codes stored in mLastSideType; 0 means no edge has been recorded yet.
     */
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int TOP = 3;
    private static final int BOTTOM = 4;

    private DragImageClickListener dragImageListener;

    /**
     * Last release point; for TOP and BOTTOM edges, mLastUpX compared with half the layout width
     * picks the left or right side.
     */
    private float mLastUpX;
    private float mLastUpY;

    private static final String TAG = "DragFrameLayout";

    //松手时是否以动画贴边
    public static boolean mOpenToSideAnimator = true;
    //是否开启收缩和展开动画
    public static boolean mOpenToSideHalfAnimator = true;
    /**
     * Both static switches above are shared by every instance, so changing either affects all such
     * layouts at once.
     */
    public DragFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setDragImageListener(DragImageClickListener dragImageListener) {
        this.dragImageListener = dragImageListener;
    }

    public interface DragImageClickListener {
        void onClick();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 两个经纬度之间的距离
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Location.distanceBetween writes the distance in meters into results[0], and only that
        // first slot is returned.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    private void initView() {
        // With no child there is nothing to anchor; post defers the constraint check until the
        // current message has finished.
        if (getChildCount() == 0) {
            return;
        }
        post(() -> {
            view = getChildAt(0);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Only a child with no constraint on any side gets anchored to this layout's top-left;
            // move positions it through top and left margins, which need that anchor to take
            // effect.
            if (params.topToTop == LayoutParams.UNSET && params.leftToLeft == LayoutParams.UNSET &&
                    params.rightToRight == LayoutParams.UNSET && params.bottomToBottom == LayoutParams.UNSET) {
                params.topToTop = getId();
                params.leftToLeft = getId();
                view.setLayoutParams(params);
            }
        });
    }

    public void dragInit(View view) {
        // Before the first layout pass all four sizes read 0, so move calls this again whenever it
        // finds a zero child size.
        screenWid = this.getWidth();
        screenHei = this.getHeight();
        width = view.getWidth();
        height = view.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the press decides whether this layout takes the gesture; returning true on
        // ACTION_DOWN routes that press and the rest of the gesture to onTouchEvent instead of the
        // children.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getX();
            float y = ev.getY();
            Rect rect = new Rect();
            // Lazy setup on the first press, since sizes and children are only reliable once the
            // layout is on screen.
            if (view == null) {
                view = getChildAt(0);
                initView();
                dragInit(view);
            }
            // 排除红包箱
            if (getChildCount() > 1) {
                View redPacketBox = getChildAt(1);
                redPacketBox.getHitRect(rect);
                if (rect.contains((int) x, (int) y)) {
                    isTouchDrag = false;
                    return false;
                }
            }
            view.getHitRect(rect);
            // Presses are refused while the view is tucked half away or moving there, so a drag
            // can't fight the hide animations.
            if (rect.contains((int) x, (int) y) && !mIsHide && !mIsHiding) {
                isTouchDrag = true;
                startX = x;
                startY = y;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures that onInterceptTouchEvent did not claim are handed back unconsumed.
        if (!isTouchDrag) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Rect rect = new Rect();
        switch (event.getAction()) {
            // Starts the tap timer; if checkClick runs before the release, the press no longer
            // counts as a click.
            case MotionEvent.ACTION_DOWN:
                view.getHitRect(rect);
                if (rect.contains((int) x, (int) y)) {
                    startX = x;
                    startY = y;
                    isTouchDrag = true;
                    isClickDrag = true;
                    postDelayed(checkClick, ViewConfiguration.getTapTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance from the press point; moves of 6 and 8 px give exactly 10, which still
                // counts as a tap, while anything beyond ends the tap for the rest of the gesture.
                float offsetX = Math.abs(x - startX);
                float offsetY = Math.abs(y - startY);
                double offset = Math.sqrt((offsetX * offsetX) + (offsetY * offsetY));
                if (offset > 10) {
                    isClickDrag = false;
                }
                move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // A tap fires the listener and removes the pending timer so it can't clear the
                // flag of a later press.
                if (isClickDrag) {
                    if (dragImageListener != null) {
                        dragImageListener.onClick();
                    }
                    removeCallbacks(checkClick);
                }
                isClickDrag = false;
                isTouchDrag = false;
                // Every release, tap or drag, snaps the view to its nearest edge, judged by the
                // finger position rather than the view's center.
                refreshLastPointUp(x, y);

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Cancel only clears the flags; no edge is recorded and the view stays where the
                // last move put it.
                isClickDrag = false;
                isTouchDrag = false;
                break;
        }
        return true;
    }

    /**
     * 返回视图的最小边距 宽度 → 高度尺寸 → ↑↓短    1←2→     3↑ 4↓
     */
    private int minDInstance(float x, float y) {
        // Picks the nearer horizontal and the nearer vertical edge, then the smaller of those two
        // distances, with ties going to LEFT or RIGHT. Example with a 1080 x 1920 layout: (100,
        // 1800) compares 100 against 120, giving LEFT; (100, 1850) compares 100 against 70, giving
        // BOTTOM.
        boolean isXMin = x <= (screenWid - x);
        boolean isYMin = y <= (screenHei - y);
        int min = 0;
        if (isXMin && isYMin) {
            if (x <= y) {
                min = LEFT;
            } else {
                min = TOP;
            }
        } else if (isXMin && !isYMin) {
            if (x <= (screenHei - y)) {
                min = LEFT;
            } else {
                min = BOTTOM;
            }
        } else if (!isXMin & isYMin) {
            if ((screenWid - x) <= y) {
                min = RIGHT;
            } else {
                min = TOP;
            }
        } else if (!isXMin & !isYMin) {
            if ((screenWid - x) <= (screenHei - y)) {
                min = RIGHT;
            } else {
                min = BOTTOM;
            }
        }
        return min;
    }

    private void move(float x, float y) {
        // Sizes read before layout are 0, which would break the centering and clamping below, so
        // they are read again here.
        if (width == 0 || height == 0) {
            if (view != null) {
                dragInit(view);
            }
        }
        // Centers the child on the finger, then clamps it fully inside the layout. With a layout
        // 1080 wide, a child 200 wide and the finger at x = 1050, the value 950 is clamped to 880.
        int finalX = (int) (x - width / 2);
        int finalY = (int) (y - height / 2);
        if (finalX <= 0) {
            finalX = 0;
        }
        if (finalY <= 0) {
            finalY = 0;
        }
        int right = screenWid - width;
        if (finalX > right) {
            finalX = right;
        }
        right = screenHei - height;
        if (finalY > right) {
            finalY = right;
        }
        if (view == null) {
            return;
        }
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        // All four margins are written, so whichever side keepToTheSide anchors to next, its
        // margin already holds the current position; in the example above the right margin becomes
        // 0.
        params.setMargins(finalX, finalY, screenWid - finalX - width, screenHei - finalY - height);
        view.setLayoutParams(params);
        requestLayout();
    }

    /**
     * Params of the dragged child, shared by keepToTheSide and keepToTheSideHalf; the latter reads
     * the right anchor to decide which margin of igv to animate.
     */
    ConstraintLayout.LayoutParams layoutParams;
    ValueAnimator keepToTheSideMarginAnimator;

    private boolean mIsHide;  //已收缩到边缘
    private boolean mIsHiding; //收缩动画进行中
    /**
     * Set by show() and cleared by hide(); running hide animations check it on every frame and
     * cancel themselves once it is true.
     */
    private boolean mIsShow = true;

    ValueAnimator keepToTheSideHalfIgv;
    ValueAnimator keepToTheSideHalfClose;

    public void hide() {
        if (mOpenToSideHalfAnimator && enableShowAndHide()) {
            mIsShow = false;
            // mIsShow is cleared before these early returns, so it reflects the latest request
            // even when no new animation starts.
            if (mIsHiding) {
                return;
            }
            if (mIsHide) {
                return;
            }
            // Set before any animation so presses are refused at once; the end listener in
            // keepToTheSideHalf clears it.
            mIsHiding = true;
            initLastPoint(); //桌边边界 上次点记录
            keepToTheSide(true, true);
        }
    }

    private void initLastPoint() {
        // 尚未记录过松手位置时，以视图中心作为上次位置
        if (mLastSideType == 0) {
            if (view == null) {
                view = getChildAt(0);
            }
            // The child's center, in this layout's coordinates, becomes the release point; with
            // the V2 switch this also glides the view to that edge before the hide starts.
            dragInit(view);
            refreshLastPointUp(view.getX() + (view.getWidth() / 2f), view.getY() + (view.getHeight() / 2f));
        }
    }

    /**
     * 松手归一
     */
    public void keepToTheSide(boolean isHide, boolean isHalf) {
        // Needs a recorded edge. With isHide false, the view glides to that edge. With isHide
        // true, a TOP or BOTTOM view glides horizontally to the nearer side before the half-hide.
        // A LEFT or RIGHT view starts keepToTheSideHalf without a margin animation.
        if (mLastSideType == 0 || view == null) {
            return;
        }
        layoutParams = (LayoutParams) view.getLayoutParams();
        // A new animator on each call; the branch for the recorded edge fills in its values and
        // update listeners.
        keepToTheSideMarginAnimator = ValueAnimator.ofInt(0);
        // One-element array so the lambdas can set it; the margin can read 0 on more than one
        // frame, and this keeps keepToTheSideHalf from starting twice.
        final boolean[] halfStarted = {false};
        switch (mLastSideType) {
            case LEFT:
                if (!isHide) {
                    // Zeroing the opposite margin and moving the constraint to this side leaves
                    // only the left margin, which still holds the drag position, to decide where
                    // the view sits while it animates to 0.
                    layoutParams.rightMargin = 0;
                    keepToTheSideMarginAnimator.setIntValues(layoutParams.leftMargin, 0);
                    keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                        layoutParams.leftMargin = (int) animation.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    });
                    layoutParams.leftToLeft = getId();
                    layoutParams.rightToRight = LayoutParams.UNSET;
                }
                if (isHalf && !isHide) {
                    keepToTheSideHalf();
                }

                break;
            case RIGHT:
                if (!isHide) {
                    layoutParams.leftMargin = 0;
                    keepToTheSideMarginAnimator.setIntValues(layoutParams.rightMargin, 0);
                    keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                        layoutParams.rightMargin = (int) animation.getAnimatedValue();
                        view.setLayoutParams(layoutParams);
                    });
                    layoutParams.leftToLeft = LayoutParams.UNSET;
                    layoutParams.rightToRight = getId();
                }
                if (isHalf && !isHide) {
                    keepToTheSideHalf();
                }

                break;

            case TOP:
            case BOTTOM:
                if (mLastSideType == TOP) {
                    if (!isHide) {
                        layoutParams.bottomMargin = 0;
                        keepToTheSideMarginAnimator.setIntValues(layoutParams.topMargin, 0);
                        keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                            layoutParams.topMargin = (int) animation.getAnimatedValue();
                            view.setLayoutParams(layoutParams);
                        });
                    }
                    // The vertical anchor moves even when hiding, so the top or bottom margin
                    // stays measured against the nearer edge.
                    layoutParams.topToTop = getId();
                    layoutParams.bottomToBottom = LayoutParams.UNSET;

                } else {
                    if (!isHide) {
                        layoutParams.topMargin = 0;
                        keepToTheSideMarginAnimator.setIntValues(layoutParams.bottomMargin, 0);
                        keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                            layoutParams.bottomMargin = (int) animation.getAnimatedValue();
                            view.setLayoutParams(layoutParams);
                        });
                    }
                    layoutParams.topToTop = LayoutParams.UNSET;
                    layoutParams.bottomToBottom = getId();

                }

                // When hiding from the top or bottom, the horizontal slide is the only margin
                // animation: setIntValues overwrites the values, and no vertical listener was
                // added on this path.
                if (isHide) {
                    // A release point exactly in the middle goes left.
                    if (mLastUpX <= screenWid / 2f) {
                        layoutParams.rightMargin = 0;
                        keepToTheSideMarginAnimator.setIntValues(layoutParams.leftMargin, 0);
                        keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                            int margin = (int) animation.getAnimatedValue();
                            layoutParams.leftMargin = margin;
                            view.setLayoutParams(layoutParams);
                            // If the margin is already 0 the animator runs from 0 to 0, and its
                            // first frame still starts the half-hide.
                            if (margin == 0 && isHalf && !halfStarted[0]) {
                                halfStarted[0] = true;
                                keepToTheSideHalf();
                            }
                        });
                        layoutParams.leftToLeft = getId();
                        layoutParams.rightToRight = LayoutParams.UNSET;
                    } else {
                        layoutParams.leftMargin = 0;
                        keepToTheSideMarginAnimator.setIntValues(layoutParams.rightMargin, 0);
                        keepToTheSideMarginAnimator.addUpdateListener(animation -> {
                            int margin = (int) animation.getAnimatedValue();
                            layoutParams.rightMargin = margin;
                            view.setLayoutParams(layoutParams);
                            if (margin == 0 && isHalf && !halfStarted[0]) {
                                halfStarted[0] = true;
                                keepToTheSideHalf();
                            }
                        });
                        layoutParams.leftToLeft = LayoutParams.UNSET;
                        layoutParams.rightToRight = getId();
                    }
                }
                break;
        }
        // Applies the new constraints and zeroed margins right away, before any animation frame.
        view.setLayoutParams(layoutParams);
        // 收缩时左右两侧无需位移动画
        if (isHide && mLastSideType != TOP && mLastSideType != BOTTOM) {
            if (isHalf) {
                keepToTheSideHalf();
            }
            return;
        }
        keepToTheSideMarginAnimator.start();
    }

    /**
     * Slides igv half its width past the edge and, on right-hand edges, slides redPacketBox out by
     * igv's full width. Callers must already have passed enableShowAndHide, because both children
     * are cast to ViewGroup and their first children's params to LinearLayout params.
     * keepToTheSide must have set layoutParams.
     */
    public void keepToTheSideHalf() {
        View igv = ((ViewGroup) (getChildAt(0))).getChildAt(0);
        LinearLayout.LayoutParams igvParams = (LinearLayout.LayoutParams) igv.getLayoutParams();
        //============红包箱======
        View redPacketBox = ((ViewGroup) (getChildAt(1))).getChildAt(0);
        LinearLayout.LayoutParams redPacketBoxParams = (LinearLayout.LayoutParams) redPacketBox.getLayoutParams();

        keepToTheSideHalfIgv = ValueAnimator.ofInt(0);
        // Cleared so that an animator from an earlier call is never registered or started again;
        // only the right-hand cases create a new one.
        keepToTheSideHalfClose = null;
        // 视图左右两侧 true代表按钮在右侧显示
        boolean rightDisplay = layoutParams.rightToRight != LayoutParams.UNSET;
        switch (mLastSideType) {
            case LEFT:
                if (rightDisplay) {
                    // Targets are half of igv's width, truncated toward zero, so a 121 px igv
                    // gives 60 or -60. Toward the left edge the left margin goes negative, or the
                    // right margin goes positive when the view is anchored right.
                    keepToTheSideHalfIgv.setIntValues(igvParams.rightMargin, igv.getWidth() / 2);
                    keepToTheSideHalfIgv.addUpdateListener(animation -> {
                        // Each frame first checks for a show() request; if there is one, the
                        // animator is cancelled and the value is not applied.
                        if (checkKeepToTheSideHalfAnimation(animation)) {
                            return;
                        }
                        int margin = (int) animation.getAnimatedValue();
                        igvParams.rightMargin = margin;
                        igv.setLayoutParams(igvParams);
                    });
                } else {
                    keepToTheSideHalfIgv.setIntValues(igvParams.leftMargin, (igv.getWidth() * -1) / 2);
                    keepToTheSideHalfIgv.addUpdateListener(animation -> {
                        if (checkKeepToTheSideHalfAnimation(animation)) {
                            return;
                        }
                        int margin = (int) animation.getAnimatedValue();
                        igvParams.leftMargin = margin;
                        igv.setLayoutParams(igvParams);
                    });
                }

                break;
            case RIGHT:
                if (rightDisplay) {
                    // Mirror of the LEFT case: toward the right edge the right margin goes
                    // negative, or the left margin goes positive when the view is anchored left.
                    keepToTheSideHalfIgv.setIntValues(igvParams.rightMargin, (igv.getWidth() * -1) / 2);
                    keepToTheSideHalfIgv.addUpdateListener(animation -> {
                        if (checkKeepToTheSideHalfAnimation(animation)) {
                            return;
                        }
                        int margin = (int) animation.getAnimatedValue();
                        igvParams.rightMargin = margin;
                        igv.setLayoutParams(igvParams);
                    });
                } else {
                    keepToTheSideHalfIgv.setIntValues(igvParams.leftMargin, igv.getWidth() / 2);
                    keepToTheSideHalfIgv.addUpdateListener(animation -> {
                        if (checkKeepToTheSideHalfAnimation(animation)) {
                            return;
                        }
                        int margin = (int) animation.getAnimatedValue();
                        igvParams.leftMargin = margin;
                        igv.setLayoutParams(igvParams);
                    });
                }

                //============红包箱======
                keepToTheSideHalfClose = ValueAnimator.ofInt(0);
                // redPacketBox's right margin goes to minus igv's width, for example -120 for a
                // 120 px igv.
                keepToTheSideHalfClose.setIntValues(redPacketBoxParams.rightMargin, igv.getWidth() * -1);
                break;
            case TOP:
            case BOTTOM:
                // TOP and BOTTOM reuse the LEFT or RIGHT targets, chosen by the half of the layout
                // that held the release point, matching the side keepToTheSide slid toward.
                if (mLastUpX <= screenWid / 2f) {
                    if (rightDisplay) {
                        keepToTheSideHalfIgv.setIntValues(igvParams.rightMargin, igv.getWidth() / 2);
                        keepToTheSideHalfIgv.addUpdateListener(animation -> {
                            if (checkKeepToTheSideHalfAnimation(animation)) {
                                return;
                            }
                            int margin = (int) animation.getAnimatedValue();
                            igvParams.rightMargin = margin;
                            igv.setLayoutParams(igvParams);
                        });
                    } else {
                        keepToTheSideHalfIgv.setIntValues(igvParams.leftMargin, (igv.getWidth() * -1) / 2);
                        keepToTheSideHalfIgv.addUpdateListener(animation -> {
                            if (checkKeepToTheSideHalfAnimation(animation)) {
                                return;
                            }
                            int margin = (int) animation.getAnimatedValue();
                            igvParams.leftMargin = margin;
                            igv.setLayoutParams(igvParams);
                        });
                    }
                } else {
                    if (rightDisplay) {
                        keepToTheSideHalfIgv.setIntValues(igvParams.rightMargin, (igv.getWidth() * -1) / 2);
                        keepToTheSideHalfIgv.addUpdateListener(animation -> {
                            if (checkKeepToTheSideHalfAnimation(animation)) {
                                return;
                            }
                            int margin = (int) animation.getAnimatedValue();
                            igvParams.rightMargin = margin;
                            igv.setLayoutParams(igvParams);
                        });
                    } else {
                        keepToTheSideHalfIgv.setIntValues(igvParams.leftMargin, igv.getWidth() / 2);
                        keepToTheSideHalfIgv.addUpdateListener(animation -> {
                            if (checkKeepToTheSideHalfAnimation(animation)) {
                                return;
                            }
                            int margin = (int) animation.getAnimatedValue();
                            igvParams.leftMargin = margin;
                            igv.setLayoutParams(igvParams);
                        });
                    }

                    //============红包箱======
                    keepToTheSideHalfClose = ValueAnimator.ofInt(0);
                    keepToTheSideHalfClose.setIntValues(redPacketBoxParams.rightMargin, igv.getWidth() * -1);
                }
                break;
        }

        if (keepToTheSideHalfClose != null) {
            keepToTheSideHalfClose.addUpdateListener(animation -> {
                if (checkKeepToTheSideHalfAnimation(animation)) {
                    return;
                }
                int margin = (int) animation.getAnimatedValue();
                redPacketBoxParams.rightMargin = margin;
                redPacketBox.setLayoutParams(redPacketBoxParams);
            });
            // Starts together with the igv animation and stops on the same show() check.
            keepToTheSideHalfClose.start();
        }

        // Only this animator's end updates the hide flags; the redPacketBox animation has no end
        // listener.
        keepToTheSideHalfIgv.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // mIsHide is only set when no show() was requested meanwhile, because
                // checkKeepToTheSideHalfAnimation may cancel the animation and
                // ValueAnimator.cancel still fires onAnimationEnd.
                if (!mIsShow) {
                    mIsHide = true;
                }
                mIsHiding = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        keepToTheSideHalfIgv.start();
    }

    /**
     * Returns true, after cancelling the animator, once show() has been requested; the hide
     * listeners use it to stop applying values.
     */
    private boolean checkKeepToTheSideHalfAnimation(ValueAnimator animation) {
        if (mIsShow) {
            if (animation != null) {
                animation.cancel();
            }
        }
        return mIsShow;
    }

    public void show() {
        if (mOpenToSideHalfAnimator && enableShowAndHide()) {
            showV2();
        }
    }

    /**
     * Requires the exact structure that keepToTheSideHalf and showV2 index into: two children,
     * both LinearLayout, each holding at least one child.
     */
    private boolean enableShowAndHide() {
        return getChildCount() > 1 && getChildAt(0) instanceof LinearLayout
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0
                && getChildAt(1) instanceof LinearLayout
                && ((ViewGroup) getChildAt(1)).getChildCount() > 0;
    }

    ValueAnimator showAnimatorClose;

    ValueAnimator showAnimatorIgvLeft;
    ValueAnimator showAnimatorIgvRight;

    private void showV2() {
        // Set first, so any hide animation still running cancels itself on its next frame and its
        // end listener leaves mIsHide false.
        mIsShow = true;
        // Without a dragged view nothing has been hidden, but mIsShow is still recorded for later
        // hides.
        if (view == null) {
            return;
        }
        // 红包箱动画
        View redPacketBox = ((ViewGroup) (getChildAt(1))).getChildAt(0);
        LinearLayout.LayoutParams redPacketParams = (LinearLayout.LayoutParams) redPacketBox.getLayoutParams();
        // redPacketBox is restored whether or not igv needs it, since only right-hand edges moved
        // it.
        if (redPacketParams.rightMargin != 0) {
            showAnimatorClose = ValueAnimator.ofInt(0);
            showAnimatorClose.setIntValues(redPacketParams.rightMargin, 0);
            showAnimatorClose.addUpdateListener(animation -> {
                redPacketParams.rightMargin = (int) animation.getAnimatedValue();
                redPacketBox.setLayoutParams(redPacketParams);
            });
            showAnimatorClose.start();
        }
        // 缩略小黑窗动画
        View igv = ((ViewGroup) (getChildAt(0))).getChildAt(0);
        LinearLayout.LayoutParams igvParams = (LinearLayout.LayoutParams) igv.getLayoutParams();
        // Both margins at 0 means igv was never moved, or a hide was cancelled before its first
        // frame, so only mIsHide needs clearing.
        if (igvParams.leftMargin == 0 && igvParams.rightMargin == 0) {
            igv.setLayoutParams(igvParams);
            mIsHide = false;
            return;
        }
        if (igvParams.leftMargin != 0) {
            showAnimatorIgvLeft = ValueAnimator.ofInt(0);
            showAnimatorIgvLeft.setIntValues(igvParams.leftMargin, 0);
            showAnimatorIgvLeft.addUpdateListener(animation -> {
                int i = (int) animation.getAnimatedValue();
                igvParams.leftMargin = i;
                igv.setLayoutParams(igvParams);
                // mIsHide stays true, which keeps blocking drags, until a margin animation reaches
                // 0.
                if (i == 0) {
                    mIsHide = false;
                }
            });
            showAnimatorIgvLeft.start();
        }
        //这么写 左右可以都不为0  缓冲状态时
        if (igvParams.rightMargin != 0) {
            showAnimatorIgvRight = ValueAnimator.ofInt(0);
            showAnimatorIgvRight.setIntValues(igvParams.rightMargin, 0);
            showAnimatorIgvRight.addUpdateListener(animation -> {
                int i = (int) animation.getAnimatedValue();
                igvParams.rightMargin = i;
                igv.setLayoutParams(igvParams);
                if (i == 0) {
                    mIsHide = false;
                }
            });
            showAnimatorIgvRight.start();
        }
    }

    /**
     * 上一次触摸事件的位置坐标
     */
    public void refreshLastPointUp(float lastX, float lastY) {
        // The static switch picks an instant jump (V1) or an animated glide (V2) to the nearest
        // edge.
        if (mOpenToSideAnimator) {
            refreshLastPointUpV2(lastX, lastY);
        } else {
            refreshLastPointUpV1(lastX, lastY);
        }
    }

    public void refreshLastPointUpV1(float lastX, float lastY) {
        // Puts the nearest edge's coordinate onto that edge and lets move clamp it; with a 1080
        // layout and a 200 child, RIGHT sets x to 1080, which gives a left margin of 880. The
        // stored point is the snapped one, not the finger position.
        int minDInstance = minDInstance(lastX, lastY);
        switch (minDInstance) {
            case LEFT:
                lastX = 0;
                break;
            case RIGHT:
                lastX = screenWid;
                break;
            case TOP:
                lastY = 0;
                break;
            case BOTTOM:
                lastY = screenHei;
                break;
        }
        move(lastX, lastY);
        mLastUpX = lastX;
        mLastUpY = lastY;
        mLastSideType = minDInstance;
    }

    private void refreshLastPointUpV2(float lastX, float lastY) {
        int minDInstance = minDInstance(lastX, lastY);
        // Stores the raw finger position before keepToTheSide reads mLastSideType and, for top and
        // bottom edges, mLastUpX.
        mLastUpX = lastX;
        mLastUpY = lastY;
        mLastSideType = minDInstance;
        // Glides to the edge with no half-hide, since neither flag is set.
        keepToTheSide(false, false);
    }

    private void releaseAnimation() {
        // Listeners are removed before cancel because cancel still fires onAnimationEnd; without
        // this, the hide end listener could set mIsHide after the reset below.
        if (keepToTheSideMarginAnimator != null) {
            keepToTheSideMarginAnimator.removeAllListeners();
            keepToTheSideMarginAnimator.cancel();
            keepToTheSideMarginAnimator = null;
        }
        if (keepToTheSideHalfIgv != null) {
            keepToTheSideHalfIgv.removeAllListeners();
            keepToTheSideHalfIgv.cancel();
            keepToTheSideHalfIgv = null;
        }
        if (keepToTheSideHalfClose != null) {
            keepToTheSideHalfClose.removeAllListeners();
            keepToTheSideHalfClose.cancel();
            keepToTheSideHalfClose = null;
        }


        if (showAnimatorClose != null) {
            showAnimatorClose.removeAllListeners();
            showAnimatorClose.cancel();
            showAnimatorClose = null;
        }
        if (showAnimatorIgvLeft != null) {
            showAnimatorIgvLeft.removeAllListeners();
            showAnimatorIgvLeft.cancel();
            showAnimatorIgvLeft = null;
        }
        if (showAnimatorIgvRight != null) {
            showAnimatorIgvRight.removeAllListeners();
            showAnimatorIgvRight.cancel();
            showAnimatorIgvRight = null;
        }

        // Both flags are reset so a view detached mid-hide accepts hide() and drags after it is
        // reattached.
        mIsHiding = false;
        mIsHide = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops every margin animation so none keeps writing params to a
        // detached view.
        releaseAnimation();
    }


    /**
     * Posted on each press with the tap timeout; if it runs before the release, the press is
     * treated as a hold and the release fires no click. The instrumentation calls only bracket the
     * body.
     */
    @NBSInstrumented
    private class CheckClick implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            isClickDrag = false;
            Log.i("drag", "=====checkTap====");
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
