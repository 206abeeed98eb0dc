/*
 * Binds the upload-result layout's three views under a ConstraintLayout root, with no variables.
 * mapBindings fills a 4-slot array from the static table, and the private constructor casts the
 * slots into the superclass fields. A dirty-flag word drives invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentUploadResultBindingImpl extends FragmentUploadResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, so these three ids fill slots 1 to 3 of the 4-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_done, 1);
    sViewsWithIds.put(R.id.iv_result_logo, 2);
    sViewsWithIds.put(R.id.tv_tips, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  public FragmentUploadResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentUploadResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes ivResultLogo, tvDone and tvTips in that order, so the slots go 2, 1, 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a rebind is requested right away.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is answered with true; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
