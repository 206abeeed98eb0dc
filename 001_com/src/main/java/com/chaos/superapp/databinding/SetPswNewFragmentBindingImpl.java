/*
 * Concrete binding for set_psw_new_fragment. It collects the root and eleven id views into 12
 * slots and casts slots 1 to 11 into the base fields. With no variables, includes or observables,
 * its only state is one dirty flag, which invalidateAll sets and executeBindings clears.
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
public class SetPswNewFragmentBindingImpl extends SetPswNewFragmentBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.psw1, 1);
    sViewsWithIds.put(R.id.psw2, 2);
    sViewsWithIds.put(R.id.skip, 3);
    sViewsWithIds.put(R.id.tips_tv4, 4);
    sViewsWithIds.put(R.id.submit, 5);
    sViewsWithIds.put(R.id.title_txt, 6);
    sViewsWithIds.put(R.id.tips_tv1, 7);
    sViewsWithIds.put(R.id.tips_tv2, 8);
    sViewsWithIds.put(R.id.tips_tv3, 9);
    sViewsWithIds.put(R.id.tips_tv5, 10);
    sViewsWithIds.put(R.id.skip_setting_tv, 11);
  }

  /**
   * All bits set at construction, until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public SetPswNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at 0 and eleven id views at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SetPswNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[1]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so the binding can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locked because a rebind may be requested from one thread while executeBindings clears the
      // flag on another.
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
    // Clearing the flag is the entire pass; the layout has nothing to bind.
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
    // Returns true for every id and ignores the value, as the layout declares no variables.
    return true;
  }
}
