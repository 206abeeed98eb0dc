/*
 * Shows one feedback suggestion: the user's own text, time and photos, and the reply's text, time
 * and photos, all fetched by suggestionInfoId in initData. initView must run first, since it
 * attaches the two three-column photo grids whose adapters initData fills, and sets a link to the
 * suggestion route. When the response has no solution status, the two option texts become buttons
 * that post a status code, then disable both, mark the chosen one through selectBottom and close
 * the page after 500 ms. Otherwise the stored status is only displayed. A failed request shows a
 * top snackbar anchored at igvLine.
 */
package com.chaos.module_common_business.view

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.adapter.FeedbackDetailAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.FeedbackDetailLayoutBinding
import com.chaos.net_utils.scheduler.CustException
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class FeedbackDetailFragment : BaseFragment<FeedbackDetailLayoutBinding>() {

	/**
	 * Set from the fragment arguments by the injector class; when it is empty, initData closes the
	 * page without making a request.
	 */
	@Autowired
	@JvmField
	var suggestionInfoId = ""

	var feedbackDetailAdapter: FeedbackDetailAdapter? = null

	var feedbackDetailMeAdapter: FeedbackDetailAdapter? = null

	/**
	 * Both radio icons are loaded on the first selectBottom call and reused after that.
	 */
	var leftNormalDrawable: Drawable? = null

	var leftSelectDrawable: Drawable? = null

	override fun onBindLayout(): Int {
		return R.layout.feedback_detail_layout
	}

	override fun onBindBarLeftIcon(): Int? {
		return R.drawable.icon_nav_back_hei
	}

	override fun initView() {
		setTitle(R.string.feedback_title)

		feedbackDetailAdapter = FeedbackDetailAdapter()
		mBinding?.rvPhoto?.run {
			layoutManager = GridLayoutManager(context, 3)
			adapter = feedbackDetailAdapter
			addItemDecoration(ItemDecorationFeedBackDetailPhotoItem(context, 10))
		}

		feedbackDetailMeAdapter = FeedbackDetailAdapter()
		mBinding?.rvPhotoMe?.run {
			layoutManager = GridLayoutManager(context, 3)
			adapter = feedbackDetailMeAdapter
			addItemDecoration(ItemDecorationFeedBackDetailPhotoItem(context, 10))
		}

		mBinding?.gotoFeedbackTxt?.run {
			setOnClickListener {
				RouterUtil.navigateTo("/sp/appSuggestion")
			}
		}
	}

	override fun initData() {
		if (suggestionInfoId.isEmpty()) {
			pop()
			return
		}
		showLoadingView()
		// Both the success and error callbacks call clearStatus to dismiss the loading view shown
		// just above.
		CommonApiLoader.suggestionDetail(suggestionInfoId).subscribe({
			clearStatus()
			it.data?.run {

				mBinding?.txtTimeReply?.text = DateFormatUtils.getDateToString(replyTime, "dd/MM/yyyy HH:mm:ss")
				mBinding?.txtContentReply?.text = contentOfReply

				// A grid is only given data when its list has items, so a null or empty list sets
				// no data.
				if (!imageUrlsOfReply.isNullOrEmpty()) {
					feedbackDetailAdapter?.setNewData(imageUrlsOfReply)
				}

				mBinding?.txtTimeMe?.text = DateFormatUtils.getDateToString(createTime, "dd/MM/yyyy HH:mm:ss")
				mBinding?.txtContentMe?.text = suggestContent

				if (!imageUrls.isNullOrEmpty()) {
					feedbackDetailMeAdapter?.setNewData(imageUrls)
				}

				// A null or empty status makes both option texts clickable. Any other value is
				// only displayed: "11" selects txtDone, "10" selects txtNotDone, and any other
				// value selects neither.
				if (solutionStatus.isNullOrEmpty()) {
					mBinding?.txtDone?.run {
						setOnClickListener {
							showLoadingView()
							CommonApiLoader.clientUpdateStatus(suggestionInfoId ?: "", "11").subscribe({

								// Empty listeners replace the real ones, so a second tap cannot
								// send another update.
								mBinding?.txtDone?.run {
									setOnClickListener { }
								}

								mBinding?.txtNotDone?.run {
									setOnClickListener { }
								}

								clearStatus()
								selectBottom(1)
								// The delayed pop is skipped if the binding's txtDone is null by
								// the time the 500 ms have passed.
								mBinding?.txtDone?.postDelayed({
									if (mBinding?.txtDone == null) {
										return@postDelayed
									}
									pop()
								}, 500)

							}, {
								clearStatus()
								if (it is CustException) {
									TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.msg, 33)
								} else {
									TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.message, 33)
								}
							})
						}
					}
					mBinding?.txtNotDone?.run {
						setOnClickListener {
							showLoadingView()

							// Same flow as the done button, but it sends "10" and marks index 2.
							CommonApiLoader.clientUpdateStatus(suggestionInfoId ?: "", "10").subscribe({

								mBinding?.txtDone?.run {
									setOnClickListener { }
								}

								mBinding?.txtNotDone?.run {
									setOnClickListener { }
								}

								clearStatus()
								selectBottom(2)
								mBinding?.txtDone?.postDelayed({
									if (mBinding?.txtDone == null) {
										return@postDelayed
									}
									pop()
								}, 500)

							}, {
								clearStatus()
								if (it is CustException) {
									TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.msg, 33)
								} else {
									TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.message, 33)
								}
							})
						}
					}
				} else {
					if (solutionStatus == "11") {
						selectBottom(1)
					} else if (solutionStatus == "10") {
						selectBottom(2)
					}
				}
			}
		}, {
			clearStatus()
			if (it is CustException) {
				TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.msg, 33)
			} else {
				TopSnackUtil.showWarningTopSnack(mBinding?.igvLine, it.message, 33)
			}
		})
	}

	/**
	 * Resets both texts to the normal left icon, then gives the chosen one the selected icon. For
	 * example, index 1 marks txtDone, 2 marks txtNotDone, and any other value leaves both
	 * unselected.
	 */
	private fun selectBottom(index: Int) {
		if (leftNormalDrawable == null) {
			// Without a context the drawable stays null, so the texts get no left icon.
			leftNormalDrawable = context?.run {
				ContextCompat.getDrawable(this, R.drawable.icon_radio_nor)
			}
		}
		if (leftSelectDrawable == null) {
			leftSelectDrawable = context?.run {
				ContextCompat.getDrawable(this, R.drawable.icon_radio_sel)
			}
		}

		mBinding?.txtDone?.setCompoundDrawablesWithIntrinsicBounds(leftNormalDrawable, null, null, null)
		mBinding?.txtNotDone?.setCompoundDrawablesWithIntrinsicBounds(leftNormalDrawable, null, null, null)

		when (index) {
			1 -> {
				mBinding?.txtDone?.setCompoundDrawablesWithIntrinsicBounds(leftSelectDrawable, null, null, null)
			}
			2 -> {
				mBinding?.txtNotDone?.setCompoundDrawablesWithIntrinsicBounds(leftSelectDrawable, null, null, null)
			}
		}
	}

}
