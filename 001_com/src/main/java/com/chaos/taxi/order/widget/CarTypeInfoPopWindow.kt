/*
 * Bottom sheet that shows one car type from a price-info bean: its icon loaded from a URL, its
 * name, and its description rendered from HTML. A close icon dismisses it. Each view lookup uses a
 * safe call, so a view missing from the layout is skipped.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.taxi.R
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CarTypeInfoPopWindow(
	context: Context,
	val type: TaxiBizPriceInfoBean
) : BottomPopupView(context) {
	override fun getImplLayoutId(): Int {
		return R.layout.car_type_info_pop_window
	}

	override fun onCreate() {
		super.onCreate()
		findViewById<ImageView>(R.id.ivCarType)?.run {
			GlideAdvancedHelper.getInstance(context, this)
				.setUrl(type.bizIconUrl)
				.loadImage()
		}
		// A null name shows as empty text.
		findViewById<TextView>(R.id.tvCarType)?.text = type.bizName ?: ""
		// The description is parsed as HTML in legacy mode, and a null description becomes empty
		// text.
		findViewById<TextView>(R.id.tvCarTypeInfo)?.text = HtmlCompat.fromHtml(type.descDetail ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
		findViewById<ImageView>(R.id.ivClose)?.setOnClickListener{
			dismiss()
		}

	}
}
