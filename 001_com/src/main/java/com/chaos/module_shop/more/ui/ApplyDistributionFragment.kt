/*
 * Runs a distributor application form: contact names and phone, three choices drawn from server
 * option lists (recruitment channel, customer group, customer channel type), an optional free-text
 * channel, and up to six uploaded images. initData requests the saved application and a banner,
 * and the observers in initViewObservable lock the form by status and store the option lists the
 * pop-ups read. Text watchers store in each field's tag whether it holds text, and update enables
 * submit only when all five tagged fields are filled and the agreement is checked. Picked images
 * pass through onActivityResult and uploadPhotos into pictureList, which showPhoto mirrors into
 * the grid with a trailing "default" slot.
 */
package com.chaos.module_shop.more.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import chaos.glidehelper.DensityUtil
import com.blankj.utilcode.util.StringUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.fixPictureSelectorActivityNotClose
import com.chaos.lib_common.utils.requestPermissionPhotoSelect
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ViewUtil
import com.chaos.lib_common.widget.DividerGridItemSpaceDecoration
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.showBottomChoiceDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CallCustomerPopView
import com.chaos.module_shop.common.view.SelectChannelPopView
import com.chaos.module_shop.databinding.ShopApplyDistributionFragmentBinding
import com.chaos.module_shop.more.adapter.StorePictrueAdapter
import com.chaos.module_shop.more.viewmodel.AppleyDistributionViewModel
import com.chaos.module_shop.store.adapter.ApplyBannerAdapter
import com.chaos.module_shop.store.model.AdvertApplyBean
import com.chaos.module_shop.store.model.DicValues
import com.chaos.module_shop.store.model.SupplierApplyDetailBean
import com.chaos.rpc.LoginLoader
import com.chaos.module_shop.common.view.KeyboardLayout
import com.hjq.toast.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.drawable.DrawableCreator
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class ApplyDistributionFragment :
    BaseMvvmFragment<ShopApplyDistributionFragmentBinding, AppleyDistributionViewModel>() {
    /**
     * Image grid adapter, created in initView; the delete callback dereferences it with !!, so it
     * must not be used before initView runs.
     */
    var pictureAdapter: StorePictrueAdapter? = null
    /**
     * Holds the focused view only while contact_wechat or contact_facebook has focus and is null
     * otherwise; the keyboard listener checks it to decide whether to reveal the spacer and
     * scroll.
     */
    var currenFouceView: View? = null
    /**
     * Dialing prefix sent with the application; initListener replaces it with the stored zone when
     * that is non-empty, otherwise it keeps this value while the button shows the prefix_kh
     * string.
     */
    var prefix: String = "855"

    //渠道
    var mChannleList: List<DicValues>? = null
    /**
     * Built on the first showChannel call and reused afterwards, so the list and preselected index
     * passed at that first build are the ones every later opening shows.
     */
    var channelPopView: BasePopupView? = null
    /**
     * Index of the last confirmed channel, passed to the pop-up as its preselection; -1 means
     * nothing chosen yet.
     */
    var mLastChannel = -1
    /**
     * Key of the chosen channel; submit sends "" when no channel was confirmed.
     */
    var mSellerApplyChannels: String? = null

    //客户渠道类型
    var mCustomerChannelList: List<DicValues>? = null
    /**
     * Key of the chosen customer channel type, sent as "" when unset.
     */
    var mCustomerChannelId: String? = null
    var customerChannelPopView: BasePopupView? = null
    /**
     * Last confirmed customer channel index, -1 until a choice is made.
     */
    var mLastCustomerChannel = -1

    //客户群体
    var mCustomerGroupList: List<DicValues>? = null
    var customerGroupsPopView: BasePopupView? = null
    /**
     * Key of the chosen customer group, sent as "" when unset.
     */
    var mCustomerGroupId: String? = null
    var mLastCustomerGroup = -1

    /**
     * True only while the last entry of the channel list is selected; submit then requires
     * etOtherChannel to be non-empty.
     */
    var isOtherChannel = false
    /**
     * URLs of uploaded or saved images, without the "default" placeholder that showPhoto adds to
     * the adapter copy; its size sets how many gallery picks are still allowed out of six.
     */
    var pictureList = mutableListOf<String>()
    override fun initViewObservable() {
        // Submission result: status 0 shows the pass label, 2 shows reviewing, toasts success and
        // pops the fragment, 3 shows and toasts the refusal; every status leaves the submit button
        // disabled.
        mViewModel.submitApplyDistributorResult?.observe(this, {
            clearStatus()
            val bean = it.data as SupplierApplyDetailBean?
            bean?.let { item ->
                when (item.status) {
                    0 -> {
                        changeConfirmStatus(false)
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.apply_pass)
                    }
                    2 -> {
                        changeConfirmStatus(false)
                        mBinding?.applyDistrbutionAgreement?.isEnabled = false
                        mBinding?.applyDistrbutionAgreement?.tag = false
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.reviewing)

                        tostShow(getString(R.string.submitted_successfully))
                        pop()
                    }
                    3 -> {
                        changeConfirmStatus(false)
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.apply_refuse)
                        tostShow(getString(R.string.apply_refuse))
                    }
                }
                // Cleared first so the images returned by the server replace the locally uploaded
                // URLs rather than being appended to them.
                pictureList.clear()
                // Status 1 resets the grid to just the placeholder entry; any other status shows
                // the returned images with delete icons hidden, or leaves the grid as is when
                // images is null.
                if (item.status == 1) {
                    val list: MutableList<String> = arrayListOf("default")
                    pictureAdapter?.setNewData(list)
                } else {
                    item?.images?.let { images ->
                        pictureList.addAll(images)
                        pictureAdapter?.setDeletVisibility(false)
                        pictureAdapter?.setNewData(pictureList)
                    }
                }

            }

        })
        // Saved application loaded on entry; same status labels as the submit result, but each
        // handled status also freezes the form through setApplyInfo, and pictureList is not
        // cleared, so each emission appends its images.
        mViewModel.supplierDetail?.observe(this, {
            clearStatus()
            val bean = it.data as SupplierApplyDetailBean?
            bean?.let { item ->
                when (item.status) {
                    0 -> {
                        changeConfirmStatus(false)
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.apply_pass)
                        setApplyInfo(item)
                    }
                    2 -> {
                        changeConfirmStatus(false)
                        mBinding?.applyDistrbutionAgreement?.isEnabled = false
                        mBinding?.applyDistrbutionAgreement?.tag = false
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.reviewing)
                        setApplyInfo(item)
                    }
                    3 -> {
                        changeConfirmStatus(false)
                        mBinding?.submitAppleyDistrbution?.text = getString(R.string.apply_refuse)
                        mBinding?.applyDistrbutionAgreement?.isEnabled = false
                        mBinding?.applyDistrbutionAgreement?.tag = false
                        setApplyInfo(item)
                    }
                }
                if (item.status == 1) {
                    val list: MutableList<String> = arrayListOf("default")
                    pictureAdapter?.setNewData(list)
                } else if (item.status != null) {
                    item?.images?.let { images ->
                        pictureList.addAll(images)
                        pictureAdapter?.setDeletVisibility(false)
                        pictureAdapter?.setNewData(pictureList)
                    }
                }

                // Option lists are stored whatever the status; until they arrive the three
                // selection pop-ups do nothing when tapped.
                mChannleList = item.dicValues
                mCustomerChannelList = item.customerChannelTypes
                mCustomerGroupList = item.customerGroups

            }
        })

        // Submission failure clears the loading view started on submit and shows a generic toast.
        mViewModel?.submission_failed?.observe(this, {
            clearStatus()
            tostShow(getString(R.string.submission_failed))
        })


        // Banner data; a null bean hides the banner, otherwise initBanner decides.
        mViewModel?.adsResult?.observe(this, {
            clearStatus()
            val bean = it.data as AdvertApplyBean?
            if(bean!=null){
                initBanner(bean)
            }else{
                mBinding?.banner?.visibility = View.GONE
            }
        })
        // Server error text is shown in a confirm dialog with only an OK action.
        mViewModel?.errorInfo?.observe(this, {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
    }

    /**
     * Saved values go into hints rather than text, so no TextWatcher fires, field tags stay unset
     * and update keeps submit disabled; every field is disabled. The other-channel field is shown
     * only when saved content exists.
     */
    private fun setApplyInfo(item: SupplierApplyDetailBean) {
        mBinding?.apply {
            contactName.hint = item.firstName
            contactName.isEnabled = false
            contactSurname.hint = item.lastName
            contactSurname.isEnabled = false
            contactWechat.hint = item.wechat
            contactWechat.isEnabled = false
            contactFacebook.hint = item.facebook
            contactFacebook.isEnabled = false
            if (item.sellerChannelValue.isNullOrEmpty().not()) {
                etChannel.hint = item.sellerChannelValue
            }
            etChannel.isEnabled = false
            if (item.customerGroup.isNullOrEmpty().not()) {
                etCustomerGroups.hint = item.customerGroup
            }
            etCustomerGroups.isEnabled = false
            if (item.customerChannelType.isNullOrEmpty().not()) {
                etCustomerChannel.hint = item.customerChannelType
            }
            etCustomerChannel.isEnabled = false
            if (item.sellerApplyChannelsContent.isNullOrEmpty().not()) {
                etOtherChannel.hint = item.sellerApplyChannelsContent
                etOtherChannel.visibility = View.VISIBLE
            }
            etOtherChannel.isEnabled = false
        }
    }

    /**
     * Long toast centered on screen, used for submit outcomes.
     */
    private fun tostShow(msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * An empty ad list hides the banner but the setup still runs; a null list skips the adapter
     * and indicator yet still calls start. Slides loop every 5000 ms and taps do nothing.
     */
    private fun initBanner(bean: AdvertApplyBean){
        if(bean.advList?.isEmpty() == true){
            mBinding?.banner?.visibility = View.GONE
        }
        mBinding?.banner?.run {
            setLoopTime(5000)
            bean.advList?.let {
                setAdapter(ApplyBannerAdapter(context, it))
                setIndicator(CircleIndicator(mActivity))
                setIndicatorSpace(BannerUtils.dp2px(10f).toInt())
                setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(10f).toInt()))
                setIndicatorWidth(20, 20)
                setOnBannerListener({ data, position -> })
            }
            start()
        }

    }

    /**
     * Both states get the same drawable settings; only isEnabled differs between them.
     */
    fun changeConfirmStatus(enable:Boolean){
        val drawable = DrawableCreator.Builder()
            .setSolidColor(AppUtils.parseColor("")) //设置填充颜色
            .build() //创建drawable


        mBinding?.submitAppleyDistrbution?.background =drawable
        mBinding?.submitAppleyDistrbution?.isEnabled = enable
    }


    override fun onBindLayout(): Int {
        return R.layout.shop_apply_distribution_fragment
    }

    /**
     * Sets up the title, the agreement text, and a six-column image grid whose adapter reports
     * taps, deletions and upload requests back here.
     */
    override fun initView() {

        clearStatus()
        setTitle(getString(R.string.more_info_apply_distribution))

        mBinding?.applyDistrbutionAgreementContent?.setText(
            GeneralUtil.getSpannableString(
                getString(R.string.apply_distrbution_agreement),
                getString(R.string.apply_distrbution_agreement_two),
                false,
                true,
                12,
                R.color.color_FF8F1A
            )
        )

        mBinding?.picRecycle?.layoutManager = GridLayoutManager(context, 6)
        // Tapping an image only hides the keyboard; deletion and upload callbacks below keep
        // pictureList and the adapter in step.
        pictureAdapter = StorePictrueAdapter(R.layout.item_store_picture, object : StorePictrueAdapter.IChildClickListener {
            override fun onContentClick(
                view: ImageView,
                position: Int
            ) {
                hideSoftInput()
            }
        }, object : StorePictrueAdapter.IChildDeleteListener {
            override fun onContentDelete(
                content: String,
                position: Int
            ) {
                // position indexes pictureList directly; this lines up with the adapter because
                // showPhoto appends the placeholder after all URLs. The placeholder is re-added
                // only if the adapter lacks one and holds at most six items.
                pictureList.removeAt(position)
                val size = pictureAdapter!!.data.size
                if (size <= 6) {
                    if (!pictureAdapter!!.data.contains("default")) pictureAdapter!!.addData("default")
                }

            }

        }, object : StorePictrueAdapter.IUpLoadClickListener {
            // Lets the user choose camera or photo, requests the photo permissions, then passes
            // the chosen label to goNext.
            override fun onUploadClick() {
                this@ApplyDistributionFragment.showBottomChoiceDialog(
                    context!!.getString(R.string.camera),
                    context!!.getString(R.string.photo),
                    { index, text ->
                        (this@ApplyDistributionFragment).requestPermissionPhotoSelect({
                            goNext(text!!)
                        })
                    })
            }

        })

        mBinding?.picRecycle?.adapter = pictureAdapter
        pictureAdapter?.bindToRecyclerView(mBinding?.picRecycle)
        mBinding?.picRecycle?.addItemDecoration(
            DividerGridItemSpaceDecoration(
                6,
                DensityUtil.dip2px(getContext(), 5f),
                false
            )
        )

        // A tap on the grid while an input has focus clears edits and hides the keyboard; the
        // event is forwarded to the activity and false is returned so the grid still handles it.
        mBinding?.picRecycle?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && mActivity.currentFocus != null && mActivity.currentFocus!!.windowToken != null) {
                ViewUtil.clearAllEdit(v.context)
                hideSoftInput()
            }
            this@ApplyDistributionFragment.activity?.onTouchEvent(event)
            false
        }
    }

    private fun showImage(view: ImageView, ids: Int) {
    }

    /**
     * Shows the loading view; each of the two result observers clears it. The ads request passes a
     * fixed code string.
     */
    override fun initData() {
        showLoadingView()
        mViewModel?.getApplyDistributor()
        mViewModel?.getApplyDistributorAds("50006")
    }

    override fun initListener() {
        // Chooses the protocol page by current language among English, Khmer and Chinese; any
        // other language passes an empty webUrl to the web view route.
        mBinding?.applyDistrbutionAgreementContent?.clicks()?.subscribe {
            val lang = GlobalVarUtils.getLang()
            var url = if(lang == getString(R.string.language_en)) "https://img.shop.example/protocol/supplier_protocol_en.html"
                else if(lang == getString(R.string.language_khmer)) "https://img.shop.example/protocol/supplier_protocol_kh.html"
                else if(lang == getString(R.string.language_zh)) "https://img.shop.example/protocol/supplier_protocol_cn.html"
            else ""
            RouterUtil.navigateTo(
                mRouter.build("/common/webView")
                    .withString("webUrl", url)
                    .withString("title",context?.resources?.getString(R.string.apply_distrbution_agreement_two))
            )
        }


        // Validation stops at the first failure in this order: name, surname, agreement, channel,
        // customer group, customer channel type, then other-channel text. Example: name filled,
        // surname blank shows the incomplete-information layout and a toast, nothing is sent.
        mBinding?.submitAppleyDistrbution?.clicks()?.subscribe {
            val contactName = mBinding?.contactName?.text.toString().trim()
            val contactSurname = mBinding?.contactSurname?.text.toString().trim()
            // A leading zero is dropped, so "012345678" is sent as "12345678" alongside prefix.
            val contactPhone = trimPhoneNum(mBinding?.phone?.text.toString().trim())
            val contactWechat = mBinding?.contactWechat?.text.toString().trim()
            val contactFacebook = mBinding?.contactFacebook?.text.toString().trim()
            val channel = mBinding?.etChannel?.text.toString().trim()
            val customerGroups = mBinding?.etCustomerGroups?.text.toString().trim()
            val customerChannel = mBinding?.etCustomerChannel?.text.toString().trim()
            val otherChannel = mBinding?.etOtherChannel?.text.toString().trim()

            // Nullable when the binding is gone; only an explicit false blocks submission.
            val isAgreeProtocol = mBinding?.applyDistrbutionAgreement?.isChecked

            if (StringUtils.isEmpty(contactName)) {
                mBinding?.layoutIncompleteInformation?.visibility = View.VISIBLE
                ToastUtil.showToast(R.string.social_account_tip)
                return@subscribe
            }
            if (StringUtils.isEmpty(contactSurname)) {
                mBinding?.layoutIncompleteInformation?.visibility = View.VISIBLE
                ToastUtil.showToast(R.string.social_account_tip)
                return@subscribe
            }
            if (isAgreeProtocol == false) {
                ToastUtil.showToast(getString(R.string.please_agree_seller_agreement))
                return@subscribe
            }

            // Checks use the displayed text, but what is sent are the stored keys, which fall back
            // to "" if unset.
            if (channel.isNotEmpty()) {
                if (customerGroups.isNotEmpty()) {
                    if (customerChannel.isNotEmpty()) {
                        if (isOtherChannel && otherChannel.isEmpty()) {
                            ToastUtils.show(getString(R.string.input_content_please))
                            return@subscribe
                        } else if (pictureList.contains("default")) {
                            pictureList.remove("default")
                        }
                        // Cleared by the submit result or failure observer.
                        showLoadingView()
                        mViewModel.submitApplyDistributor(
                            prefix,
                            contactPhone,
                            contactName,
                            contactSurname,
                            contactWechat,
                            contactFacebook,
                            mSellerApplyChannels ?: "",
                            mCustomerChannelId ?: "",
                            mCustomerGroupId ?: "",
                            pictureList,
                            otherChannel
                        )
                    } else {
                        ToastUtil.showToast(getString(R.string.select_customer_channel_type))
                        return@subscribe
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.select_customer_groups))
                    return@subscribe
                }

            } else {
                ToastUtil.showToast(getString(R.string.select_attract_investment_info_channel))
                return@subscribe
            }
        }

        // An empty stored zone shows the prefix_kh string and keeps the default prefix; a
        // non-empty zone becomes both the label and the prefix. Tapping only hides the keyboard.
        mBinding?.prefixBtn?.run {
            var code = GlobalVarUtils.getZone()
            if (code == "") {
                code = context.getString(R.string.prefix_kh)
            } else {
                prefix = code.trim(*charArrayOf())
            }
            text = code
            prefix.trim(*charArrayOf())
            clicks().subscribe {
                hideSoftInput()
            }

        }

        mBinding?.tvCall?.setOnClickListener {
            showCallPhonePopView()
        }
        // Toggling the agreement re-evaluates the submit button.
        mBinding?.applyDistrbutionAgreement?.setOnCheckedChangeListener { buttonView, isChecked ->
            update()
        }
        mBinding?.apply {
            // Five fields feed update through their tags; phone is not watched and is prefilled
            // from the account number when one exists.
            setEditTextChang(contactName)
            setEditTextChang(contactSurname)
            setEditTextChang(etChannel)
            setEditTextChang(etCustomerGroups)
            setEditTextChang(etCustomerChannel)
            if (GlobalVarUtils.getAccountNo().isNotEmpty()) phone.setText(
                GlobalVarUtils.getAccountNo()
            )
        }
        // Both the row and its text field open the same pop-up, for each of the three selections.
        mBinding?.layoutSelectChannel?.clicks()?.subscribe {
            showChannel()
        }
        mBinding?.etChannel?.clicks()?.subscribe {
            showChannel()
        }
        mBinding?.layoutSelectCustomerGroups?.clicks()?.subscribe {
            showCustomerGroupsPop()
        }
        mBinding?.layoutSelectCustomerChannel?.clicks()?.subscribe {
            showCustomerChannelPop()
        }
        mBinding?.etCustomerGroups?.clicks()?.subscribe {
            showCustomerGroupsPop()
        }
        mBinding?.etCustomerChannel?.clicks()?.subscribe {
            showCustomerChannelPop()
        }
        // Both fields must exist here because of !!; the focus listeners feed currenFouceView for
        // the keyboard handling.
        addFoucusistener(mBinding?.contactWechat!!)
        addFoucusistener(mBinding?.contactFacebook!!)
        addLayoutListener()
    }

    /**
     * Caps the other-channel text at 50 characters: the watcher removes itself before setText so
     * the truncation does not re-enter it, then re-attaches. Pasting 60 characters leaves the
     * first 50 with the cursor at the end. Each call adds another watcher.
     */
    private fun setOtherChannelListener() {
        mBinding?.etOtherChannel?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > 50) {
                    mBinding?.etOtherChannel?.removeTextChangedListener(this)
                    val result = s.toString().substring(0, 50)
                    mBinding?.etOtherChannel?.setText(result)
                    mBinding?.etOtherChannel?.setSelection(result.length)
                    mBinding?.etOtherChannel?.addTextChangedListener(this)
                }
            }

        })
    }

    /**
     * Does nothing until mChannleList has loaded. Choosing the last entry shows the other-channel
     * field; with four options, position 3 reveals it and position 1 hides it again.
     */
    private fun showChannel() {
        mChannleList?.let { list ->
            if (channelPopView == null) {
                channelPopView = XPopup.Builder(context)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(SelectChannelPopView(context!!,getString(R.string.select_attract_investment_info_channel),list.toMutableList(), mLastChannel,
                            object : SelectChannelPopView.OnPopViewListener {
                                override fun onConfirm(channelBean: DicValues, position: Int) {
                                    mBinding?.etChannel?.setText(channelBean.value)
                                    mLastChannel = position
                                    mSellerApplyChannels = channelBean.key
                                    if (position == list.size - 1) {
                                        mBinding?.etOtherChannel?.visibility = View.VISIBLE
                                        isOtherChannel = true
                                        setOtherChannelListener()
                                    } else {
                                        mBinding?.etOtherChannel?.visibility = View.GONE
                                        isOtherChannel = false
                                    }
                                }
                            })
                    )
            }
            channelPopView?.show()
        }
    }

    /**
     * Same lazy pop-up pattern for customer channel type; confirming records the label, index and
     * key.
     */
    private fun showCustomerChannelPop() {
        mCustomerChannelList?.let { list ->
            if (customerChannelPopView == null) {
                customerChannelPopView = XPopup.Builder(context)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(SelectChannelPopView(context!!,getString(R.string.select_customer_channel_type),list.toMutableList(), mLastCustomerChannel,
                            object : SelectChannelPopView.OnPopViewListener {
                                override fun onConfirm(channelBean: DicValues, position: Int) {
                                    mBinding?.etCustomerChannel?.setText(channelBean.value)
                                    mLastCustomerChannel = position
                                    mCustomerChannelId = channelBean.key
                                }
                            })
                    )

            }
            customerChannelPopView?.show()
        }
    }

    /**
     * Same lazy pop-up pattern for customer groups; confirming records the label, index and key.
     */
    private fun showCustomerGroupsPop() {
        mCustomerGroupList?.let { list ->
            if (customerGroupsPopView == null) {
                customerGroupsPopView = XPopup.Builder(context)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(SelectChannelPopView(context!!,getString(R.string.select_customer_groups),list.toMutableList(), mLastCustomerGroup,
                            object : SelectChannelPopView.OnPopViewListener {
                                override fun onConfirm(channelBean: DicValues, position: Int) {
                                    mBinding?.etCustomerGroups?.setText(channelBean.value)
                                    mLastCustomerGroup = position
                                    mCustomerGroupId = channelBean.key
                                }
                            })
                    )

            }
            customerGroupsPopView?.show()

        }
    }

    /**
     * Only the two social-account fields are tracked; gaining focus records the view and opens the
     * keyboard, losing it clears the record.
     */
    fun addFoucusistener(editText: EditText) {
        editText?.setOnFocusChangeListener { view, hasfocus ->
            if (hasfocus) {
                if (view.id == R.id.contact_wechat || view.id == R.id.contact_facebook) {
                    currenFouceView = view
                    showSoftInput(currenFouceView!!)
                }
            } else {
                this.currenFouceView = null
            }
        }
    }

    /**
     * When the keyboard opens for one of the tracked fields, a spacer is shown and the page
     * scrolls to submit; closing hides the spacer. Other fields are ignored.
     */
    fun addLayoutListener() {
        mBinding?.keyBoardLayout?.setKeyboardListener(object : KeyboardLayout.KeyboardLayoutListener {
            override fun onKeyboardStateChanged(isActive: Boolean, keyboardHeight: Int) {
                if (currenFouceView?.id == R.id.contact_wechat || currenFouceView?.id == R.id.contact_facebook) {
                    if (isActive) {
                        mBinding?.keyHeight?.visibility = View.VISIBLE
                        if (currenFouceView != null) {
                            scrollToBottom()
                        }
                    } else {
                        mBinding?.keyHeight?.visibility = View.GONE
                    }

                }
            }
        })
    }

    /**
     * The 100 ms delay gives layout a pass after the spacer becomes visible, so the submit
     * button's top is read after the change.
     */
    fun scrollToBottom() {
        mView.postDelayed({
            mBinding?.nestedScrollView?.run {
                smoothScrollTo(0, mBinding?.submitAppleyDistrbution?.top ?: 0)
            }
        }, 100)

    }


    // 通过tag记录输入框是否有内容，并刷新提交按钮状态
    fun setEditTextChang(editText: EditText?) {
        // The tag is written only in afterTextChanged, so a field never edited keeps a null tag
        // and counts as empty in update.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                editText.tag = !s.isNullOrEmpty()
                update()
            }
        })
    }

    /**
     * Requires tag true on all five fields plus a checked agreement; when met it also hides the
     * incomplete-information layout.
     */
    fun update() {
        if (mBinding?.contactName?.tag == true &&
            mBinding?.contactSurname?.tag == true &&
            mBinding?.etChannel?.tag == true &&
            mBinding?.etCustomerGroups?.tag == true &&
            mBinding?.etCustomerChannel?.tag == true && mBinding?.applyDistrbutionAgreement?.isChecked == true
        ) {
            changeConfirmStatus(true)
            mBinding?.layoutIncompleteInformation?.visibility = View.GONE
        } else {
            changeConfirmStatus(false)
        }
    }

    /**
     * The text chosen in the pop-up is used directly as the number to dial.
     */
    fun showCallPhonePopView(){
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .enableDrag(false)
            .asCustom(CallCustomerPopView(context!!,object :CallCustomerPopView.OnClickListener{
                override fun onSelect(position: Int,text: String) {
                    takeCall(text)
                }
            }))
            .show()
    }
    /**
     * After the user confirms, CALL_PHONE is requested through RxPermissions; only when granted is
     * an ACTION_CALL started, and a denial does nothing.
     */
    private fun takeCall(phone: String) {

        getCommonConfirmDialog(mActivity, "", getString(R.string.call)+":"+phone, getString(R.string.Cancel), getString(R.string.Confirm), {
            RxPermissions(this)
                .requestEach(Manifest.permission.CALL_PHONE)
                .subscribe { permission ->
                    if (permission.granted) {
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
                    }
                }
        }, {

        }, false).show()

    }

    /**
     * Removes a single leading zero: "0012" becomes "012"; an empty string is returned unchanged.
     */
    private fun trimPhoneNum(phone : String): String{
        return if (phone.startsWith("0")) phone.substring(1)
        else phone
    }

    /**
     * Distinguishes gallery results from the camera results that arrive with
     * PictureConfig.CHOOSE_REQUEST.
     */
    private var REQUESTCODE_SELECT_SYSTEM_PHOTO = 1001
    /**
     * Matches the label chosen in the bottom dialog against the two string resources; any other
     * text does nothing.
     */
    private fun goNext(text: String) {
        if (text == context?.getString(R.string.camera)) { //拍照
            handlerCamare()
        } else if (text == context?.getString(R.string.photo)) { //从相册中获取
            handlerPhoto()
        }
    }

    /**
     * Opens the PictureSelector camera; the photo comes back through onActivityResult with
     * CHOOSE_REQUEST.
     */
    private fun handlerCamare() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
        fixPictureSelectorActivityNotClose(mBinding?.root)
    }

    /**
     * Decodes the picked content to a bitmap and re-encodes it as a JPEG at quality 100 under a
     * timestamped name in the cache directory. A stream that cannot be decoded ends in an
     * exception caught here, so the caller gets null and skips the item.
     */
    private fun getFileFromUri(uri: Uri): File? {
        try {
            val contentResolver = context?.contentResolver ?: return null
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val file = File(context?.cacheDir, "image_${System.currentTimeMillis()}.jpg")
            val outputStream: OutputStream = FileOutputStream(file)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Opens the system picker for images with multiple selection allowed; results arrive with
     * REQUESTCODE_SELECT_SYSTEM_PHOTO.
     */
    private fun handlerPhoto() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(
            Intent.createChooser(intent, "Select Pictures"),
            REQUESTCODE_SELECT_SYSTEM_PHOTO
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // For each camera item the path is the compressed one, else the cropped one, else the
            // real one. A file of 100 bytes or less, including a missing one whose length is 0, is
            // replaced by the real path.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { //拍照后的回调
                // onResult Callback
                var selectList = PictureSelector.obtainSelectorList(data)
                var photoList = ArrayList<File>()
                selectList.forEach {
                    var path = if (it.isCompressed) {
                        it.compressPath!!
                    } else {
                        if (it.cutPath != null) it.cutPath!! else it.realPath!!;
                    }
                    if (File(path).length() > 100) {
                        photoList.add(File(path))
                    } else {
                        photoList.add(File(it.realPath))
                    }
                }
                uploadPhotos(photoList)
            } else if (requestCode == REQUESTCODE_SELECT_SYSTEM_PHOTO && data != null) { //调用系统相册后的回调
                // Gallery picks are capped at the free slots: with four images already held and
                // five picked, only the first two are converted. The single-item branch and the
                // camera branch add without this cap.
                val canSelectMaxSize = 6 - pictureList.size
                var photoList = ArrayList<File>()
                if (data.clipData != null) {
                    val clipData = data.clipData ?: return
                    val itemCount = Math.min(clipData.itemCount, canSelectMaxSize)
                    for (i in 0 until itemCount) {
                        val clipData = data.clipData ?: return
                        val uri: Uri = clipData.getItemAt(i).uri
                        val file: File? = getFileFromUri(uri)
                        if (file != null) {
                            photoList.add(file)
                        }

                    }
                } else if (data.data != null) {
                    val uri: Uri = data.data ?: return
                    val file: File? = getFileFromUri(uri)
                    if (file != null) {
                        photoList.add(file)
                    }
                }
                // Uploads whatever was converted, even an empty list.
                uploadPhotos(photoList)

            }
        }
    }


    /**
     * Shows a loading view, uploads the files, appends each returned URL to pictureList and
     * redraws the grid; on failure the error message, when present, is shown in a dialog.
     */
    private fun uploadPhotos(photoList: MutableList<File>) {
        showLoadingView(null)
        val disposable = LoginLoader.getInstance()
            .uploadPhotos(photoList)
            .subscribe({ response ->

                clearStatus()
                Log.d("uploadPhotos", "" + response.data)
                response.data.uploadResultDTOList.forEach {
                    pictureList.add(it.url)
                }

                showPhoto()
            }, {
                clearStatus()
                it.message?.let { msg ->
                    getCommonConfirmDialog(mActivity, "", msg, "", getString(R.string.ok), {}, {}, true).show()
                }
            })
        accept(disposable)
    }

    fun showPhoto() {
        // Works on a copy so the placeholder never enters pictureList; with three URLs the grid
        // gets four entries, and with six it gets no placeholder.
        val adapterList = mutableListOf<String>()
        adapterList.addAll(pictureList)
        if (adapterList.size < 6) {
            adapterList.add("default")
        }
        pictureAdapter?.setNewData(adapterList)
    }

}
