/*
 * Builds the fragment_cart binding from a root view whose 6-slot bindings array comes from
 * mapBindings. Slot 0 is the root ConstraintLayout, which is held privately as mboundView0, and
 * slots 1 to 5 are cast into the inherited fields. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the dirty flag
 * under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

public class FragmentCartBindingImpl extends FragmentCartBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots. For example, R.id.check_all takes slot 2, which becomes the BLCheckBox
    // checkAll, and recyclerView takes slot 5.
    sViewsWithIds.put(R.id.layout_del, 1);
    sViewsWithIds.put(R.id.check_all, 2);
    sViewsWithIds.put(R.id.tv_invalid_good, 3);
    sViewsWithIds.put(R.id.tv_delete, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentCartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are the five mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (BLCheckBox) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Slot 0 is the root view, so this cast assumes the layout's root is a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing needs evaluating, so zeroing the flag under the lock completes the rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
