/*
 * Binds an editable list of address rows (start, waypoints, destination) in a RecyclerView.
 * convert sets each row's text, hint, marker and rounded background from its position and from the
 * mode fields homeBusiness, hasEndPoint and isEndPoint. It sends clicks, focus, edits and Enter
 * presses to the single onListener as an action code, the row position and a text. The codes are 1
 * for text, 2 for focus, 3 for switch, 4 for remove and 5 for clear. setFocusAt focuses a row that
 * is already bound and asks for the soft keyboard.
 */
package com.chaos.taxi.order.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.common.utils.TaxiUtils

/**
 * describe:途径点地址编辑列表
 */
class WaypointsAdapter(
    val context: Context,
    layoutId: Int = R.layout.item_address_point_edittext,
    private var onListener: (infoType: Int, position: Int, data: String) -> Unit
) : BaseQuickAdapter<PointInfoBean, BaseViewHolder>(layoutId) {

    /***
     * 为true时回显已选地址
     */
    var hasEndPoint = false

    /***
     * 家庭或公司地址类型，-5为家庭地址
     */
    var homeBusiness: Int? = null

    /**
     * When true, rows are treated as waypoints plus a final destination: markers and null-item
     * hints depend on position, and items show their shortAddress. The mode fields take effect
     * only on rows bound after they change.
     */
    var isEndPoint: Boolean = false

    /**
     * 焦点所在Item位置
     */
    var focusPosition = RecyclerView.NO_POSITION

    /**
     * The listeners set here capture adapterPosition at bind time (0 if holder is null), so a row
     * must be rebound after its position changes, or callbacks report the old index.
     */
    override fun convert(holder: BaseViewHolder?, item: PointInfoBean?) {
        val removeButton = holder?.getView<ImageView>(R.id.btnRemove)
        val btnEditAddressClear = holder?.getView<ImageView>(R.id.ivEditAddressClear)
        val btnEditAddressSwitch = holder?.getView<ImageView>(R.id.ivEditAddressSwitch)
        val editText = holder?.getView<EditText>(R.id.editAddress)
        val adapterPosition = holder?.bindingAdapterPosition ?: 0
        // The first row never shows the switch button; every other row does.
        btnEditAddressSwitch?.visibility = if (adapterPosition == 0) View.GONE else View.VISIBLE
        //移除复用前的监听器
        editText?.onFocusChangeListener = null
        (editText?.getTag(editText.id) as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
        }
        //根据地址类型设置文本与提示
        item?.let {
            // A non-null homeBusiness wins over the other modes: the field is emptied, -5 selects
            // the home hint and any other value selects the business hint.
            if (this.homeBusiness != null) {
                editText?.setText("")
                editText?.hint =
                    if (this.homeBusiness == null || homeBusiness != -5) context.getString(R.string.confirm_business_address_hint) else context.getString(
                        R.string.confirm_home_address_hint
                    )
            } else if (hasEndPoint || isEndPoint) {
                // Reached when hasEndPoint or isEndPoint is set: the chosen address is shown and
                // the hint is cleared.
                editText?.setText(item.shortAddress)
                editText?.hint = ""
            } else {
                editText?.setText("")
                editText?.hint = context.getString(R.string.start_address_select_hint_text)
            }
        } ?: run {
            editText?.setText("")
            if (isEndPoint) {
                // For an empty slot in end mode, the last row gets the destination hint and other
                // rows get a numbered hint. For example, row 0 of 3 is formatted with 1.
                editText?.hint =
                    if (adapterPosition == data.size - 1) context.getString(R.string.address_select_add_04) else context.getString(
                        R.string.address_select_add_05,
                        adapterPosition + 1
                    )
            } else {
                editText?.hint = context.getString(R.string.start_address_select_hint_text)
            }
        }
        if (isEndPoint) {
            // The marker follows the same rule: in end mode the last row shows an icon and the
            // others show position+1 on a waypoint background; otherwise every row shows the end
            // icon.
            if (adapterPosition == data.size - 1) {
                holder?.setText(R.id.tvPoint, "")
                holder?.setBackgroundRes(R.id.tvPoint, R.mipmap.ic_address_select)
            } else {
                holder?.setText(R.id.tvPoint, (adapterPosition + 1).toString())
                holder?.setBackgroundRes(R.id.tvPoint, R.drawable.ic_address_wayponits)
            }
        } else {
            holder?.setText(R.id.tvPoint, "")
            holder?.setBackgroundRes(R.id.tvPoint, R.mipmap.ic_address_end)
        }
        holder?.setGone(R.id.line, adapterPosition != data.size - 1)
        // Only the first row is rounded on top and only the last on the bottom, so a single-row
        // list gets 8dp on all four corners.
        val topCorner = if (adapterPosition == 0) 8f else 0f
        val bottomCorner = if (adapterPosition == data.size - 1) 8f else 0f
        holder?.getView<View>(R.id.waypointsBg)?.background =
            getDrawable(topCorner, topCorner, bottomCorner, bottomCorner)
        //只有一个地址时隐藏删除按钮
        removeButton?.visibility = if (data.size == 1) View.GONE else View.VISIBLE
        btnEditAddressClear?.setOnClickListener {
            onListener.invoke(5, adapterPosition, "")
        }
        btnEditAddressSwitch?.setOnClickListener {
            onListener.invoke(3, adapterPosition, "")
        }
        removeButton?.setOnClickListener {
            onListener.invoke(4, adapterPosition, "")
        }
        if (editText != null) {
            // Gaining focus reports code 2. The clear button appears only if there is text, and
            // the cursor moves to the end. Losing focus always hides the clear button.
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    onListener.invoke(2, adapterPosition, "")
                    if (editText.text.isEmpty()) {
                        btnEditAddressClear?.visibilitySet(View.GONE)
                    } else {
                        btnEditAddressClear?.visibilitySet(View.VISIBLE)
                        editText.setSelection(editText.text.length)
                    }
                } else {
                    btnEditAddressClear?.visibilitySet(View.GONE)
                }
            }
            //输入变化时回调
            val textWatch = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Edits are forwarded only while the field has focus. Clearing the text sends
                    // code 5 and then code 1 with an empty string, so the listener sees both a
                    // clear and an empty query.
                    if (editText.hasFocus()) {
                        if (s.toString().isEmpty()) {
                            onListener.invoke(5, adapterPosition, "")
                            onListener.invoke(1, adapterPosition, "")
                            btnEditAddressClear?.visibilitySet(View.GONE)
                        } else {
                            btnEditAddressClear?.visibilitySet(View.VISIBLE)
                            onListener.invoke(
                                1, adapterPosition, s.toString()
                            )
                        }
                    } else {
                        btnEditAddressClear?.visibilitySet(View.GONE)
                    }
                }
            }
            editText.addTextChangedListener(textWatch)
            //增加回车键监听
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    // On Enter key-up, a non-empty text is re-sent as code 1. The listener returns
                    // false, so the key event is not consumed.
                    val searchText = editText.text.toString()
                    if (searchText.isNotEmpty()) {
                        onListener.invoke(1, adapterPosition, searchText)
                    }
                }
                false
            }
            // Stored so that the next bind of this view can find and remove this watcher.
            editText.setTag(editText.id, textWatch)
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.imeOptions = EditorInfo.IME_ACTION_NONE
            editText.maxLines = 1
        }
    }

    /**
     * 将焦点移到指定位置的输入框并弹出软键盘
     */
    fun setFocusAt(position: Int) {
        // Does nothing if the row at that position has no bound view. The request is posted so
        // focus is requested on a later pass of the main thread. Attachment is checked again
        // inside the runnable because the view may detach before it runs.
        val editText = getViewByPosition(position, R.id.editAddress) as EditText? ?: return
        if (editText.isAttachedToWindow) {
            editText.post {
                if (!editText.isAttachedToWindow) return@post
                if (editText.requestFocus()) {
                    try {
                        editText.setSelection(editText.text.length)
                        val winput =
                            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        winput?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds the row background in the fixed color #F5F7F8 with per-corner radii given in dp and
     * converted to px.
     */
    private fun getDrawable(
        radiusTopLeft: Float,
        radiusTopRight: Float,
        radiusBottomLeft: Float,
        radiusBottomRight: Float
    ): GradientDrawable {
        // cornerRadii takes four x/y pairs ordered top-left, top-right, bottom-right, bottom-left,
        // which is why the bottom-right pair comes before bottom-left here.
        val radius = floatArrayOf(
            TaxiUtils.dpToPx(context, radiusTopLeft).toFloat(),
            TaxiUtils.dpToPx(context, radiusTopLeft).toFloat(),
            TaxiUtils.dpToPx(context, radiusTopRight).toFloat(),
            TaxiUtils.dpToPx(context, radiusTopRight).toFloat(),
            TaxiUtils.dpToPx(context, radiusBottomRight).toFloat(),
            TaxiUtils.dpToPx(context, radiusBottomRight).toFloat(),
            TaxiUtils.dpToPx(context, radiusBottomLeft).toFloat(),
            TaxiUtils.dpToPx(context, radiusBottomLeft).toFloat()
        )
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadii = radius
        gradientDrawable.setColor(Color.parseColor("#F5F7F8"))
        return gradientDrawable;
    }
}
