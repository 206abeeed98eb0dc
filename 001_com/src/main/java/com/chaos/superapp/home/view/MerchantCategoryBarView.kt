/*
 * Builds the top bar for a merchant list fragment from one binding that holds two alternative
 * layouts, and picks one of them once, at construction, from the locale check. initView must be
 * called before the bar does anything: it shows the chosen layout and wires its back, search, cart
 * or message clicks. The setters that follow write only into the layout in use, so the host can
 * make the same calls for either locale.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.databinding.MerchantCategoryBarViewBinding
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.home.fragment.merchant.list.MerchantListWithCategoryFragment
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.skipToMessage
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class MerchantCategoryBarView : FrameLayout {
    // Chinese locale shows its own bar layout instead of the default one
    private val isZh: Boolean

    var binding: MerchantCategoryBarViewBinding

    /**
     * Only this two-argument constructor exists, so the bar can be inflated from XML but not
     * created in code from a Context alone.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        isZh = StoreCommonConvert.isZh(context)
        // Inflated with no parent and not attached, so the root joins this FrameLayout only
        // through the addView call below.
        binding = MerchantCategoryBarViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(binding.root)
    }

    /**
     * Each call adds a new set of click subscriptions, and none of them is disposed in this class.
     */
    fun initView(fragment: MerchantListWithCategoryFragment) {
        if (isZh) {
            binding.categoryLayoutDefault.visibility = GONE
            binding.categoryLayoutZh.visibility = VISIBLE

            // The back tap has no throttle and pops the host fragment on every click.
            binding.backIconZh.clicks().subscribe {
                fragment.pop()
            }

            binding.searchLayoutZh.apply {
                // throttleFirst passes the first tap and drops any others for 300 ms, so taps at 0
                // ms and 200 ms open search once, while a tap at 350 ms opens it again.
                clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                    RouterUtil.navigateTo(
                        SkipWithTrack.build(
                            "/home/search",
                            this
                        )
                    )
                }
            }
            binding.etKeywordZh.apply {
                clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                    RouterUtil.navigateTo(
                        SkipWithTrack.build(
                            "/home/search",
                            this
                        )
                    )
                }
            }
            binding.cartTopLayoutZh.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                // A logged-out user goes to the login route with the cart route passed under
                // login_skip_path, while a logged-in user goes straight to the cart.
                if (!LoginLoader.getInstance().isLogin) {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/home/cart")
                    )
                } else {
                    RouterUtil.navigateTo("/home/cart")
                }
            }
        } else {
            binding.categoryLayoutDefault.visibility = VISIBLE
            binding.categoryLayoutZh.visibility = GONE

            binding.backIcon.clicks().subscribe {
                fragment.pop()
            }
            binding.search.apply {
                clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                    RouterUtil.navigateTo(
                        SkipWithTrack.build(
                            "/home/search",
                            this
                        )
                    )
                }
            }
            // Only the default layout has a message button.
            binding.msg.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                skipToMessage()
            }
        }
    }

    fun setMenuTitle(title: String) {
        if (isZh) {
            binding.menuTitleZh.text = title
        } else {
            binding.menuTitle.text = title
        }
    }



    /**
     * The unread dot exists only in the default layout, so the Chinese layout ignores count; 0
     * hides the dot and any other value, negative included, shows it.
     */
    fun setReadVisibility(count: Int) {
        if (!isZh) {
            if(count == 0) {
                binding.igvRead.visibility = GONE
            } else {
                binding.igvRead.visibility = VISIBLE
            }
        }
    }

    /**
     * cart and redPoint belong to the host. The Chinese layout hides the host cart and shows a
     * numeric badge on the bar, while the default layout shows the host cart with a plain dot.
     */
    fun setCartGoodNum(cart: ConstraintLayout, redPoint: TextView) {
        val cartNum = GlobalVarUtils.getCartNum()
        if(isZh) {
            cart.visibility = GONE
            if (cartNum.obj2Int() > 0) {
                // The badge is capped at "99": a count of 150 shows "99", while 7 shows the stored
                // string unchanged.
                binding.cartGoodsZh.text = if (cartNum.obj2Int() > 99) "99" else cartNum
                binding.cartGoodsZh.visibility = VISIBLE
            } else {
                binding.cartGoodsZh.visibility = GONE
            }
        }else {
            cart.visibility = VISIBLE
            if (cartNum.obj2Int() > 0) {
                redPoint.visibility = VISIBLE
            } else {
                redPoint.visibility = GONE
            }
        }
    }
}
