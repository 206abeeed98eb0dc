/*
 * Edits the remark attached to an order, reading and writing it through a CartViewModel shared
 * across the host activity. initView loads the stored remark and shows the quick labels only for
 * takeaway, initData requests common remarks, and the observer turns them into tappable labels. A
 * tapped label either appends its name to the text or, for the change-reminder label, opens a
 * bottom popup whose result is merged in. Every text change recomputes the length limit so only
 * user-typed characters count toward 100. Submit saves the text and pops the page.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.CommonNoteBean
import com.chaos.module_common_business.model.Name
import com.chaos.superapp.databinding.NoteFragmentBinding
import com.chaos.superapp.home.dialog.ChangeReminderBottomPopView
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 *
 * @description 备注
 */

class NoteFragment : BaseMvvmFragment<NoteFragmentBinding, CartViewModel>() {

    private val placeHolder = ","

    lateinit var orderNo: String

    lateinit var payMethod: String

    lateinit var tatalAmountWithFee: String

    private val changesReminderCode = "001"

    override fun onBindLayout(): Int {
        return com.chaos.superapp.R.layout.note_fragment
    }

    override fun createViewModel(): CartViewModel {
        // The provider is keyed to the activity, so the remark state lives in the same
        // CartViewModel instance that other screens of that activity get.
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))
    }

    override fun initView() {
        clearStatus()
        setTitle(com.chaos.superapp.R.string.note)
        setBarBackIconRes(com.chaos.superapp.R.mipmap.ic_home_back)
        val remarkMessage = mViewModel.getRemarkMessage(mViewModel.isTakeawayForNotePage)
        // A stored empty remark leaves the layout's default text untouched.
        if (remarkMessage.isNotEmpty()) mBinding?.noteEd?.setText(remarkMessage)

        if (mViewModel.isTakeawayForNotePage) {
            mBinding?.noteFeedback?.text =
                getString(com.chaos.superapp.R.string.delivery_feedback_on_merchant_or_rider)
            mBinding?.tvQuick?.visibility = View.VISIBLE
            mBinding?.labelsPromotion?.visibility = View.VISIBLE
        } else {
            mBinding?.noteFeedback?.text =
                getString(com.chaos.superapp.R.string.delivery_feedback_on_merchant)
            mBinding?.tvQuick?.visibility = View.GONE
            mBinding?.labelsPromotion?.visibility = View.GONE
        }
        TraceUtils.postEnterNoteTraceData(this@NoteFragment)
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            binding.noteEd.textChangeEvents().subscribe {
                dynamicEditMaxLength(it.text)

                if (it.text.isNotEmpty()) {
                    binding.submit.isEnabled = true
                } else {
                    binding.submit.isEnabled = false
                }
            }
            binding.submit.clicks().subscribe {
                // The remark is saved only here or when a label is tapped; leaving with the back
                // icon does not save what was typed.
                mViewModel.setRemarkMessage(
                    getMActivity() as Context, mBinding?.noteEd?.text?.toString() ?: "",
                    mViewModel.isTakeawayForNotePage
                )
                pop()
            }
        }
    }

    override fun initData() {
        mViewModel.getCommonUseRemark()
    }

    override fun initViewObservable() {
        (mViewModel as CartViewModel).commonUserRemark.observe(this, { list ->
            createQuickLabel(list)
        })
    }

    private fun createQuickLabel(list: ArrayList<CommonNoteBean>?) {
        // When payMethod equals "1", the change-reminder label is inserted at index 0 so it shows
        // first. A null list gets nothing added.
        if (payMethod == "1") {
            val string = getString(com.chaos.superapp.R.string.delivery_need_to_change)
            list?.add(
                0,
                CommonNoteBean(
                    code = changesReminderCode,
                    name = Name(string, string, string)
                )
            )
        }
        mBinding?.labelsPromotion?.setLabels(list, object :
            LablesView.LabelTextProvider<CommonNoteBean> {
            override fun getLabelText(
                label: TextView?,
                position: Int,
                data: CommonNoteBean
            ): CharSequence {
                return FuncUtils.getName(getMActivity() as Context, data.name) ?: ""
            }
        })

        mBinding?.labelsPromotion?.setOnLabelClickListener { label, data, position ->
            val bean = (data as CommonNoteBean)
            // The change-reminder label opens the popup instead of appending text; every tap, of
            // either kind, is traced with the bean's code.
            if (bean.code == changesReminderCode) {
                createAndShowChangeReminder()
            } else {
                val s = mBinding?.noteEd?.text?.toString() ?: ""
                var str: String
                if (s.isEmpty()) {
                    str = FuncUtils.getName(getMActivity() as Context, bean.name) ?: ""
                } else {
                    // For example, with "hot" typed and a label named "No chili", the text becomes
                    // "hot,No chili".
                    str =
                        s + placeHolder + FuncUtils.getName(getMActivity() as Context, bean.name)
                }
                setQuickRemark(str)
            }
            TraceUtils.postNoteClickTraceData(this@NoteFragment, bean.code)
        }
    }

    private fun createAndShowChangeReminder() {
        getContext()?.let { context ->
            XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    ChangeReminderBottomPopView(
                        context,
                        tatalAmountWithFee,
                        false,
                        object : ChangeReminderBottomPopView.InputResultListener {
                            override fun onResult(result: String, amount: String, currency: String) {
                                // 如果输入框已经包含一个“需要找零”了
                                val changeReminder = mViewModel.changeReminder
                                val s = mBinding?.noteEd?.text?.toString() ?: ""
                                val str: String
                                // Replacing the previous reminder in place keeps at most one
                                // reminder in the text. Otherwise the new one is put in front of
                                // what is already there.
                                if (changeReminder.isNotEmpty() && s.contains(changeReminder)) {
                                    str = s.replace(changeReminder, result)
                                } else {
                                    if (s.isEmpty()) {
                                        str = result + s
                                    } else {
                                        str = result + placeHolder + s
                                    }
                                }
                                // Stored only after str is built, because the replace above needs
                                // the previous reminder value.
                                mViewModel.setChangeReminder(result, amount, currency)
                                setQuickRemark(str)
                            }
                        })).show()
        }
    }

    private fun dynamicEditMaxLength(remark: CharSequence) {
        mBinding?.let { mBinding ->
            var s = mBinding.noteEd.text.toString()
            val changeReminder = mViewModel.changeReminder
            // The change-reminder text is excluded from the count.
            if (changeReminder.isNotEmpty() && remark.contains(changeReminder)) {
                s = s.replace(changeReminder, "")
            }
            (mViewModel as CartViewModel).commonUserRemark.value?.let {
                it.forEach { t ->
                    val name = FuncUtils.getName(getMActivity() as Context, t.name)
                    val indexOf = s.indexOf(name ?: "")
                    // A label name at the start of the text has no leading comma, so the bare name
                    // is also removed. Elsewhere only the ",name" form is stripped.
                    if (indexOf == 0) {
                        s = s.replace(placeHolder + name, "").replace(name ?: "", "")
                    } else {
                        s = s.replace(placeHolder + name, "")
                    }
                }
            }
            // addNum is the number of characters that came from labels or the reminder. Example:
            // "hot,No chili" (12 chars) with label "No chili" strips to "hot", so addNum = 9, the
            // filter allows 109 and the counter shows 3/100.
            val addNum = mBinding.noteEd.text.toString().length - s.length
            mBinding.noteEd.filters = arrayOf(InputFilter.LengthFilter(addNum + 100))
            mBinding.num.text = (remark.length - addNum).toString() + "/100"
        }
    }

    private fun setQuickRemark(str: String) {
        try {
            mViewModel.setRemarkMessage(
                getMActivity() as Context, str,
                mViewModel.isTakeawayForNotePage
            )
            // Filters are cleared first so setText is not cut off by a limit computed for the old
            // text. The text-change subscriber then installs a new limit for str.
            mBinding?.noteEd?.filters = arrayOf<InputFilter>()
            mBinding?.noteEd?.setText(str)
            mBinding?.noteEd?.setSelection(str.length)
        } catch (e: Exception) {
            e.printStackTrace()
            // If setSelection throws, the cursor is moved to the end of whatever text the field
            // actually holds instead.
            mBinding?.noteEd?.setSelection(mBinding?.noteEd?.text?.length ?: 0)
        }
    }

    override fun onBindViewModel(): Class<CartViewModel> {
        return CartViewModel::class.java
    }
}
