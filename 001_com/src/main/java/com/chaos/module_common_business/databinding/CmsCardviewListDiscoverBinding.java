/*
 * Wraps the views of the cms_cardview_list_discover layout in one object, with a typed field for
 * each view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the error view, the tab layout and the pager in that order. It returns the binding only when all
 * three are found, and otherwise throws NullPointerException naming the first id it could not
 * find. The root must be a ConstraintLayout; it serves both as getRoot() and as clBg, and the
 * error view is wrapped in its own nested binding.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.module_common_business.R;
import com.google.android.material.tabs.TabLayout;

public final class CmsCardviewListDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final LayoutShopHomeErrorBinding errorView;

    @NonNull
    public final TabLayout tyTitleList;

    @NonNull
    public final ViewPager2 vpDiscoverList;

    private CmsCardviewListDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
            @NonNull LayoutShopHomeErrorBinding errorView, @NonNull TabLayout tyTitleList,
            @NonNull ViewPager2 vpDiscoverList) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.errorView = errorView;
        this.tyTitleList = tyTitleList;
        this.vpDiscoverList = vpDiscoverList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewListDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no parent to produce LayoutParams
        // from, so whoever adds the returned view must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewListDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, because attaching here would make inflate return
        // the parent instead of the new root, and bind needs the root. When attachToParent is
        // true, the parent only supplies LayoutParams here, and the next line adds the view.
        View root = inflater.inflate(R.layout.cms_cardview_list_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewListDiscoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.error_view;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            LayoutShopHomeErrorBinding binding_errorView = LayoutShopHomeErrorBinding.bind(errorView);

            id = R.id.ty_title_list;
            // The result is cast to TabLayout on assignment, so a view with this id but another
            // class throws ClassCastException instead of reaching the missing-id path.
            TabLayout tyTitleList = ViewBindings.findChildViewById(rootView, id);
            if (tyTitleList == null) {
                break missingId;
            }

            id = R.id.vp_discover_list;
            ViewPager2 vpDiscoverList = ViewBindings.findChildViewById(rootView, id);
            if (vpDiscoverList == null) {
                break missingId;
            }

            return new CmsCardviewListDiscoverBinding((ConstraintLayout) rootView, clBg, binding_errorView, tyTitleList,
                    vpDiscoverList);
        }
        // Example: if error_view and ty_title_list are found but vp_discover_list is not, id still
        // holds R.id.vp_discover_list, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
