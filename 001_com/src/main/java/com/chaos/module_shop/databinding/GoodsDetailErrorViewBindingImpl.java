/*
 * Binds the goods detail error view. Its root and 31 id-tagged views are pulled into one 32-slot
 * array. Most slots go to the parent's view fields, and slot 4 feeds the one text view this class
 * updates. The errorTips string is the only variable: setErrorTips or setVariable stores it,
 * raises dirty bit 0x1 and asks for a rebind, and executeBindings later copies the string into
 * that text view. The setter and the binding pass share the dirty flags, and they read and change
 * them only while holding the instance lock.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * View-only binding: slot 0 is the root, the id slots follow in field order.
 */
public class GoodsDetailErrorViewBindingImpl extends GoodsDetailErrorViewBinding  {

    /**
     * Null because this binding pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and the highest slot, 31, is why the constructor asks for an array of 32.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_recycle, 1);
        sViewsWithIds.put(R.id.iv_cart_add, 2);
        sViewsWithIds.put(R.id.layout_view, 3);
        // Slot 4 is not handed to the parent constructor; the constructor keeps it in
        // errorTipsView instead.
        sViewsWithIds.put(R.id.error_tips, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar, 6);
        sViewsWithIds.put(R.id.goods_cart_iv, 7);
        sViewsWithIds.put(R.id.title_goods_cart_iv, 8);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_tab, 9);
        sViewsWithIds.put(R.id.back_iv, 10);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_back, 11);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_share, 12);
        sViewsWithIds.put(R.id.goods_search_iv, 13);
        sViewsWithIds.put(R.id.goods_call_iv, 14);
        sViewsWithIds.put(R.id.tv_title_shop_cart, 15);
        sViewsWithIds.put(R.id.tv_shop_cart_num, 16);
        sViewsWithIds.put(R.id.tv_invite, 17);
        sViewsWithIds.put(R.id.layout_bottom, 18);
        sViewsWithIds.put(R.id.tv_take_away, 19);
        sViewsWithIds.put(R.id.lay_take_away, 20);
        sViewsWithIds.put(R.id.tv_newClientMsg, 21);
        sViewsWithIds.put(R.id.layout_buy_now, 22);
        sViewsWithIds.put(R.id.tv_original_product_price, 23);
        sViewsWithIds.put(R.id.titlebar_back, 24);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_phone, 25);
        sViewsWithIds.put(R.id.tv_customer_service, 26);
        sViewsWithIds.put(R.id.iv_customer_service, 27);
        sViewsWithIds.put(R.id.layout_chat, 28);
        sViewsWithIds.put(R.id.scroll_change_events, 29);
        sViewsWithIds.put(R.id.iv_help_record, 30);
        sViewsWithIds.put(R.id.layout_help_record, 31);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GoodsDetailErrorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 32-element array, one root slot plus the 31 id slots
        // registered above. A view whose id is not found in the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private GoodsDetailErrorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, which is why slot 4 is skipped and slot 5
        // comes right after slot 3.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then links root back to this
        // binding.
        this.mboundView0.setTag(null);
        this.errorTipsView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the text view dirty so the first binding pass writes the current tip, which is
        // still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for errorTips and is the only bit this class tests, so assigning
                // it rather than OR-ing loses nothing.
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
        // Only the errorTips id is accepted. The value is cast to String, so a value of another
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (com.chaos.module_shop.BR.errorTips == variableId) {
            setErrorTips((String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorTips(@Nullable String errorTips) {
        this.mErrorTips = errorTips;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that errorTips changed; the text itself changes only in
        // the later binding pass.
        notifyPropertyChanged(com.chaos.module_shop.BR.errorTips);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass raises the bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setErrorTips("x") the copy is 0x1, 0x1 & 0x1 is nonzero, and the view
        // shows x; a null tip leaves the view empty. The null check covers a tree where the
        // error_tips id was not found.
        if ((dirtyFlags & 0x1L) != 0 && errorTipsView != null) {
            errorTipsView.setText(mErrorTips);
        }
    }
    /** The view the errorTips variable is shown in. */
    @Nullable
    private android.widget.TextView errorTipsView;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and any
     * nonzero value means a pass is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
