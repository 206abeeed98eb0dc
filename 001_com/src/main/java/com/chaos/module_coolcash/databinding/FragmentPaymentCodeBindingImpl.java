/*
 * Concrete binding for fragment_payment_code. A static table maps seventeen view ids to slots 1
 * through 17, and mapBindings fills an 18-slot array with the root at slot 0. The constructor then
 * passes fourteen chosen slots to the superclass in its parameter order. A dirty flag tracks
 * whether a pass is pending: invalidateAll sets it, requestRebind schedules the pass and
 * executeBindings clears it. No view content is written here.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_payment_code: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentPaymentCodeBindingImpl extends FragmentPaymentCodeBinding  {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both camel-case and underscore ids appear in this table. Each id gets its own slot, so
        // expireTipsTv and expire_tips_tv land in slots 2 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.expireTipsTv, 2);
        sViewsWithIds.put(R.id.iv_fun1, 3);
        sViewsWithIds.put(R.id.iv_fun2, 4);
        sViewsWithIds.put(R.id.layout_function, 5);
        sViewsWithIds.put(R.id.layoutQrCode, 6);
        sViewsWithIds.put(R.id.limitTv, 7);
        sViewsWithIds.put(R.id.lineV, 8);
        sViewsWithIds.put(R.id.receiving_qr_iv, 9);
        sViewsWithIds.put(R.id.security_tv, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.top_layout, 12);
        sViewsWithIds.put(R.id.tv_fun1, 13);
        sViewsWithIds.put(R.id.tv_fun2, 14);
        sViewsWithIds.put(R.id.expire_tips_tv, 15);
        sViewsWithIds.put(R.id.layout_qr_code, 16);
        sViewsWithIds.put(R.id.limit_tv, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPaymentCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen id slots plus root slot 0, so the highest slot, 17, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 15, 16 and 17
        // fill the second, sixth and seventh positions, and slot 8 is passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root of fragment_payment_code must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view for later lookup.
        setRootTag(root);
        // Starts with a pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the pass, so several invalidations collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
