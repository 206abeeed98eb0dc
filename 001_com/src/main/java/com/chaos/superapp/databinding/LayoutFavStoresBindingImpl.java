/*
 * Supplies the concrete binding for layout_fav_stores. The public constructor has mapBindings
 * collect six views: slot 0 for the root, and slots 1 to 5 for the ids listed in sViewsWithIds.
 * The private constructor then hands the views to the superclass and tags the root with this
 * binding. No variables or observed fields are read, so the dirty flag only records whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutFavStoresBindingImpl extends LayoutFavStoresBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array, and slot 0 is left for the root, so
    // numbering starts at 1.
    sViewsWithIds.put(R.id.refreshLayout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.layout_del, 3);
    sViewsWithIds.put(R.id.check_all, 4);
    sViewsWithIds.put(R.id.tv_delete, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutFavStoresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutFavStoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the slot table above; for example, slot 4 holds R.id.check_all, so it
    // becomes checkAll.
    super(bindingComponent, root, 0
      , (CheckedTextView) bindings[4]
      , (ConstraintLayout) bindings[3]
      , (RecyclerView) bindings[2]
      , (SmartRefreshLayout) bindings[1]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and requests the first pass, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; it replaces whatever value the flag held before.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Neither the id nor the value is read or stored; the result is true for any input.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only clears the flag, under the same lock that
        // hasPendingBindings reads it with.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
