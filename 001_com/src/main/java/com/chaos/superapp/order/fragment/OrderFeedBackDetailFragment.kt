/*
 * Shows the details of one order feedback entry, looked up by orderNo. initView sets the title and
 * a three-column photo grid that holds a single add-slot placeholder. initData then requests the
 * feedback detail and replaces that placeholder with one photo item per image path. It also fills
 * in the feedback type label and the text content. orderNo has to be injected before initData
 * runs, because the request reads it. Tapping a photo opens it in a full-screen image viewer.
 */
package com.chaos.superapp.order.fragment

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.OrderFeedbackFragmentDetailBinding
import com.chaos.superapp.home.dialog.OrderFeedbackTypeSelectPopView
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup

class OrderFeedBackDetailFragment : BaseFragment<OrderFeedbackFragmentDetailBinding>() {
    override fun onBindLayout(): Int = R.layout.order_feedback_fragment_detail

    override fun initView() {
        setTitle(R.string.app_suggestion)
        clearStatus()
        initRecycler()
    }

    @JvmField
    var orderNo = ""

    private var mPhotoAdapter = PhotoGridAdapter()

    private fun initRecycler() {
        mBinding?.photoRecycle?.apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = mPhotoAdapter
            // The placeholder is type 2, and convert has no branch for type 2, so only its layout
            // appears. It stays until initData's result arrives.
            mPhotoAdapter.setNewData(arrayListOf(PhotoItem(2, "")))
        }
    }

    override fun initData() {
        DataLoader.getInstance().run {
            getOrderFeedbackDetail(orderNo)
        }.subscribe({
            // The new list holds only type-1 items, so the add slot is dropped once the data
            // loads.
            mPhotoAdapter.setNewData(it.data?.imagePath?.map {
                PhotoItem(1, it)
            })
            // txtLine2 is shown only when at least one image path exists.
            if (it.data?.imagePath.isNullOrEmpty()) {
                mBinding?.txtLine2?.visibility = View.GONE
            } else {
                mBinding?.txtLine2?.visibility = View.VISIBLE
            }

            mBinding?.apply {
                // A null type code becomes "", which getNameWithCode turns into an empty label.
                questionTypeContent.text = getNameWithCode(it.data?.feedBackType ?: "")
                contentTv.text = it.data?.content
            }
        }, {
            // The error is reported only while the binding's root view still exists.
            mBinding?.root?.let { root -> it.showError(root) }
        })
    }

    /**
     * Scans every enum value and keeps the msg of the last one whose code matches. For a code that
     * matches no value, or for a null or empty code, it returns "".
     */
    fun getNameWithCode(code: String?) = if (!code.isNullOrEmpty()) {
        var msg = ""
        OrderFeedbackTypeSelectPopView.OrderFeedbackTypeEnum.values().forEach {
            if (it.code == code) {
                msg = it.msg
            }
        }
        msg
    } else ""

    // Item type 1 shows an uploaded photo, type 2 the "add photo" slot.
    inner class PhotoGridAdapter(data: ArrayList<PhotoItem> = ArrayList()) :
        BaseMultiItemQuickAdapter<PhotoItem, BaseViewHolder>(data) {
        init {
            addItemType(1, R.layout.layout_item_feedback_photo)
            addItemType(2, R.layout.layout_item_feedback_photo_add)
        }

        override fun convert(helper: BaseViewHolder?, item: PhotoItem?) {
            when (item?.itemType) {
                1 -> {
                    val image = helper?.getView<ImageView>(R.id.photo_iv)
                    GlideAdvancedHelper.getInstance(mContext, image)
                        .setUrl(item.url)
                        .setError(R.drawable.shadow_holder_place120_120)
                        .setPlaceholder(R.drawable.shadow_holder_place120_120)
                        .setCorner(6)
                        .loadImage()
                    // Tapping a loaded photo opens the viewer with that item's URL.
                    image?.clicks()?.subscribe { showImage(image, item.url) }
                    // The close icon is hidden on the photos shown here.
                    helper?.getView<ImageView>(R.id.close_v)?.visibility = View.GONE
                }
            }
        }

    }

    data class PhotoItem(var itemtype: Int = 0, var url: String) : MultiItemEntity {
        /**
         * The adapter uses this value to pick which layout registered in init to inflate.
         */
        override fun getItemType() = itemtype
    }


    fun showImage(view: ImageView, uri: String) {
        // Opens an XPopup image viewer anchored on the tapped view. default_avatar is the
        // placeholder, and ShopInfoBottomPopView.ImageLoader loads the image.
        XPopup.Builder(context)
            .asImageViewer(
                view, uri, false, R.mipmap.default_avatar, -1, 10, false,
                ShopInfoBottomPopView.ImageLoader()
            )
            .show()
    }
}
