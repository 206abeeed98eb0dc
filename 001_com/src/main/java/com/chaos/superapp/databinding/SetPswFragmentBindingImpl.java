/*
 * Concrete binding for set_psw_fragment. It maps the inflated tree into 9 slots, casts slots 1 to
 * 8 into the base class's view fields, and keeps a single dirty flag. The layout has no variables,
 * includes or observables, so a rebind does nothing except clear that flag.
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
public class SetPswFragmentBindingImpl extends SetPswFragmentBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tips, 1);
    sViewsWithIds.put(R.id.center_setting_tv, 2);
    sViewsWithIds.put(R.id.v_top_shap, 3);
    sViewsWithIds.put(R.id.skip_setting_tv, 4);
    sViewsWithIds.put(R.id.back_iv, 5);
    sViewsWithIds.put(R.id.psw2, 6);
    sViewsWithIds.put(R.id.psw1, 7);
    sViewsWithIds.put(R.id.submit, 8);
  }

  private long mDirtyFlags = -1L;

  public SetPswFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0, and the eight id views at 1 to 8 as listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SetPswFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[6]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later lookup on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    // Clearing the flag is the whole pass; no view is written.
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
    // Any id is accepted and the value ignored, since nothing in the layout reads a variable.
    return true;
  }
}
