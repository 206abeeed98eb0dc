/*
 * Wires the views of a merchant detail layout into the fields of its binding base class and keeps
 * the data binding dirty-flag state for a layout that binds no expressions. The static id table
 * tells mapBindings which views to capture and into which slot. The private constructor casts each
 * slot and hands the views to the super constructor in that constructor's parameter order.
 * Construction ends with invalidateAll, which marks the binding dirty and asks for a rebind;
 * executeBindings later only clears the flag.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MerchantDetailFragmentBindingImpl extends MerchantDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(R.id.igv_read, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.bar, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.merchant_name, 8);
        sViewsWithIds.put(R.id.rate, 9);
        sViewsWithIds.put(R.id.rate_count, 10);
        sViewsWithIds.put(R.id.point1, 11);
        sViewsWithIds.put(R.id.work_hour, 12);
        sViewsWithIds.put(R.id.point2, 13);
        sViewsWithIds.put(R.id.delivery, 14);
        sViewsWithIds.put(R.id.alert, 15);
        sViewsWithIds.put(R.id.line_view, 16);
        sViewsWithIds.put(R.id.shop_info, 17);
        sViewsWithIds.put(R.id.content_layout, 18);
        sViewsWithIds.put(R.id.nest_scroll, 19);
        sViewsWithIds.put(R.id.list, 20);
        sViewsWithIds.put(R.id.tab_line, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.view_cart_layout, 24);
        sViewsWithIds.put(R.id.count, 25);
        sViewsWithIds.put(R.id.infact_amount, 26);
        sViewsWithIds.put(R.id.amount, 27);
        sViewsWithIds.put(R.id.deliverty_tips, 28);
        sViewsWithIds.put(R.id.rest, 29);
        sViewsWithIds.put(R.id.shadow, 30);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public MerchantDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 31 slots: the root at 0 plus the 30 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MerchantDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: the first
        // argument is slot 15, the view with id alert. The leading 0 is the count of observed
        // local fields, which matches onFieldChange always returning false. A wrong cast here
        // fails with ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (ImageView) bindings[1]
            , (AppBarLayout) bindings[6]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[26]
            , (CoordinatorLayout) bindings[5]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[8]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[19]
            , (View) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[29]
            , (View) bindings[30]
            , (TextView) bindings[17]
            , (TabLayout) bindings[22]
            , (View) bindings[21]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done; setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field has been assigned, because it can lead to a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since this binding tracks no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        // Asks the ViewDataBinding base to run executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the flag stays set from invalidateAll until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so every id is accepted, true is returned and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind; no view is written, so every view keeps its
            // current state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it. Trace:
     * 0xffffffffffffffff, then 0x1 after invalidateAll, then 0 after executeBindings, at which
     * point hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
