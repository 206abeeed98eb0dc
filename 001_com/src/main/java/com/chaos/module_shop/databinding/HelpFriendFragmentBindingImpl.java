/*
 * Concrete binding for help_friend_fragment. mapBindings fills a 24-slot array, with the root
 * LinearLayout in slot 0 and the 23 views from sViewsWithIds in slots 1 to 23. The private
 * constructor casts those slots into the parent's fields. A dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings tracks only whether a rebind is pending; executeBindings
 * clears it and touches no view.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class HelpFriendFragmentBindingImpl extends HelpFriendFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must equal the index read for it in the private constructor. For
        // example, R.id.iv_user_img is put at 18, and bindings[18] is passed as the fourth view
        // argument, ivUserImg.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.help_detail_share, 3);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 4);
        sViewsWithIds.put(R.id.iv_goods_img, 5);
        sViewsWithIds.put(R.id.tv_delivery, 6);
        sViewsWithIds.put(R.id.tv_rule, 7);
        sViewsWithIds.put(R.id.layout_des, 8);
        sViewsWithIds.put(R.id.tv_lowest_price, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_goods_name, 11);
        sViewsWithIds.put(R.id.lables_sku, 12);
        sViewsWithIds.put(R.id.layout_invite, 13);
        sViewsWithIds.put(R.id.tv_countdown, 14);
        sViewsWithIds.put(R.id.tv_help_fail_tips, 15);
        sViewsWithIds.put(R.id.tv_des, 16);
        sViewsWithIds.put(R.id.layout_invite_des, 17);
        sViewsWithIds.put(R.id.iv_user_img, 18);
        sViewsWithIds.put(R.id.tv_invite_des, 19);
        sViewsWithIds.put(R.id.recyclerView_head_list, 20);
        sViewsWithIds.put(R.id.tv_help_friend, 21);
        sViewsWithIds.put(R.id.tv_my_help, 22);
        sViewsWithIds.put(R.id.recycler_view_help_rule, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HelpFriendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one slot for the root plus the 23 mapped ids. An id absent from the inflated
        // layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HelpFriendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters, not slot numbers. 0 local fields
        // means no observable object is registered, and onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (com.chaos.lib_common.widget.LablesView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, and this cast requires a LinearLayout. Its data binding marker tag
        // is then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is stored on the root for later lookup. invalidateAll overwrites the
        // all-ones initial flag with 1 and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flag under the binding's monitor keeps it consistent with concurrent reads
        // in hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the value set at construction, counts as a pending
            // rebind.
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
        // Resetting to 0 marks the binding as up to date; nothing else is evaluated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
