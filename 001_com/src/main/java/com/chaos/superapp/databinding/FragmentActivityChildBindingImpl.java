/*
 * Builds the fragment_activity_child binding by locating its views under a root and passing them
 * to the inherited fields. mapBindings fills a 7-slot array in which slot 0 is the root
 * ConstraintLayout and slots 1 to 6 come from the id table below. The layout has no variables or
 * observable fields, so binding only sets and clears the dirty flag.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentActivityChildBindingImpl extends FragmentActivityChildBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id is mapped to its slot. For example, R.id.recyclerView goes to slot 6, which the
    // constructor casts to RecyclerView for the recyclerView field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_sort, 1);
    sViewsWithIds.put(R.id.tv_composite, 2);
    sViewsWithIds.put(R.id.tv_distance, 3);
    sViewsWithIds.put(R.id.tv_sales, 4);
    sViewsWithIds.put(R.id.smart_refresh, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentActivityChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots are six mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentActivityChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LinearLayoutCompat) bindings[1]
        , (RecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the root's tag after mapping. setRootTag then records this binding on the root, so a
    // later bind of the same view finds this instance.
    this.clRootContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a rebind after setting the flag, so hasPendingBindings stays true until
    // executeBindings runs.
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
    // There are no expressions to evaluate, so clearing the flag under the lock is the whole
    // rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
