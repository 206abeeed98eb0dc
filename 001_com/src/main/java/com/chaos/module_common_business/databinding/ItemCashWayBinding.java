/*
 * Binds the item_cash_way layout, giving typed access to thirteen child views plus its
 * ConstraintLayout root. The children include text views, image views, plain View instances, a
 * nested ConstraintLayout and a LablesView from the common library. Both inflate overloads end in
 * bind, which looks up the thirteen children by id in field order. bind returns a complete binding
 * or throws naming the first id it cannot find. The root is kept twice, privately as rootLayout,
 * which getRoot returns, and publicly as rootView, so both refer to the same view.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;

public final class ItemCashWayBinding implements ViewBinding {
    /**
     * Holds the layout root that getRoot returns; it is the same instance as the public rootView
     * field because bind passes one cast value for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView abaDesTv;
    @NonNull
    public final View bottomV;
    @NonNull
    public final ImageView checkedIv;
    @NonNull
    public final ConstraintLayout clDesc;
    @NonNull
    public final View cover;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final LablesView labels;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView promotionTxt;
    @NonNull
    public final TextView recentFlag;
    /**
     * Not a child lookup: bind passes the root itself here, so changes made through this field
     * apply to the whole item.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvUnable;
    @NonNull
    public final ImageView visaIv;

    /**
     * Fifteen arguments, all View or its subclasses, so a reordered call in bind would still
     * compile; the argument order there must be kept in line with these parameters by hand.
     */
    private ItemCashWayBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView abaDesTv, @NonNull View bottomV, @NonNull ImageView checkedIv, @NonNull ConstraintLayout clDesc, @NonNull View cover, @NonNull ImageView coverIv, @NonNull LablesView labels, @NonNull View lineView, @NonNull TextView nameTv, @NonNull TextView promotionTxt, @NonNull TextView recentFlag, @NonNull ConstraintLayout rootView, @NonNull TextView tvUnable, @NonNull ImageView visaIv) {
        this.rootLayout = rootLayout;
        this.abaDesTv = abaDesTv;
        this.bottomV = bottomV;
        this.checkedIv = checkedIv;
        this.clDesc = clDesc;
        this.cover = cover;
        this.coverIv = coverIv;
        this.labels = labels;
        this.lineView = lineView;
        this.nameTv = nameTv;
        this.promotionTxt = promotionTxt;
        this.recentFlag = recentFlag;
        this.rootView = rootView;
        this.tvUnable = tvUnable;
        this.visaIv = visaIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCashWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params while
        // returning the layout root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_cash_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashWayBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        missingId:
        {
            id = R.id.aba_des_tv;
            TextView abaDesTv = ViewBindings.findChildViewById(rootView, id);
            if (abaDesTv == null) {
                break missingId;
            }

            id = R.id.bottom_v;
            View bottomV = ViewBindings.findChildViewById(rootView, id);
            if (bottomV == null) {
                break missingId;
            }

            id = R.id.checked_iv;
            ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
            if (checkedIv == null) {
                break missingId;
            }

            id = R.id.cl_desc;
            ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
            if (clDesc == null) {
                break missingId;
            }

            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cover_iv;
            ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = R.id.labels;
            // LablesView comes from the lib_common widget package; the assignment checks the found
            // view against that class, so the layout must use it for this id.
            LablesView labels = ViewBindings.findChildViewById(rootView, id);
            if (labels == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.promotion_txt;
            TextView promotionTxt = ViewBindings.findChildViewById(rootView, id);
            if (promotionTxt == null) {
                break missingId;
            }

            id = R.id.recent_flag;
            TextView recentFlag = ViewBindings.findChildViewById(rootView, id);
            if (recentFlag == null) {
                break missingId;
            }

            // The root cast happens after the first eleven lookups. A root of the wrong type
            // surfaces as ClassCastException only when all of those children were found; otherwise
            // the missing-id exception comes first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_unable;
            TextView tvUnable = ViewBindings.findChildViewById(rootView, id);
            if (tvUnable == null) {
                break missingId;
            }

            id = R.id.visa_iv;
            ImageView visaIv = ViewBindings.findChildViewById(rootView, id);
            if (visaIv == null) {
                break missingId;
            }

            // rootLayout is passed twice, once for the private root and once for the public
            // rootView field.
            return new ItemCashWayBinding(rootLayout, abaDesTv, bottomV, checkedIv, clDesc, cover,
                    coverIv, labels, lineView, nameTv, promotionTxt, recentFlag, rootLayout, tvUnable,
                    visaIv);
        }
        // Example: if promotion_txt is missing, the nine lookups before it succeed, id stays
        // R.id.promotion_txt, and the message reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
