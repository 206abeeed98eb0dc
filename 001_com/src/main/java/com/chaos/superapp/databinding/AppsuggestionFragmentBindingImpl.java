/*
 * Finds fourteen id-tagged views in the inflated layout and passes them, cast to their widget
 * types, up to the parent binding class. The public constructor runs mapBindings over the root
 * with sViewsWithIds. The private constructor then casts each array slot, clears the root's tag,
 * records the binding on the root and marks it dirty. With no variables or observed fields, a
 * rebind only resets mDirtyFlags, so hasPendingBindings is true only until the first
 * executeBindings.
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
public class AppsuggestionFragmentBindingImpl extends AppsuggestionFragmentBinding {

  /**
   * Null because the layout's views are all found by id; mapBindings has no nested layouts to bind
   * on their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the view's slot in the bindings array, and it must match the index the private
    // constructor casts; otherwise a cast fails or a view lands in the wrong field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.igv_one, 1);
    sViewsWithIds.put(R.id.content_ed, 2);
    sViewsWithIds.put(R.id.submit_txt, 3);
    sViewsWithIds.put(R.id.igv_one_close, 4);
    sViewsWithIds.put(R.id.igv_two, 5);
    sViewsWithIds.put(R.id.igv_two_close, 6);
    sViewsWithIds.put(R.id.igv_three, 7);
    sViewsWithIds.put(R.id.igv_three_close, 8);
    sViewsWithIds.put(R.id.igv_four, 9);
    sViewsWithIds.put(R.id.igv_four_close, 10);
    sViewsWithIds.put(R.id.igv_five, 11);
    sViewsWithIds.put(R.id.igv_five_close, 12);
    sViewsWithIds.put(R.id.container, 13);
    sViewsWithIds.put(R.id.add_photo_layout, 14);
  }

  /**
   * Starts with every bit set so the binding counts as dirty before invalidateAll narrows it to
   * 0x1; executeBindings brings it to 0.
   */
  private long mDirtyFlags = -1L;

  public AppsuggestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 15 is slot 0 for the root plus the 14 ids registered in sViewsWithIds,
    // slots 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private AppsuggestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.noober.background.view.BLTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so a later lookup from that view finds this instance.
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind, which here only clears the flag.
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
    // Always false: the local field count passed up is 0, so no observable is ever registered to
    // report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments and reports success, since the layout declares nothing to set.
    return true;
  }
}
