/*
 * Concrete binding for message_type_list_fragment. The public constructor has mapBindings walk the
 * root into a twelve-slot array, and the private constructor casts the slots into the parent's
 * fields. Slots 2 and 3 hold the roots of included layouts, which are wrapped in
 * LayoutShopHomeErrorBinding and LoginOrRegisterLayoutBinding. With no layout variables,
 * invalidateAll, hasPendingBindings and executeBindings only toggle a single dirty bit.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageTypeListFragmentBindingImpl extends MessageTypeListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 4 to 11 are found by view id. Slots 0, 1 and 3 are missing from this map
        // because they are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.head_layout, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_all_read, 6);
        sViewsWithIds.put(R.id.notification_hint_layout, 7);
        sViewsWithIds.put(R.id.igv_icon, 8);
        sViewsWithIds.put(R.id.notification_turn_on_txt, 9);
        sViewsWithIds.put(R.id.smartRefresh, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LoginOrRegisterLayoutBinding mboundView1;
    /**
     * Starts fully dirty at -1. The constructor's invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MessageTypeListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageTypeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not slot order. For example, recyclerView is read
        // from slot 11 and smartRefresh from slot 10, while txtAllRead and txtTitle come from
        // slots 6 and 5. Slot 2 is wrapped as an error-layout binding, or passed as null when that
        // slot is empty.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (bindings[2] != null) ? LayoutShopHomeErrorBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[11]
            , (SmartRefreshLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the binding tag that identified this container as slot 1.
        this.clLoginOrRegister.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is the root of the included login-or-register layout. It is wrapped in its own
        // binding, or stored as null when that slot is empty.
        this.mboundView1 = (bindings[3] != null) ? LoginOrRegisterLayoutBinding.bind((View) bindings[3]) : null;
        // Attaches this binding to the root view, so binding that same view again returns this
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
            // No views are updated because the layout has no expressions. Setting the flags to 0
            // is the whole effect.
            mDirtyFlags = 0;
        }
    }
}
