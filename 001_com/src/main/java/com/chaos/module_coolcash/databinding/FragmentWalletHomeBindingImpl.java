/*
 * Concrete binding for fragment_wallet_home: mapBindings fills a 27-slot array using the id table
 * below, and the private constructor casts slots into the abstract class fields. Slot 2 is wrapped
 * as a nested ViewWalletAccountHomeBinding. Two ConstraintLayouts, in slots 0 and 1, are kept
 * privately and have their tags cleared. The layout has no variables, so the dirty-flag methods
 * only track a pending rebind that executeBindings clears.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentWalletHomeBindingImpl extends FragmentWalletHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 has no entry, so the listed ids start at slot 2; each
        // number must match the index read in the constructor.
        sViewsWithIds.put(R.id.layout_account, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.record_iv, 5);
        sViewsWithIds.put(R.id.setting_iv, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.notice_layout, 9);
        sViewsWithIds.put(R.id.notice_tv, 10);
        sViewsWithIds.put(R.id.tips_layout, 11);
        sViewsWithIds.put(R.id.account_level_logo_tips, 12);
        sViewsWithIds.put(R.id.tips_tv, 13);
        sViewsWithIds.put(R.id.account_level_logo, 14);
        sViewsWithIds.put(R.id.account_level_name, 15);
        sViewsWithIds.put(R.id.authentication_tv, 16);
        sViewsWithIds.put(R.id.rv_func_top, 17);
        sViewsWithIds.put(R.id.account_rv, 18);
        sViewsWithIds.put(R.id.rv_func_bottom, 19);
        sViewsWithIds.put(R.id.rv_ad, 20);
        sViewsWithIds.put(R.id.support_txt, 21);
        sViewsWithIds.put(R.id.layout_floating_out, 22);
        sViewsWithIds.put(R.id.layout_floating, 23);
        sViewsWithIds.put(R.id.layout_contact_us, 24);
        sViewsWithIds.put(R.id.iv_contact_us, 25);
        sViewsWithIds.put(R.id.tv_contact_us, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentWalletHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 27 is the highest slot, 26 (tv_contact_us), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentWalletHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field order, not slot order. For example, the first, accountLevelLogo,
        // reads bindings[14], and the second, accountLevelLogoTips, reads bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , bindings[2] != null ? com.chaos.module_coolcash.databinding.ViewWalletAccountHomeBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.chaos.lib_common.widget.DragFrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (com.chaos.module_coolcash.common.view.ScrollTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in the id table, so no id locates it; it is still read from the
        // array here and its tag is cleared as for the root.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices since no variables exist; requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
