/*
 * Creates the concrete refund_detail_fragment binding: mapBindings walks the tree under root into
 * a five-slot array placed by sViewsWithIds, and the private constructor casts those slots into
 * the superclass fields. mDirtyFlags is the only state; invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * The layout declares no variables or expressions: slot 0 is the root, slots 1.. the views with ids.
 */
public class RefundDetailFragmentBindingImpl extends RefundDetailFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refund_recycler_view, 1);
    sViewsWithIds.put(R.id.status_tv, 2);
    sViewsWithIds.put(R.id.gap_line, 3);
    sViewsWithIds.put(R.id.status_tag_iv, 4);
  }

  private long mDirtyFlags = -1L;

  public RefundDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 5 is the root's slot 0 plus the four id'd views at indexes 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefundDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it, after the
    // line above cleared the root's own tag.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and keeps nothing, as there is no variable to hold.
    return true;
  }
}
