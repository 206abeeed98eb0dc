/*
 * Finds the 62 id-tagged views of a layout whose root is a KeyboardLayout and passes them to the
 * base binding class as typed fields. It also keeps the dirty-flag bookkeeping that the binding
 * framework expects. The static sViewsWithIds table gives each view id a slot. The public
 * constructor has mapBindings walk the view tree once to fill a 63-slot array, and the private
 * constructor casts each slot to its view type. The layout declares no variables or expressions,
 * so setVariable, onFieldChange and executeBindings change no views. executeBindings only clears
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class ShopApplyDistributionFragmentBindingImpl extends ShopApplyDistributionFragmentBinding  {

    /**
     * Stays null because the layout has no included sub-layouts with their own bindings, so
     * mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root view,
     * so entries run from 1 to 62.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.banner_layout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.layout_incomplete_information, 5);
        sViewsWithIds.put(R.id.ic_apply_distribution_fail, 6);
        sViewsWithIds.put(R.id.appley_distribution_fail, 7);
        sViewsWithIds.put(R.id.tv_base_info_title, 8);
        sViewsWithIds.put(R.id.input_name_layout, 9);
        sViewsWithIds.put(R.id.red_1, 10);
        sViewsWithIds.put(R.id.contact_name_title, 11);
        sViewsWithIds.put(R.id.contact_name, 12);
        sViewsWithIds.put(R.id.contact_surname, 13);
        sViewsWithIds.put(R.id.clear_name, 14);
        sViewsWithIds.put(R.id.prefix_line_one, 15);
        sViewsWithIds.put(R.id.line_view_one, 16);
        sViewsWithIds.put(R.id.input_phone_layout, 17);
        sViewsWithIds.put(R.id.red_2, 18);
        sViewsWithIds.put(R.id.contact_info, 19);
        sViewsWithIds.put(R.id.prefix_btn, 20);
        sViewsWithIds.put(R.id.phone, 21);
        sViewsWithIds.put(R.id.clear, 22);
        sViewsWithIds.put(R.id.prefix_line, 23);
        sViewsWithIds.put(R.id.line_view, 24);
        sViewsWithIds.put(R.id.select_info_fome, 25);
        sViewsWithIds.put(R.id.red_3, 26);
        sViewsWithIds.put(R.id.info_from, 27);
        sViewsWithIds.put(R.id.layout_select_channel, 28);
        sViewsWithIds.put(R.id.et_channel, 29);
        sViewsWithIds.put(R.id.iv_channel, 30);
        sViewsWithIds.put(R.id.et_other_channel, 31);
        sViewsWithIds.put(R.id.select_customer_groups, 32);
        sViewsWithIds.put(R.id.red_4, 33);
        sViewsWithIds.put(R.id.customer_groups, 34);
        sViewsWithIds.put(R.id.layout_select_customer_groups, 35);
        sViewsWithIds.put(R.id.et_customer_groups, 36);
        sViewsWithIds.put(R.id.select_customer_channel, 37);
        sViewsWithIds.put(R.id.red_5, 38);
        sViewsWithIds.put(R.id.customer_channel, 39);
        sViewsWithIds.put(R.id.layout_select_customer_channel, 40);
        sViewsWithIds.put(R.id.et_customer_channel, 41);
        sViewsWithIds.put(R.id.select_store_picture, 42);
        sViewsWithIds.put(R.id.tv_store_picture, 43);
        sViewsWithIds.put(R.id.pic_recycle, 44);
        sViewsWithIds.put(R.id.social_account_title, 45);
        sViewsWithIds.put(R.id.social_account_tip, 46);
        sViewsWithIds.put(R.id.input_wechat_layout, 47);
        sViewsWithIds.put(R.id.contact_wechat_title, 48);
        sViewsWithIds.put(R.id.contact_wechat, 49);
        sViewsWithIds.put(R.id.wechat_clear, 50);
        sViewsWithIds.put(R.id.input_facebook_layout, 51);
        sViewsWithIds.put(R.id.contact_facebook_title, 52);
        sViewsWithIds.put(R.id.contact_facebook, 53);
        sViewsWithIds.put(R.id.facebook_clear, 54);
        sViewsWithIds.put(R.id.lay_apply_distrbution_agreement, 55);
        sViewsWithIds.put(R.id.apply_distrbution_agreement, 56);
        sViewsWithIds.put(R.id.apply_distrbution_agreement_content, 57);
        sViewsWithIds.put(R.id.phone_layout, 58);
        sViewsWithIds.put(R.id.tv_qusestion, 59);
        sViewsWithIds.put(R.id.tv_call, 60);
        sViewsWithIds.put(R.id.key_height, 61);
        // The highest slot is 62, which is why the public constructor asks mapBindings for an
        // array of 63.
        sViewsWithIds.put(R.id.submit_appley_distrbution, 62);
    }

    /**
     * mapBindings fills bindings[i] for every id in sViewsWithIds, so for example R.id.banner
     * lands in bindings[3] and bindings[0] receives the root. A slot whose id is not found in the
     * tree stays null, and casting null succeeds, so the matching base field would get null.
     */
    public ShopApplyDistributionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter list, not slot order. The first argument
     * is bindings[7] (appley_distribution_fail), and the root in bindings[0] sits in the middle.
     * Renumbering an entry in sViewsWithIds means changing the matching index here too, or a cast
     * throws ClassCastException or a field receives the wrong view. The leading 0 is the count of
     * observable local fields, since this binding observes none.
     */
    private ShopApplyDistributionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[31]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.ImageView) bindings[30]
            , (com.chaos.module_shop.common.view.KeyboardLayout) bindings[0]
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.EditText) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            );
        // Clears the tag the root carried into mapping; setRootTag then records this binding on
        // the root so a later lookup from the view returns it.
        this.keyBoardLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings reports true
        // until the first executeBindings pass runs.
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 rather than all bits. executeBindings tests no bits, so any non-zero
     * value only signals that a pass is due. requestRebind then has the framework schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is non-zero; the read takes the same lock that invalidateAll
     * and executeBindings use when writing the flags.
     */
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
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change callback never triggers a rebind and the
     * answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass consists only of resetting the flags to 0,
     * after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
