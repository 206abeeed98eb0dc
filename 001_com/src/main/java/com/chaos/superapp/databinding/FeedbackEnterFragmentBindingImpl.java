/*
 * Connects the feedback-entry layout's views and its one included title bar to typed fields, with
 * no bound variables. The constructor maps eight entries into a nine-slot array, registers the
 * title bar's binding as a child and requests a first rebind. Invalidation, the pending check, the
 * lifecycle owner and executeBindings are all passed on to that child, so it is rebound and
 * observed together with this binding.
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
public class FeedbackEnterFragmentBindingImpl extends FeedbackEnterFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The title bar is included directly under the root (group 0), and its binding goes into slot
    // 5. That is why the id table below skips 5: 9 = root + 7 ids + 1 include.
    sIncludes.setIncludes(0,
        new String[] {"layout_title_bar_delivery"},
        new int[] {5},
        new int[] {R.layout.layout_title_bar_delivery});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clExchange, 1);
    sViewsWithIds.put(R.id.clOther, 2);
    sViewsWithIds.put(R.id.clRefund, 3);
    sViewsWithIds.put(R.id.ivExchange1, 4);
    sViewsWithIds.put(R.id.top, 6);
    sViewsWithIds.put(R.id.tvExchange1, 7);
    sViewsWithIds.put(R.id.tvStyleTitle, 8);
  }

  private long mDirtyFlags = -1L;

  public FeedbackEnterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FeedbackEnterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.chaos.superapp.databinding.LayoutTitleBarDeliveryBinding) bindings[5]
        , (com.noober.background.view.BLTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Makes this binding the container of the title bar, so a rebind the child requests runs
    // through this binding's pass.
    setContainedBinding(this.layoutTitleBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    // This check comes after the binding's own flag, so a dirty title bar alone still reports
    // pending work.
    if (layoutTitleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings inside this pass, because as a contained binding it
    // does not schedule its own.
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
