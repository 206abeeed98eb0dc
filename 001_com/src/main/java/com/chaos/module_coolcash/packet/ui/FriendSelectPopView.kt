/*
 * Shows a bottom sheet of friends and reports which of them were picked as recipients, depending
 * on packetNum. With packetNum above one, adapter callbacks and addFriend keep selectedFriendList
 * in step with a second "selected" list, the main list's check marks and the confirm button's
 * count, and confirm sends the result. With packetNum of exactly one, tapping a row sends that
 * friend at once. Both paths dismiss the popup first and then call
 * OnClickListener.onSelectedFriends with every otherUser entry copied into a new FriendBean. The
 * adapters and tvConfirm stay null until onCreate runs, so addFriend before that only appends to
 * the list.
 */
package com.chaos.module_coolcash.packet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.packet.adapter.FriendAdapter
import com.chaos.module_coolcash.packet.model.FriendBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

/**
 * The lint check is suppressed because this view has no standard View constructor: it is built in
 * code with list arguments, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class FriendSelectPopView(
    context: Context,
    private val friendList: List<FriendBean>,
    private val beforeSelectedFriendList: List<FriendBean>,
    private val packetNum: Int,
    var onClickListener: OnClickListener
) : BottomPopupView(context) {

    var friendAdapter: FriendAdapter? = null
    var selectedAdapter: FriendAdapter? = null
    var tvConfirm: TextView? = null
    /**
     * Shared selection state, changed by both adapters' callbacks and by addFriend, and filled
     * from beforeSelectedFriendList at the end of onCreate.
     */
    val selectedFriendList = mutableListOf<FriendBean>()

    interface OnClickListener {

        fun onClickDetail()

        // The first list holds the flattened otherUser copies. The second holds the FriendBean
        // rows they came from.
        fun onSelectedFriends(
            friendBeanList: List<FriendBean>,
            parentFriendBeanList: List<FriendBean>
        )

        fun onSearch()

        fun onClose()

    }

    override fun getImplLayoutId() = R.layout.pop_friend_select

    /**
     * Caps the sheet at 85% of the window height; a 2000 px window gives 1700.
     */
    override fun getMaxHeight() = (XPopupUtils.getWindowHeight(context) * .85f).toInt()

    override fun onCreate() {
        super.onCreate()

        // 按钮
        tvConfirm = findViewById(R.id.tv_btn_confirm)
        val layoutSelected = findViewById<LinearLayout>(R.id.layout_selected)

        // list
        friendAdapter = FriendAdapter(myListener = object : FriendAdapter.MyListener {
            override fun addFriend(friendBean: FriendBean) {
                selectedFriendList.add(friendBean)
                // This is the same list object as selectedFriendList, not a copy.
                val tempFriendList = selectedFriendList
                selectedAdapter?.setNewData(tempFriendList)
                val selectedNum = tempFriendList.size
                // Shows the confirm label plus the count, and the button is enabled only when the
                // count is above zero.
                tvConfirm?.text = context.getString(R.string.payment_code_confirm) + "(" + selectedNum + ")"
                tvConfirm?.isEnabled = selectedNum != 0
            }

            // Removes a row in two passes. First it removes the row with the same id, then a row
            // with the same phone whose otherUser has exactly one entry, which is the duplicate
            // rule addFriend uses. Each pass removes only when exactly one row matches, so two
            // matches leave both in place.
            override fun delFriend(friendBean: FriendBean) {
                val removeList = selectedFriendList.filter {
                    if (it.id == friendBean.id) {
                        return@filter true
                    }
                    return@filter false
                }
                if (removeList.size == 1) {
                    selectedFriendList.remove(removeList[0])
                }

                val removeList2 = selectedFriendList.filter {
                    if (it.userPhone == friendBean.userPhone) {
                        if (it.otherUser?.size == 1) {
                            return@filter true
                        }
                    }
                    return@filter false
                }
                if (removeList2.size == 1) {
                    selectedFriendList.remove(removeList2[0])
                }

                val tempFriendList = selectedFriendList
                selectedAdapter?.setNewData(tempFriendList)
                val selectedNum = tempFriendList.size
                tvConfirm?.text = context.getString(R.string.payment_code_confirm) + "(" + selectedNum + ")"
                tvConfirm?.isEnabled = selectedNum != 0
            }

            override fun onClickDetail() {
                dismiss()
                onClickListener.onClickDetail()
            }
        })
        val rvFriend = findViewById<VerticalRecyclerView>(R.id.rv_friend)
        rvFriend.adapter = friendAdapter
        rvFriend.layoutManager = LinearLayoutManager(rvFriend.context)

        // 默认选择的Item
        friendList.forEach {
            // Marks a row as checked only when exactly one preselected friend has its id. This
            // changes the caller's FriendBean objects directly.
            val preselectedMatches =  beforeSelectedFriendList.filter { _it ->
                if (it.id == _it.id) {
                    return@filter true
                }
                return@filter false
            }
            if (preselectedMatches.size == 1) {
                it.isChecked = true
            }
        }
        friendAdapter?.setNewData(friendList)

        // With packetNum above one the sheet is multi-select with a selected list and a confirm
        // button. Otherwise both are hidden and a row tap chooses directly. A packetNum of zero or
        // below hides both, and taps then do nothing, because the tap handler checks for exactly
        // one.
        if (packetNum > 1) {
            friendAdapter?.setSelectBtn(true)
            layoutSelected.visibility = View.VISIBLE
            tvConfirm?.visibility = View.VISIBLE
        } else {
            friendAdapter?.setSelectBtn(false)
            layoutSelected.visibility = View.GONE
            tvConfirm?.visibility = View.GONE
        }

        tvConfirm?.setOnClickListener {
            // The popup is dismissed before the result is delivered. Selected rows with a null
            // otherUser add nothing to the flattened list.
            dismiss()
            val cellSelectedFriendList = mutableListOf<FriendBean>()
            selectedFriendList.forEach { friendBean ->
                friendBean.otherUser?.forEach {
                    cellSelectedFriendList.add(

                        FriendBean(
                            userNo = it.userNo,
                            userName = it.userName,
                            userPhone = it.userPhone,
                            headUrl = it.headUrl
                        )

                    )
                }
            }
            onClickListener.onSelectedFriends(cellSelectedFriendList, selectedFriendList)
        }


        // 点击事件
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            onClickListener.onClose()
        }

        // The phone field works as a button: it closes this sheet and hands off to onSearch
        // instead of taking input here.
        findViewById<TextView>(R.id.et_phone).setOnClickListener {
            dismiss()
            onClickListener.onSearch()
        }

        // Acts only in single-pick mode. In multi-select mode, changes come through the adapter's
        // addFriend and delFriend instead.
        friendAdapter?.setOnItemClickListener { adapter, view, position ->
            if (packetNum == 1) {
                dismiss()
                val friendBean = adapter.getItem(position) as FriendBean
                val cellSelectedFriendList = mutableListOf<FriendBean>()
                friendBean.otherUser?.forEach {

                    cellSelectedFriendList.add(

                        FriendBean(
                            userNo = it.userNo,
                            userName = it.userName,
                            userPhone = it.userPhone,
                            headUrl = it.headUrl
                        )

                    )

                }
                onClickListener.onSelectedFriends(cellSelectedFriendList, mutableListOf(friendBean))
            }
        }

        // 已选
        selectedAdapter = FriendAdapter(myListener = object : FriendAdapter.MyListener {
            override fun addFriend(friendBean: FriendBean) {
            }

            override fun delFriend(friendBean: FriendBean) {
                val removeList = selectedFriendList.filter {
                    if (it.id == friendBean.id) {
                        return@filter true
                    }
                    return@filter false
                }
                // Removes only when exactly one row has the id, the same rule as the main list's
                // delFriend.
                if (removeList.size == 1) {
                    selectedFriendList.remove(removeList[0])
                }
                // Unlike the main list's callbacks, this passes a copy to setNewData.
                val tempFriendList = mutableListOf<FriendBean>()
                tempFriendList.addAll(selectedFriendList)
                selectedAdapter?.setNewData(tempFriendList)
                val selectedNum = tempFriendList.size
                tvConfirm?.text = context.getString(R.string.payment_code_confirm) + "(" + selectedNum + ")"
                tvConfirm?.isEnabled = selectedNum != 0

                // list里面relate的也取消
                val itemList = friendList.filter {
                    return@filter it.id == friendBean.id
                }
                itemList.forEach {
                    it.isChecked = false
                }

                val itemList2 = friendList.filter {
                    return@filter it.userPhone == friendBean.userPhone
                }
                itemList2.forEach {
                    if (it.otherUser?.size == 1) {
                        it.isChecked = false
                    }
                }
                // isChecked was changed on the beans directly, so the main list has to be redrawn
                // to show it.
                friendAdapter?.notifyDataSetChanged()
            }

            override fun onClickDetail() {
            }

        }).apply {
            setSelectBtn(true)
        }
        selectedAdapter?.setType(1)
        val rvFriendSelected = findViewById<VerticalRecyclerView>(R.id.rv_friend_selected)
        rvFriendSelected.adapter = selectedAdapter
        rvFriendSelected.layoutManager = LinearLayoutManager(rvFriendSelected.context)
        // 默认选择的Item
        selectedFriendList.addAll(beforeSelectedFriendList)

        // In single-pick mode the selected list stays empty and the confirm text is never set.
        if (packetNum > 1) {
            selectedAdapter?.setNewData(selectedFriendList)
            val selectedNum = selectedFriendList.size
            tvConfirm?.text = context.getString(R.string.payment_code_confirm) + "(" + selectedNum + ")"
            tvConfirm?.isEnabled = selectedNum != 0
        }

    }

    /**
     * Can be called from outside to add a friend. The friend counts as a duplicate when a selected
     * row has the same phone and exactly one otherUser entry. For example, with a selected row of
     * phone P and one otherUser, adding another P is skipped. If that row has two otherUser
     * entries, the new one is added.
     */
    fun addFriend(friendBean: FriendBean) {
        // 重复性判断
        var isAdded = false
        loop@ for (_friendBean in selectedFriendList) {
            if (_friendBean.userPhone == friendBean.userPhone) {
                if (_friendBean.otherUser?.size == 1) {
                    isAdded = true
                    break@loop
                }
            }
        }
        if (!isAdded) {
            selectedFriendList.add(friendBean)
            selectedAdapter?.setNewData(selectedFriendList)

            // list里面relate的也勾选上
            val itemList = friendList.filter {
                return@filter it.userPhone == friendBean.userPhone
            }
            // Checks the main-list rows that the same duplicate rule would match, so both lists
            // agree.
            itemList.forEach {
                if (it.otherUser?.size == 1) {
                    it.isChecked = true
                }
            }
            friendAdapter?.notifyDataSetChanged()
        }

        // Runs even when the add was skipped, so the label always shows the current count.
        val selectedNum = selectedFriendList.size
        tvConfirm?.text = context.getString(R.string.payment_code_confirm) + "(" + selectedNum + ")"
        tvConfirm?.isEnabled = selectedNum != 0
    }

}
