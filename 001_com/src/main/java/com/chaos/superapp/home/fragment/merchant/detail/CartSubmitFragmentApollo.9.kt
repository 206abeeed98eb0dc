package com.chaos.superapp.home.fragment.merchant.detail

import android.util.SparseArray
import android.view.View
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.model.obj2Double
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentCartSubmitBinding
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.CartViewModel
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.user.model.CouponBean
import com.chaos.superapp.zcommon.util.FuncUtils
import java.util.ArrayList

class CartSubmitFragmentApollo : BaseMvvmFragment<FragmentCartSubmitBinding, CartViewModel>() {
    private lateinit var vatBean: Price
    private var packFeestr: String? = ""
    lateinit var cartBean: CartBean
    private lateinit var deliveryBean: DeliveryBean
    private var tatalSaleAmount = 0.0
    private var mUseCoupon = false
    private var mSelectCouponNo = ""
    private var couponAount: String? = ""
    private val mPromotionParams = SparseArray<ArrayList<VerificationDiscount>>()

    /**
     * Picks the selected coupon, fills the discount parameters and updates the coupon views.
     */
    private fun aynalistCoupon(datas: List<CouponBean>?) {

        if(!datas.isNullOrEmpty()){
            // Falls back to the first coupon; any entry whose couponCode equals mSelectCouponNo
            // replaces it, and with duplicate codes the last match wins.
            var selectCoupon : CouponBean? = datas[0]
            datas.forEach {data ->
                if(data.couponCode == mSelectCouponNo){
                    selectCoupon = data
                }
            }

            val couponCount = datas.size
            // A coupon whose use is "11" or that has no discount amount counts as unusable, so the
            // no-coupon tip is shown instead of an amount.
            if(selectCoupon!=null && selectCoupon?.use != "11" && selectCoupon?.discountAmount?.amount?.isNotEmpty() == true){
                // With mUseCoupon false, nothing is written to mPromotionParams and only the count
                // of available coupons is shown.
                if(mUseCoupon){
                    val iCouponBean = selectCoupon as CouponBean
                    // Remembers the chosen code so the next call picks the same coupon out of a
                    // refreshed list.
                    mSelectCouponNo = iCouponBean.couponCode ?: ""
                    val verificationDiscount =
                        VerificationDiscount()
                    verificationDiscount.discountNo = iCouponBean.couponCode
                    verificationDiscount.businessType= iCouponBean.businessType
                    verificationDiscount.currencyType ="USD"
                    //配送费金额
                    verificationDiscount.deliveryAmt = deliveryBean.deliverFee.amount
                    verificationDiscount.storeNo= cartBean.storeNo
                    verificationDiscount.userPhone=GlobalVarUtils.loginName
                    //包材费
                    verificationDiscount.packingAmt= packFeestr
                    //商家id
                    verificationDiscount.merchantNo= cartBean.merchantNo?:""
                    verificationDiscount.vatAmt=vatBean.amount
                    // The order total is sent as Double.toString(), so 12.5 goes out as "12.5".
                    verificationDiscount.amt= tatalSaleAmount.toString()
                    // Key 1 holds the coupon discount; put replaces any earlier entry, so only one
                    // coupon is ever applied.
                    mPromotionParams.put(1 ,arrayListOf(verificationDiscount))
                    couponAount = iCouponBean.discountAmount?.amount
                    mBinding?.apply {
                        // Always true here, since the outer branch already required mUseCoupon;
                        // the else branch cannot run from this path.
                        if(mUseCoupon){
                            if(selectCoupon!!.godCoupon || selectCoupon!!.marketingType =="42" || selectCoupon!!.mageDiscount ){
                                // The swell banner shows only when mageDiscount is set and the
                                // threshold is reached, e.g. threshold 10.0 with a total of 12.0;
                                // other special coupons show the super flag instead.
                                if(selectCoupon!!.mageDiscount && selectCoupon!!.minCouponThreshold.obj2Double()<=tatalSaleAmount){
                                    clSwellCouponFlag?.visibility=View.VISIBLE
                                    superCouponFlag?.visibility=View.GONE
                                    val formatDollarAmount = FuncUtils.formatDollarAmount(selectCoupon!!.maxAddDiscount)
                                    tvSwell3?.text= String.format(getString(R.string.delivery_up_to_money),formatDollarAmount)
                                } else {
                                    clSwellCouponFlag?.visibility=View.GONE
                                    superCouponFlag?.visibility=View.VISIBLE
                                }

                            }else{
                                clSwellCouponFlag?.visibility=View.GONE
                                superCouponFlag?.visibility=View.GONE

                            }

                            // Shows the discount as a negative amount, e.g. "-" followed by the
                            // formatted 2.00.
                            couponValue.text ="-" + FuncUtils.formatDollarAmount(selectCoupon?.discountAmount?.amount)
                            highLightBg(couponValue,false,true)
                        }else{
                            couponValue.setText(R.string.avaliable_coupon )
                            highLightBg(couponValue,false)
                        }
                    }

                }else{
                    mBinding?.apply {
                        val tips = String.format(getString(R.string.coupon_avaliable_tips), couponCount)
                        couponValue.text = tips
                        highLightBg(couponValue,true)
                        superCouponFlag?.visibility=View.GONE
                        clSwellCouponFlag?.visibility=View.GONE
                    }
                }
            }else{
                mBinding?.couponValue?.text = getString(R.string.no_coupon_tips)
                mBinding?.couponValue?.let {
                    highLightBg(it,false)
                }
            }
        }else{
            // An empty or null list also hides both coupon flags, which the unusable-coupon branch
            // above leaves as they were.
            mBinding?.couponValue?.text = getString(R.string.no_coupon_tips)
            mBinding?.couponValue?.let {
                highLightBg(it,false)
            }
            mBinding?.superCouponFlag?.visibility=View.GONE
            mBinding?.clSwellCouponFlag?.visibility=View.GONE
        }
    }
}
