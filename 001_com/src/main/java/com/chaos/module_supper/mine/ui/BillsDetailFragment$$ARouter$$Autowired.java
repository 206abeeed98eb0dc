/*
 * Injects the routing argument for BillsDetailFragment: inject copies the "orderNo" string from
 * the fragment's arguments bundle into its orderNo field.
 */
package com.chaos.module_supper.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillsDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a BillsDetailFragment, otherwise this cast throws ClassCastException.
        BillsDetailFragment substitute = (BillsDetailFragment) target;
        substitute.orderNo = substitute.getArguments().getString("orderNo");
    }
}
