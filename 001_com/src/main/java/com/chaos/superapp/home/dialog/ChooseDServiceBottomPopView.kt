/*
 * Shows a bottom sheet where the user picks one of up to three delivery services, coded "10", "20"
 * and "30", and for "10" also enters building, floor and room. On creation it reveals only the
 * rows whose codes are in the passed list. When the caller says a choice was already made, it
 * restores the last saved choice for the same address from a JSON list kept through
 * GlobalVarUtils. Row clicks keep the three checkboxes mutually exclusive, and confirm validates
 * the input, posts a DeliveryServiceEvent on EventBus, writes the choice back to the stored list
 * and dismisses. The companion flag isShowing is set in onCreate and cleared in dismiss.
 */
package com.chaos.superapp.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.TransferRemindBean
import com.chaos.superapp.R
import com.chaos.superapp.home.events.DeliveryServiceEvent
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.getAddressBeanKey
import com.chaos.superapp.zcommon.util.extension.setupAddressInRemark
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils
import com.noober.background.drawable.DrawableCreator

import org.greenrobot.eventbus.EventBus

/**
 * The view only has this four-argument constructor, so it is created through the companion's show.
 * mService holds the service codes to offer, mAddress is the address that saved choices are keyed
 * by, and hadSelectTransfer decides whether a saved choice is restored.
 */
@SuppressLint("ViewConstructor")
class ChooseDServiceBottomPopView(
    var mContext: Context,
    var mAddress: AddressBean?,
    var hadSelectTransfer: Boolean,
    var mService:ArrayList<Int>
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.choose_delivery_service
    }

    override fun onCreate() {
        super.onCreate()
        // Marks the sheet as shown in the companion flag, which every instance shares; dismiss
        // resets it.
        isShowing = true

        val cbPickUp = findViewById<CheckBox>(R.id.cb_pick_up)
        val cbHomeDelivery = findViewById<CheckBox>(R.id.cb_home_delivery)
        val cbRiderContact = findViewById<CheckBox>(R.id.cb_rider_contact)
        val cbRemind = findViewById<CheckBox>(R.id.cb_remind)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvHomeDelivery = findViewById<TextView>(R.id.tv_home_delivery)
        val tvPickUpTransferPoint = findViewById<TextView>(R.id.tv_pick_up_transfer_point)
        val tvPickUpRiderContact = findViewById<TextView>(R.id.tv_pick_up_rider_contact)
        val tvDetail = findViewById<TextView>(R.id.tv_detail)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val detailEd = findViewById<EditText>(R.id.detail_ed)
        val clear = findViewById<ImageView>(R.id.clear)
        val tvFloorZh = findViewById<TextView>(R.id.tv_floor_zh)
        val tvFloor = findViewById<TextView>(R.id.tv_floor)
        val tvBuilding = findViewById<TextView>(R.id.tv_building)
        val tvBuildingZh = findViewById<TextView>(R.id.tv_building_zh)
        val tvRoom = findViewById<TextView>(R.id.tv_room)
        val tvRoomZh = findViewById<TextView>(R.id.tv_room_zh)
        val clAddressFloor = findViewById<LinearLayoutCompat>(R.id.cl_address_floor)
        val clRoot = findViewById<ConstraintLayout>(R.id.cl_root)
        val etBuilding = findViewById<EditText>(R.id.et_building)
        val etFloor = findViewById<EditText>(R.id.et_floor)
        val etRoom = findViewById<EditText>(R.id.et_room)
        val llPickUpRiderContact = findViewById<ConstraintLayout>(R.id.ll_pick_up_rider_contact)
        val llPickUpSite = findViewById<ConstraintLayout>(R.id.ll_pick_up_site)
        val llHomeDelivery = findViewById<LinearLayoutCompat>(R.id.ll_home_delivery)
        // The leading "*" marks the floor as required; the span from 0 to 1 colours only that
        // star, and the same spannable is set on both floor labels.
        val ssbs: SpannableString =
            SpannableString("*" +context.getString(R.string.delivery_floor))
        val textColor: ForegroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FC2040))
        ssbs.setSpan(textColor, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvFloor.text = ssbs
        tvFloorZh.text = ssbs
        // When the language contains "zh", none of these visibilities are changed here, so the six
        // labels keep their layout settings.
        if (!GlobalVarUtils.getLang().contains("zh")){
            tvBuilding.visibility=View.VISIBLE
            tvFloor.visibility=View.VISIBLE
            tvRoom.visibility=View.VISIBLE
            tvBuildingZh.visibility=View.GONE
            tvFloorZh.visibility=View.GONE
            tvRoomZh.visibility=View.GONE
        }
        //实现顶部圆角设置
        val bgBitmap =
            getRoundedCornersBitmap(context, R.mipmap.ic_delivery_service_bg)
        clRoot.background=  BitmapDrawable(bgBitmap)

        // Each code in mService reveals one row, and codes other than 10, 20 and 30 are ignored.
        // For example, [10, 30] shows home delivery and rider contact and leaves the site pickup
        // row as the layout has it.
        for (i in mService){
            when(i.toString()){
                "10" ->{
                    llHomeDelivery.visibility=View.VISIBLE
                }
                "20" ->{
                    llPickUpSite.visibility=View.VISIBLE
                }
                "30" ->{
                    llPickUpRiderContact.visibility=View.VISIBLE
                }
            }
        }

        //从本地缓存拿取提醒设置并按地址过滤数据
        //获取是否已选择自提
        val transferRemind = GlobalVarUtils.getTransferRemind()
        if (transferRemind.isNotEmpty()) {
            val s = transferRemind
            val transferRemind =
                Gson().fromJson<ArrayList<TransferRemindBean>>(
                    s,
                    object : TypeToken<ArrayList<TransferRemindBean>>() {}.type
                )
            if (transferRemind.isNotEmpty()) {
                val remindBeans =
                    transferRemind.filter { it.getAddressBeanKey(mAddress) == it.addressKey }

                if (remindBeans.isNotEmpty()) {
                    val bean = remindBeans[0]

                    //已选择自提则将上一次选择的自提方式设置默认
                    if (hadSelectTransfer) {
                        // takeIf drops a saved service code that this sheet doesn't offer, and
                        // then no branch matches and nothing is preselected. For example, a saved
                        // "20" with mService [10, 30] gives null.
                        when (bean.serviceType.takeIf { t -> mService.any { it.toString() == t } }) {
                            "10" -> {
                                cbHomeDelivery.isChecked = true
                                tvDetail.visibility = View.VISIBLE
                                clAddressFloor.visibility = View.VISIBLE
                                tvHomeDelivery.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_FC2040
                                    )
                                )

                                // Only the home delivery branch restores the saved building, floor
                                // and room into the edit fields.
                                etBuilding.setText(bean.building)
                                etFloor.setText(bean.floor)
                                etRoom.setText(bean.room)
                            }

                            "20" -> {
                                cbPickUp.isChecked = true
                                tvPickUpTransferPoint.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_FC2040
                                    )
                                )
                            }

                            "30" -> {
                                cbRiderContact.isChecked = true
                                tvPickUpRiderContact.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_FC2040
                                    )
                                )
                            }
                        }

                        //不再提醒状态
                        if (bean.checkedRemind) {
                            cbRemind.isChecked = true
                        }

                        // The confirm button gets the red rounded background only when a saved
                        // choice was actually restored.
                        if (cbPickUp.isChecked || cbHomeDelivery.isChecked || cbRiderContact.isChecked) {
                            tvConfirm.background = DrawableCreator.Builder()
                                .setCornersRadius(tvConfirm.dp(22))
                                .setSolidColor(
                                    tvConfirm.resources.getColor(
                                        R.color.color_FC2040
                                    )
                                )
                                .build()
                        }
                    }
                }
            }
        }

        //详细地址框可以编辑时打开键盘
        tvBuilding.setOnClickListener {
            etBuilding.requestFocus()
            KeyboardUtils.showSoftInput(etBuilding)
        }
        tvFloor.setOnClickListener{
            etFloor.requestFocus()
            KeyboardUtils.showSoftInput(etFloor)
        }
        tvRoom.setOnClickListener{
            etRoom.requestFocus()
            KeyboardUtils.showSoftInput(etRoom)
        }

        // 联系骑手自提
        llPickUpRiderContact.setOnClickListener() {
            // Clicking the row that is already selected does nothing, so the colours and the
            // background are not rebuilt.
            if (cbRiderContact.isChecked) return@setOnClickListener
            KeyboardUtils.hideSoftInput(this@ChooseDServiceBottomPopView)

            // All three checkboxes are set on each click, which keeps exactly one of them
            // selected.
            cbRiderContact.isChecked = true
            cbPickUp.isChecked = false
            cbHomeDelivery.isChecked = false

            // The address detail fields are shown only for home delivery, so both pickup rows hide
            // them.
            tvDetail.visibility = View.GONE
            clAddressFloor.visibility = View.GONE

            tvHomeDelivery.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvPickUpTransferPoint.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvPickUpRiderContact.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))

            // Once any service is selected, the confirm button gets the red rounded background;
            // none of the handlers clears it again.
            tvConfirm.background = DrawableCreator.Builder()
                .setCornersRadius(tvConfirm.dp(22))
                .setSolidColor(tvConfirm.resources.getColor(R.color.color_FC2040))
                .build()
        }

        // 转运中心自提
        llPickUpSite.setOnClickListener() {
            if (cbPickUp.isChecked) return@setOnClickListener
            KeyboardUtils.hideSoftInput(this@ChooseDServiceBottomPopView)

            cbPickUp.isChecked = true
            cbHomeDelivery.isChecked = false
            cbRiderContact.isChecked = false

            tvDetail.visibility = View.GONE
            clAddressFloor.visibility = View.GONE

            tvPickUpRiderContact.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvHomeDelivery.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvPickUpTransferPoint.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))

            tvConfirm.background = DrawableCreator.Builder()
                .setCornersRadius(tvConfirm.dp(22))
                .setSolidColor(tvConfirm.resources.getColor(R.color.color_FC2040))
                .build()
        }

        // 送货上门
        llHomeDelivery.setOnClickListener() {
            // Unlike the two pickup handlers, this one leaves the keyboard as it is and shows the
            // address detail fields.
            if (cbHomeDelivery.isChecked) return@setOnClickListener

            cbPickUp.isChecked = false
            cbHomeDelivery.isChecked = true
            cbRiderContact.isChecked = false

            tvDetail.visibility = View.VISIBLE
            clAddressFloor.visibility = View.VISIBLE

            tvHomeDelivery.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
            tvPickUpTransferPoint.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
            tvPickUpRiderContact.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))

            tvConfirm.background = DrawableCreator.Builder()
                .setCornersRadius(tvConfirm.dp(22))
                .setSolidColor(tvConfirm.resources.getColor(R.color.color_FC2040))
                .build()
        }

        val llDontRemind = findViewById<LinearLayoutCompat>(R.id.ll_dont_remind)
        llDontRemind.setOnClickListener {
            // Only toggles the checkbox; its value is read and saved when the user confirms.
            cbRemind.isChecked = !cbRemind.isChecked
        }

        clear.setOnClickListener {
            detailEd.setText("")
        }

        // textChanges emits the current text as soon as it subscribes and then emits on each edit.
        // The clear icon shows only while the field has text and home delivery is selected, and
        // the check runs only when the text changes.
        detailEd.textChanges().subscribe {
            if (it.isNotEmpty() && cbHomeDelivery.isChecked) {
                clear.visibility = View.VISIBLE
            } else {
                clear.visibility = View.GONE
            }
        }

        tvTitle.setOnClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            // Confirm is refused with a toast until one of the three services is selected.
            if (!cbPickUp.isChecked && !cbHomeDelivery.isChecked && !cbRiderContact.isChecked) {
                ToastUtils.showShort(mContext.getString(R.string.please_select_delivery_service))
                return@setOnClickListener
            }
            // The floor is required only for home delivery, and only the floor. Building and room
            // may be empty. The check uses the trimmed text, so a floor of only spaces counts as
            // empty.
            if (cbHomeDelivery.isChecked && etFloor.text.toString().trim().isEmpty()) {
                ToastUtils.showShort(mContext.getString(R.string.please_select_floor))
                return@setOnClickListener
            }

            KeyboardUtils.hideSoftInput(tvConfirm)
            // The values are trimmed before they are formatted into the remark and saved, so
            // surrounding spaces are never stored.
            val building = etBuilding.text.toString().trim()
            val floor = etFloor.text.toString().trim()
            val room = etRoom.text.toString().trim()
            val addressInRemark = context.setupAddressInRemark(building,floor,room)
            // The order gives home delivery priority. The else branch is reached only when rider
            // contact is checked, because the first check already returned when nothing was
            // selected.
            val type = when {
                cbHomeDelivery.isChecked -> "10"
                cbPickUp.isChecked -> "20"
                else -> "30"
            }
            // The event is posted before the choice is saved, so listeners get the chosen code and
            // the formatted address remark right away.
            EventBus.getDefault().post(
                DeliveryServiceEvent(
                    type,
                    addressInRemark
                ))

                //备注客户自提后是否不在提示
                //从本地缓存拿取提醒设置并按地址过滤数据
                //获取是否已选择自提
            var transferRemind = arrayListOf<TransferRemindBean>()
            val s = GlobalVarUtils.getTransferRemind()
            if (s.isNotEmpty()) {
                transferRemind = Gson().fromJson(
                    s,
                    object : TypeToken<ArrayList<TransferRemindBean>>() {}.type
                )
                // This uses the same address match as onCreate. An existing entry for this address
                // is changed in place inside transferRemind, so the serialised list keeps one
                // entry per match and does not grow.
                val remindBeans =
                    transferRemind.filter { it.addressKey == it.getAddressBeanKey(mAddress) }
                if (remindBeans.isEmpty()) {
                    // A new entry is built with an empty key, and its addressKey is filled in
                    // right after from the current address, so onCreate can find it next time.
                    val remindBean = TransferRemindBean(
                        "",
                        type,
                        cbRemind.isChecked,
                        building,
                        floor,
                        room
                    )
                    remindBean.addressKey = remindBean.getAddressBeanKey(mAddress)
                    transferRemind.add(remindBean)
                } else {
                    remindBeans[0].serviceType = type
                    remindBeans[0].checkedRemind = cbRemind.isChecked
                    remindBeans[0].building = building
                    remindBeans[0].floor = floor
                    remindBeans[0].room = room
                }
            } else {
                // With nothing stored yet, the saved list has just this one entry.
                val remindBean = TransferRemindBean(
                    "",
                    type,
                    cbRemind.isChecked,
                    building,
                    floor,
                    room
                )
                remindBean.addressKey = remindBean.getAddressBeanKey(mAddress)
                transferRemind.add(remindBean)
            }
            // The whole list is written back as JSON, replacing the earlier stored value.
            val json = GsonUtils.toJson(transferRemind)
            GlobalVarUtils.setTransferRemind(json)
            dismiss()
        }
    }

    /**
     * Does the same post-and-save steps as the confirm handler, with two differences: the event
     * carries the address's consigneeAddress, or an empty string when the address or that field is
     * null, and saved entries only get the service code and the remind flag, not building, floor
     * or room.
     */
    private fun other(
        cbPickUp: CheckBox,
        cbHomeDelivery: CheckBox,
        cbRemind: CheckBox
    ) {
        val type = when {
            cbHomeDelivery.isChecked -> "10"
            cbPickUp.isChecked -> "20"
            else -> "30"
        }
        EventBus.getDefault().post(DeliveryServiceEvent(type,mAddress?.consigneeAddress?:""))
        //备注是否客户自提后不在提示
        //从本地缓存拿取提醒设置并按地址过滤数据
        //获取是否已选择自提
        var transferRemind = arrayListOf<TransferRemindBean>()
        val s = GlobalVarUtils.getTransferRemind()
        if (s.isNotEmpty()) {
            transferRemind = Gson().fromJson(
                s,
                object : TypeToken<ArrayList<TransferRemindBean>>() {}.type
            )
            val remindBeans =
                transferRemind.filter { it.addressKey == it.getAddressBeanKey(mAddress) }
            if (remindBeans.isEmpty()) {
                // The three-argument constructor is used here, so no building, floor or room is
                // set on new entries.
                val remindBean = TransferRemindBean("", type, cbRemind.isChecked)
                remindBean.addressKey = remindBean.getAddressBeanKey(mAddress)
                transferRemind.add(remindBean)
            } else {
                remindBeans[0].serviceType = type
                remindBeans[0].checkedRemind = cbRemind.isChecked
            }
        } else {
            val remindBean = TransferRemindBean("", type, cbRemind.isChecked)
            remindBean.addressKey = remindBean.getAddressBeanKey(mAddress)
            transferRemind.add(remindBean)
        }
        val json = GsonUtils.toJson(transferRemind)
        GlobalVarUtils.setTransferRemind(json)
    }

    override fun dismiss() {
        // The shared flag is cleared before the library's dismiss runs, so it reads false once
        // dismissal starts.
        isShowing = false
        super.dismiss()
    }

    /**
     * Decodes the resource, then draws it through a BitmapShader onto a new bitmap of the same
     * size that is clipped to a rectangle with rounded top corners. ARGB_8888 keeps the cut-off
     * corner pixels transparent. The radius is 30 pixels, not dp, so the rounding looks smaller on
     * denser screens.
     */
    fun getRoundedCornersBitmap(context: Context, resId: Int): Bitmap {
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, resId)
        /**
         * 产生一个同样大小的画布
         */
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val output: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        /**
         * 去锯齿
         */
        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP with a shader the same size as the output maps each source pixel to the same spot,
        // so the image is copied and not stretched or tiled.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = Path()

        //起点，
        path.moveTo(0F, 0F)
        path.lineTo(width.toFloat(), 0F)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0F, height.toFloat())
        path.lineTo(0F, 0F)
        path.close()

        // 8个值，每两个一组，依次表示左上，右上，右下，左下的圆角半径
        val roundRect = floatArrayOf(30F, 30F, 30F, 30F, 0F, 0F, 0F, 0F)
        val path2 = Path()
        val rectF = RectF(0F, 0F, width.toFloat(), height.toFloat())
        //添加圆角矩形
        path2.addRoundRect(rectF, roundRect, Path.Direction.CW)
        // Clipping to the same rounded path that is then drawn makes sure that nothing outside the
        // rounded top corners is painted.
        canvas.clipPath(path2)
        //运行画笔
        canvas.drawPath(path2, paint)

        return output
    }

    companion object {
        /**
         * Shared by every instance and set while a sheet is open; other code can read it to check
         * whether the sheet is showing.
         */
        var isShowing = false
        /**
         * Builds the popup so that it slides in from the bottom, closes on back press or an
         * outside touch, and cannot be dragged. address defaults to null, and then saved choices
         * are matched using whatever key getAddressBeanKey gives for null.
         */
        fun show(
            context: Context,
            address: AddressBean? = null,
            hadSelectTransfer: Boolean,
            deliveryService: ArrayList<Int>,
        ) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ChooseDServiceBottomPopView(
                        context,
                        address,
                        hadSelectTransfer,
                        deliveryService
                    )
                )
                .show()
        }
    }
}
