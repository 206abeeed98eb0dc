// Stand-in for MagicIndicator (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView instanceof View) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public BadgeRule getXBadgeRule() {
        return mXBadgeRule;
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return mYBadgeRule;
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return mAutoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) mInnerPagerTitleView;
        int x = mBadgeView.getLeft();
        int y = mBadgeView.getTop();
        if (mXBadgeRule != null) {
            x = anchor(mXBadgeRule.getAnchor(), inner) + mXBadgeRule.getOffset();
        }
        if (mYBadgeRule != null) {
            y = anchor(mYBadgeRule.getAnchor(), inner) + mYBadgeRule.getOffset();
        }
        mBadgeView.layout(x, y, x + mBadgeView.getMeasuredWidth(), y + mBadgeView.getMeasuredHeight());
    }

    /**
     * Only content right and content top are told apart here, so a rule with any other anchor,
     * null included, takes the content top. The library's anchors also cover the view's edges and
     * centers and the content's left and bottom.
     */
    private int anchor(BadgeAnchor anchor, View inner) {
        boolean measurable = mInnerPagerTitleView instanceof IMeasurablePagerTitleView;
        IMeasurablePagerTitleView m = measurable ? (IMeasurablePagerTitleView) mInnerPagerTitleView : null;
        if (anchor == BadgeAnchor.CONTENT_RIGHT) {
            return m != null ? m.getContentRight() : inner.getRight();
        }
        return m != null ? m.getContentTop() : inner.getTop();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getTop() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? getTop() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom() : getBottom();
    }
}
