/*
 * Connects the twelve views with ids in login_with_last_time_fragment to the fields of its
 * abstract parent and runs a binding cycle that has nothing to update. The public constructor has
 * mapBindings walk the view tree into a thirteen-slot array. The private one casts slots 1 to 12
 * in order into the parent constructor, tags the root and marks the binding dirty. executeBindings
 * only resets mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the same
 * lock.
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
public class LoginWithLastTimeFragmentBindingImpl extends LoginWithLastTimeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.igv_head, 1);
    sViewsWithIds.put(R.id.psw_input_cl, 2);
    sViewsWithIds.put(R.id.submit, 3);
    sViewsWithIds.put(R.id.forget_psw_tv, 4);
    sViewsWithIds.put(R.id.txt_name, 5);
    // Example: facebook is slot 6, the sixth view argument, cast to TextView; psw_input_edt is
    // slot 10, cast to NormalEditText.
    sViewsWithIds.put(R.id.facebook, 6);
    sViewsWithIds.put(R.id.wechat, 7);
    sViewsWithIds.put(R.id.google, 8);
    sViewsWithIds.put(R.id.agreement1, 9);
    sViewsWithIds.put(R.id.psw_input_edt, 10);
    sViewsWithIds.put(R.id.close_iv, 11);
    sViewsWithIds.put(R.id.tv_change_to_account, 12);
  }

  private long mDirtyFlags = -1L;

  public LoginWithLastTimeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LoginWithLastTimeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in order to the parent's parameter types; a view of a different type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which has nothing to apply beyond clearing
    // the flag.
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
    // Returns false for every change because the layout observes no fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
