/*
 * Concrete binding for home_fragment that has no variables and never writes to a view. The
 * constructor resolves thirty views through mapBindings, passes them to HomeFragmentBinding, and
 * marks itself dirty so a rebind is requested. sViewsWithIds gives each id a slot in the bindings
 * array, and the constructor casts each slot to the type the base constructor expects. mDirtyFlags
 * is the only state. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed, and the
        // constructor reads it as contentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_layout, 1);
        sViewsWithIds.put(R.id.home_back_tv, 2);
        sViewsWithIds.put(R.id.logo_img, 3);
        sViewsWithIds.put(R.id.search_layout_home, 4);
        sViewsWithIds.put(R.id.search_img, 5);
        sViewsWithIds.put(R.id.et_keyword, 6);
        sViewsWithIds.put(R.id.linear_layout, 7);
        sViewsWithIds.put(R.id.location_address, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
        sViewsWithIds.put(R.id.contentview_layout, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.location_fail_layout, 13);
        // R.id.layout fills slot 14, which the constructor passes on as layout_4.
        sViewsWithIds.put(R.id.layout, 14);
        sViewsWithIds.put(R.id.location_disable_tv, 15);
        sViewsWithIds.put(R.id.disable_tips_tv, 16);
        sViewsWithIds.put(R.id.go_setting, 17);
        sViewsWithIds.put(R.id.manual_setting, 18);
        sViewsWithIds.put(R.id.sort_layout, 19);
        sViewsWithIds.put(R.id.all, 20);
        sViewsWithIds.put(R.id.sort, 21);
        sViewsWithIds.put(R.id.select, 22);
        sViewsWithIds.put(R.id.select_num, 23);
        sViewsWithIds.put(R.id.introduce_layout, 24);
        sViewsWithIds.put(R.id.btn_introduce, 25);
        sViewsWithIds.put(R.id.introduce_iv, 26);
        sViewsWithIds.put(R.id.switch_app, 27);
        sViewsWithIds.put(R.id.btn, 28);
        sViewsWithIds.put(R.id.bg, 29);
    }

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: slot 0 plus the 29 ids mapped above, so adding an id needs a
        // larger count and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match HomeFragmentBinding's constructor; for example, bindings[20]
        // (R.id.all) goes first as all and bindings[29] (R.id.bg) second as bg, and a slot with
        // the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (com.chaos.lib_common.widget.GeneralContainerShadow) bindings[25]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Clears the tag on contentLayout, then setRootTag attaches this binding to root so later
        // bind calls on that view can find it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind; executeBindings later resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variable or observed field needs its own flag.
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

    /**
     * Ignores both arguments and reports success for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views; clearing the flags makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
