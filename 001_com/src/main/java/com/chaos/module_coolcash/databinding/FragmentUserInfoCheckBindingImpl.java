/*
 * Finds the fourteen views of the user-info check layout and passes them to the superclass, with
 * no variables to bind. mapBindings walks the views under root and puts each one whose id is in
 * the static table into its slot of a 15-entry array. The private constructor then casts the slots
 * into superclass parameter order. A single dirty-flag word is the only bind state.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentUserInfoCheckBindingImpl extends FragmentUserInfoCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 14 and slot 0 is the root, which is why mapBindings is passed 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_last_name, 1);
    sViewsWithIds.put(R.id.et_last_name, 2);
    sViewsWithIds.put(R.id.line_1, 3);
    sViewsWithIds.put(R.id.tv_first_name, 4);
    sViewsWithIds.put(R.id.et_first_name, 5);
    sViewsWithIds.put(R.id.line_2, 6);
    sViewsWithIds.put(R.id.layout_credentials, 7);
    sViewsWithIds.put(R.id.tv_credentials_type_title, 8);
    sViewsWithIds.put(R.id.tv_credentials, 9);
    sViewsWithIds.put(R.id.line_6, 10);
    sViewsWithIds.put(R.id.tv_credentials_num, 11);
    sViewsWithIds.put(R.id.et_credentials_num, 12);
    sViewsWithIds.put(R.id.line_7, 13);
    sViewsWithIds.put(R.id.tv_btn_submit, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  public FragmentUserInfoCheckBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentUserInfoCheckBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the superclass: et_credentials_num sits in slot 12 but is the
    // first view argument, and et_first_name in slot 5 is the second.
    super(bindingComponent, root, 0
        , (EditText) bindings[12]
        , (EditText) bindings[5]
        , (EditText) bindings[2]
        , (ConstraintLayout) bindings[7]
        , (View) bindings[3]
        , (View) bindings[6]
        , (View) bindings[10]
        , (View) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag links this binding to the root view.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero flags mean invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so the pass only resets the flags.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
