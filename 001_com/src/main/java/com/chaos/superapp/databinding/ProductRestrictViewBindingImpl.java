/*
 * Concrete binding for product_restrict_view, whose only view is its root. mapBindings fills a
 * single slot, and slot 0 becomes tvRestrict. With no variables or observed fields, the rebind
 * cycle only sets dirtyFlags in invalidateAll and clears it in executeBindings.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductRestrictViewBindingImpl extends ProductRestrictViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view is the root. mapBindings places the root in slot 0 without any ID
   * lookup.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // variables
  private long dirtyFlags = -1L;
  public ProductRestrictViewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has length 1, holding just the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ProductRestrictViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLTextView) bindings[0]
        );
    // The root is tvRestrict itself, so the tag is cleared through that field rather than a
    // separate root field.
    this.tvRestrict.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for every variableId.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so clearing the flag is the whole pass.
        this.dirtyFlags = 0;
    }
  }
}
