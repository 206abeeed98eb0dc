/*
 * Concrete refund_fragment binding. The public constructor has mapBindings gather the root and six
 * id'd views into a seven-slot array, and the private one casts them into the inherited fields
 * before invalidateAll queues a first pass. Since the layout has no variables, a pass only resets
 * mDirtyFlags, which hasPendingBindings reads.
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
public class RefundFragmentBindingImpl extends RefundFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reason_tv, 1);
    sViewsWithIds.put(R.id.price_tv, 2);
    sViewsWithIds.put(R.id.pic_recycle, 3);
    sViewsWithIds.put(R.id.submit_tv, 4);
    sViewsWithIds.put(R.id.des_edt, 5);
    // root_layout takes slot 6, the last one, so mapBindings is given 7 slots: the root at 0 plus
    // these six.
    sViewsWithIds.put(R.id.root_layout, 6);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any pass
   * runs.
   */
  private long mDirtyFlags = -1L;

  public RefundFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RefundFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.noober.background.view.BLTextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; it schedules executeBindings for later rather than
    // running it now.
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
    // No observable fields are registered, so there is never a change that needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
