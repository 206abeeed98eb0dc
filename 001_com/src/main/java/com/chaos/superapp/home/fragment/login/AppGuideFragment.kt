/*
 * Shows a new-user guide made of three parts: a looping banner of three language-specific images,
 * five interest labels the user can toggle, and a button that leaves the guide. Each label tap
 * restyles the label and flips its index in mapSelect, so mapSelect tracks the selected positions.
 * The button posts a ReloginEvent and calls FuncUtils.loginSuccessEvent with loginBundle. It then
 * sends a submit trace that lists the chosen labels under "business". initData sends a page-view
 * trace, while enableSimplebar and enableSwipeBack return false and onBackPressedSupport returns
 * true.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import android.util.ArrayMap
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.R
import com.chaos.superapp.databinding.AppGuideLayoutBinding
import com.chaos.superapp.home.adapter.AppGuideLogoBannerAdapter
import com.chaos.superapp.zcommon.util.FuncUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.EventBus
import top.maxim.im.common.utils.ScreenUtils

@NBSInstrumented
class AppGuideFragment : BaseFragment<AppGuideLayoutBinding>() {
    /**
     * A public JVM field so the generated injector can assign it directly; it stays an empty
     * Bundle if nothing is injected.
     */
    @JvmField
    var loginBundle: Bundle = Bundle()
    /**
     * Keys are label positions. Values are only ever set to 1, so a key's presence alone means
     * that label is selected.
     */
    private val mapSelect: MutableMap<Int, Int> = HashMap()
    /**
     * Drawables for selected and unselected labels. The Khmer branch in initView swaps in its own
     * pair before any label is styled with them.
     */
    var mBtnSelectId = R.drawable.shape_supper_button_app_guide
    var mBtnNormalId = R.drawable.shape_supper_button_app_guide_light
    override fun onBindLayout(): Int {
        return R.layout.app_guide_layout
    }

    override fun initView() {
        val imgList = mutableListOf<Int>()
        // The language is matched against localized language strings. With no context every
        // comparison fails and the English images are used, as for any unrecognised language. For
        // example, a Khmer match picks the _km images and the _km button drawables.
        val lang = GlobalVarUtils.getLang()
        if (lang == (context?.getString(R.string.language_en))) {
            imgList.add(R.drawable.app_guide_first_en)
            imgList.add(R.drawable.app_guide_second_en)
            imgList.add(R.drawable.app_guide_three_en)
        } else if (lang == (context?.getString(R.string.language_khmer))) {
            imgList.add(R.drawable.app_guide_first_km)
            imgList.add(R.drawable.app_guide_second_km)
            imgList.add(R.drawable.app_guide_three_km)
            mBtnSelectId = R.drawable.shape_supper_button_app_guide_km
            mBtnNormalId = R.drawable.shape_supper_button_app_guide_light_km
        } else if (lang == (context?.getString(R.string.language_zh))) {
            imgList.add(R.drawable.app_guide_first_zh)
            imgList.add(R.drawable.app_guide_second_zh)
            imgList.add(R.drawable.app_guide_three_zh)
        } else {
            imgList.add(R.drawable.app_guide_first_en)
            imgList.add(R.drawable.app_guide_second_en)
            imgList.add(R.drawable.app_guide_three_en)
        }

        // This is null when the fragment has no context; then setDatas is skipped and the banner
        // receives a null adapter.
        val logoBannerAdapter = context?.let { AppGuideLogoBannerAdapter(it) }
        val circleNavigator = ScaleCircleNavigator(context)
        circleNavigator.setNormalCircleColor(
            AppUtils.parseColor("#FFD8DE")
        )
        circleNavigator.setSelectedCircleColor(
            AppUtils.parseColor("#FC2040")
        )

        // Three dots, one for each guide image added above.
        circleNavigator.setCircleCount(3)

        circleNavigator.setCircleSpacing(ScreenUtils.dp2px(10F))

        mBinding?.magicIndicatorFunction?.navigator = circleNavigator

        logoBannerAdapter?.setDatas(imgList)
        mBinding?.logoBanner?.apply {
            // The magic indicator is not attached to a pager, so the banner's page callbacks are
            // forwarded to it here to keep its dots in step.
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    mBinding?.magicIndicatorFunction?.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    mBinding?.magicIndicatorFunction?.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    mBinding?.magicIndicatorFunction?.onPageScrollStateChanged(state)

                }

            })
            // Once start() runs, the banner advances one page every 3000 ms.
            setLoopTime(3000)
            setAdapter(logoBannerAdapter)
            setIndicator(CircleIndicator(context))
            setIndicatorNormalColor(AppUtils.parseColor("#FFBCC6"))
            setIndicatorSelectedColor(AppUtils.parseColor("#FC2040"))
            // 10 dp converted to pixels, for example 20 px at density 2. That gives 20 px dots and
            // spacing and margins of twice that, 40 px.
            val pointSize = BannerUtils.dp2px(10F).toInt()
            setIndicatorSpace(pointSize)
            setIndicatorMargins(IndicatorConfig.Margins(pointSize * 2))
            setIndicatorWidth(pointSize, pointSize)
            start()
        }

        val dataList = listOf(
            resources.getString(R.string.app_guide_goto_food),
            resources.getString(R.string.app_guide_goto_shop),
            resources.getString(R.string.app_guide_goto_hotel),
            resources.getString(R.string.app_guide_goto_pay),
            resources.getString(R.string.app_guide_goto_game),
        )
        mBinding?.labelsTabList?.apply {
            maxLines = 2
            // Every label starts in the normal style and grey text. The lambda returns each string
            // unchanged.
            setLabels(
                dataList,
                { label, _, data ->
                    label?.textSize = 14F
                    label?.setTextColor(AppUtils.parseColor("#5F6274"))
                    label?.setBackgroundResource(mBtnNormalId)
                    data
                }
            )

            // Fires on both selection and deselection. The label is restyled first, then
            // selectButton flips its index, so mapSelect follows what is shown.
            setOnLabelSelectChangeListener { label, data, isSelect, position ->
                if (isSelect) {
                    label?.setBackgroundResource(mBtnSelectId)
                    label?.setTextColor(AppUtils.parseColor("#FFFFFF"))
                } else {
                    label?.setBackgroundResource(mBtnNormalId)
                    label?.setTextColor(AppUtils.parseColor("#5F6274"))
                }
                selectButton(position)
            }
        }

        mBinding?.txtGoto?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The event and the login callback run before the trace is built, so a failure while
            // tracing cannot stop them.
            EventBus.getDefault().post(ReloginEvent(""))
            FuncUtils.loginSuccessEvent(this@AppGuideFragment, "", loginBundle)

            // Any exception while building or sending the trace is dropped, so onClickEventExit
            // below still runs.
            try {
                val maps = ArrayMap<String, Any>()
                // Iterating the HashMap gives no fixed order, so the business list need not follow
                // tap order. For example, selecting labels 0 and 3 and then deselecting 0 leaves
                // {3=1} and sends business = [Wallet].
                val strings = mutableListOf<String>()
                var isAdd = false
                // Labels sit at positions 0 to 4, shifted by one to match the branches below;
                // branch 6 never arises from these five labels.
                for (item in mapSelect) {
                    when (item.key + 1) {
                        1 -> {
                            isAdd = true
                            strings.add("Food")
                        }

                        2 -> {
                            isAdd = true
                            strings.add("Shopping")
                        }

                        3 -> {
                            isAdd = true
                            strings.add("Travel")
                        }

                        4 -> {
                            isAdd = true
                            strings.add("Wallet")
                        }

                        5 -> {
                            isAdd = true
                            strings.add("Top up")
                        }

                        6 -> {
                            isAdd = true
                            strings.add("Local service")
                        }
                    }
                }
                // With nothing selected, maps stays empty and the submit event is still sent, just
                // without a business key.
                if (isAdd) {
                    maps["business"] = strings
                }
                LKDataManager.traceEvent(
                    "other",
                    "new_user_guide_page_submit",
                    "",
                    maps,
                    this@AppGuideFragment
                )
            } catch (e: Exception) {
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * A page-view trace stamped with the current time in milliseconds. Any exception is ignored.
     */
    override fun initData() {
        try {
            val maps = ArrayMap<String, Any>()
            maps["time"] = System.currentTimeMillis()
            LKDataManager.traceEvent(
                "other",
                "PV",
                "new_user_guide",
                maps,
                this
            )
        } catch (e: Exception) {
        }

    }

    // Toggles the selection state of the label at the given index
    private fun selectButton(index: Int) {
        // An absent index is added with 1, and a present index holding 1 is removed. So two taps
        // on the same label return it to unselected.
        if (mapSelect.contains(index)) {
            if (mapSelect[index] == 1) {
                mapSelect.remove(index)
            } else {
                mapSelect[index] = 1
            }
        } else {
            mapSelect[index] = 1
        }
    }


    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Returns true, which marks the back press as consumed by this fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }
}
