/*
 * Concrete binding for message_new_fragment. The public constructor has mapBindings walk the root
 * into a nine-slot array, and the private constructor casts the slots into the parent's fields.
 * Slot 2 is the root of an included login-or-register layout, which gets a
 * LoginOrRegisterLayoutBinding of its own. With no layout variables, the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only toggles one bit and writes nothing to
 * any view.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.module_common_business.R;
import com.google.android.material.tabs.TabLayout;

public class MessageNewFragmentBindingImpl extends MessageNewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by view id. Slots 0, 1 and 2 are missing from this map because
        // they are located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_list, 3);
        sViewsWithIds.put(R.id.vp_message_list, 4);
        sViewsWithIds.put(R.id.ty_business_line_list, 5);
        sViewsWithIds.put(R.id.desc_cl, 6);
        sViewsWithIds.put(R.id.igv_icon, 7);
        sViewsWithIds.put(R.id.desc_txt, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LoginOrRegisterLayoutBinding mboundView1;
    /**
     * Holds -1 until the constructor calls invalidateAll, so the binding counts as dirty from the
     * moment it exists.
     */
    private long mDirtyFlags = -1L;

    public MessageNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes clLoginOrRegister, and the remaining fields come from slots 6, 8, 7, 3, 5
        // and 4. That order follows the constructor's parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TabLayout) bindings[5]
            , (ViewPager2) bindings[4]
            );
        // Clears the binding tag that mapBindings relied on to put this container in slot 1.
        this.clLoginOrRegister.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Wraps the included layout's root in its own binding, or stores null when slot 2 is
        // empty.
        this.mboundView1 = (bindings[2] != null) ? LoginOrRegisterLayoutBinding.bind((View) bindings[2]) : null;
        // Records this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame. Until it runs, hasPendingBindings reports
        // true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views because no expressions exist. Zeroing the flags ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
