/*
 * Builds the fragment_activity binding by locating its views under a given root and handing them
 * to the inherited fields. mapBindings fills a 16-slot array: slot 0 is the root, and slots 1 to
 * 15 come from the id-to-slot table. The private constructor then casts each slot to its field.
 * The layout declares no variables or expressions, so the dirty flag is set by invalidateAll and
 * cleared by executeBindings, with nothing else to apply.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.MyStoreViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentActivityBindingImpl extends FragmentActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. For example, R.id.all goes to slot 11,
    // which the constructor casts to TextView and passes as the all view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.igv_photo, 1);
    sViewsWithIds.put(R.id.content_layou, 2);
    sViewsWithIds.put(R.id.bar_layout, 3);
    sViewsWithIds.put(R.id.igv_bg, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.cl_indicator, 7);
    sViewsWithIds.put(R.id.magicIndicator, 8);
    sViewsWithIds.put(R.id.igv_menu, 9);
    sViewsWithIds.put(R.id.filter_header_cl, 10);
    sViewsWithIds.put(R.id.all, 11);
    sViewsWithIds.put(R.id.sort, 12);
    sViewsWithIds.put(R.id.select, 13);
    sViewsWithIds.put(R.id.select_num, 14);
    sViewsWithIds.put(R.id.vp_main, 15);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 16 is the 15 mapped ids plus slot 0 for the root, which is also cast to
    // clRootContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (AppBarLayout) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (CoordinatorLayout) bindings[2]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[1]
        , (MagicIndicator) bindings[8]
        , (TextView) bindings[13]
        , (BLTextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (Toolbar) bindings[5]
        , (MyStoreViewPager) bindings[15]
        );
    // This runs after super so the fields are assigned. The root's tag is cleared once mapping is
    // done, and setRootTag then stores this binding on the root so a later bind of the same view
    // can find it.
    this.clRootContent.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings clears it.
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
    boolean variableSet = true;
      // Returns true for any variable id without storing anything, since the layout declares no
      // variables.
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
}
