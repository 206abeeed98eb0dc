/*
 * Concrete binding for seller_profit_fragment. The layout declares no variables, so this class
 * only distributes views into the superclass fields. mapBindings walks the root and fills a
 * 21-slot array: slot 0 holds the root, and slots 1 to 20 hold the views whose ids sViewsWithIds
 * lists. The private constructor casts each slot into its superclass position, keeps the root in
 * its own field and calls invalidateAll so that a first rebind is pending. The dirty-flag methods
 * then report and clear that state.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class SellerProfitFragmentBindingImpl extends SellerProfitFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with its slot; for example, R.id.fl_container goes to 20, which the
        // constructor reads as bindings[20] for flContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seller_profit_layout, 1);
        sViewsWithIds.put(R.id.help_back, 2);
        sViewsWithIds.put(R.id.layout_wallet, 3);
        sViewsWithIds.put(R.id.iv_wallet, 4);
        sViewsWithIds.put(R.id.tv_wallet, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.layout_income_top, 7);
        sViewsWithIds.put(R.id.layout_settled, 8);
        sViewsWithIds.put(R.id.tv_settled, 9);
        sViewsWithIds.put(R.id.iv_settled, 10);
        sViewsWithIds.put(R.id.tv_settled_amount, 11);
        sViewsWithIds.put(R.id.tab_line_settled, 12);
        sViewsWithIds.put(R.id.line_view, 13);
        sViewsWithIds.put(R.id.layout_income, 14);
        sViewsWithIds.put(R.id.tv_estimated_income, 15);
        sViewsWithIds.put(R.id.iv_estimated_income, 16);
        sViewsWithIds.put(R.id.tv_estimated_income_amount, 17);
        sViewsWithIds.put(R.id.tab_line_income, 18);
        sViewsWithIds.put(R.id.smart_refresh, 19);
        sViewsWithIds.put(R.id.fl_container, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public SellerProfitFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the 20 id entries plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SellerProfitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters are alphabetical by field, so the slot indices jump around: the
        // second argument, helpBack, is slot 2, and the last, tvWallet, is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // seller_profit_layout sits at slot 1, so the root at slot 0 is a separate
        // ConstraintLayout with no public field. It is kept here, and its mapping tag is cleared.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll and executeBindings, so the check matches
        // their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is answered with true and nothing is stored, since there are no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
