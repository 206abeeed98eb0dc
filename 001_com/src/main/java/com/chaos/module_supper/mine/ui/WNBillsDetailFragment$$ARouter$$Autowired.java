/*
 * Copies the fragment's argument values into its public fields, one key per field. A key that is
 * absent leaves null in a Kotlin String field, which is why the fragment checks some of these
 * fields against null later.
 */
package com.chaos.module_supper.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WNBillsDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WNBillsDetailFragment fragment = (WNBillsDetailFragment) target;

        fragment.businessLine = fragment.getArguments().getString("businessLine");

        fragment.orderNo = fragment.getArguments().getString("orderNo");

        // Three keys differ from the field names: refundNo, billPayNo and bill_is_refund. These
        // are the same keys the fragment writes when a row opens another bill detail.
        fragment.refundOrderNo = fragment.getArguments().getString("refundNo");

        fragment.payOrderNo = fragment.getArguments().getString("billPayNo");

        fragment.billIsRefund = fragment.getArguments().getString("bill_is_refund");
    }
}
