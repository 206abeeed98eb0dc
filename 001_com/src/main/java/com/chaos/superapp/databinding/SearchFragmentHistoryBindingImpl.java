/*
 * Binds search_fragment_history, a layout with view ids but no expressions, variables or includes.
 * mapBindings fills an eleven-slot array using sViewsWithIds. The constructor casts slots 1 to 10
 * into the base fields, clears the root's tag, stores this binding on the root and marks it dirty.
 * From then on, a rebind pass only clears the dirty flag.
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
public class SearchFragmentHistoryBindingImpl extends SearchFragmentHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot, with slot 0 kept for the root; for example R.id.back_img goes
    // to slot 10, the last of eleven.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_history, 1);
    sViewsWithIds.put(R.id.tv_clear, 2);
    sViewsWithIds.put(R.id.rv_hot, 3);
    sViewsWithIds.put(R.id.rv_search_associate, 4);
    sViewsWithIds.put(R.id.text_view17, 5);
    sViewsWithIds.put(R.id.search_loading, 6);
    sViewsWithIds.put(R.id.cl_search_associate, 7);
    sViewsWithIds.put(R.id.text_view16, 8);
    sViewsWithIds.put(R.id.type, 9);
    sViewsWithIds.put(R.id.back_img, 10);
  }

  /**
   * Starts at -1 so the binding counts as dirty until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public SearchFragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SearchFragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, so onFieldChange is never
    // given work.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    // Storing the binding on the root lets a later bind call on the same view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag, and invalidateAll is the only method that sets it.
      mDirtyFlags = 0x1L;
    }
    // Schedules a rebind pass that calls executeBindings; with no expressions that pass just
    // clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no included bindings to ask, so clear flags mean nothing is pending.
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

  /**
   * The layout declares no variables, so any id and value are ignored and the call still reports
   * true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
