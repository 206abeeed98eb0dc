/*
 * Fills the register_fragment binding: mapBindings collects the root and eight id'd views into a
 * nine-slot array placed by sViewsWithIds, and the private constructor casts each slot to its view
 * type for the superclass. The only state, mDirtyFlags, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the binding's own lock.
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
public class RegisterFragmentBindingImpl extends RegisterFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.code_view, 1);
    sViewsWithIds.put(R.id.shadow_view, 2);
    sViewsWithIds.put(R.id.resend, 3);
    sViewsWithIds.put(R.id.tips_tv, 4);
    sViewsWithIds.put(R.id.icon, 5);
    sViewsWithIds.put(R.id.tips_voice_tv, 6);
    sViewsWithIds.put(R.id.resend_voice, 7);
    sViewsWithIds.put(R.id.igv_code_view_back, 8);
  }

  private long mDirtyFlags = -1L;

  public RegisterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: index 0 for the root and indexes 1 to 8 from sViewsWithIds, so the count is the
    // highest index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.chaos.module_common_business.view.WowVerificationCodeView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and queues the first pass; until that pass runs, hasPendingBindings
    // returns true.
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
    // No fields are observed, so this returns false for every call.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    return true;
  }
}
