/*
 * Plays the cart icon's Lottie animation once the add-to-cart animation ends; a null icon makes
 * this a no-op.
 */
package com.chaos.module_shop.main.ui

import com.airbnb.lottie.LottieAnimationView
import com.chaos.module_shop.widget.AddCartAnimation

class GoodsDetailFragmentAddCartAnimationEnd(private val ivShopCart: LottieAnimationView?) : AddCartAnimation.OnAnimatorListener {
    override fun onAnimationEnd() {
        ivShopCart?.playAnimation()
    }
}
