/*
 * Concrete binding for the order evaluation layout. Thirteen views with ids, including two
 * AndRatingBar rows and several TextViews, are collected by id into a fourteen-slot array and
 * passed to the parent constructor by position. The layout declares no variables, so binding work
 * is only dirty-bit bookkeeping. invalidateAll sets bit 0x1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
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
public class OrderEvaluateFragmentBindingImpl extends OrderEvaluateFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 13 must stay in step with the argument order of the parent constructor, because
    // the views are handed over by position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deliver_ll, 1);
    sViewsWithIds.put(R.id.deliver_rate_iv, 2);
    sViewsWithIds.put(R.id.deliver_rb, 3);
    sViewsWithIds.put(R.id.dinner_ll, 4);
    sViewsWithIds.put(R.id.dinner_rate_iv, 5);
    sViewsWithIds.put(R.id.dinner_rb, 6);
    sViewsWithIds.put(R.id.gap_v, 7);
    sViewsWithIds.put(R.id.guide, 8);
    sViewsWithIds.put(R.id.head_layout, 9);
    sViewsWithIds.put(R.id.store_logo_iv, 10);
    sViewsWithIds.put(R.id.store_name_tv, 11);
    sViewsWithIds.put(R.id.submitResultTv, 12);
    sViewsWithIds.put(R.id.submit_tv, 13);
  }

  private long mDirtyFlags = -1L;

  public OrderEvaluateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is the largest slot plus one, 13 + 1 = 14, with index 0 holding the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private OrderEvaluateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable is tracked; each cast must match the widget
    // class in the XML, for example AndRatingBar at slots 3 and 6.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (per.wsj.library.AndRatingBar) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (per.wsj.library.AndRatingBar) bindings[6]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    ((View) bindings[0]).setTag(null);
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
    return true;
  }
}
