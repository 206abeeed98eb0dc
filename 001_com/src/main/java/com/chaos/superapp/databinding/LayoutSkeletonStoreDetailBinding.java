/*
 * Inflates or wraps the layout_skeleton_store_detail layout and keeps a typed reference to each of
 * its required child views, so callers can reach them without repeated lookups. Both inflate
 * methods inflate that layout and pass its root to bind; a caller that already holds an inflated
 * root can call bind directly. bind looks up every required child by id in a fixed order. It
 * either builds the binding from all of them or throws an exception naming the first id it could
 * not find. Every field is final, so an instance always refers to the views it was built from.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.LightningView;

/**
 * Instances exist only through bind, because the constructor is private, so each public field
 * always holds a view that bind actually found under the root.
 */
public final class LayoutSkeletonStoreDetailBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout; it is private and is
     * exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null once the binding exists; callers may read it
     * directly but cannot replace it.
     */
    @NonNull
    public final LightningView skeletonAlert;

    @NonNull
    public final LightningView skeletonAmount1;

    @NonNull
    public final LightningView skeletonAmount2;

    @NonNull
    public final LightningView skeletonAmount3;

    @NonNull
    public final LightningView skeletonAmount4;

    @NonNull
    public final LightningView skeletonAmount5;

    @NonNull
    public final LightningView skeletonDelivery;

    @NonNull
    public final LightningView skeletonImg1;

    @NonNull
    public final LightningView skeletonImg2;

    @NonNull
    public final LightningView skeletonImg3;

    @NonNull
    public final LightningView skeletonImg4;

    @NonNull
    public final LightningView skeletonImg5;

    /**
     * The five skeletonItem fields are the only children typed as ConstraintLayout; bind casts the
     * found view to that type, so a view with a different class under that id fails there.
     */
    @NonNull
    public final ConstraintLayout skeletonItem1;

    @NonNull
    public final ConstraintLayout skeletonItem2;

    @NonNull
    public final ConstraintLayout skeletonItem3;

    @NonNull
    public final ConstraintLayout skeletonItem4;

    @NonNull
    public final ConstraintLayout skeletonItem5;

    @NonNull
    public final LightningView skeletonLogo;

    @NonNull
    public final LightningView skeletonName;

    @NonNull
    public final LightningView skeletonNameLayout1;

    @NonNull
    public final LightningView skeletonNameLayout2;

    @NonNull
    public final LightningView skeletonNameLayout3;

    @NonNull
    public final LightningView skeletonNameLayout4;

    @NonNull
    public final LightningView skeletonNameLayout5;

    @NonNull
    public final LightningView skeletonPromotion;

    @NonNull
    public final LightningView skeletonProp1;

    @NonNull
    public final LightningView skeletonProp2;

    @NonNull
    public final LightningView skeletonProp3;

    @NonNull
    public final LightningView skeletonProp4;

    @NonNull
    public final LightningView skeletonProp5;

    @NonNull
    public final LightningView skeletonReview;

    @NonNull
    public final LightningView skeletonTab;

    /**
     * Typed as plain View rather than LightningView, so any view class under skeleton_tx1 is
     * accepted.
     */
    @NonNull
    public final View skeletonTx1;

    /**
     * Takes one argument per field in declaration order; bind passes them positionally, so adding
     * or reordering a field means changing the parameter list and the call in bind together.
     */
    private LayoutSkeletonStoreDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LightningView skeletonAlert, @NonNull LightningView skeletonAmount1,
            @NonNull LightningView skeletonAmount2, @NonNull LightningView skeletonAmount3,
            @NonNull LightningView skeletonAmount4, @NonNull LightningView skeletonAmount5,
            @NonNull LightningView skeletonDelivery, @NonNull LightningView skeletonImg1,
            @NonNull LightningView skeletonImg2, @NonNull LightningView skeletonImg3,
            @NonNull LightningView skeletonImg4, @NonNull LightningView skeletonImg5,
            @NonNull ConstraintLayout skeletonItem1, @NonNull ConstraintLayout skeletonItem2,
            @NonNull ConstraintLayout skeletonItem3, @NonNull ConstraintLayout skeletonItem4,
            @NonNull ConstraintLayout skeletonItem5, @NonNull LightningView skeletonLogo,
            @NonNull LightningView skeletonName, @NonNull LightningView skeletonNameLayout1,
            @NonNull LightningView skeletonNameLayout2, @NonNull LightningView skeletonNameLayout3,
            @NonNull LightningView skeletonNameLayout4, @NonNull LightningView skeletonNameLayout5,
            @NonNull LightningView skeletonPromotion, @NonNull LightningView skeletonProp1,
            @NonNull LightningView skeletonProp2, @NonNull LightningView skeletonProp3,
            @NonNull LightningView skeletonProp4, @NonNull LightningView skeletonProp5,
            @NonNull LightningView skeletonReview, @NonNull LightningView skeletonTab,
            @NonNull View skeletonTx1) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
        // rejected every missing view before calling this.
        this.rootView = rootView;
        this.skeletonAlert = skeletonAlert;
        this.skeletonAmount1 = skeletonAmount1;
        this.skeletonAmount2 = skeletonAmount2;
        this.skeletonAmount3 = skeletonAmount3;
        this.skeletonAmount4 = skeletonAmount4;
        this.skeletonAmount5 = skeletonAmount5;
        this.skeletonDelivery = skeletonDelivery;
        this.skeletonImg1 = skeletonImg1;
        this.skeletonImg2 = skeletonImg2;
        this.skeletonImg3 = skeletonImg3;
        this.skeletonImg4 = skeletonImg4;
        this.skeletonImg5 = skeletonImg5;
        this.skeletonItem1 = skeletonItem1;
        this.skeletonItem2 = skeletonItem2;
        this.skeletonItem3 = skeletonItem3;
        this.skeletonItem4 = skeletonItem4;
        this.skeletonItem5 = skeletonItem5;
        this.skeletonLogo = skeletonLogo;
        this.skeletonName = skeletonName;
        this.skeletonNameLayout1 = skeletonNameLayout1;
        this.skeletonNameLayout2 = skeletonNameLayout2;
        this.skeletonNameLayout3 = skeletonNameLayout3;
        this.skeletonNameLayout4 = skeletonNameLayout4;
        this.skeletonNameLayout5 = skeletonNameLayout5;
        this.skeletonPromotion = skeletonPromotion;
        this.skeletonProp1 = skeletonProp1;
        this.skeletonProp2 = skeletonProp2;
        this.skeletonProp3 = skeletonProp3;
        this.skeletonProp4 = skeletonProp4;
        this.skeletonProp5 = skeletonProp5;
        this.skeletonReview = skeletonReview;
        this.skeletonTab = skeletonTab;
        this.skeletonTx1 = skeletonTx1;
    }

    /**
     * Satisfies ViewBinding, so generic code that only knows the interface can still reach the top
     * view to attach or display it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a standalone view: no parent, nothing attached, so the returned root
     * has no parent until the caller adds it somewhere.
     */
    @NonNull
    public static LayoutSkeletonStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because the root is added to it
     * with addView; a null parent in that case fails on that call.
     */
    @NonNull
    public static LayoutSkeletonStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is always false here; LayoutInflater then uses the
        // parent only to build layout params for the root, and attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_skeleton_store_detail, parent, false);
        // Attaching after inflation rather than through the inflater keeps the returned view equal
        // to the layout root, which bind needs to cast to ConstraintLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes through the same checks as a root passed in from outside, so both
        // paths share one failure mode.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere; it must be a ConstraintLayout containing every required
     * id, or this throws.
     */
    @NonNull
    public static LayoutSkeletonStoreDetailBinding bind(@NonNull View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // The labeled block lets any failed lookup leave with a single break while id still holds
        // the id being searched, so only one throw site is needed.
        missingId: {
            // id is assigned before each lookup, so at a break it always names the view that was
            // just not found.
            id = R.id.skeleton_alert;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches; the result is cast to the declared type, so a wrong view class under this
            // id throws instead of returning null.
            LightningView skeletonAlert = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAlert == null) {
                break missingId;
            }

            id = R.id.skeleton_amount1;
            LightningView skeletonAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAmount1 == null) {
                break missingId;
            }

            id = R.id.skeleton_amount2;
            LightningView skeletonAmount2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAmount2 == null) {
                break missingId;
            }

            id = R.id.skeleton_amount3;
            LightningView skeletonAmount3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAmount3 == null) {
                break missingId;
            }

            id = R.id.skeleton_amount4;
            LightningView skeletonAmount4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAmount4 == null) {
                break missingId;
            }

            id = R.id.skeleton_amount5;
            LightningView skeletonAmount5 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonAmount5 == null) {
                break missingId;
            }

            id = R.id.skeleton_delivery;
            LightningView skeletonDelivery = ViewBindings.findChildViewById(rootView, id);
            if (skeletonDelivery == null) {
                break missingId;
            }

            id = R.id.skeleton_img1;
            LightningView skeletonImg1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImg1 == null) {
                break missingId;
            }

            id = R.id.skeleton_img2;
            LightningView skeletonImg2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImg2 == null) {
                break missingId;
            }

            id = R.id.skeleton_img3;
            LightningView skeletonImg3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImg3 == null) {
                break missingId;
            }

            id = R.id.skeleton_img4;
            LightningView skeletonImg4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImg4 == null) {
                break missingId;
            }

            id = R.id.skeleton_img5;
            LightningView skeletonImg5 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonImg5 == null) {
                break missingId;
            }

            id = R.id.skeleton_item1;
            // Lookups run in this fixed sequence and stop at the first miss. For example, if both
            // skeleton_img3 and skeleton_tab are absent, the break happens at skeleton_img3, and
            // only that id is reported.
            ConstraintLayout skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonItem1 == null) {
                break missingId;
            }

            id = R.id.skeleton_item2;
            ConstraintLayout skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonItem2 == null) {
                break missingId;
            }

            id = R.id.skeleton_item3;
            ConstraintLayout skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonItem3 == null) {
                break missingId;
            }

            id = R.id.skeleton_item4;
            ConstraintLayout skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonItem4 == null) {
                break missingId;
            }

            id = R.id.skeleton_item5;
            ConstraintLayout skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonItem5 == null) {
                break missingId;
            }

            // skeleton_logo is checked only after all five skeletonItem lookups have succeeded; a
            // miss at any earlier step means this line is never reached.
            id = R.id.skeleton_logo;
            LightningView skeletonLogo = ViewBindings.findChildViewById(rootView, id);
            if (skeletonLogo == null) {
                break missingId;
            }

            id = R.id.skeleton_name;
            LightningView skeletonName = ViewBindings.findChildViewById(rootView, id);
            if (skeletonName == null) {
                break missingId;
            }

            id = R.id.skeleton_name_layout1;
            LightningView skeletonNameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonNameLayout1 == null) {
                break missingId;
            }

            id = R.id.skeleton_name_layout2;
            LightningView skeletonNameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonNameLayout2 == null) {
                break missingId;
            }

            id = R.id.skeleton_name_layout3;
            LightningView skeletonNameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonNameLayout3 == null) {
                break missingId;
            }

            id = R.id.skeleton_name_layout4;
            LightningView skeletonNameLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonNameLayout4 == null) {
                break missingId;
            }

            id = R.id.skeleton_name_layout5;
            LightningView skeletonNameLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonNameLayout5 == null) {
                break missingId;
            }

            id = R.id.skeleton_promotion;
            LightningView skeletonPromotion = ViewBindings.findChildViewById(rootView, id);
            if (skeletonPromotion == null) {
                break missingId;
            }

            id = R.id.skeleton_prop1;
            LightningView skeletonProp1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonProp1 == null) {
                break missingId;
            }

            id = R.id.skeleton_prop2;
            LightningView skeletonProp2 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonProp2 == null) {
                break missingId;
            }

            id = R.id.skeleton_prop3;
            LightningView skeletonProp3 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonProp3 == null) {
                break missingId;
            }

            id = R.id.skeleton_prop4;
            LightningView skeletonProp4 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonProp4 == null) {
                break missingId;
            }

            id = R.id.skeleton_prop5;
            LightningView skeletonProp5 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonProp5 == null) {
                break missingId;
            }

            id = R.id.skeleton_review;
            LightningView skeletonReview = ViewBindings.findChildViewById(rootView, id);
            if (skeletonReview == null) {
                break missingId;
            }

            id = R.id.skeleton_tab;
            LightningView skeletonTab = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTab == null) {
                break missingId;
            }

            id = R.id.skeleton_tx1;
            // The last lookup; getting past this check means all 32 child views were found.
            View skeletonTx1 = ViewBindings.findChildViewById(rootView, id);
            if (skeletonTx1 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block; the root itself is cast here, so
            // a root that is not a ConstraintLayout fails with a ClassCastException rather than
            // the message below.
            return new LayoutSkeletonStoreDetailBinding((ConstraintLayout) rootView, skeletonAlert,
                    skeletonAmount1, skeletonAmount2, skeletonAmount3, skeletonAmount4,
                    skeletonAmount5, skeletonDelivery, skeletonImg1, skeletonImg2, skeletonImg3,
                    skeletonImg4, skeletonImg5, skeletonItem1, skeletonItem2, skeletonItem3,
                    skeletonItem4, skeletonItem5, skeletonLogo, skeletonName, skeletonNameLayout1,
                    skeletonNameLayout2, skeletonNameLayout3, skeletonNameLayout4,
                    skeletonNameLayout5, skeletonPromotion, skeletonProp1, skeletonProp2,
                    skeletonProp3, skeletonProp4, skeletonProp5, skeletonReview, skeletonTab,
                    skeletonTx1);
        }
        // Runs only after a break. getResourceName turns the numeric id into the
        // package:type/entry form, such as <package>:id/skeleton_img3, so the message names the
        // missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing child as a NullPointerException carrying that name, so callers of bind
        // or inflate see a missing view as this exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
