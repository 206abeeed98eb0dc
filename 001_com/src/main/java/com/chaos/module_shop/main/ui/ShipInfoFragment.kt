/*
 * Shows a store's delivery information screen: shipping fee text, route texts, an overseas video
 * cover and a vertical list of images. `initData` shows a loading view and asks
 * `ShipInfoViewModel` for data by `storeId`, and the observers set up in `initViewObservable`
 * clear that status and then either fill the views from the response or show the error in a
 * confirm dialog. `storeId` and `shipDes` come from the fragment's arguments through the injector
 * class, and the latest response is kept in `shipInfo` so the fee popup and the video click can
 * read it later. If a response arrives before `initView` creates `imageAdapter`, the null-safe
 * `setNewData` call drops the images.
 */
package com.chaos.module_shop.main.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShipInfoFragmentBinding
import com.chaos.module_shop.main.model.ShipInfoResponse
import com.chaos.module_shop.main.viewmodel.ShipInfoViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class ShipInfoFragment :
    BaseMvvmFragment<ShipInfoFragmentBinding, ShipInfoViewModel>() {

    /**
     * Holds the latest response data, and stays null until the first success; `showPop` and the
     * video click read it, so before that they do nothing or pass null.
     */
    var shipInfo: ShipInfoResponse? = null

    var imageAdapter: ImageAdapter? = null

    /**
     * Filled from the "store_no" argument by the injector, and keeps "" when that key is absent.
     */
    @JvmField
    var storeId: String? = ""

    /**
     * Filled from the "content" argument, and shown in `tvShipDes` by `initView` when it is not
     * null.
     */
    @JvmField
    var shipDes: String? = ""

    override fun initViewObservable() {
        mViewModel.shipInfoResponse?.observe(this, Observer { result ->
            val shipInfoData = result.data
            // Clears the status shown by `initData`'s `showLoadingView` before any view is filled.
            clearStatus()
            this.shipInfo = shipInfoData
            shipInfoData?.areaFreightDeclar?.let {
                // Only the first area sets the displayed fee price, while the second sets only its
                // description. For example, a one-item list fills `tvShippingFeeDes1` and
                // `tvShippingFee` and leaves `tvShippingFeeDes2` as the layout has it.
                if (it.size > 0) {
                    val area1 = shipInfoData.areaFreightDeclar?.get(0)
                    mBinding?.tvShippingFeeDes1?.text = area1?.areaDeclare
                    val price = area1?.freightPriceMoney
                    // When the price is null, the fee text keeps its layout value.
                    price?.let {
                        mBinding?.tvShippingFee?.text = price.formatPrice()
                    }
                }
                if (it.size > 1) {
                    val area2 = shipInfoData.areaFreightDeclar?.get(1)
                    mBinding?.tvShippingFeeDes2?.text = area2?.areaDeclare
                }
            }

            // Each route text replaces the layout text only when the response carries a non-null
            // value.
            shipInfoData?.departTxt?.let {
                mBinding?.tvStart?.text = it
            }
            shipInfoData?.interShippingTxt?.let {
                mBinding?.tvMiddle?.text = it
            }
            shipInfoData?.arriveTxt?.let {
                mBinding?.tvEnd?.text = it
            }

            // The video block becomes visible only when a cover URL exists; otherwise it keeps its
            // layout visibility. The cover image uses `cover`, but playback uses `coverUrl`.
            val url = shipInfoData?.overseaVideo?.cover
            url?.let {
                mBinding?.layoutVideo?.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(context, mBinding?.ivVideo)
                    .setUrl(url)
                    .setCorner(4)
                    .setError(R.drawable.shadow_holder_place_345_140)
                    .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                    .loadImage()
            }
            val imagePics = shipInfoData?.overseaImage
            // A null or empty image list leaves the adapter's current data as it is.
            if (imagePics?.isNotEmpty() == true) {
                imageAdapter?.setNewData(shipInfoData?.overseaImage)
            }

        })
        // Any error message is shown with an empty title and no-op button callbacks, after the
        // loading status is cleared.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                this,
                mActivity,
                "",
                it,
                "",
                getString(R.string.ok),
                {
                },
                {
                }
            ).show()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.ship_info_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.delivery_information))
        mBinding?.also { binding ->
            binding.recyclerViewImg.run {
                // The adapter is created and bound here, so image data from the observer only
                // reaches the list after this runs.
                layoutManager = LinearLayoutManager(this@ShipInfoFragment.context)
                imageAdapter = ImageAdapter()
                imageAdapter?.bindToRecyclerView(binding.recyclerViewImg)
            }
            shipDes?.let {
                binding.tvShipDes.text = it
            }
        }
    }

    override fun initData() {
        showLoadingView()
        // A null `storeId` is sent as an empty string.
        mViewModel.getShipInfo(storeId ?: "")
    }

    /**
     * Reads the second area's templates. With fewer than two areas, the popup gets null
     * templates.
     */
    private fun showPop() {
        context?.run {
            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    ShippingFeeIllustratePopView(
                        this,
                        shipInfo?.areaFreightDeclar?.getOrNull(1)?.freightTemplate?.filterNotNull()
                    )
                )
                .show()
        }

    }

    override fun initListener() {
        super.initListener()
        mBinding?.also { binding ->
            binding.tvShipFeeList.setOnClickListener {
                showPop()
            }

            binding.ivVideo.setOnClickListener {
                // There is no navigation when no response has arrived yet or `coverUrl` is null.
                shipInfo?.overseaVideo?.coverUrl?.let {
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/video")
                            .withString("video_url", it)
                    )
                }
            }
        }


    }

    inner class ImageAdapter(layoutId: Int = R.layout.item_ship_info_img) :
        BaseQuickAdapter<String?, BaseViewHolder>(layoutId) {
        /**
         * Each item is an image URL from `overseaImage`, loaded with a placeholder that is also
         * used on error.
         */
        override fun convert(helper: BaseViewHolder, htmlContent: String?) {
            GlideAdvancedHelper.getInstance(
                mContext,
                helper.getView<ImageView>(R.id.iv_ship_info_img)
            )
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setUrl(htmlContent)
                .loadImage()
        }
    }
}
