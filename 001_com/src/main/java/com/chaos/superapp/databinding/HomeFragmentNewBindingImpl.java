/*
 * Fills HomeFragmentNewBinding's 31 view fields from its layout, which declares no variables or
 * expressions. The constructor asks mapBindings for a 32-slot array keyed by view id and casts
 * slots 1 to 31 to the types the superclass constructor takes. It then clears the root's plain
 * tag, keys the root to this binding and requests a first rebind. From then on mDirtyFlags only
 * tells whether that rebind is still pending, because executeBindings has no view to set and just
 * clears the flag.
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
 * with an id.
 */
public class HomeFragmentNewBindingImpl extends HomeFragmentNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids are numbered in the order of the superclass constructor's parameters. Adding or removing
    // a view means renumbering every later slot and the array size 32 together, or the casts read
    // the wrong views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categoryIv, 1);
    sViewsWithIds.put(R.id.clSearchMain, 2);
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.disable_tips_tv, 4);
    sViewsWithIds.put(R.id.et_keyword, 5);
    sViewsWithIds.put(R.id.favTv, 6);
    sViewsWithIds.put(R.id.go_setting, 7);
    sViewsWithIds.put(R.id.home_back_tv, 8);
    sViewsWithIds.put(R.id.indicatorLayout, 9);
    sViewsWithIds.put(R.id.introduce_iv, 10);
    sViewsWithIds.put(R.id.introduce_layout, 11);
    sViewsWithIds.put(R.id.layout_4, 12);
    sViewsWithIds.put(R.id.location_address, 13);
    sViewsWithIds.put(R.id.locationAddressOld, 14);
    sViewsWithIds.put(R.id.location_disable_tv, 15);
    sViewsWithIds.put(R.id.location_fail_layout, 16);
    sViewsWithIds.put(R.id.location_layout, 17);
    sViewsWithIds.put(R.id.magicIndicator, 18);
    sViewsWithIds.put(R.id.manual_setting, 19);
    sViewsWithIds.put(R.id.moreIv, 20);
    sViewsWithIds.put(R.id.orderTv, 21);
    sViewsWithIds.put(R.id.prom_recycle, 22);
    sViewsWithIds.put(R.id.refreshLayout, 23);
    sViewsWithIds.put(R.id.searchHeader, 24);
    sViewsWithIds.put(R.id.search_img, 25);
    sViewsWithIds.put(R.id.searchIv, 26);
    sViewsWithIds.put(R.id.search_layout_home, 27);
    sViewsWithIds.put(R.id.searchLayoutHomeOld, 28);
    sViewsWithIds.put(R.id.store_layout, 29);
    sViewsWithIds.put(R.id.titleName, 30);
    sViewsWithIds.put(R.id.viewShowNotice, 31);
  }

  private long mDirtyFlags = -1L;

  public HomeFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 = the root in slot 0 + the 31 ids above; an id that is absent from the inflated tree
    // leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private HomeFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the actual view classes: for example, slot 23 must be a
    // SmartRefreshLayout and slot 29 a HomeFilterStoreLayout, otherwise construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ScrollView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[23]
        , (com.google.android.material.appbar.AppBarLayout) bindings[24]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (com.chaos.superapp.home.view.home.HomeFilterStoreLayout) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[31]
        );
    ((View) bindings[0]).setTag(null);
    // Keys this binding on the root, so DataBindingUtil.getBinding or a later bind on the same
    // view returns it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only bit 0 is used, since the layout has no variables that would need their own bits.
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
    // Clearing the flag is all a pass does; hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, since there are no variables to hold.
    return true;
  }
}
