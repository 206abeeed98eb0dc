/*
 * Concrete register_new_fragment binding. mapBindings reads the tree under root into a
 * thirteen-slot array, using sViewsWithIds to put each of the twelve id'd views in its own slot,
 * and the private constructor casts slots 1 to 12 into the inherited fields. With no layout
 * variables, binding passes only reset mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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
public class RegisterNewFragmentBindingImpl extends RegisterNewFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips, 1);
    sViewsWithIds.put(R.id.tips_tv, 2);
    sViewsWithIds.put(R.id.tg_not_received, 3);
    sViewsWithIds.put(R.id.resend, 4);
    sViewsWithIds.put(R.id.tips_voice_tv, 5);
    sViewsWithIds.put(R.id.resend_voice, 6);
    sViewsWithIds.put(R.id.skip, 7);
    sViewsWithIds.put(R.id.igv_code_view_back, 8);
    sViewsWithIds.put(R.id.code_view, 9);
    sViewsWithIds.put(R.id.go, 10);
    sViewsWithIds.put(R.id.top, 11);
    // igv_bottom_bet gets index 12, the highest, so mapBindings below is given 13 slots.
    sViewsWithIds.put(R.id.igv_bottom_bet, 12);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll replaces that with 0x1.
   */
  private long mDirtyFlags = -1L;

  public RegisterNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private RegisterNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (com.chaos.module_common_business.view.WowVerificationCodeView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.noober.background.view.BLTextView) bindings[11]
        , (android.view.View) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding(root) finds it; the line above
    // first clears the root's own tag.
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
      // There is nothing to apply to the views, since no expressions exist; clearing the flags
      // ends the pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
