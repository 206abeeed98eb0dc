/*
 * Binds the guide screen's layout, which has no variables or expressions, so the class only hands
 * its views with ids to the fields of AppGuideLayoutBinding. The constructor fills the bindings
 * array, passes its entries to the base class, tags the root and marks the binding dirty. The
 * dirty flag is the only state, and executeBindings just clears it.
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
public class AppGuideLayoutBindingImpl extends AppGuideLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the bindings array that mapBindings fills, and it must match the
    // index cast in the private constructor. For example, bottom_layout at 1 is cast to
    // ConstraintLayout.
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.labels_tab_list, 2);
    sViewsWithIds.put(R.id.logo_banner, 3);
    sViewsWithIds.put(R.id.magic_indicator_function, 4);
    sViewsWithIds.put(R.id.txtGoto, 5);
    sViewsWithIds.put(R.id.txt_title, 6);
  }

  private long mDirtyFlags = -1L;

  public AppGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 7: slot 0 for the root plus the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AppGuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.chaos.lib_common.widget.LablesView) bindings[2]
        , (com.youth.banner.Banner) bindings[3]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    ((View) bindings[0]).setTag(null);
    // The tag lets a later bind on this root view find this binding instead of creating a new one.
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
    // Clearing the flag is all a rebind does, because the layout has nothing to evaluate.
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
    // Returns true for any variable id, and the value is dropped.
    return true;
  }
}
