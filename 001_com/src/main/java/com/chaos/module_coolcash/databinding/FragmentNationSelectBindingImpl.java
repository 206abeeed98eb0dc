/*
 * Binds the fragment_nation_select layout to its abstract parent by finding views by ID and
 * casting them into the superclass fields. A dirty-flag word tracks whether a binding pass is
 * pending. Because the layout has no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear that one flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_nation_select: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentNationSelectBindingImpl extends FragmentNationSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both camelCase and snake_case IDs are registered, each in its own slot from 1 to 13; the
        // private constructor chooses views by slot number, so a slot number here and its index in
        // the cast list must change together.
        sViewsWithIds.put(R.id.allNationRecycle, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.bottom_line_v, 3);
        sViewsWithIds.put(R.id.clearEditIv, 4);
        sViewsWithIds.put(R.id.hotNationRecycle, 5);
        sViewsWithIds.put(R.id.searchEdt, 6);
        sViewsWithIds.put(R.id.searchIv, 7);
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.all_nation_recycle, 9);
        sViewsWithIds.put(R.id.clear_edit_iv, 10);
        sViewsWithIds.put(R.id.hot_nation_recycle, 11);
        sViewsWithIds.put(R.id.search_edt, 12);
        sViewsWithIds.put(R.id.search_iv, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentNationSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at index 0 plus the 13 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNationSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, e.g. slot 9
        // comes first and slot 8 last; a cast that does not match the view's class in the layout
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable ID without storing it.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
