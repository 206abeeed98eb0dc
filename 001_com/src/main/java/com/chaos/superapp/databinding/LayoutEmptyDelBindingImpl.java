/*
 * Concrete binding for layout_empty_del. mapBindings fills three slots: the root, refresh_layout
 * at 1 and recycler_view at 2, which the private constructor casts and hands up. keyWords can be
 * set directly or by id through setVariable. setKeyWords stores the string, fires a property
 * change for BR.keyWords and schedules a rebind. executeBindings only clears mDirtyFlags and
 * writes to no view.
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
public class LayoutEmptyDelBindingImpl extends LayoutEmptyDelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    // The indexes 1 and 2 must line up with the casts in the private constructor and with the slot
    // count 3.
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  /**
   * All bits set at first, so the binding reads as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutEmptyDelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutEmptyDelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so bind or DataBindingUtil.getBinding can return it later.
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
    // Only BR.keyWords matches; any other id returns false to tell the caller it is unknown here.
    // A value that is not a String makes the cast throw ClassCastException.
    if (com.chaos.superapp.BR.keyWords == variableId) {
      setKeyWords((String) variable);
      return true;
    }
    return false;
  }

  public void setKeyWords(@Nullable String keyWords) {
    this.mKeyWords = keyWords;
    // Listeners added with addOnPropertyChangedCallback hear of the change before the rebind is
    // requested.
    notifyPropertyChanged(com.chaos.superapp.BR.keyWords);
    // Schedules a run of executeBindings, which here only resets mDirtyFlags.
    super.requestRebind();
  }
}
