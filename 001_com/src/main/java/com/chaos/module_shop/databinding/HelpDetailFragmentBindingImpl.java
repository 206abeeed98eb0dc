/*
 * Concrete binding for help_detail_fragment. The public constructor walks the inflated tree once
 * with mapBindings. It fills a 31-slot array in which slot 0 is the root LinearLayout and slots 1
 * to 30 are the views listed in sViewsWithIds. It then passes those slots, cast to their types, to
 * the parent constructor. A single dirty flag records whether a rebind is pending: invalidateAll
 * raises it and requests a rebind, and executeBindings only clears it without updating any view.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class HelpDetailFragmentBindingImpl extends HelpDetailFragmentBinding {

    /**
     * The layout pulls in no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must match the indexes
        // the private constructor reads. For example, R.id.daview goes to slot 24, and
        // bindings[24] becomes the first view argument, daview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.help_detail_share, 3);
        sViewsWithIds.put(R.id.help_detail_search, 4);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.lay_goods_info, 7);
        sViewsWithIds.put(R.id.iv_goods_img, 8);
        sViewsWithIds.put(R.id.tv_goods_name, 9);
        sViewsWithIds.put(R.id.tv_lowest_price, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_detail, 12);
        sViewsWithIds.put(R.id.lay_lables_sku, 13);
        sViewsWithIds.put(R.id.lables_sku, 14);
        sViewsWithIds.put(R.id.layout_invite, 15);
        sViewsWithIds.put(R.id.tv_help_tips, 16);
        sViewsWithIds.put(R.id.lay_countdown, 17);
        sViewsWithIds.put(R.id.tv_end_after_fot_en, 18);
        sViewsWithIds.put(R.id.tv_hours, 19);
        sViewsWithIds.put(R.id.tv_minute, 20);
        sViewsWithIds.put(R.id.tv_seconds, 21);
        sViewsWithIds.put(R.id.tv_end_after, 22);
        sViewsWithIds.put(R.id.tv_help_state, 23);
        sViewsWithIds.put(R.id.daview, 24);
        sViewsWithIds.put(R.id.progressbar, 25);
        sViewsWithIds.put(R.id.tv_des, 26);
        sViewsWithIds.put(R.id.tv_invite, 27);
        sViewsWithIds.put(R.id.magic_indicator, 28);
        sViewsWithIds.put(R.id.recycler_view_help_guide, 29);
        sViewsWithIds.put(R.id.recycler_view_help_record, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HelpDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one slot for the root plus the 30 ids mapped above. If an id is missing from the
        // inflated layout, mapBindings leaves its slot null, and that null reaches the matching
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HelpDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which is alphabetical by
        // field, not slot order; that is why the indexes jump around. The 0 for local fields
        // matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.chaos.module_shop.common.view.discussionavatarview.DiscussionAvatarView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.chaos.lib_common.widget.LablesView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root itself, and this cast requires it to be a LinearLayout. Setting the
        // tag to null removes the marker tag the data binding layout places on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // all-ones initial flag value, already set by the field initializer at this point, with 1
        // and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the binding's own monitor, since invalidation and the rebind that
        // clears it may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from any invalidateAll, until the next
            // executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Clearing the flag is the whole rebind for this layout; no view property is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
