/*
 * Connects the fifteen views with ids in its layout to the fields of
 * LoginLaunchVersionTwoFragmentBinding and runs a binding cycle that has nothing to update. The
 * public constructor has mapBindings walk the view tree into a sixteen-slot array. The private
 * constructor casts slots 1 to 15 in order into the parent constructor, tags the root and marks
 * the binding dirty. executeBindings only resets mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the same lock.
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
 * The layout declares no variables or expressions: slot 0 is the root, then one slot per view
 * with an id.
 */
public class LoginLaunchVersionTwoFragmentBindingImpl extends LoginLaunchVersionTwoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix argument order: agreement1 in slot 1 becomes the parent constructor's first
    // view argument, and wechat in slot 15 its last.
    sViewsWithIds.put(R.id.agreement1, 1);
    sViewsWithIds.put(R.id.facebook, 2);
    sViewsWithIds.put(R.id.facebookWarning, 3);
    sViewsWithIds.put(R.id.google, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.igv_logo, 6);
    sViewsWithIds.put(R.id.skip, 7);
    sViewsWithIds.put(R.id.switch_env, 8);
    sViewsWithIds.put(R.id.topContainer, 9);
    sViewsWithIds.put(R.id.txtOr, 10);
    sViewsWithIds.put(R.id.txtPswLogin, 11);
    sViewsWithIds.put(R.id.txt_slogan, 12);
    sViewsWithIds.put(R.id.txt_sms_login, 13);
    sViewsWithIds.put(R.id.txt_title, 14);
    sViewsWithIds.put(R.id.wechat, 15);
  }

  private long mDirtyFlags = -1L;

  public LoginLaunchVersionTwoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root in slot 0 plus the fifteen entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LoginLaunchVersionTwoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent expects, for example slot 5 to Guideline and slot 9
    // to ImmerseGroup; a view of another type in that slot makes construction fail with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.chaos.lib_common.widget.ImmerseGroup) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so the library can find the binding from the view later.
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
      // The layout has no expressions, so resetting the flag is the whole binding pass.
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
