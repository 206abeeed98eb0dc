/*
 * Implements ARouter's ISyringe so that inject, given a PayVoucherUploadFragment, fetches the
 * SerializationService and then copies the "id" string from the fragment's arguments into its
 * paymentId field.
 */
package com.chaos.module_coolcash.apartment.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayVoucherUploadFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayVoucherUploadFragment target = (PayVoucherUploadFragment) object;

        target.paymentId = target.getArguments().getString("id");
    }
}
