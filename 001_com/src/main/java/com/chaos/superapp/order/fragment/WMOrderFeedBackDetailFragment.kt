/*
 * Shows the after-sale feedback records of one order. initData loads the records by orderNo into a
 * one-column list adapter, and each row builds its own product list and photo grid. Each row turns
 * its handleStatus and postSaleType codes into an icon, texts and section visibility. Tapping a
 * row's state area fetches that record's progress tracks and shows them in a bottom popup. The
 * shared flag orderFeedbackDeatailPostSaleTracksIsShowFlag is set on the tap and cleared on error,
 * on null tracks or when the popup is dismissed, so state taps on every row are ignored until
 * then. Tapping a photo opens the image viewer through showImage.
 */
package com.chaos.superapp.order.fragment

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.WmOrderFeedbackDetailFragmentBinding
import com.chaos.superapp.home.dialog.OrderFeedbackTypeSelectPopView
import com.chaos.superapp.home.dialog.ShopInfoBottomPopView
import com.chaos.superapp.home.dialog.TrajectoryOfFeedbackBottomPopView
import com.chaos.superapp.order.model.WMOrderFeedbackBean
import com.chaos.superapp.order.model.WMOrderFeedbackCommodityInfo
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

class WMOrderFeedBackDetailFragment : BaseFragment<WmOrderFeedbackDetailFragmentBinding>() {
    /**
     * WMOrderFeedBackDetailFragment$$ARouter$$Autowired.inject fills this from the "orderNo"
     * argument. initData sends whatever value it holds, including an empty string.
     */
    @JvmField
    var orderNo: String = "" //订单号
    /**
     * This is true while the track request is pending or the track popup is showing, and it
     * blocks repeat requests from state-layout clicks.
     */
    var orderFeedbackDeatailPostSaleTracksIsShowFlag = false
    /**
     * A single adapter instance lives as long as the fragment: initRecycler attaches it, and
     * initData replaces its data.
     */
    private var mWMOrderFeedBackDetailListAdapter = WMOrderFeedBackDetailListAdapter()


    override fun onBindLayout(): Int {
        return R.layout.wm_order_feedback_detail_fragment
    }

    override fun initView() {
        setTitle(R.string.delivery_feedback_nav_title)
        clearStatus()
        initRecycler()
    }


    private fun initRecycler() {
        mBinding?.let {
            it.wmOrderFeedbackDetailRecyclerView.apply {
                // A one-column grid lays the rows out like a vertical list.
                val glGoodsManager =
                    GridLayoutManager(
                        it.wmOrderFeedbackDetailRecyclerView.context,
                        1
                    )
                layoutManager = glGoodsManager
                this.adapter = mWMOrderFeedBackDetailListAdapter
            }

        }
    }

    override fun initData() {
        // On success the response data replaces the whole list through setNewData, not appended.
        // On error the throwable's showError is drawn over the binding root, if the binding still
        // exists.
        DataLoader.getInstance().getWMOrderFeedbackDetail(orderNo).subscribe({
            //刷新列表
            mWMOrderFeedBackDetailListAdapter.setNewData(it.data)
        }, {
            mBinding?.let { binding ->
                it.showError(binding.root)
            }
        })
    }


    /**
     * The popup is built only after the progress request succeeds. If postSaleTracks is null,
     * no popup is shown.
     */
    fun getOrderFeedbackDeatailPostSaleTracks(id: String) {
        // The state-layout tap sets the flag to true before calling this, so every exit must clear
        // it. The null-tracks branch and the error branch clear it directly, and after a popup is
        // shown onDismiss clears it.
        DataLoader.getInstance().getWMOrderFeedbackProgress(id).subscribe({
            val postSaleTracks = it.data?.postSaleTracks
            if (postSaleTracks == null) {
                // Clearing the flag here is what lets the user tap the state area again. Without
                // it, taps on every row would stay blocked.
                orderFeedbackDeatailPostSaleTracksIsShowFlag = false
                return@subscribe
            }
            // 显示逆向信息列表
            val popupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .setPopupCallback(object : SimpleCallback() {
                    // This flag is cleared here and set in onShow, so it stays set while the track
                    // popup is on screen.
                    override fun onDismiss() {
                        orderFeedbackDeatailPostSaleTracksIsShowFlag = false
                    }

                    override fun onShow() {
                        orderFeedbackDeatailPostSaleTracksIsShowFlag = true
                    }
                })
                .asCustom(
                    TrajectoryOfFeedbackBottomPopView(
                        mActivity,
                        postSaleTracks,
                        object : TrajectoryOfFeedbackBottomPopView.TrajectoryOfFeedbackRespone {
                            override fun respone() {
                            }
                        })
                )
            // While the popup is open, onShow keeps the flag true, so state taps are ignored until
            // it is dismissed.
            popupView.show()
        }, {
            orderFeedbackDeatailPostSaleTracksIsShowFlag = false
            mBinding?.let { binding ->
                it.showError(binding.root)
            }
        })
    }

    /**
     * 逆向状态显示
     */
    fun getNameWithCode(code: String?): String {
        // Checks every enum value, and a later match would overwrite an earlier one. A null, empty
        // or unknown code returns "". For example, getNameWithCode(null) gives "".
        var name = ""
        if (!code.isNullOrEmpty()) {
            OrderFeedbackTypeSelectPopView.OrderFeedbackTypeEnum.values().forEach {
                if (it.code == code) {
                    name = it.msg
                }
            }
        }
        return name
    }


    /**
     * 商品列表适配器
     */
    inner class OrderFeedBackDetailOrderProductsAdapter(layoutResId: Int = R.layout.item_order_feedback_detail_order_products) :
        BaseQuickAdapter<WMOrderFeedbackCommodityInfo, BaseViewHolder>(
            layoutResId
        ) {
        override fun convert(helper: BaseViewHolder?, item: WMOrderFeedbackCommodityInfo?) {
            // Uses the first picture id as the URL. An empty list passes "", and a null list
            // passes null, because isEmpty() == true is false for null.
            GlideAdvancedHelper.getInstance(context, helper?.getView<ImageView>(R.id.product_information_iv))
                .setUrl(if (item?.commodityPictureIds?.isEmpty() == true) "" else item?.commodityPictureIds?.get(
                    0
                )).setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120).setCorner(8).loadImage()
            //先将集合进行空值判断
            var mSpecificationNameContent = ""
            // Appends each property name followed by a comma. For example, "Hot" and "Sweet" give
            // "Hot,Sweet,", and the trailing comma is trimmed below.
            item?.propertyList?.let { propertyList ->
                for (index in propertyList.indices) {
                    val mSpecificationName = propertyList[index].propertySelectionName
                    mSpecificationNameContent = "$mSpecificationNameContent$mSpecificationName,"
                }
            }
            // Both name parts are comma-joined and trimmed of commas. For example,
            // specificationName "Large" with properties "Hot" and "Sweet" gives "Large,Hot,Sweet".
            // A null specificationName yields an empty part here.
            mSpecificationNameContent = "${item?.specificationName ?: ""},${mSpecificationNameContent.trim(',')}"
            // The joined string always holds at least the separating comma, so this check passes
            // and the text is set on every bind. If specificationName is null and there are no
            // properties, "," trims down to an empty text.
            if (!TextUtils.isEmpty(mSpecificationNameContent)) {
                // Passing ',' twice trims the same single character, the same as trim(',').
                helper?.setText(R.id.product_spec_tv, mSpecificationNameContent.trim(',', ','))
            }
            //商品名称与数量
            helper?.getView<TextView>(R.id.product_name_tv)?.text = item?.commodityName
            // String templates print null as text, so a null quantity shows as "x null".
            helper?.getView<TextView>(R.id.product_count_tv)?.text = "x ${item?.quantity}"

        }

    }


    /**
     * 图list
     */
    data class PhotoItem(var itemtype: Int = 0, var url: String) : MultiItemEntity {
        /**
         * The item type comes from itemtype. PhotoGridAdapter registers a layout only for type 1.
         */
        override fun getItemType(): Int = itemtype
    }

    inner class PhotoGridAdapter(datas: ArrayList<PhotoItem> = arrayListOf()) :
        BaseMultiItemQuickAdapter<PhotoItem, BaseViewHolder>(datas) {

        init {
            // Type 1 is the only registered layout, and the grid's convert binds only that type.
            addItemType(
                1,
                R.layout.layout_item_wm_feedback_detail_photo
            )
        }

        override fun convert(helper: BaseViewHolder?, item: PhotoItem?) {
            // An item of any type other than 1, or a null item, leaves the view unbound.
            when (item?.itemType) {
                1 -> {
                    val photoIv = helper?.getView<ImageView>(R.id.photo_iv)
                    GlideAdvancedHelper.getInstance(mContext, photoIv)
                        .setUrl(item.url).setError(R.drawable.shadow_holder_place120_120)
                        .setPlaceholder(R.drawable.shadow_holder_place120_120).setCorner(4)
                        .loadImage()
                    photoIv?.let { it1 ->
                        it1.clicks().subscribe {
                            showImage(it1, item.url)
                        }
                    }
                }
            }
        }
    }


    /**
     * 展示图片
     */
    internal fun showImage(view: ImageView, url: String) {
        // Opens XPopup's image viewer anchored on the tapped view for this one URL.
        // ShopInfoBottomPopView.ImageLoader does the loading.
        XPopup.Builder(context)
            .asImageViewer(
                view,
                url,
                false,
                R.mipmap.default_avatar,
                -1,
                10,
                false,
                ShopInfoBottomPopView.ImageLoader()
            )
            .show()
    }


    /**
     * 列表适配器
     */
    inner class WMOrderFeedBackDetailListAdapter(layoutResId: Int = R.layout.wm_order_feedback_detail_item) :
        BaseQuickAdapter<WMOrderFeedbackBean, BaseViewHolder>(
            layoutResId
        ) {
        /**
         * Fresh product and photo adapters are built on every bind. A recycled row therefore never
         * shows nested data from its previous record.
         */
        override fun convert(helper: BaseViewHolder?, item: WMOrderFeedbackBean?) {
            //初始化图资源列表
            val mPhotoGridAdapter = PhotoGridAdapter()
            //初始化商品资源列表
            val mOrderFeedBackDetailOrderProductsAdapter =
                OrderFeedBackDetailOrderProductsAdapter()
            //设置图资源列表
            helper?.getView<RecyclerView>(R.id.photo_recycle)?.let {
                // Photos are laid out four per row.
                it.layoutManager = GridLayoutManager(it.context, 4)
                it.adapter = mPhotoGridAdapter
            }
            //设置商品资源列表
            helper?.getView<RecyclerView>(R.id.product_information_recycle)?.let {
                it.layoutManager = GridLayoutManager(it.context, 1)
                it.adapter = mOrderFeedBackDetailOrderProductsAdapter
            }


            //商品列表可见
            helper?.getView<ConstraintLayout>(R.id.order_product_layout)?.visibility =
                View.VISIBLE
            //商品列表为空时隐藏
            if (item?.commodityInfo?.isEmpty() == true) {
                // The VISIBLE reset just above matters because rows are recycled: a row hidden for
                // an earlier record would otherwise stay hidden. Only an empty, non-null list
                // hides the section. A null list keeps it visible and passes null to setNewData.
                helper?.getView<ConstraintLayout>(R.id.order_product_layout)?.visibility =
                    View.GONE
            } else {
                //商品集合赋值
                mOrderFeedBackDetailOrderProductsAdapter.setNewData(item?.commodityInfo)
            }

            //逆向申请中的图片地址组
            if (item?.imagePaths?.isEmpty() == true) {
                // As with products, only an empty, non-null list hides the grid. A null imagePaths
                // takes the else branch and hands null to setNewData.
                helper?.getView<RecyclerView>(R.id.photo_recycle)?.visibility = View.GONE
            } else {
                helper?.getView<RecyclerView>(R.id.photo_recycle)?.visibility = View.VISIBLE
                //集合转换 组装以显示
                val photoList = item?.imagePaths?.map {
                    // Each path becomes a type-1 item, the only type the photo grid binds.
                    PhotoItem(
                        1,
                        it
                    )
                }
                //图赋值
                mPhotoGridAdapter.setNewData(photoList)
            }

            //拒绝原因布局先隐藏
            helper?.getView<ConstraintLayout>(R.id.refused_layout)?.visibility = View.GONE
            //订单逆向处理状态
            if (item?.handleStatus.equals("HS001")) {
                // equals on a nullable String returns false for null. A null or unknown status
                // therefore matches no branch, and the row keeps the icon and text its recycled
                // view last showed.
                helper?.getView<ImageView>(R.id.state_icon)
                    ?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            R.mipmap.ic_wm_order_detail_feedback_state_pending
                        )
                    )
                helper?.getView<TextView>(R.id.state_des_textView)?.text =
                    mContext.getString(R.string.delivery_to_be_processed)
            } else if (item?.handleStatus.equals("HS002")) {
                // HS002 reuses the pending icon of HS001. Only the status text is different.
                helper?.getView<ImageView>(R.id.state_icon)
                    ?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            R.mipmap.ic_wm_order_detail_feedback_state_pending
                        )
                    )
                helper?.getView<TextView>(R.id.state_des_textView)?.text =
                    mContext.getString(R.string.delivery_feedback_track_of_state_processing)
            } else if (item?.handleStatus.equals("HS003")) {
                // HS003 switches to the processed icon and text.
                helper?.getView<ImageView>(R.id.state_icon)
                    ?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            R.mipmap.ic_wm_order_detail_feedback_state_processed
                        )
                    )
                helper?.getView<TextView>(R.id.state_des_textView)?.text =
                    mContext.getString(R.string.delivery_processed)
            } else if (item?.handleStatus.equals("HS004")) {
                helper?.getView<ImageView>(R.id.state_icon)
                    ?.setImageBitmap(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            R.mipmap.ic_wm_order_detail_feedback_state_rejected
                        )
                    )
                helper?.getView<TextView>(R.id.state_des_textView)?.text =
                    mContext.getString(R.string.delivery_reject)
                // The refusal section is shown only for HS004. The GONE reset before the status
                // checks keeps it hidden on recycled rows with other statuses.
                helper?.getView<ConstraintLayout>(R.id.refused_layout)?.visibility =
                    View.VISIBLE
                // A null refuseReason clears the text.
                helper?.getView<TextView>(R.id.refused_content)?.text = item?.refuseReason
            }

            //实际退款金额布局先隐藏
            helper?.getView<ConstraintLayout>(R.id.actual_refund_amount_layout)?.visibility =
                View.GONE

            //期望处理方式先隐藏布局
            helper?.getView<ConstraintLayout>(R.id.expectation_handling_layout)?.visibility =
                View.GONE
            //期望处理方式
            if (item?.postSaleType.equals("PST001")) {
                // PST001 and PST003 show only the expectation text. PST002 also shows the refund
                // amount. Any other code leaves both sections hidden because of the GONE resets
                // above.
                helper?.getView<ConstraintLayout>(R.id.expectation_handling_layout)?.visibility =
                    View.VISIBLE
                helper?.getView<TextView>(R.id.expectation_handling_content)?.text =
                    mContext.getString(R.string.delivery_feedback_resons_change)

                // Setting GONE again here repeats the reset above, so this branch also ends with
                // the refund amount hidden.
                helper?.getView<ConstraintLayout>(R.id.actual_refund_amount_layout)?.visibility =
                    View.GONE
            } else if (item?.postSaleType.equals("PST002")) {
                helper?.getView<ConstraintLayout>(R.id.expectation_handling_layout)?.visibility =
                    View.VISIBLE
                helper?.getView<TextView>(R.id.expectation_handling_content)?.text =
                    mContext.getString(R.string.delivery_feedback_resons_refund)

                helper?.getView<ConstraintLayout>(R.id.actual_refund_amount_layout)?.visibility =
                    View.VISIBLE
                // The first $ is a literal dollar sign and the second starts the template. An
                // amount of 5.00 shows "$5.00", and a null amount shows "$null".
                helper?.getView<TextView>(R.id.actual_refund_amount_content)?.text =
                    "$${item?.actualRefund?.amount}"
            } else if (item?.postSaleType.equals("PST003")) {
                helper?.getView<ConstraintLayout>(R.id.expectation_handling_layout)?.visibility =
                    View.VISIBLE
                helper?.getView<TextView>(R.id.expectation_handling_content)?.text =
                    mContext.getString(R.string.delivery_feedback_resons_orther)

                // PST003 differs from PST001 only in its expectation text.
                helper?.getView<ConstraintLayout>(R.id.actual_refund_amount_layout)?.visibility =
                    View.GONE
            }

            //订单逆向处理时间
            helper?.getView<TextView>(R.id.state_date_textView)?.text = DateFormatUtils
                .getSdfTimeKm(
                    item?.handleTime.toString(),
                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")
                )

            //售后原因
            helper?.getView<TextView>(R.id.after_sale_reasons_content)?.text = item?.reason

            //备注
            if (item?.description != null && item?.description?.length != 0) {
                // A note shows only when description is non-null and non-empty. Otherwise the
                // section is hidden, so a recycled row does not keep an old note.
                helper?.getView<ConstraintLayout>(R.id.note_layout)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.note_content)?.text = item?.description
            } else {
                helper?.getView<ConstraintLayout>(R.id.note_layout)?.visibility = View.GONE
            }
            //点击状态布局查看逆向处理轨迹
            helper?.getView<ConstraintLayout>(R.id.state_layout)?.let {
                // This subscribes to clicks on the state layout each time the row is bound. The id
                // captured from this bind's item is the one requested.
                it.clicks().subscribe {
                    // Taps are ignored while a track request is pending or the track popup is
                    // showing.
                    if (!orderFeedbackDeatailPostSaleTracksIsShowFlag) {
                        // Setting the flag before the request makes a second tap during the
                        // network call a no-op.
                        orderFeedbackDeatailPostSaleTracksIsShowFlag = true
                        // toString on a null id sends the text "null" as the request id.
                        getOrderFeedbackDeatailPostSaleTracks(item?.id.toString())
                    }
                }
            }
        }

    }


}
