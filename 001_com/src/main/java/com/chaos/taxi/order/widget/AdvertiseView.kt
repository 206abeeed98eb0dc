/*
 * Cycles a list of advertisement images in one image view, changing the picture every 3000 ms, and
 * reports the shown item when the image is tapped. The rotation loop runs as a coroutine in a
 * Main-dispatcher scope. That scope is created on attach and cancelled on detach, so setContent
 * only starts the loop while the view is attached. Attaching replays the last list through
 * setContent, which starts again from the first item. A close button and clear both hide the view.
 */
package com.chaos.taxi.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.taxi.R
import com.chaos.taxi.common.utils.visibilitySet
import com.chaos.taxi.databinding.TaxiAdvertiseViewBinding
import com.chaos.taxi.order.model.AdvertisementBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AdvertiseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<TaxiAdvertiseViewBinding>(
        LayoutInflater.from(context),
        R.layout.taxi_advertise_view,
        this, true
    )

    var onClickListener: OnClickListener? = null

    /**
     * Non-null only between attach and detach; setContent before attach stores the list but
     * launches nothing, since the safe call on a null scope skips launch.
     */
    private var coroutineScope: CoroutineScope? = null
    private var countdownJob: Job? = null
    private var index = 0
    /**
     * Item currently on screen, read by the image click listener; stays null until the loop has
     * shown its first item.
     */
    private var currentValue: AdvertisementBean? = null
    private var contentList: List<AdvertisementBean> = emptyList()


    init {

        // A tap before any image has been shown does nothing, because currentValue is still null.
        binding?.iv?.setOnClickListener {
            currentValue?.let {
                onClickListener?.click(it)
            }
        }

        binding?.close?.setOnClickListener {
            visibilitySet(View.GONE)
        }

    }

    fun setContent(list: List<AdvertisementBean>) {

        // An empty list returns here, so the previous contentList and any running loop stay as
        // they were.
        if (list.isEmpty()) {
            return
        }
        contentList = list
        index = 0
        // Cancels the earlier loop first, otherwise two loops would take turns loading images into
        // the same view.
        countdownJob?.cancel()
        countdownJob = coroutineScope?.launch {
            while (isActive) {
                // 更新UI，显示轮换的图片
                val imageUrl = list[index % list.size]
                currentValue = imageUrl
                GlideAdvancedHelper.getInstance(context, binding?.iv)
                    .setUrl(currentValue?.advertisementImage).loadImage()
                index++
                delay(3000)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A fresh scope is needed because detach cancelled the previous one, and a cancelled scope
        // starts no new coroutines.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        // The rotation cancelled on detach starts again when the view is attached again.
        setContent(contentList)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        coroutineScope?.cancel()
        coroutineScope = null

    }

    fun clear() {

        // Only the loop is cancelled; the scope stays for a later setContent while attached.
        countdownJob?.cancel()

        // Unlike the close button, which only hides the view, this also stops the rotation loop.
        visibilitySet(View.GONE)

    }

    interface OnClickListener
    {
        fun click(bean: AdvertisementBean)
    }

}
