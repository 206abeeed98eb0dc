/*
 * Concrete binding for store_map_fragment with no variables. The static table gives each of the
 * twelve views with IDs a slot, and mapBindings fills a thirteen-slot array with the root in slot
 * 0. The private constructor then hands the slots to the parent's fields. Dirty flags, guarded by
 * synchronized(this), track a pending rebind, but executeBindings only clears them because nothing
 * is bound to data.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_groupon.R;

public class StoreMapFragmentBindingImpl extends StoreMapFragmentBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the indices read in the private constructor; for example address_tv
    // is slot 4 and becomes addressTv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 1);
    sViewsWithIds.put(R.id.info_layout, 2);
    sViewsWithIds.put(R.id.merchant_name, 3);
    sViewsWithIds.put(R.id.address_tv, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.navi_layout, 6);
    sViewsWithIds.put(R.id.navigation_btn, 7);
    sViewsWithIds.put(R.id.call_layout, 8);
    sViewsWithIds.put(R.id.call_btn, 9);
    sViewsWithIds.put(R.id.refresh_tv, 10);
    sViewsWithIds.put(R.id.to_current, 11);
    sViewsWithIds.put(R.id.back_img, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public StoreMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root in slot 0 plus the twelve entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private StoreMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (com.fenmemex.map.BaseMapView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then attaches this binding to the root.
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
    // Accepts any variableId and ignores the value, returning true in every case.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
