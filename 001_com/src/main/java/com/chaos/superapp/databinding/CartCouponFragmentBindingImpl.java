/*
 * Builds the cart coupon binding by collecting nine id-tagged views from the inflated root and
 * passing them, cast, up to CartCouponFragmentBinding's constructor. Each slot index in
 * sViewsWithIds pairs with one cast in the private constructor. After construction the binding is
 * dirty until executeBindings clears mDirtyFlags. No other state changes, because nothing is
 * observed or set.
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
public class CartCouponFragmentBindingImpl extends CartCouponFragmentBinding {

  /**
   * The layout has nothing bound as a nested layout here, so mapBindings only fills plain view
   * slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 9 follow the parameter order of CartCouponFragmentBinding's constructor; for
    // example, R.id.viewpager goes to slot 7, which is cast to ViewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout_coupon, 1);
    sViewsWithIds.put(R.id.cl_status_bar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_right_title, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.tv_not_use, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.amount, 9);
  }

  /**
   * All bits set marks the new binding dirty. Later values are only 0x1 from invalidateAll or 0
   * from executeBindings.
   */
  private long mDirtyFlags = -1L;

  public CartCouponFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CartCouponFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.noober.background.view.BLTextView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later lookup on the root returns it.
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings reports true.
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
    // No observables were registered, because the local field count passed up is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so any id is accepted and the value is dropped.
    return true;
  }
}
