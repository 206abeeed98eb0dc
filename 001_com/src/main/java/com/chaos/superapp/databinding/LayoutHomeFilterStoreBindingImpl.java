/*
 * Concrete binding for layout_home_filter_store, built from an array of root views instead of a
 * single root. mapBindings fills one slot, which becomes vpMain; sViewsWithIds is null, so no
 * id-to-slot table is supplied. No variables are stored, and a binding pass only clears the
 * pending flag.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.home.view.store.MyStoreViewPager;

public class LayoutHomeFilterStoreBindingImpl extends LayoutHomeFilterStoreBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  public LayoutHomeFilterStoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // One binding slot is requested, matching the single view that the private constructor reads.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }
  private LayoutHomeFilterStoreBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // roots[0] becomes the base root, and slot 0 of the mapped views is cast to the pager.
    super(bindingComponent, roots[0], 0
      , (MyStoreViewPager) bindings[0]
      );
    // Clears the pager's tag so the view holds no stale tag value.
    this.vpMain.setTag(null);
    // The array form tags every root view with this binding, not only roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Setting bit 0 and requesting a rebind makes hasPendingBindings true until executeBindings
    // clears it.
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
      // The id and value are ignored; true is returned for every call.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the pass only resets the flag under the same lock that the other
        // flag methods use.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
