/*
 * Supplies ForgetPswFragmentBinding's seven view fields from a layout with no variables. The
 * constructor fills an eight-slot array by id, casts each slot to the type the superclass expects,
 * tags the root and requests one rebind. After that the dirty flag only records whether that empty
 * pass has run.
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
public class ForgetPswFragmentBindingImpl extends ForgetPswFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the parameter order of ForgetPswFragmentBinding's constructor, from
    // clInviteCode first to editInviteCode last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_invite_code, 1);
    sViewsWithIds.put(R.id.prefix_btn, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.submit, 4);
    sViewsWithIds.put(R.id.clear, 5);
    sViewsWithIds.put(R.id.line_view, 6);
    sViewsWithIds.put(R.id.edit_invite_code, 7);
  }

  private long mDirtyFlags = -1L;

  public ForgetPswFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ForgetPswFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.EditText) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later bind on the same view finds it instead of
    // building another.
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
    // Reports any variable id as set without storing anything, since the layout declares no
    // variables.
    return true;
  }
}
