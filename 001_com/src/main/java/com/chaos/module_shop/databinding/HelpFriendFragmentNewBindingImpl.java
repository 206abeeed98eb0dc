/*
 * Concrete binding for help_friend_fragment_new that locates views by id and never pushes data
 * into them. A static table maps each view id to a slot in an array that mapBindings fills while
 * walking the inflated tree. The private constructor then casts each slot into the matching
 * superclass field. Because nothing is bound, the rebind cycle only moves a dirty flag:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings clears it,
 * with mDirtyFlags guarded by synchronizing on the binding.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class HelpFriendFragmentNewBindingImpl extends HelpFriendFragmentNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to resolve, so null goes to mapBindings.
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so ids start at 1; 31 entries plus the root
        // give the array size of 32 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.help_detail_share, 3);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 4);
        sViewsWithIds.put(R.id.layout_product_info, 5);
        sViewsWithIds.put(R.id.iv_goods_img, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_lowest_price, 9);
        sViewsWithIds.put(R.id.lables_sku, 10);
        sViewsWithIds.put(R.id.layout_invite_info, 11);
        sViewsWithIds.put(R.id.layout_countdown, 12);
        sViewsWithIds.put(R.id.tv_end_after_fot_en, 13);
        sViewsWithIds.put(R.id.tv_hours, 14);
        sViewsWithIds.put(R.id.tv_minute, 15);
        sViewsWithIds.put(R.id.tv_seconds, 16);
        sViewsWithIds.put(R.id.tv_end_after, 17);
        sViewsWithIds.put(R.id.tv_helped_tips, 18);
        sViewsWithIds.put(R.id.layout_invite_des, 19);
        sViewsWithIds.put(R.id.iv_user_img, 20);
        sViewsWithIds.put(R.id.tv_invite_des, 21);
        sViewsWithIds.put(R.id.tv_help_friend, 22);
        sViewsWithIds.put(R.id.tv_my_help, 23);
        sViewsWithIds.put(R.id.avatar_view, 24);
        sViewsWithIds.put(R.id.tv_des, 25);
        sViewsWithIds.put(R.id.layout_rule, 26);
        sViewsWithIds.put(R.id.recycler_view_help_rule, 27);
        sViewsWithIds.put(R.id.layout_recommend, 28);
        sViewsWithIds.put(R.id.tv_tag, 29);
        sViewsWithIds.put(R.id.recycler_view_products, 30);
        sViewsWithIds.put(R.id.tv_more, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HelpFriendFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 32-slot array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HelpFriendFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast reads the slot registered for
        // that view's id, e.g. avatarView takes bindings[24] because R.id.avatar_view was put at
        // 24; changing one side without the other pairs a field with the wrong view.
        super(bindingComponent, root, 0
            , (com.chaos.module_shop.common.view.discussionavatarview.DiscussionAvatarView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (com.chaos.lib_common.widget.LablesView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 is the root itself; its tag is cleared and setRootTag records this binding on
        // root so DataBindingUtil.getBinding(root) can find it later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // every bit set.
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
        // No observed objects exist, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
