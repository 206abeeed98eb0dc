/*
 * Concrete binding for the third-variant login layout: it finds its 32 id'd views plus the root
 * once and then has nothing to evaluate. A static table maps view ids to slots 1 to 32; the
 * constructor has mapBindings fill a 33-slot array from the root, casts each slot to the parent's
 * parameter type, stores the root in mboundView0 and tags it. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty flag guarded by this object's lock: the first sets it and
 * schedules a rebind, the second reports it, and the third clears it since no variables or
 * observed fields exist.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class LoginLaunchVersionThirdFragmentBindingImpl extends LoginLaunchVersionThirdFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot, with 0 left for the root; e.g. R.id.phone is 18, so the EditText
    // found with that id lands in bindings[18] and becomes the phone field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_container, 1);
    sViewsWithIds.put(R.id.skip, 2);
    sViewsWithIds.put(R.id.switch_env, 3);
    sViewsWithIds.put(R.id.igv_logo, 4);
    sViewsWithIds.put(R.id.txt_slogan, 5);
    sViewsWithIds.put(R.id.cl_login_type, 6);
    sViewsWithIds.put(R.id.txt_login_sms_title, 7);
    sViewsWithIds.put(R.id.view_title_bottom, 8);
    sViewsWithIds.put(R.id.view_line, 9);
    sViewsWithIds.put(R.id.txt_login_psw_title, 10);
    sViewsWithIds.put(R.id.view_change_bottom, 11);
    sViewsWithIds.put(R.id.input_layout, 12);
    sViewsWithIds.put(R.id.prefix_iv, 13);
    sViewsWithIds.put(R.id.prefix_btn, 14);
    sViewsWithIds.put(R.id.prefix_down_icon, 15);
    sViewsWithIds.put(R.id.prefix_line, 16);
    sViewsWithIds.put(R.id.line_view, 17);
    sViewsWithIds.put(R.id.phone, 18);
    sViewsWithIds.put(R.id.clear, 19);
    sViewsWithIds.put(R.id.psw_input_cl, 20);
    sViewsWithIds.put(R.id.psw_input_edt, 21);
    sViewsWithIds.put(R.id.psw_line_v, 22);
    sViewsWithIds.put(R.id.submit, 23);
    sViewsWithIds.put(R.id.forget_psw_tv, 24);
    sViewsWithIds.put(R.id.v_last_login, 25);
    sViewsWithIds.put(R.id.txt_last_login, 26);
    sViewsWithIds.put(R.id.txt_name, 27);
    sViewsWithIds.put(R.id.less_password_submit, 28);
    sViewsWithIds.put(R.id.other_login, 29);
    sViewsWithIds.put(R.id.checked_iv, 30);
    sViewsWithIds.put(R.id.agreement1, 31);
    sViewsWithIds.put(R.id.guideline, 32);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LoginLaunchVersionThirdFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 slots: the root plus 32 ids, the highest being guideline at 32.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private LoginLaunchVersionThirdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing is observed; casts follow the parent's parameter order,
    // not slot order, e.g. agreement1 comes first from bindings[31].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[31]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.HorizontalScrollView) bindings[6]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[32]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[28]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[29]
        , (android.widget.EditText) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.view.View) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[21]
        , (android.view.View) bindings[22]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[3]
        , (com.chaos.lib_common.widget.ImmerseGroup) bindings[1]
        , (android.widget.TextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[8]
        );
    // Slot 0 is the root ConstraintLayout; its plain tag is cleared before setRootTag records this
    // binding on the root view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty, so one executeBindings pass is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This binding uses only bit 0, so 0x1 marks everything invalid.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock shared with invalidateAll and executeBindings, so the flag is read
      // consistently across threads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every id and value is ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no field ids, no observed change can mark this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, so hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
