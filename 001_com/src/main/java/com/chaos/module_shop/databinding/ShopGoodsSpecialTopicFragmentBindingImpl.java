/*
 * Concrete binding for the special-topic fragment layout. It collects the layout's views into a
 * 19-slot array and passes them to the abstract parent. A static table maps each view id to a
 * slot, and slot 0 is the root FrameLayout. The layout binds no variables, so the binding cycle
 * only moves mDirtyFlags: the constructor calls invalidateAll, which sets the flags to 1 and
 * requests a rebind, and executeBindings later clears them to 0.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class ShopGoodsSpecialTopicFragmentBindingImpl extends ShopGoodsSpecialTopicFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table used by mapBindings. Slot numbers must match the indices read in the
        // private constructor; for example, R.id.animation_end_iv is slot 14 and ends up in
        // animationEndIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_to_top, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_ivBack, 3);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_ivShare, 4);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_ivSearch, 5);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.layout_bottom_cart, 8);
        sViewsWithIds.put(R.id.seller_bottom_layout, 9);
        sViewsWithIds.put(R.id.layout_shop_cart, 10);
        sViewsWithIds.put(R.id.bg_view, 11);
        sViewsWithIds.put(R.id.iv_shop_cart, 12);
        sViewsWithIds.put(R.id.tv_cart_num, 13);
        sViewsWithIds.put(R.id.animation_end_iv, 14);
        sViewsWithIds.put(R.id.go_to_cart, 15);
        sViewsWithIds.put(R.id.frame_layout, 16);
        sViewsWithIds.put(R.id.layout_deliveryArea, 17);
        sViewsWithIds.put(R.id.tv_delivery_tips, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShopGoodsSpecialTopicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root plus the 18 ids listed above. mapBindings walks the root's
        // view tree and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShopGoodsSpecialTopicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's field order, so slots are read out of sequence. The
        // included layout in slot 1 is wrapped with LayoutTopBinding.bind, or passed as null if
        // mapBindings found no view there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , bindings[1] != null ? LayoutTopBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. The field initializer has already run by this point,
        // so this replaces the all-ones start value with 1.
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
        // True from construction or from any invalidateAll call until executeBindings runs.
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
            return variableSet;
    }

    /**
     * Zero local fields were passed to the parent, so there is no observed field to react to and
     * no change can trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so clearing the flags is the whole pass;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
