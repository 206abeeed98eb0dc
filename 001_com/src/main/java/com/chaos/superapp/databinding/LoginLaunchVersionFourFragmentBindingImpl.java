/*
 * Concrete binding for the four-variant login layout: it locates its views once and then has no
 * expressions to evaluate. A static table maps view ids to array slots; the constructor has
 * mapBindings walk the root and fill a 25-slot array, passes each slot cast to its view type to
 * the parent constructor, and tags the root. The dirty flag ties the other methods together:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it because no variables or observed fields exist.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class LoginLaunchVersionFourFragmentBindingImpl extends LoginLaunchVersionFourFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so ids start at 1; for example R.id.skip is stored under 3, so
    // mapBindings puts that view into bindings[3], which the constructor casts to ImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.igv_top_bg, 1);
    sViewsWithIds.put(R.id.top_container, 2);
    sViewsWithIds.put(R.id.skip, 3);
    sViewsWithIds.put(R.id.switch_env, 4);
    sViewsWithIds.put(R.id.igv_logo, 5);
    sViewsWithIds.put(R.id.txt_slogan, 6);
    sViewsWithIds.put(R.id.igv_top_point, 7);
    sViewsWithIds.put(R.id.bottom_container, 8);
    sViewsWithIds.put(R.id.txt_title, 9);
    sViewsWithIds.put(R.id.txt_subtitle, 10);
    sViewsWithIds.put(R.id.txt_sms_login_select, 11);
    sViewsWithIds.put(R.id.telegram, 12);
    sViewsWithIds.put(R.id.facebook, 13);
    sViewsWithIds.put(R.id.wechat, 14);
    sViewsWithIds.put(R.id.google, 15);
    sViewsWithIds.put(R.id.v_recommend_used, 16);
    sViewsWithIds.put(R.id.txt_recommend_used, 17);
    sViewsWithIds.put(R.id.igv_line, 18);
    sViewsWithIds.put(R.id.txt_sms_login, 19);
    sViewsWithIds.put(R.id.txt_other_login, 20);
    sViewsWithIds.put(R.id.v_last_login, 21);
    sViewsWithIds.put(R.id.txt_last_login, 22);
    sViewsWithIds.put(R.id.checked_iv, 23);
    sViewsWithIds.put(R.id.agreement1, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginLaunchVersionFourFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the root slot plus the 24 ids in sViewsWithIds; the array must reach the highest
    // index, 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private LoginLaunchVersionFourFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing is observed; this matches the empty onFieldChange below.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (com.chaos.lib_common.widget.ImmerseGroup) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[14]
        );
    // The root ConstraintLayout sits in slot 0; its plain tag is cleared and setRootTag then
    // records this binding on the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so one executeBindings pass is scheduled after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used by this binding, so 0x1 means everything is invalid.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock the writers use, so a concurrent invalidateAll or executeBindings
      // is seen consistently.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and value are ignored and true is returned for any
    // input.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field ids exist, so no change ever marks this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind; clearing the flags makes hasPendingBindings report false afterwards,
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
