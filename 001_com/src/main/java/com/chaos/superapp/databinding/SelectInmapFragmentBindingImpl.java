/*
 * Wires the select_inmap_fragment layout's views, plus an included search_layout binding, into the
 * typed fields of SelectInmapFragmentBinding. The public constructor maps the inflated tree into a
 * 15-slot array, and the private constructor casts each slot to its field. A single dirty flag
 * tracks pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the included searchLayoutAddress binding, so the two bindings refresh together.
 * The layout has no variables or expressions, so a rebind only clears the flag and runs the
 * included binding.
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
public class SelectInmapFragmentBindingImpl extends SelectInmapFragmentBinding {

  /**
   * Describes layouts pulled in with include, keyed by the slot of the view that holds them; only
   * slot 0, the root, holds one.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array; slots 1 to 13 follow the order of the
   * base constructor's parameters.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // the search box (search_layout) is included in the root and takes slot 14
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"search_layout"},
        new int[] {14},
        new int[] {R.layout.search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_data, 1);
    sViewsWithIds.put(R.id.skeleton_tv, 2);
    sViewsWithIds.put(R.id.city_tv, 3);
    sViewsWithIds.put(R.id.locatin_fail, 4);
    sViewsWithIds.put(R.id.location_data_layout, 5);
    sViewsWithIds.put(R.id.icon_center, 6);
    sViewsWithIds.put(R.id.confim, 7);
    sViewsWithIds.put(R.id.search_recycler_view, 8);
    sViewsWithIds.put(R.id.search_layout, 9);
    sViewsWithIds.put(R.id.location_result_layout, 10);
    sViewsWithIds.put(R.id.map_view, 11);
    sViewsWithIds.put(R.id.cl_transfer_scope, 12);
    sViewsWithIds.put(R.id.activity, 13);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public SelectInmapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root at 0, thirteen id views at 1 to 13, and the included binding at 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SelectInmapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are positional: each slot's index must match the base parameter order, or a cast
    // fails or a field gets the wrong view.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[10]
        , (com.fenmemex.map.BaseMapView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.chaos.superapp.databinding.SearchLayoutBinding) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.searchLayoutAddress);
    setRootTag(root);
    // Marks everything dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidates the included binding too, so its views are rebound in the same pass.
    searchLayoutAddress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // When this binding has no work left, pending work in the included binding still counts.
    return searchLayoutAddress.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the included binding follows the same lifecycle.
    searchLayoutAddress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The own flag is cleared first; the included binding then runs its own pending bindings.
    executeBindingsOn(searchLayoutAddress);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the value is dropped and true is returned for any id.
    return true;
  }
}
