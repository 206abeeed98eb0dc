/*
 * Wraps the inflated cancellation-apply screen so callers reach its seventeen id'd views as typed
 * fields. The public constructor asks mapBindings to gather the root plus every view listed in
 * sViewsWithIds into an 18-slot array, and the private constructor casts each slot into the
 * matching superclass field. The only state is one dirty flag: invalidateAll raises it,
 * executeBindings lowers it, and no variable or observed field ever changes anything else.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.cancellation_apply_fragment; it declares no variables, so it only looks up views.
 */
public class CancellationApplyFragmentBindingImpl extends CancellationApplyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot its view lands in; slot 0 belongs to the root, so
        // numbering starts at 1 and ends at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtInput, 1);
        sViewsWithIds.put(R.id.igvSelectDifficulty, 2);
        sViewsWithIds.put(R.id.igvSelectOther, 3);
        sViewsWithIds.put(R.id.igvSelectPhone, 4);
        sViewsWithIds.put(R.id.igvSelectSafe, 5);
        sViewsWithIds.put(R.id.igvSelectUnuse, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(R.id.sl_layout, 9);
        sViewsWithIds.put(R.id.top_ly, 10);
        sViewsWithIds.put(R.id.txtDifficulty, 11);
        sViewsWithIds.put(R.id.txt_next, 12);
        sViewsWithIds.put(R.id.txtOther, 13);
        sViewsWithIds.put(R.id.txtPhone, 14);
        sViewsWithIds.put(R.id.txtSafe, 15);
        sViewsWithIds.put(R.id.txt_subtitle, 16);
        sViewsWithIds.put(R.id.txtUnuse, 17);
    }
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public CancellationApplyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: 17 mapped ids plus the root in slot 0, so adding an id to the map
        // needs this count raised for its slot to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CancellationApplyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange has nothing to react to; the casts
        // follow the slot numbers above, e.g. slot 1 is edtInput as an EditText and slot 8 the
        // plain View shadow, so a renumbered map would feed the wrong view to a field or fail its
        // cast.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[8]
            , (ScrollView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // The root FrameLayout sits in slot 0; its tag is cleared and the root is then tagged with
        // this binding so the binding can be found again from the view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 so hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, telling the caller the value was not applied since the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag is the whole pass; the lock pairs it with the
        // writes in invalidateAll and the read in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
