/*
 * Connects the nineteen views with ids in login_with_psw_fragment to the fields of its abstract
 * parent and runs a binding cycle that has nothing to update. The public constructor has
 * mapBindings walk the view tree into a twenty-slot array. The private one casts slots 1 to 19 in
 * order into the parent constructor, tags the root and marks the binding dirty. executeBindings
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
public class LoginWithPswFragmentBindingImpl extends LoginWithPswFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Example: phone is slot 5 and becomes the parent's fifth view argument, cast to EditText;
    // psw_line_v is slot 13, cast to a plain View.
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.input_layout, 2);
    sViewsWithIds.put(R.id.login_layout, 3);
    sViewsWithIds.put(R.id.psw_input_edt, 4);
    sViewsWithIds.put(R.id.phone, 5);
    sViewsWithIds.put(R.id.wechat, 6);
    sViewsWithIds.put(R.id.close_iv, 7);
    sViewsWithIds.put(R.id.psw_login_tv, 8);
    sViewsWithIds.put(R.id.forget_psw_tv, 9);
    sViewsWithIds.put(R.id.facebook, 10);
    sViewsWithIds.put(R.id.clear, 11);
    sViewsWithIds.put(R.id.submit, 12);
    sViewsWithIds.put(R.id.psw_line_v, 13);
    sViewsWithIds.put(R.id.line_view, 14);
    sViewsWithIds.put(R.id.prefix_btn, 15);
    sViewsWithIds.put(R.id.agreement2, 16);
    sViewsWithIds.put(R.id.agreement1, 17);
    sViewsWithIds.put(R.id.tips, 18);
    // The highest slot is 19, so the array needs twenty entries.
    sViewsWithIds.put(R.id.psw_input_cl, 19);
  }

  private long mDirtyFlags = -1L;

  public LoginWithPswFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root plus the nineteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private LoginWithPswFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in order to the parent's parameter types; a view of a different type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the library can find the binding from the view later.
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
        // Any nonzero flag counts as pending, including the initial -1 and the 1 set by
        // invalidateAll.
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
    // Accepts every variable id and stores nothing, since the layout declares no variables.
    return true;
  }
}
