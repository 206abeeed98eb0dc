/*
 * Finds the voucher-record layout's four views under a ConstraintLayout root and passes them to
 * the superclass, with no variables or observed fields. mapBindings fills a 5-slot array from the
 * static id table, and the private constructor casts the slots into superclass order. A dirty-flag
 * word tracks whether executeBindings still has to run.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentVoucherRecordBindingImpl extends FragmentVoucherRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // top_view, record_refresh, voucher_record_rv and tv_upload take slots 1 to 4; slot 0 is the
    // root, hence the 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.record_refresh, 2);
    sViewsWithIds.put(R.id.voucher_record_rv, 3);
    sViewsWithIds.put(R.id.tv_upload, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout layoutRoot;

  public FragmentVoucherRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentVoucherRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order puts the refresh layout first, so slot 2 leads, followed by slots 1, 4 and
    // 3.
    super(bindingComponent, root, 0
        , (SmartRefreshLayout) bindings[2]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[3]);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to it.
    this.layoutRoot.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change triggers a rebind.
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
