/*
 * Injects the fragment's voucherBean from its arguments bundle, read under the key "voucher_bean".
 */
package com.chaos.module_coolcash.merchant.voucher.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `VoucherDetailFragment$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null
    /**
     * The target must be a VoucherDetailFragment, or the cast throws.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as VoucherDetailFragment).let {
            // arguments!! throws if the fragment has no arguments bundle. A missing key casts to
            // null and leaves voucherBean null.
            it.voucherBean = it.arguments!!.getSerializable("voucher_bean") as VoucherRecordBean?
        }

    }
}
