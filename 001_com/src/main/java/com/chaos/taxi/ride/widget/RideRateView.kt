/*
 * A rating widget that shows either three rating buttons or a finished-rating summary, and passes
 * taps to a host through OnClickListener. A face button stores its score in rateType and asks the
 * host for the rate list. The host then calls showPop, which opens a bottom sheet with that score.
 * The sheet's submit goes back out through clickSubmitRate. setData also overwrites rateType, so
 * the latest of setData and a button tap decides which score the sheet opens with.
 */
package com.chaos.taxi.ride.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.TaxiConst
import com.chaos.taxi.databinding.RideRateViewBinding
import com.chaos.taxi.ride.model.RateBean
import com.chaos.taxi.ride.model.RateListBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class RideRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks the host implements: the view fetches and submits nothing itself and only reports
     * which action was chosen.
     */
    interface OnClickListener {
        fun clickGetRateList()
        fun clickGetRateDetail()
        fun clickSubmitRate(rateType: Int, content: String, list: List<RateBean>)
    }

    var onClickListener: OnClickListener? = null

    private var binding: RideRateViewBinding? = null

    // Rating score: 1 = awful, 3 = so-so, 5 = excellent
    private var rateType: Int? = TaxiConst.Keys.RATE_EXCELLENT

    init {
        // The layout is attached to this view (attachToRoot true), so the binding's root is a
        // child of this ConstraintLayout.
        val root = DataBindingUtil.inflate<RideRateViewBinding>(LayoutInflater.from(context), R.layout.ride_rate_view, this, true)
        binding = root
        root?.apply {
            // Asks the host for the existing rating's detail and leaves rateType as it is.
            btn.setOnClickListener {
                onClickListener?.clickGetRateDetail()
            }
            // Each face button records its score before calling the host, so a later showPop opens
            // the sheet with this choice.
            btnAwful.setOnClickListener {
                rateType = TaxiConst.Keys.RATE_AWFUL
                onClickListener?.clickGetRateList()
            }
            btnSoso.setOnClickListener {
                rateType = TaxiConst.Keys.RATE_SOSO
                onClickListener?.clickGetRateList()
            }
            btnExcellent.setOnClickListener {
                rateType = TaxiConst.Keys.RATE_EXCELLENT
                onClickListener?.clickGetRateList()
            }
        }
    }

    /**
     * hasRate true hides the buttons and shows the detail group. RATE_EXCELLENT gets subtitle
     * taxi_rate_03, and any other value, null included, gets taxi_rate_05. A null rateType here
     * also stops showPop from opening anything.
     */
    fun setData(hasRate: Boolean, rateType: Int?) {
        this.rateType = rateType

        binding?.also { binding ->
            context?.also {
                if (hasRate) {
                    binding.groupRate.visibility = View.GONE
                    binding.groupDetail.visibility = View.VISIBLE
                    if (rateType == TaxiConst.Keys.RATE_EXCELLENT)
                        binding.tvSubTitle.text = it.getString(R.string.taxi_rate_03)
                    else
                        binding.tvSubTitle.text = it.getString(R.string.taxi_rate_05)
                    binding.tvTitle.text = it.getString(R.string.taxi_rate_07)
                } else {
                    binding.groupRate.visibility = View.VISIBLE
                    binding.groupDetail.visibility = View.GONE
                    binding.tvTitle.text = it.getString(R.string.taxi_rate_01)
                }
            }
        }
    }

    fun showPop(viewDetails: Boolean, list: List<RateListBean>) {
        // Does nothing while rateType is null. Otherwise it builds a bottom sheet that slides up,
        // cannot be dragged and does not focus the input or open the keyboard.
        rateType?.also {
            XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    // a copy: the page empties its list on each refresh of the ride, which may come before the sheet is built
                    .asCustom(RideRatePopupView(context, it, viewDetails, list.toList()) { rateType, content, list ->
                        onClickListener?.clickSubmitRate(rateType, content, list?.filterNotNull().orEmpty())
                    }).show()
        }
    }
}
