/*
 * Concrete binding for the store filter bar, with no variables and no observed fields. The
 * constructor maps the view tree once into an array, assigns the typed fields and marks the
 * binding dirty. executeBindings has no expressions to evaluate and only clears the dirty flag, so
 * a rebind does nothing beyond that.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class CmsWmStoreFilterLayoutBindingImpl extends CmsWmStoreFilterLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.all, 1);
    sViewsWithIds.put(R.id.sort, 2);
    sViewsWithIds.put(R.id.select, 3);
    sViewsWithIds.put(R.id.select_num, 4);
  }

  public CmsWmStoreFilterLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CmsWmStoreFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to match the base constructor's parameter order: all=1,
    // filterRoot=0, select=3, selectNum=4, sort=2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (com.noober.background.view.BLTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.filterRoot.setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. invalidateAll then narrows it to 0x1, and hasPendingBindings
   * reports true until executeBindings resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
