/*
 * Copies the "orderNo" string from a TransferPayFragment's arguments bundle into its orderNo field
 * when inject is called with that fragment. It looks up the SerializationService from ARouter
 * first.
 */
package com.chaos.module_shop.order.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * AutoWired 参数自动注入组件
 */
public class TransferPayFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TransferPayFragment substitute = (TransferPayFragment) target;
        // The target must already have an arguments bundle set, because getArguments() is
        // dereferenced directly.
        substitute.orderNo = substitute.getArguments().getString("orderNo");
    }
}
