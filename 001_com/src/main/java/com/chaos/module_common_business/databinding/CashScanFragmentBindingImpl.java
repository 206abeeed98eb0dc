/*
 * Concrete binding for cash_scan_fragment that builds the view holder from a single pass over the
 * inflated tree. The static table maps each child view id to a slot in an array of 20 entries,
 * where slot 0 is the root. mapBindings fills that array, and the private constructor casts each
 * slot into the matching field of the parent class. The layout keeps no variables or observable
 * fields, so the dirty flag is the only state: the constructor marks it dirty, and executeBindings
 * merely clears it.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class CashScanFragmentBindingImpl extends CashScanFragmentBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves only the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, starting at 1 because slot 0 holds the
        // root. For example, R.id.txt_price maps to 10, and bindings[10] is passed as the txtPrice
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_line, 1);
        sViewsWithIds.put(R.id.back_igv, 2);
        sViewsWithIds.put(R.id.title_txt, 3);
        sViewsWithIds.put(R.id.cl_qr_code, 4);
        sViewsWithIds.put(R.id.cl_qr_code_content_out, 5);
        sViewsWithIds.put(R.id.igv_qr_code_icon, 6);
        sViewsWithIds.put(R.id.cl_qr_code_content, 7);
        sViewsWithIds.put(R.id.txt_store_name, 8);
        sViewsWithIds.put(R.id.igv_qr_code, 9);
        sViewsWithIds.put(R.id.txt_price, 10);
        sViewsWithIds.put(R.id.txt_time, 11);
        sViewsWithIds.put(R.id.igv_qr_code_bottom, 12);
        sViewsWithIds.put(R.id.txt_qr_code_one, 13);
        sViewsWithIds.put(R.id.txt_qr_code_one_content, 14);
        sViewsWithIds.put(R.id.txt_qr_code_two, 15);
        sViewsWithIds.put(R.id.txt_qr_code_two_content, 16);
        sViewsWithIds.put(R.id.txt_qr_code_download, 17);
        sViewsWithIds.put(R.id.tv_scan_tip, 18);
        sViewsWithIds.put(R.id.tv_scan_tip_content, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CashScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the 19 id-mapped views plus the root, and it must cover the highest slot
        // used, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CashScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each cast picks the slot that the table gave that id, in
        // the parent constructor's parameter order, so a slot mismatch would put a view in the
        // wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root, which is cast to ConstraintLayout and therefore must be one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it. setRootTag then records this
        // binding on the root, so later binding lookups for that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because no variables or fields need their own bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will end in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but nothing is stored, so callers cannot tell
        // whether an id applies to this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; running the bindings only clears the dirty
            // state so that no rebind stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
