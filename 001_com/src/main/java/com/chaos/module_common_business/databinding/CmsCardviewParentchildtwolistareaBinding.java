/*
 * Binds cms_cardview_parentchildtwolistarea: the ConstraintLayout root, a RecyclerView and a
 * nested ConstraintLayout. inflate builds the tree and passes its root to bind. bind takes the
 * root as clBg, then finds cy_cover and the view with id layout, which is stored in the field
 * layout_4. If either is absent, bind throws NullPointerException naming it.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewParentchildtwolistareaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final RecyclerView cyCover;

    /**
     * Holds the child whose id is R.id.layout; code reaches it through this field name, which
     * differs from the id.
     */
    @NonNull
    public final ConstraintLayout layout_4;

    private CmsCardviewParentchildtwolistareaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull RecyclerView cyCover, @NonNull ConstraintLayout layout_4) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.cyCover = cyCover;
        this.layout_4 = layout_4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the inflated root, not the parent, reaches bind; the optional addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.cms_cardview_parentchildtwolistarea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Casting before the lookups means a wrong root type fails with ClassCastException
            // before any NullPointerException.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.cy_cover;
            RecyclerView cyCover = ViewBindings.findChildViewById(rootView, id);
            if (cyCover == null) {
                break missingId;
            }

            // The id searched is R.id.layout, while the result is kept as layout4 and then
            // layout_4, so renaming the id in XML changes this line, not the field.
            id = R.id.layout;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            return new CmsCardviewParentchildtwolistareaBinding((ConstraintLayout) rootView, clBg, cyCover, layout4);
        }
        // Example: if cy_cover is found but no child has id layout, id holds R.id.layout, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
