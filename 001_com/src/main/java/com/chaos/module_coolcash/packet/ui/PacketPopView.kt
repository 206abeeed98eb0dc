/*
 * Shows a full-screen red packet popup built from one PacketDetailResponse and hands the open
 * action back to the caller through OnClickListener. onCreate sizes and loads the cover, avatar
 * and language-specific open button, then decides which controls are visible from currentStatus
 * and packetType. Tapping open passes the packet and the uppercased password to openPacket.
 * updateView takes a result code and can replace the status text and rewire the bottom link to
 * transfer or account screens. Both methods look up the same views by id, so updateView depends on
 * the layout that onCreate inflated.
 */
package com.chaos.module_coolcash.packet.ui

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.view.AlphabetReplaceMethod
import com.chaos.module_coolcash.common.view.SKT1EditText
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.lxj.xpopup.impl.FullScreenPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Locale

/**
 * Keeps the packet data and listener for the popup's lifetime; openPacket always receives this
 * same packetDetail instance.
 */
@NBSInstrumented
class PacketPopView(
    var mContext: Context,
    var packetDetail: PacketDetailResponse,
    var onClickListener: OnClickListener
) : FullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_packet
    }

    override fun onCreate() {
        super.onCreate()
        val igvCover: ImageView = findViewById(R.id.igv_cover)
        val igvOpen: ImageView = findViewById(R.id.igv_open)
        val ivAvatar: ImageView = findViewById(R.id.iv_avatar)
        val igvClose: ImageView = findViewById(R.id.igv_close)
        val tvDes: TextView = findViewById(R.id.tv_des)
        val tvWish: TextView = findViewById(R.id.tv_wish)
        val tvDesBottom: TextView = findViewById(R.id.tv_des_bottom)
        val etPassword: SKT1EditText = findViewById(R.id.et_password)
        val tvSstatus: TextView = findViewById(R.id.tv_status)
        val tvCheckDetail: TextView = findViewById(R.id.tv_check_detail)

        val clIgvCoverLayoutParams = igvCover.layoutParams as ConstraintLayout.LayoutParams
        // The cover takes 80% of the screen width, and its height keeps a 295:420 ratio using
        // integer math. For example, on a 1080 px screen the width is 864 and the height is 864 *
        // 420 / 295 = 1230.
        clIgvCoverLayoutParams.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        clIgvCoverLayoutParams.height = clIgvCoverLayoutParams.width * 420 / 295
        igvCover.layoutParams = clIgvCoverLayoutParams

        GlideAdvancedHelper.getInstance(mContext, igvCover)
            .setError(R.drawable.packet_cover_big)
            .setPlaceholder(R.drawable.packet_cover_big)
            .setUrl(packetDetail.imageUrl)
            .loadImage()

        // English is the default, so a language that matches none of the three strings below still
        // gets the English button.
        var packetOpenBtnRes = R.drawable.packet_open_btn_en
        // The current language is compared with the localized language-name strings, not with
        // locale codes.
        when (GlobalVarUtils.getLang()) {
            mContext.getString(com.chaos.module_common_business.R.string.language_en) -> packetOpenBtnRes =
                R.drawable.packet_open_btn_en
            mContext.getString(com.chaos.module_common_business.R.string.language_khmer) -> packetOpenBtnRes =
                R.drawable.packet_open_btn_kh
            mContext.getString(com.chaos.module_common_business.R.string.language_zh) -> packetOpenBtnRes =
                R.drawable.packet_open_btn_zh
        }

        GlideAdvancedHelper.getInstance(mContext, igvOpen)
            .setLocalResId(packetOpenBtnRes)
            .loadImage()

        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
            .setError(R.drawable.ic_avatar_default)
            .setPlaceholder(R.drawable.ic_avatar_default)
            .setUrl(packetDetail.hearUrl)
            .setCorner(4)
            .loadImage()


        val sendName = packetDetail.sendName
        // The whose_packet string takes sendName as its format argument.
        tvDes.text = mContext.getString(R.string.whose_packet, sendName)
        tvWish.text = packetDetail.remarks

        val packetType = packetDetail.packetType

        // Only the codes "10" to "13" are handled; any other status leaves every control as the
        // layout defines it.
        when (packetDetail.currentStatus) {
            "10" -> {
                //未開紅包
                igvOpen.visibility = View.VISIBLE
                tvDesBottom.visibility = View.VISIBLE
                // Type "10" needs no password, so the field is hidden. Type "11" shows the field,
                // limits typed characters to those in filter_txt and displays them through
                // AlphabetReplaceMethod. Other types keep the field's layout visibility.
                if (packetType == "10") {
                    etPassword.visibility = View.GONE
                } else if (packetType == "11") {
                    etPassword.keyListener =
                        DigitsKeyListener.getInstance(etPassword.context.getString(R.string.filter_txt))
                    etPassword.inputType = InputType.TYPE_CLASS_TEXT
                    etPassword.transformationMethod = AlphabetReplaceMethod()
                    etPassword.visibility = View.VISIBLE
                }


            }
            "11" -> {
                // Codes "11", "12" and "13" share one pattern. INVISIBLE hides the open button but
                // keeps its space, so the layout does not shift. Only the status text differs
                // between them.
                igvOpen.visibility = View.INVISIBLE
                tvSstatus.text = mContext.getString(R.string.packet_received)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.visibility = View.VISIBLE
            }
            "12" -> {
                //紅包已過期
                igvOpen.visibility = View.INVISIBLE
                tvSstatus.text = mContext.getString(R.string.packet_expired_title)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.visibility = View.VISIBLE
            }
            "13" -> {
                igvOpen.visibility = View.INVISIBLE
                tvSstatus.text = mContext.getString(R.string.packet_done)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.visibility = View.VISIBLE
            }

        }

        // The popup is dismissed first. When packetId is null the tap only closes the popup, with
        // no navigation.
        tvCheckDetail.setOnClickListener {
            dismiss()
            packetDetail.packetId?.let {
                val postcard =
                    ARouter.getInstance().build("/cc/coolcash_packet_detail")
                        .withString("packet_id", it)
                RouterUtil.navigateTo(postcard)
            }
        }

        igvOpen.setOnClickListener {
            // The entry is trimmed and uppercased with the default locale, so the listener gets
            // one normalized form whatever case was typed.
            var password = etPassword.text.toString().trim().uppercase(Locale.getDefault())

            // Only type "11" requires a password. Other types pass the field's text, which is
            // empty when the field was hidden or untouched.
            if (packetType == "11" && password.isEmpty()) {
                ToastUtil.showToast(mContext.getString(R.string.input_packet_pwd_hint))
                return@setOnClickListener
            }

            // The result is not handled here; the outcome shows in this popup only through a later
            // updateView call.
            onClickListener?.openPacket(packetDetail, password)
        }

        igvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Applies a result code to the already-built popup. The views are looked up again by id
     * because onCreate keeps them only as locals. Codes not listed below change nothing.
     */
    fun updateView(code: String) {
        val igvOpen: ImageView = findViewById(R.id.igv_open)
        val tvDesBottom: TextView = findViewById(R.id.tv_des_bottom)
        val etPassword: SKT1EditText = findViewById(R.id.et_password)
        val tvSstatus: TextView = findViewById(R.id.tv_status)
        val tvCheckDetail: TextView = findViewById(R.id.tv_check_detail)
        when (code) {
            "LP20002" -> {
                //紅包已過期
                igvOpen.visibility = View.INVISIBLE
                tvSstatus.text = mContext.getString(R.string.packet_expired_title)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.visibility = View.VISIBLE
            }
            "LP20003" -> {
                igvOpen.visibility = View.INVISIBLE
                tvSstatus.text = mContext.getString(R.string.packet_done)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.visibility = View.VISIBLE
            }
            "LP20006" -> {
                //紅包餘額不足
                igvOpen.visibility = View.INVISIBLE
                // Unlike the expired and done cases, the password field and bottom hint are also
                // removed, leaving only the error text and a link.
                etPassword.visibility = View.GONE
                tvDesBottom.visibility = View.GONE
                tvSstatus.text = mContext.getString(R.string.open_packet_error_tips1)
                tvSstatus.visibility = View.VISIBLE
                // The detail link's text and listener are replaced, so it no longer opens packet
                // detail but goes to the transfer screen.
                tvCheckDetail.text = mContext.getString(R.string.to_transfer) + " >"
                tvCheckDetail.visibility = View.VISIBLE
                tvCheckDetail.setOnClickListener {
                    dismiss()
                    val postcard =
                        ARouter.getInstance().build("/cc/transfer")
                    RouterUtil.navigateTo(postcard)
                }
            }
            "LP20111" -> {
                //帳號權限不足
                igvOpen.visibility = View.INVISIBLE
                etPassword.visibility = View.GONE
                tvDesBottom.visibility = View.GONE
                tvSstatus.text = mContext.getString(R.string.open_packet_error_tips2)
                tvSstatus.visibility = View.VISIBLE
                tvCheckDetail.text = mContext.getString(R.string.go_to_update_account) + " >"
                tvCheckDetail.visibility = View.VISIBLE
                tvCheckDetail.setOnClickListener {
                    dismiss()
                    // The cached user JSON is parsed on tap. If parsing yields null, upgradeStatus
                    // is not "10" and the else route is taken.
                    val userInfo = GsonUtils.fromJson<UserDetailInfoResponse>(
                        GlobalVarUtils.ccUserInfo,
                        UserDetailInfoResponse::class.java
                    )

                    if (userInfo?.upgradeStatus == "10") {
                        //實名
                        val postcard =
                            ARouter.getInstance().build("/cc/account_upgrade")
                        RouterUtil.navigateTo(postcard)
                    } else {
                        //非實名
                        val postcard =
                            ARouter.getInstance().build("/cc/authentication_apply_result")
                        RouterUtil.navigateTo(postcard)
                    }
                }


            }
        }

    }

    /**
     * Implemented by the caller to run the open request; packetPassword is the normalized password
     * text, which may be empty.
     */
    interface OnClickListener {
        fun openPacket(packetDetail: PacketDetailResponse, packetPassword: String)
    }
}
