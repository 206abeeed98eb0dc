/*
 * Binds search_fragment and keeps the included search bar's binding in step with its own. The
 * static tables tell mapBindings which slot of the bindings array each view lands in. The
 * constructor casts those slots into the base fields, registers the search bar as a contained
 * binding and marks everything dirty. Invalidation, the pending check, the lifecycle owner and
 * rebind execution are each passed on to the search bar, since this layout has no expressions of
 * its own.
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
 * The layout declares no variables or expressions: slot 0 is the root, slots 1.. the views with ids;
 * the search bar is an included layout (slot 3) held as local field 0.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the four binding slots; setIncludes records that the view in slot 0 holds the
    // layout_search_bar include, whose binding goes to slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"layout_search_bar"},
        new int[] {3},
        new int[] {R.layout.layout_search_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_img, 1);
    sViewsWithIds.put(R.id.cl_root, 2);
  }

  /**
   * Starts at -1 so every bit reads dirty until invalidateAll or executeBindings sets it.
   */
  private long mDirtyFlags = -1L;

  public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, back_img at 1, cl_root at 2 and the search bar binding at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (LayoutSearchBarBinding) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    // Makes the search bar's rebind requests go through this binding, so both refresh in the same
    // pass.
    setContainedBinding(this.searchLayoutSearch);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set here; onFieldChange always returns false, so nothing ever sets bit
      // 0x1.
      mDirtyFlags = 0x2L;
    }
    // The search bar is invalidated first so that the single requested rebind refreshes it too.
    searchLayoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With this binding's own flags clear, the answer comes from the search bar.
    return searchLayoutSearch.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clearing the flags is this layout's only work; the search bar then runs its own pending
    // bindings.
    executeBindingsOn(searchLayoutSearch);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The search bar gets the same owner, so both bindings follow the same lifecycle when deciding
    // to rebind.
    searchLayoutSearch.setLifecycleOwner(lifecycleOwner);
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
