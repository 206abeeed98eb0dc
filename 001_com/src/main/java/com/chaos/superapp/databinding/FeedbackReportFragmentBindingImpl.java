/*
 * Fills the feedback-report binding's fields from its layout, which has no bound variables. A
 * six-slot array holds the root, the included title bar's binding in slot 1 and four id-tagged
 * views in slots 2 to 5. The title bar is made a contained child, and invalidation, pending
 * checks, the lifecycle owner and each rebind pass are passed on to it, so the two rebind as one.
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
 * with an id and per included layout.
 */
public class FeedbackReportFragmentBindingImpl extends FeedbackReportFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1 goes to the include under the root, so the ids start at 2: 6 = root + include + 4
    // ids.
    sIncludes.setIncludes(0,
        new String[] {"layout_title_bar_delivery"},
        new int[] {1},
        new int[] {R.layout.layout_title_bar_delivery});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_submit, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.rv_feedback, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }

  private long mDirtyFlags = -1L;

  public FeedbackReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FeedbackReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order (title bar, tvSubmit, scrollView,
    // rvFeedback, tvTitle), which matches slots 1 to 5.
    super(bindingComponent, root, 1
        , (com.chaos.superapp.databinding.LayoutTitleBarDeliveryBinding) bindings[1]
        , (com.noober.background.view.BLTextView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    setContainedBinding(this.layoutTitleBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks both this binding and the title bar dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    layoutTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so that the title bar's observations use the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTitleBar);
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
