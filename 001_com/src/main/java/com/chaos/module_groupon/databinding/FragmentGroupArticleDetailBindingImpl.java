/*
 * Binds the article detail fragment layout to a GroupArticleViewModel, watching its seven
 * observables: three Boolean ObservableFields for ad, store and product visibility, and four
 * MutableLiveData holding the article, store info, product info and ad string. A change only ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the view model values whose bits are set, and then writes them to the views,
 * mostly through static methods of GroupArticleViewModel.ArticleAdapter. Three listener classes
 * forward clicks on the store, product and ad sections to the view model. Until setVm (or
 * setVariable with BR.vm) supplies a view model, every value reads as null and the three sections
 * are set GONE.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.BR;
import com.chaos.module_groupon.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentGroupArticleDetailBindingImpl extends FragmentGroupArticleDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 22 to 29 in the bindings
        // array, after the slots for views that carry bound values. The constructor reads them
        // back by these indices; for example, bindings[23] is the banner and bindings[29] the
        // toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_banner, 22);
        sViewsWithIds.put(R.id.banner, 23);
        sViewsWithIds.put(R.id.tv_banner_pos, 24);
        sViewsWithIds.put(R.id.cl_artile_content, 25);
        sViewsWithIds.put(R.id.cl_merchant_product_info, 26);
        sViewsWithIds.put(R.id.iv_merchant_icon, 27);
        sViewsWithIds.put(R.id.cl_article_info, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * These mboundView fields hold views that take bound values but have no id of their own. 10 is
     * the product section and 17 the ad section; both get a click listener and a visibility. 13, 7
     * and 9 are text views for the product's store name, the store's per-capita value and the
     * store distance.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mVmSkipToAdDetailAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first bind that has a non-null view model and are
     * reused afterwards, with setValue repointing them at the current view model. The ad listener
     * field above follows the same rule.
     */
    private OnClickListenerImpl1 mVmSkipToProdcutDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmSkipToMerchantDetailAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree once and returns 30 views, indexed by binding tag or by
     * sViewsWithIds slot; the private constructor then casts them and hands them on.
     */
    public FragmentGroupArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentGroupArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields and matches cases 0 to 6 of onFieldChange and
        // the slot numbers used in executeBindings.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.chaos.module_groupon.common.view.GroupScoreView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been located, so it no longer holds
        // the layout's binding tag.
        this.clMerchantInfo.setTag(null);
        this.ivAdBg.setTag(null);
        this.ivAuthorLogo.setTag(null);
        this.ivMerchantLogo.setTag(null);
        this.ivProductLogo.setTag(null);
        // Views without an id are kept in private fields, taken from their slot in the same
        // bindings array.
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rate.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvAuthorName.setTag(null);
        this.tvBusinessDistrict.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvDistance.setTag(null);
        this.tvMerchantName.setTag(null);
        this.tvOrignPrice.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSalePrice.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit. Every block in executeBindings tests a mask
                // that contains 0x100, so the next pass re-reads and rewrites every value.
                // Assigning instead of ORing therefore loses nothing, and it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag remains from a change that executeBindings has not yet applied; the
        // read holds the same lock the writers use.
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
        // Only BR.vm is known here. Any other id leaves the binding untouched and returns false,
        // telling the caller the variable was not accepted.
        if (BR.vm == variableId) {
            setVm((com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets flag 7 (0x80). Every read block in executeBindings includes 0x80 in its mask,
            // so a new view model causes all seven observables to be fetched and registered again.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are told that vm changed, and then a rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. localFieldId is the slot passed to
        // updateRegistration or updateLiveDataRegistration in executeBindings, so the numbers here
        // must match those calls. Returning true leads to a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAdInfoVisible((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmArticleStoreInfoBean((androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleStoreInfo>) object, fieldId);
            case 2 :
                return onChangeVmArticleProductInfoBean((androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleProductInfo>) object, fieldId);
            case 3 :
                return onChangeVmArticleAdInfoBean((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmArticleDetailBean((androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleDetailBean>) object, fieldId);
            case 5 :
                return onChangeVmStoreInfoVisible((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmProductInfoVisible((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAdInfoVisible(androidx.databinding.ObservableField<Boolean> VmAdInfoVisible, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 (0x1). Notifications for any other
        // property id return false, so they cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArticleStoreInfoBean(androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleStoreInfo> VmArticleStoreInfoBean, int fieldId) {
        // Bit 1 (0x2) marks the store info LiveData; other field ids are ignored as above.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArticleProductInfoBean(androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleProductInfo> VmArticleProductInfoBean, int fieldId) {
        // Bit 2 (0x4) marks the product info LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArticleAdInfoBean(androidx.lifecycle.MutableLiveData<java.lang.String> VmArticleAdInfoBean, int fieldId) {
        // Bit 3 (0x8) marks the ad string LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArticleDetailBean(androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleDetailBean> VmArticleDetailBean, int fieldId) {
        // Bit 4 (0x10) marks the article detail LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStoreInfoVisible(androidx.databinding.ObservableField<Boolean> VmStoreInfoVisible, int fieldId) {
        // Bit 5 (0x20) marks the store section visibility field.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductInfoVisible(androidx.databinding.ObservableField<Boolean> VmProductInfoVisible, int fieldId) {
        // Bit 6 (0x40) marks the product section visibility field.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chaos.module_groupon.merchant.model.StoreName vmArticleStoreInfoBeanCommercialDistrictName = null;
        com.chaos.module_groupon.home.model.ArticleStoreInfo vmArticleStoreInfoBean = null;
        com.chaos.module_groupon.merchant.model.StoreName vmArticleDetailBeanContent = null;
        java.lang.String vmArticleDetailBeanNickName = null;
        java.lang.String vmArticleDetailBeanHeadUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmAdInfoVisible = null;
        java.lang.String vmArticleDetailBeanCreateTime = null;
        com.chaos.module_groupon.merchant.model.StoreName vmArticleStoreInfoBeanStoreName = null;
        java.lang.String vmArticleStoreInfoBeanLogo = null;
        int vmAdInfoVisibleVISIBLEGONE = 0;
        int vmStoreInfoVisibleVISIBLEGONE = 0;
        int vmProductInfoVisibleVISIBLEGONE = 0;
        java.lang.String vmArticleProductInfoBeanDistance = null;
        java.lang.String vmArticleProductInfoBeanPrice = null;
        java.lang.String vmArticleProductInfoBeanImagePath = null;
        OnClickListenerImpl vmSkipToAdDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSkipToProdcutDetailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmSkipToMerchantDetailAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmStoreInfoVisible = null;
        com.chaos.module_groupon.merchant.model.StoreName vmArticleProductInfoBeanProductName = null;
        java.lang.Boolean vmStoreInfoVisibleGet = null;
        androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleProductInfo> vmArticleProductInfoBean = null;
        java.lang.String vmArticleStoreInfoBeanPerCapita = null;
        java.lang.String vmArticleStoreInfoBeanDistance = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmProductInfoVisible = null;
        com.chaos.module_groupon.home.model.ArticleDetailBean vmArticleDetailBean = null;
        java.lang.Boolean vmProductInfoVisibleGet = null;
        androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleStoreInfo> vmArticleStoreInfoBean1 = null;
        com.chaos.module_groupon.merchant.model.StoreName vmArticleDetailBeanArticleName = null;
        androidx.lifecycle.MutableLiveData<com.chaos.module_groupon.home.model.ArticleDetailBean> vmArticleDetailBean1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmArticleAdInfoBean1 = null;
        java.lang.String vmArticleStoreInfoBeanScore = null;
        java.lang.Boolean vmAdInfoVisibleGet = null;
        com.chaos.module_groupon.home.model.ArticleProductInfo vmArticleProductInfoBean1 = null;
        com.chaos.module_groupon.merchant.model.StoreName vmArticleProductInfoBeanStoreName1 = null;
        java.lang.String vmArticleProductInfoBeanOriginalPrice = null;
        java.lang.String vmArticleAdInfoBean1Value = null;
        // Reading mVm once into a local gives the whole pass a single view model, even if setVm
        // runs in the meantime.
        com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel vm = mVm;

        // 0x1ff covers flags 0 to 8: any observable, the view model, or invalidateAll. Each inner
        // block tests 0x180 plus its own bit. For example, a storeInfoVisible change alone (0x20)
        // runs only the 0x1a0 block and leaves store text, product and ad views untouched, while
        // 0x80 or 0x100 runs every block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.adInfoVisible
                        vmAdInfoVisible = vm.getAdInfoVisible();
                    }
                    // Ties local slot 0 to this field so its later changes come back through
                    // onFieldChange case 0. With no view model the slot receives null and the
                    // previous field stops being watched.
                    updateRegistration(0, vmAdInfoVisible);

                    if (vmAdInfoVisible != null) {
                        // read VmAdInfoVisible.get()
                        vmAdInfoVisibleGet = vmAdInfoVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmAdInfoVisible.get())
                    vmAdInfoVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAdInfoVisibleGet);
                // safeUnbox turns a null Boolean into false, so a missing view model, a missing
                // field or an empty field all leave the ad section GONE. The 0x4000 and 0x2000
                // bits record in the local copy which branch was taken.
                if((dirtyFlags & 0x181L) != 0) {
                    if(vmAdInfoVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmAdInfoVisible.get())? VISIBLE : GONE
                    vmAdInfoVisibleVISIBLEGONE = ((vmAdInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners depend only on the view model itself, so only 0x80 or 0x100 refreshes
            // them. With a null view model none is read, the locals stay null, and the three
            // sections' click listeners are removed below.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm::skipToAdDetail
                        vmSkipToAdDetailAndroidViewViewOnClickListener = (((mVmSkipToAdDetailAndroidViewViewOnClickListener == null) ? (mVmSkipToAdDetailAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSkipToAdDetailAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::skipToProdcutDetail
                        vmSkipToProdcutDetailAndroidViewViewOnClickListener = (((mVmSkipToProdcutDetailAndroidViewViewOnClickListener == null) ? (mVmSkipToProdcutDetailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmSkipToProdcutDetailAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::skipToMerchantDetail
                        vmSkipToMerchantDetailAndroidViewViewOnClickListener = (((mVmSkipToMerchantDetailAndroidViewViewOnClickListener == null) ? (mVmSkipToMerchantDetailAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmSkipToMerchantDetailAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Slot 1 is registered on the store LiveData and its current value is read. If the
            // LiveData or its value is null, every store field stays null and is passed as null to
            // the adapter methods.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.articleStoreInfoBean
                        vmArticleStoreInfoBean1 = vm.getArticleStoreInfoBean();
                    }
                    updateLiveDataRegistration(1, vmArticleStoreInfoBean1);


                    if (vmArticleStoreInfoBean1 != null) {
                        // read VmArticleStoreInfoBean.getValue()
                        vmArticleStoreInfoBean = vmArticleStoreInfoBean1.getValue();
                    }


                if ((dirtyFlags & 0x182L) != 0) {

                        if (vmArticleStoreInfoBean != null) {
                            // read VmArticleStoreInfoBean.getValue().commercialDistrictName
                            vmArticleStoreInfoBeanCommercialDistrictName = vmArticleStoreInfoBean.getCommercialDistrictName();
                            // read VmArticleStoreInfoBean.getValue().storeName
                            vmArticleStoreInfoBeanStoreName = vmArticleStoreInfoBean.getStoreName();
                            // read VmArticleStoreInfoBean.getValue().distance
                            vmArticleStoreInfoBeanDistance = vmArticleStoreInfoBean.getDistance();
                            // read VmArticleStoreInfoBean.getValue().logo
                            vmArticleStoreInfoBeanLogo = vmArticleStoreInfoBean.getLogo();
                            // read VmArticleStoreInfoBean.getValue().perCapita
                            vmArticleStoreInfoBeanPerCapita = vmArticleStoreInfoBean.getPerCapita();
                            // read VmArticleStoreInfoBean.getValue().score
                            vmArticleStoreInfoBeanScore = vmArticleStoreInfoBean.getScore();
                        }
                }
            }
            // Slot 2 follows the same pattern for the product LiveData. price is read once here
            // and later given to both bindOrigialPrice and bindSalePrice.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.articleProductInfoBean
                        vmArticleProductInfoBean = vm.getArticleProductInfoBean();
                    }
                    updateLiveDataRegistration(2, vmArticleProductInfoBean);


                    if (vmArticleProductInfoBean != null) {
                        // read VmArticleProductInfoBean.getValue()
                        vmArticleProductInfoBean1 = vmArticleProductInfoBean.getValue();
                    }


                if ((dirtyFlags & 0x184L) != 0) {

                        if (vmArticleProductInfoBean1 != null) {
                            // read VmArticleProductInfoBean.getValue().distance
                            vmArticleProductInfoBeanDistance = vmArticleProductInfoBean1.getDistance();
                            // read VmArticleProductInfoBean.getValue().productName
                            vmArticleProductInfoBeanProductName = vmArticleProductInfoBean1.getProductName();
                            // read VmArticleProductInfoBean.getValue().price
                            vmArticleProductInfoBeanPrice = vmArticleProductInfoBean1.getPrice();
                            // read VmArticleProductInfoBean.getValue().imagePath
                            vmArticleProductInfoBeanImagePath = vmArticleProductInfoBean1.getImagePath();
                            // read VmArticleProductInfoBean.getValue().storeName
                            vmArticleProductInfoBeanStoreName1 = vmArticleProductInfoBean1.getStoreName();
                            // read VmArticleProductInfoBean.getValue().originalPrice
                            vmArticleProductInfoBeanOriginalPrice = vmArticleProductInfoBean1.getOriginalPrice();
                        }
                }
            }
            // Slot 3 holds the ad as a plain String, which goes straight to bindAdLogo for ivAdBg.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.articleAdInfoBean
                        vmArticleAdInfoBean1 = vm.getArticleAdInfoBean();
                    }
                    updateLiveDataRegistration(3, vmArticleAdInfoBean1);


                    if (vmArticleAdInfoBean1 != null) {
                        // read VmArticleAdInfoBean.getValue()
                        vmArticleAdInfoBean1Value = vmArticleAdInfoBean1.getValue();
                    }
            }
            // Slot 4 is the article detail. content and articleName are StoreName objects, while
            // nickName, headUrl and createTime are strings.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.articleDetailBean
                        vmArticleDetailBean1 = vm.getArticleDetailBean();
                    }
                    updateLiveDataRegistration(4, vmArticleDetailBean1);


                    if (vmArticleDetailBean1 != null) {
                        // read VmArticleDetailBean.getValue()
                        vmArticleDetailBean = vmArticleDetailBean1.getValue();
                    }


                if ((dirtyFlags & 0x190L) != 0) {

                        if (vmArticleDetailBean != null) {
                            // read VmArticleDetailBean.getValue().content
                            vmArticleDetailBeanContent = vmArticleDetailBean.getContent();
                            // read VmArticleDetailBean.getValue().nickName
                            vmArticleDetailBeanNickName = vmArticleDetailBean.getNickName();
                            // read VmArticleDetailBean.getValue().headUrl
                            vmArticleDetailBeanHeadUrl = vmArticleDetailBean.getHeadUrl();
                            // read VmArticleDetailBean.getValue().createTime
                            vmArticleDetailBeanCreateTime = vmArticleDetailBean.getCreateTime();
                            // read VmArticleDetailBean.getValue().articleName
                            vmArticleDetailBeanArticleName = vmArticleDetailBean.getArticleName();
                        }
                }
            }
            // Slot 5 drives clMerchantInfo's visibility separately from the store data. Store text
            // can therefore be bound while the section is GONE, and the reverse is also possible.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.storeInfoVisible
                        vmStoreInfoVisible = vm.getStoreInfoVisible();
                    }
                    updateRegistration(5, vmStoreInfoVisible);

                    if (vmStoreInfoVisible != null) {
                        // read VmStoreInfoVisible.get()
                        vmStoreInfoVisibleGet = vmStoreInfoVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmStoreInfoVisible.get())
                    vmStoreInfoVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmStoreInfoVisibleGet);
                // For example, a true field gives VISIBLE and records 0x1000; a false or null
                // value gives GONE and records 0x800.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(vmStoreInfoVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmStoreInfoVisible.get())? VISIBLE : GONE
                    vmStoreInfoVisibleVISIBLEGONE = ((vmStoreInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6 drives mboundView10, the product section, in the same way: VISIBLE only for a
            // true value, GONE otherwise.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.productInfoVisible
                        vmProductInfoVisible = vm.getProductInfoVisible();
                    }
                    updateRegistration(6, vmProductInfoVisible);

                    if (vmProductInfoVisible != null) {
                        // read VmProductInfoVisible.get()
                        vmProductInfoVisibleGet = vmProductInfoVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmProductInfoVisible.get())
                    vmProductInfoVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProductInfoVisibleGet);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(vmProductInfoVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(VmProductInfoVisible.get())? VISIBLE : GONE
                    vmProductInfoVisibleVISIBLEGONE = ((vmProductInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {

            // All reads are done at this point and only the view writes follow. Each group is
            // guarded by the same mask as its read block, so only the groups that changed are
            // touched.
            this.clMerchantInfo.setVisibility(vmStoreInfoVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // ivAdBg is bound even while its section is GONE, because this depends on bit 3 and
            // not on the visibility bit.
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindAdLogo(this.ivAdBg, vmArticleAdInfoBean1Value);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // clMerchantInfo opens merchant detail, mboundView10 product detail and mboundView17
            // ad detail. A null listener clears the click handler.
            this.clMerchantInfo.setOnClickListener(vmSkipToMerchantDetailAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmSkipToProdcutDetailAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(vmSkipToAdDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Article header and body: avatar, author name, formatted creation time, HTML content
            // in tvContent, and the title via bindTextName.
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindArticleLogo(this.ivAuthorLogo, vmArticleDetailBeanHeadUrl);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextStr(this.tvAuthorName, vmArticleDetailBeanNickName);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindHtmlTextName(this.tvContent, vmArticleDetailBeanContent);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindFormatStr(this.tvCreateTime, vmArticleDetailBeanCreateTime);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextName(this.tvTitle, vmArticleDetailBeanArticleName);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Store section: logo, per-capita value in mboundView7, distance in mboundView9, score
            // on the GroupScoreView rate, then district and store names.
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindMerchantLogo(this.ivMerchantLogo, vmArticleStoreInfoBeanLogo);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindPerCaptita(this.mboundView7, vmArticleStoreInfoBeanPerCapita);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindDistance(this.mboundView9, vmArticleStoreInfoBeanDistance);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindScoreView(this.rate, vmArticleStoreInfoBeanScore);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextName(this.tvBusinessDistrict, vmArticleStoreInfoBeanCommercialDistrictName);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextName(this.tvMerchantName, vmArticleStoreInfoBeanStoreName);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Product section: bindMerchantLogo is reused for the product image. tvOrignPrice
            // receives both the original and the sale price, and tvSalePrice receives only the
            // sale price.
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindMerchantLogo(this.ivProductLogo, vmArticleProductInfoBeanImagePath);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextName(this.mboundView13, vmArticleProductInfoBeanStoreName1);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindDistance(this.tvDistance, vmArticleProductInfoBeanDistance);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindOrigialPrice(this.tvOrignPrice, vmArticleProductInfoBeanOriginalPrice, vmArticleProductInfoBeanPrice);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindTextName(this.tvProductName, vmArticleProductInfoBeanProductName);
            com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel.ArticleAdapter.bindSalePrice(this.tvSalePrice, vmArticleProductInfoBeanPrice);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Product section visibility comes from slot 6 and is applied after its content.
            this.mboundView10.setVisibility(vmProductInfoVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Ad section visibility comes from slot 0.
            this.mboundView17.setVisibility(vmAdInfoVisibleVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. setValue returns null for a null view
         * model, so in that case the caller installs no listener.
         */
        private com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value;
        public OnClickListenerImpl setValue(com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model call runs between the NBSActionInstrumentation enter and exit calls.
            NBSActionInstrumentation.onClickEventEnter(arg0);
            value.skipToAdDetail(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same shape as the ad listener, forwarding to skipToProdcutDetail.
         */
        private com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value;
        public OnClickListenerImpl1 setValue(com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0);
            value.skipToProdcutDetail(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same shape again, forwarding to skipToMerchantDetail.
         */
        private com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value;
        public OnClickListenerImpl2 setValue(com.chaos.module_groupon.home.viewmodel.GroupArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0);
            value.skipToMerchantDetail(arg0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.adInfoVisible
        flag 1 (0x2L): vm.articleStoreInfoBean
        flag 2 (0x4L): vm.articleProductInfoBean
        flag 3 (0x8L): vm.articleAdInfoBean
        flag 4 (0x10L): vm.articleDetailBean
        flag 5 (0x20L): vm.storeInfoVisible
        flag 6 (0x40L): vm.productInfoVisible
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vmProductInfoVisible == true ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vmProductInfoVisible == true ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vmStoreInfoVisible == true ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vmStoreInfoVisible == true ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vmAdInfoVisible == true ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vmAdInfoVisible == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
