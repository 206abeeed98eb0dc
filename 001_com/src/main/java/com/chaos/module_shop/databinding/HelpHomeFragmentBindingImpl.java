/*
 * Concrete binding for help_home_fragment: it locates every id'd view once, passes them to the
 * abstract parent and runs a minimal rebind cycle with no bound expressions. A static table
 * assigns each layout id an array slot, and mapBindings fills a 22-element array from the view
 * tree. The private constructor then casts each slot to the field type the parent expects.
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_shop.R;

public class HelpHomeFragmentBindingImpl extends HelpHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids start at 1. With 21 ids the array needs
        // 22 entries, which is the count passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.help_back, 2);
        sViewsWithIds.put(R.id.help_share, 3);
        sViewsWithIds.put(R.id.help_search, 4);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.magic_indicator, 9);
        sViewsWithIds.put(R.id.marquee_view, 10);
        sViewsWithIds.put(R.id.tv_rule, 11);
        sViewsWithIds.put(R.id.layout_ingList, 12);
        sViewsWithIds.put(R.id.top_ingList, 13);
        sViewsWithIds.put(R.id.tv_ingTitle, 14);
        sViewsWithIds.put(R.id.help_recyclerView_ingList, 15);
        sViewsWithIds.put(R.id.bottom_ingList, 16);
        sViewsWithIds.put(R.id.tv_btn_more, 17);
        sViewsWithIds.put(R.id.help_magic_indicator_category, 18);
        sViewsWithIds.put(R.id.help_recyclerView_goodsList, 19);
        sViewsWithIds.put(R.id.layout_help_record, 20);
        sViewsWithIds.put(R.id.iv_help_record, 21);
    }
    /**
     * The root FrameLayout, taken from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HelpHomeFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose id appears in sViewsWithIds at that
        // id's slot. A slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HelpHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, banner comes
        // first but sits in slot 8, and bar comes second from slot 7, so each index must agree
        // with the table above.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (com.stx.xmarqueeview.XMarqueeView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root during inflation; setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; this narrows it to 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this binding uses; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold, so it
        // sees their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored and any id is answered with
            // true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is watched, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind and
            // ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
