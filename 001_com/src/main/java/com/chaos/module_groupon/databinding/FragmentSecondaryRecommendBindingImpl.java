/*
 * Fills the base class's view fields in one pass over the inflated tree and keeps the single dirty
 * flag that the data-binding runtime checks. A static table gives each view id a slot, mapBindings
 * walks the root once into an array of that size, and the private constructor casts each slot into
 * its field. The layout has no variables or observables, so the dirty flag is the only state.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Binding for fragment_secondary_recommend.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class FragmentSecondaryRecommendBindingImpl extends FragmentSecondaryRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is reserved for the root, so the thirteen ids take slots 1 to 13 and mapBindings asks
     * for 14. For example, back_img maps to 2, and bindings[2] becomes backImg. A new view id
     * needs an entry here, a higher count and its slot in the super call.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included-layout bindings are mapped for this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_layout, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_top_recommend, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.menu_layout, 6);
        sViewsWithIds.put(R.id.tab_layout_without_icon, 7);
        sViewsWithIds.put(R.id.tab_layout_recommend, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.iv_group_search, 11);
        sViewsWithIds.put(R.id.iv_more_categories, 12);
        sViewsWithIds.put(R.id.iv_more_categories1, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSecondaryRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSecondaryRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must pair the right slot with the right type. A wrong pairing throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag in use. This call from the constructor replaces
                // the field's all-ones initial value before construction finishes.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending bindings to run later instead of running them now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so it
            // sees the latest of those calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable ids, so any id and value is reported as set, yet nothing
        // is stored and no rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is zero), so no change can make a rebind
        // necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: there are no expressions to evaluate, so
            // views keep whatever values code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
