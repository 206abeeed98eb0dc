/*
 * Continues a cart amount calculation after the packing fee arrives by chaining a trial request
 * and then a calculate request. It shares calculateBean and calculateResponse with its caller and
 * fills them in order: delivery and packing fees first, trial results second, the calculate result
 * last. Only when both requests succeed is calculateResponse posted to calculateAmount2. A failure
 * at either step prints the stack trace and posts the message to getRpcErrorInfo instead.
 */
package com.chaos.superapp.home.viewmodel

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.order.model.CalculateResponse
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.zcommon.net.DataLoader

/**
 * 获取打包费成功后的处理器
 */
internal class CalculateAmountDeliveryHandler(
    private val calculateBean: CalculateBean,
    private val del: BaseResponse<DeliveryBean>,
    private val calculateResponse: CalculateResponse,
    private val prods: List<DataLoader.Prod>,
    private val viewModel: CartViewModel
) : Function1<BaseResponse<PackFee>, Unit> {
    override fun invoke(response: BaseResponse<PackFee>) {
        // The fees go into calculateBean before any request is made, because the calculate call
        // below sends this same object.
        calculateBean.deliveryFee = del.getData().deliverFee.amount
        calculateBean.packingFee = response.getData().packingChargesTotalPrice.amount
        calculateResponse.deliveryBean = del.getData()
        calculateResponse.packFee = response.getData()

        // 构造试算参数
        val trialParams = ArrayList<TrialParamsBean>()
        // One trial parameter is built per prod, in list order; an empty prods list still sends an
        // empty trial request.
        prods.forEach { prod ->
            trialParams.add(
                TrialParamsBean(
                    prod.quantity,
                    prod.productId,
                    prod.propeties,
                    prod.productSpecId
                )
            )
        }
        val trialObservable = viewModel.mainLoader.trial(trialParams)
        trialObservable.subscribe(
            { trialResponse ->
                // 试算成功的处理
                calculateBean.valueAddedTax = trialResponse.getData().vat.amount
                // 更新 calculateResponse 数据
                calculateResponse.deliveryBean?.deliverFee = del.getData().deliverFee
                // calculateResponse collects the trial's VAT, rate, priced products and discounts,
                // so the posted object holds both the trial and the calculate results.
                calculateResponse.vatAmout = trialResponse.getData().vat
                calculateResponse.vatRate = trialResponse.getData().vatRate
                calculateResponse.trailProducts = trialResponse.getData().products.toMutableList()
                calculateResponse.freeProductDiscountAmount = trialResponse.getData().freeProductDiscountAmount
                calculateResponse.freeBestSaleDiscountAmount = trialResponse.getData().freeBestSaleDiscountAmount
                // 调用计算接口
                val calculateObservable = viewModel.mainLoader.calculate(calculateBean)
                // This call is nested in the trial success callback, so calculateBean already
                // carries the delivery, packing and VAT amounts when it is sent.
                calculateObservable.subscribe(
                    { calculateResponseResult ->
                        // 计算成功的处理
                        calculateResponse.calculate = calculateResponseResult.getData()
                        // If calculateAmount2 is null, nothing is posted and no error is reported.
                        viewModel.calculateAmount2?.postValue(calculateResponse)
                    },
                    { throwable ->
                        // 计算失败的处理
                        throwable.printStackTrace()
                        viewModel.getRpcErrorInfo?.postValue(throwable.message)
                    }
                )
            },
            { throwable ->
                // 试算失败的处理
                throwable.printStackTrace()
                // A trial failure ends the chain here: calculate is never requested and
                // calculateResponse keeps only the fee data.
                viewModel.getRpcErrorInfo?.postValue(throwable.message)
            }
        )
    }
}
