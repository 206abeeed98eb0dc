/*
 * Concrete binding for setting_fragment. It gathers the root and ten id views into 11 slots, casts
 * slots 1 to 10 into the base fields, and tracks pending work with a single dirty flag. The layout
 * declares no variables, includes or observables, so executeBindings writes nothing.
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
public class SettingFragmentBindingImpl extends SettingFragmentBinding {

  /**
   * Null because setting_fragment includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's slot must equal its parameter position in the base constructor; for example,
    // sign_out takes slot 5, which becomes signOut.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clear_cache_layout, 1);
    sViewsWithIds.put(R.id.msg_nofi, 2);
    sViewsWithIds.put(R.id.msg_notify_tag, 3);
    sViewsWithIds.put(R.id.line_view, 4);
    sViewsWithIds.put(R.id.sign_out, 5);
    sViewsWithIds.put(R.id.my_info_layout, 6);
    sViewsWithIds.put(R.id.log_psw_layout, 7);
    sViewsWithIds.put(R.id.clear_cache, 8);
    sViewsWithIds.put(R.id.msg_notifaction_layout, 9);
    sViewsWithIds.put(R.id.legal_polic_layout, 10);
  }

  /**
   * Starts with all bits set, before the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 and the ten id views at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locked so that a set here and the clear in executeBindings do not race.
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
    // Nothing beyond the own flag can be pending, since there are no included bindings.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass only clears the flag; no view is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and the value discarded, since the layout has no variables.
    return true;
  }
}
